/*
 * Robolectric tests for the content screens: article detail in its paid, free, column and
 * logged-in states, article lists, recipe and material details with their tabs, and online
 * matching. Screens are opened through open(), which runs one of the app's own starters from a
 * bare host Activity and starts the Intent it records. Recipe and material lists are reached from
 * MainActivity's recipe tab through recipeTab() and tag(). Article bodies are checked as the HTML
 * the screen passes to loadDataWithBaseURL, read through ShadowWebView. Paging and row access
 * reuse layout(), nextPage() and row() from FeedJobsTest.
 */
package com.zenvira.babywindows.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.zenvira.babywindows.AppTestBase;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.CourseArticleEntity;
import com.zenvira.babywindows.entity.OrderEntity;
import com.zenvira.babywindows.helper.JumpHelper;
import com.zenvira.babywindows.ui.breedrecipe.MaterialDetailActivity;
import com.zenvira.babywindows.ui.breedrecipe.RecipeClassifyDetailActivity;
import com.zenvira.babywindows.ui.breedrecipe.RecipeDetailActivity;
import com.zenvira.babywindows.ui.encyclopedia.ArticleDetailActivity;
import com.zenvira.babywindows.ui.fragment.BreedRecipeFragment;
import com.zenvira.babywindows.ui.fragment.EncyclopediaFragment;
import com.zenvira.babywindows.ui.fragment.MakingProcessFragment;
import com.zenvira.babywindows.ui.fragment.MatchingDishesFragment;
import com.zenvira.babywindows.ui.fragment.NeedMaterialFragment;
import com.zenvira.babywindows.ui.fragment.PolularScienceArticleFragment;
import com.zenvira.babywindows.ui.fragment.RelatedKnowledgeFragment;
import com.zenvira.babywindows.ui.fragment.SuitableRestraintFragment;
import com.zenvira.babywindows.ui.home.OnlineMatchingActivity;
import com.zenvira.babywindows.ui.home.RecommForYouActivity;
import com.zenvira.babywindows.ui.my.VipCenterActivity;
import com.zenvira.babywindows.ui.pay.SafePayActivity;
import com.zenvira.babywindows.util.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.Consumer;

import static com.zenvira.babywindows.ui.FeedJobsTest.layout;
import static com.zenvira.babywindows.ui.FeedJobsTest.nextPage;
import static com.zenvira.babywindows.ui.FeedJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Article detail, article lists, recipe detail, recipes of a category, material detail, online matching. */
public class ContentJobsTest extends AppTestBase {

    /**
     * The test stays logged in throughout. Each article start is awaited until its title is
     * non-empty, because the detail arrives asynchronously.
     */
    @Test
    public void articleDetailShowsBodyAndRelatedAndOffersBuyOrVip() {
        login();
        // A paid plain article not bought: title, a cut body, related items, VIP offered.
        ArticleDetailActivity a = (ArticleDetailActivity) open(c -> ArticleDetailActivity.startArticleDetailActivity(c, "a6"));
        waitUntil(() -> a.tv_article_title.getText().length() > 0);
        assertEquals("宝宝湿疹的家庭护理", a.tv_article_title.getText().toString());
        // The cut body keeps its opening and the purchase notice but lacks the later sentence that
        // a full body would contain.
        String body = shadowOf(a.mWebView).getLastLoadDataWithBaseURL().data;
        assertTrue(body, body.contains("保湿") && body.contains("购买后可阅读全文") && !body.contains("严重时及时就医"));
        assertEquals(View.VISIBLE, a.btn_open_vip.getVisibility());
        assertEquals(View.VISIBLE, a.btn_buy.getVisibility());
        assertEquals(1, a.mDataList_watch.size());
        assertEquals(View.VISIBLE, a.llyt_course.getVisibility());
        assertEquals(View.GONE, a.llyt_recipe.getVisibility());
        // On a plain article, btn_buy leads to the VIP centre rather than to payment.
        click(a.btn_buy);
        assertEquals(VipCenterActivity.class.getName(), nextStartedClass(a));
        click(row(a.mRecyclerView_watch, 0));
        // Tapping the first related row opens article a3.
        assertEquals("a3", shadowOf(a).getNextStartedActivity().getStringExtra("articleId"));

        // The same article in its paid column: the column is bought as order type "4".
        ArticleDetailActivity col = (ArticleDetailActivity) open(c -> ArticleDetailActivity.startArticleDetailActivity(c, "a6", "col1"));
        waitUntil(() -> col.tv_article_title.getText().length() > 0);
        assertTrue(allText(col).contains("专栏文章"));
        assertEquals("限时¥59.00，解锁更多精彩内容", col.btn_buy.getText().toString());
        assertEquals(View.VISIBLE, col.llyt_bottom_shopping.getVisibility());
        assertEquals("立即购买", col.btn_shopping.getText().toString());
        click(col.btn_shopping);
        Intent pay = shadowOf(col).getNextStartedActivity();
        assertEquals(SafePayActivity.class.getName(), pay.getComponent().getClassName());
        // The order is passed as a Parcelable under "mOrderEntity"; its data id is the column id,
        // not the article id.
        OrderEntity order = pay.getExtras().getParcelable("mOrderEntity");
        assertEquals("4", order.getDataType());
        assertEquals("col1", order.getDataId());

        // A free article shows its whole body and no purchase area.
        ArticleDetailActivity free = (ArticleDetailActivity) open(c -> ArticleDetailActivity.startArticleDetailActivity(c, "a1"));
        waitUntil(() -> free.tv_article_title.getText().length() > 0);
        assertTrue(shadowOf(free.mWebView).getLastLoadDataWithBaseURL().data.contains("观察3天有无过敏"));
        assertEquals(View.GONE, free.btn_buy.getVisibility());
        assertEquals(2, free.mDataList_recipe.size());
    }

    /**
     * This test starts logged out and calls login() without reopening the screen, so the screen
     * must reload the article by itself after login.
     */
    @Test
    public void articleDetailReloadsOnLoginAndShowsTheColumnState() {
        // An owned paid article shows only its opening while logged out, all of it after login.
        ArticleDetailActivity a = (ArticleDetailActivity) open(c -> ArticleDetailActivity.startArticleDetailActivity(c, "a4"));
        // body() returns "" until the WebView has loaded something, so waitUntil can poll before
        // any load without a null dereference.
        waitUntil(() -> body(a).contains("购买后可阅读全文"));
        login();
        waitUntil(() -> body(a).contains("必要时在医生指导下服用铁剂"));

        // A bought column: greyed "已购买"; a free column: "免费". Neither offers buying.
        ArticleDetailActivity owned = (ArticleDetailActivity) open(c -> ArticleDetailActivity.startArticleDetailActivity(c, "a2", "col2"));
        waitUntil(() -> "已购买".equals(owned.btn_shopping.getText().toString()));
        // Both states leave btn_shopping unclickable, and btn_buy is hidden.
        assertFalse(owned.btn_shopping.isClickable());
        assertEquals(View.GONE, owned.btn_buy.getVisibility());
        ArticleDetailActivity free = (ArticleDetailActivity) open(c -> ArticleDetailActivity.startArticleDetailActivity(c, "a6", "col3"));
        waitUntil(() -> "免费".equals(free.btn_shopping.getText().toString()));
        assertFalse(free.btn_shopping.isClickable());
        assertEquals(View.GONE, free.btn_buy.getVisibility());
    }

    @Test
    public void recommendedAndFreeArticleListsPage() {
        RecommForYouActivity recomm = (RecommForYouActivity) open(c -> JumpHelper.JumpToAct(c, "为你推荐", "app://articleList/"));
        // The title given to JumpHelper appears on the screen.
        assertTrue(allText(recomm).contains("为你推荐"));
        waitUntil(() -> recomm.mDataList.size() == 10);
        nextPage(recomm.mRecyclerView);
        waitUntil(() -> recomm.mDataList.size() == 20);
        click(row(recomm.mRecyclerView, 0));
        assertEquals(ArticleDetailActivity.class.getName(), nextStartedClass(recomm));

        RecommForYouActivity free = (RecommForYouActivity) open(c -> JumpHelper.JumpToAct(c, "免费文章", "app://articleList_free/"));
        waitUntil(() -> free.mDataList.size() == 10);
        nextPage(free.mRecyclerView);
        // The free list has 12 rows, 10 on the first page and 2 on the second, and each one is
        // free.
        waitUntil(() -> free.mDataList.size() == 12);
        for (CourseArticleEntity e : free.mDataList) assertEquals("0", e.getIsFee());
    }

    @Test
    public void recipeDetailShowsItsFiveTabs() {
        RecipeDetailActivity r = (RecipeDetailActivity) open(c -> RecipeDetailActivity.startRecipeDetailActivity(c, "d1"));
        // The five tab fragments exist only after the recipe detail has loaded.
        waitUntil(() -> r.mFragments.size() == 5);
        assertEquals("南瓜小米粥", r.tv_recipe_name.getText().toString());
        assertEquals("制作过程|所需材料|相关知识|适宜与禁忌|科普文章", String.join("|", texts(r.mTableLayout)));
        // settle() lets the first fragment create its WebView and load its body before it is read.
        settle();
        assertTrue(shadowOf(((MakingProcessFragment) r.mFragments.get(0)).mWebView).getLastLoadDataWithBaseURL().data.contains("小米洗净"));
        // Each tab switch is followed by settle(), so the newly shown fragment is attached and
        // filled before it is asserted.
        r.mViewPager.setCurrentItem(1);
        settle();
        assertEquals(2, ((NeedMaterialFragment) r.mFragments.get(1)).mDataList.size());
        r.mViewPager.setCurrentItem(2);
        settle();
        assertTrue(((RelatedKnowledgeFragment) r.mFragments.get(2)).tv_content.getText().toString().contains("胡萝卜素"));
        r.mViewPager.setCurrentItem(3);
        settle();
        assertEquals(2, ((SuitableRestraintFragment) r.mFragments.get(3)).mDataList.size());
        r.mViewPager.setCurrentItem(4);
        settle();
        PolularScienceArticleFragment articles = (PolularScienceArticleFragment) r.mFragments.get(4);
        assertEquals(1, articles.mDataList.size());
        click(row(articles.mRecyclerView, 0));
        assertEquals("a1", shadowOf(r).getNextStartedActivity().getStringExtra("articleId"));

        // With no suitable materials the first row carries the restraint header; the screen
        // survives being recreated by the system.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecipeDetailActivity.startRecipeDetailActivity(host, "d6");
        // The started Intent is built into an ActivityController rather than passed to next(), so
        // that the same screen can be recreated below.
        ActivityController<RecipeDetailActivity> c = Robolectric.buildActivity(RecipeDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        waitUntil(() -> c.get().mFragments.size() == 5);
        c.get().mViewPager.setCurrentItem(3);
        settle();
        SuitableRestraintFragment d6 = (SuitableRestraintFragment) c.get().mFragments.get(3);
        // Recipe d6 has no suitable materials, so row 0 of this tab is the restraint header
        // itself.
        TextView header = row(d6.mRecyclerView, 0).findViewById(R.id.tv_suitable_restraint_title);
        assertEquals("与三文鱼搭配相克的食材", header.getText().toString());
        // Nothing is asserted after recreation; the test passes as long as recreating and settling
        // throw nothing.
        c.recreate();
        settle();
    }

    @Test
    public void categoryTagOpensPagedRecipesOfTheCategory() {
        BreedRecipeFragment recipes = recipeTab();
        click(tag(row(recipes.mRecyclerView, 0), 0));
        // The category list is started from the fragment's own activity, so next() reads the
        // Intent from there.
        RecipeClassifyDetailActivity list = (RecipeClassifyDetailActivity) next(recipes.getActivity());
        assertEquals("cat11", list.categoryId);
        // The count text serves as the sign of the first load; the 10 rows are then asserted
        // without another wait.
        waitUntil(() -> list.tv_recipe_count.getText().toString().equals("为您推荐6-8个月菜谱12道"));
        assertEquals(10, list.mDataList.size());
        assertEquals("d1", list.mDataList.get(0).getDishesId());
        nextPage(list.mRecyclerView);
        // The category's 12 recipes arrive as 10 on the first page and 2 on the second.
        waitUntil(() -> list.mDataList.size() == 12);
        click(row(list.mRecyclerView, 0));
        assertEquals(RecipeDetailActivity.class.getName(), nextStartedClass(list));
    }

    @Test
    public void materialTagOpensTheMaterialWithItsTabs() {
        BreedRecipeFragment recipes = recipeTab();
        // tv_material switches the tab to materials, so the first row's first tag is a material
        // tag rather than a category tag.
        click(recipes.tv_material);
        click(tag(row(recipes.mRecyclerView, 0), 0));
        MaterialDetailActivity m = (MaterialDetailActivity) next(recipes.getActivity());
        waitUntil(() -> m.mFragments.size() == 4);
        assertEquals("南瓜", m.tv_title.getText().toString());
        assertEquals("配菜|选购|功效|应用小窍门", String.join("|", texts(m.mTableLayout)));
        MatchingDishesFragment dishes = (MatchingDishesFragment) m.mFragments.get(0);
        waitUntil(() -> dishes.mDataList.size() > 0);
        assertEquals("d1", dishes.mDataList.get(0).getDishesId());
        // Tab 2 is the efficacy tab in the title order above; its first line is checked after
        // settling.
        m.mViewPager.setCurrentItem(2);
        settle();
        assertEquals("适合6个月以上宝宝、孕妈。", ((EncyclopediaFragment) m.mFragments.get(2)).mDataList.get(0));
        click(row(dishes.mRecyclerView, 0));
        assertEquals(RecipeDetailActivity.class.getName(), nextStartedClass(m));
    }

    @Test
    public void onlineMatchingByDishesListAndByScene() {
        // A dishes-list link and a scene link both open OnlineMatchingActivity, each paging from
        // 10 to its own total.
        OnlineMatchingActivity byList = (OnlineMatchingActivity) open(c -> JumpHelper.JumpToAct(c, "线上配餐", "app://dishesList/cat1"));
        assertTrue(allText(byList).contains("线上配餐"));
        waitUntil(() -> byList.mDataList.size() == 10);
        nextPage(byList.mRecyclerView);
        waitUntil(() -> byList.mDataList.size() == 20);

        OnlineMatchingActivity byScene = (OnlineMatchingActivity) open(c -> JumpHelper.JumpToAct(c, "早餐配餐", "app://scene/s1"));
        waitUntil(() -> byScene.mDataList.size() == 10);
        assertEquals("d3", byScene.mDataList.get(1).getDishesId());
        nextPage(byScene.mRecyclerView);
        waitUntil(() -> byScene.mDataList.size() == 12);
        click(row(byScene.mRecyclerView, 0));
        Intent i = shadowOf(byScene).getNextStartedActivity();
        assertEquals(RecipeDetailActivity.class.getName(), i.getComponent().getClassName());
        // The recipe is identified by the "dishesId" extra of the started Intent.
        assertEquals("d1", i.getStringExtra("dishesId"));
    }

    // ---- helpers ----

    /** Calls one of the app's own starters from a plain screen and starts what it asked for. */
    private Activity open(Consumer<Context> starter) {
        // The host is fully set up so the starter gets a real Context; next(host) starts what it
        // asked for.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        starter.accept(host);
        return next(host);
    }

    private static String body(ArticleDetailActivity a) {
        org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL d = shadowOf(a.mWebView).getLastLoadDataWithBaseURL();
        return d == null ? "" : d.data;
    }

    /** MainActivity's recipe tab with its categories loaded. */
    private BreedRecipeFragment recipeTab() {
        SPUtil.put(app(), "is_agree_user_agreement", true);
        // Started with no Intent; the five modules appear asynchronously, so they are awaited
        // before the tab strip is used.
        MainActivity main = start(MainActivity.class, null);
        waitUntil(() -> main.moduleList.size() == 5);
        ((ViewGroup) main.mTabLayout.getChildAt(0)).getChildAt(1).performClick();
        // Child 1 of the tab strip was clicked to select it; mFragmentMap holds that tab's
        // fragment under index 1.
        settle();
        BreedRecipeFragment f = (BreedRecipeFragment) main.mFragmentMap.get(1);
        waitUntil(() -> f.mDataList.size() == 2);
        // Laying out the RecyclerView binds its rows, so row() can find them.
        layout(f.mRecyclerView);
        return f;
    }

    /** The tag view of a category row's first grid, as its adapter makes it. */
    private View tag(View categoryRow, int i) {
        GridView grid = categoryRow.findViewById(R.id.mGridView_right);
        // The cell is made by the grid's adapter with no convertView, so it is a fresh view
        // outside the grid. A click on it works only through listeners that the adapter sets on
        // the cell itself.
        View cell = grid.getAdapter().getView(i, null, grid);
        return cell.findViewById(R.id.tv_tag_name);
    }
}
