/*
 * Drives the main screen's module feeds, the search screen and the message list under Robolectric,
 * tapping rows and checking which activity each tap starts and with which extra. Each test starts
 * MainActivity with the agreement flag already stored and waits for five modules. The helpers then
 * take over: feed selects a tab and waits for a given section count, section and child walk down
 * the nested RecyclerViews, and opens clicks a view and reads the next started intent from the
 * activity's shadow. Every row lookup lays the list out at a fixed 1080 by 20000 size first, so
 * rows below the first screen still get view holders.
 */
package com.zenvira.babywindows.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zenvira.babywindows.AppTestBase;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.ui.encyclopedia.ArticleDetailActivity;
import com.zenvira.babywindows.ui.encyclopedia.SpecialRecommDetailActivity;
import com.zenvira.babywindows.ui.banner.ZBannerView;
import com.zenvira.babywindows.ui.encyclopedia.SpecialRecommActivity;
import com.zenvira.babywindows.ui.expert.CourseDetailActivity;
import com.zenvira.babywindows.ui.expert.ExpertIntroActivity;
import com.zenvira.babywindows.ui.home.CanEatActivity;
import com.zenvira.babywindows.ui.my.VipCenterActivity;
import com.zenvira.babywindows.ui.expert.SuperValueSelectActivity;
import com.zenvira.babywindows.ui.breedrecipe.RecipeClassifyDetailActivity;
import com.zenvira.babywindows.ui.breedrecipe.RecipeDetailActivity;
import com.zenvira.babywindows.ui.fragment.HomeFragment;
import com.zenvira.babywindows.ui.fragment.RecipeForSearchFragment;
import com.zenvira.babywindows.ui.fragment.ScienceArticleFragment;
import com.zenvira.babywindows.ui.fragment.SuperValueSelectFragment;
import com.zenvira.babywindows.ui.home.CanDoActivity;
import com.zenvira.babywindows.ui.home.SearchActivity;
import com.zenvira.babywindows.ui.my.MyMessageActivity;
import com.zenvira.babywindows.ui.home.OnlineMatchingActivity;
import com.zenvira.babywindows.util.SPUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home feeds of each module, search with its four tabs, messages. */
public class FeedJobsTest extends AppTestBase {

    /**
     * Tab 0 is expected to hold seven sections, and tabs 2 and 3 four each; in each section, the
     * first label row holds the child list whose row is tapped.
     */
    @Test
    public void homeFeedsOfEachModuleOpenTheirTargets() {
        MainActivity main = startMain();
        HomeFragment home = feed(main, 0, 7);
        // texts collects the labels of the laid-out rows, joined with a bar so that a failure
        // message shows everything that was on screen.
        String shown = String.join("|", texts(home.mRecyclerView));
        assertTrue(shown, shown.contains("为你推荐") && shown.contains("宝宝第一口辅食吃什么"));
        // Taps open the item's screen or follow its link; "more" follows the section's link.
        opens(main, pager(section(home, 0)), SuperValueSelectActivity.class, null, null);
        // Row 6 of this child list exists only because row lays the child list out at full height;
        // a missing holder raises the AssertionError from row.
        opens(main, row(child(section(home, 1)), 6), OnlineMatchingActivity.class, "itemId", "s1");
        opens(main, row(child(section(home, 2)), 0), CanEatActivity.class, null, null);
        opens(main, row(child(section(home, 3)), 0), RecipeDetailActivity.class, "dishesId", "d1");
        opens(main, row(child(section(home, 4)), 1), ArticleDetailActivity.class, "articleId", "a1");
        opens(main, row(child(section(home, 5)), 0), ArticleDetailActivity.class, "articleId", "a1");
        opens(main, row(child(section(home, 6)), 0), VipCenterActivity.class, null, null);
        // Unlike the row tap in the second section, the more button of the fourth section puts a
        // category id, not an item id, into itemId.
        opens(main, section(home, 3).findViewById(R.id.btn_more), OnlineMatchingActivity.class, "itemId", "cat1");

        // feed clicks the tab strip's child at index 2 before waiting; tab 1 is not visited in
        // this test.
        HomeFragment expert = feed(main, 2, 4);
        opens(main, pager(section(expert, 0)), CourseDetailActivity.class, "courseId", "c2");
        opens(main, row(child(section(expert, 1)), 0), ExpertIntroActivity.class, "expertId", "e1");
        opens(main, row(child(section(expert, 2)), 1), CourseDetailActivity.class, "courseId", "c3");
        opens(main, row(child(section(expert, 3)), 1), ArticleDetailActivity.class, "articleId", "a1");

        HomeFragment pedia = feed(main, 3, 4);
        opens(main, row(child(section(pedia, 1)), 2), ArticleDetailActivity.class, "articleId", "a5");
        opens(main, row(child(section(pedia, 2)), 0), SpecialRecommDetailActivity.class, "columnistId", "col1");
        opens(main, section(pedia, 2).findViewById(R.id.btn_more), SpecialRecommActivity.class, null, null);
        // A row bound again keeps one decoration.
        ((RecyclerView) section(pedia, 2).findViewById(R.id.mRecyclerView_item)).getAdapter().notifyDataSetChanged();
        // child reads the label row again, and row's layout call inside it performs the rebind
        // queued by notifyDataSetChanged, so the count comes from the freshly bound holder.
        assertEquals(1, child(section(pedia, 2)).getItemDecorationCount());
    }

    @Test
    public void searchGivesFourTabsAndARowOpensItsDetail() {
        MainActivity main = startMain();
        click(main.search_title_bar.findViewById(R.id.btn_search));
        SearchActivity search = (SearchActivity) next(main);
        click(search.findViewById(R.id.btn_search));
        assertEquals("请输入搜索内容", lastToast());
        // The blank keyword stops before any tab fragment is created, so mFragments stays empty.
        assertEquals(0, search.mFragments.size());
        search.et_search.setText("宝宝");
        click(search.findViewById(R.id.btn_search));
        assertEquals("课程|专家|文章|食谱", String.join("|", texts(search.mTableLayout)));
        SuperValueSelectFragment courses = (SuperValueSelectFragment) search.mFragments.get(0);
        waitUntil(() -> courses.mDataList.size() == 8);
        // The article page is selected before its list is awaited, so its twelve results are
        // counted only after the pager shows that page.
        search.mViewPager.setCurrentItem(2);
        ScienceArticleFragment articles = (ScienceArticleFragment) search.mFragments.get(2);
        waitUntil(() -> articles.mDataList.size() == 12);
        click(row(articles.mRecyclerView, 0));
        // getNextStartedActivity returns the intent the row tap started and removes it, so later
        // checks see only newer starts.
        Intent i = shadowOf(search).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), i.getComponent().getClassName());
        // The extra is compared with the first loaded item rather than a fixed id, because the
        // article rows come from the result list.
        assertEquals(articles.mDataList.get(0).getArticleId(), i.getStringExtra("articleId"));

        // A new keyword gives new result pages.
        search.et_search.setText("南瓜");
        click(search.findViewById(R.id.btn_search));
        // mFragments is read again after the new keyword, so the recipe fragment taken from page 3
        // belongs to the second search.
        search.mViewPager.setCurrentItem(3);
        RecipeForSearchFragment dishes = (RecipeForSearchFragment) search.mFragments.get(3);
        waitUntil(() -> dishes.mDataList.size() == 4);
        click(row(dishes.mRecyclerView, 0));
        assertEquals(RecipeDetailActivity.class.getName(), nextStartedClass(search));

        // The other two search buttons open the same screen.
        Activity canDo = start(CanDoActivity.class, null);
        click(canDo.findViewById(R.id.btn_search));
        assertEquals(SearchActivity.class.getName(), nextStartedClass(canDo));
        Activity classify = start(RecipeClassifyDetailActivity.class, null);
        click(classify.findViewById(R.id.btn_search));
        assertEquals(SearchActivity.class.getName(), nextStartedClass(classify));
    }

    @Test
    public void messagesPageAndARowFollowsItsLink() {
        MainActivity main = startMain();
        click(main.findViewById(R.id.btn_msg));
        MyMessageActivity msgs = (MyMessageActivity) next(main);
        // Logged out the list stays empty; the login event reloads it.
        assertEquals(0, msgs.mDataList.size());
        login();
        // Ten messages form the first page after login.
        waitUntil(() -> msgs.mDataList.size() == 10);
        // nextPage shrinks the list to 100 px and scrolls past its end, which asks for the next
        // page; five more messages are expected.
        nextPage(msgs.mRecyclerView);
        waitUntil(() -> msgs.mDataList.size() == 15);
        click(row(msgs.mRecyclerView, 0));
        assertEquals(SuperValueSelectActivity.class.getName(), nextStartedClass(msgs));
    }

    // ---- helpers ----

    private MainActivity startMain() {
        // Storing the agreement flag first keeps the first-run agreement dialog from covering the
        // main screen.
        SPUtil.put(app(), "is_agree_user_agreement", true);
        MainActivity main = start(MainActivity.class, null);
        // Five modules are expected from the server before any tab index is used.
        waitUntil(() -> main.moduleList.size() == 5);
        return main;
    }

    /** Shows the tab and waits for its HomeFragment's sections. */
    private HomeFragment feed(MainActivity main, int tab, int sections) {
        // Tab 0 is already selected, so it needs no click. The tab strip's first child is the row
        // holding one view per tab.
        if (tab != 0) {
            ((ViewGroup) main.mTabLayout.getChildAt(0)).getChildAt(tab).performClick();
        }
        settle();
        // The fragment is looked up only after settle, once the tab click has been handled.
        HomeFragment f = (HomeFragment) main.mFragmentMap.get(tab);
        waitUntil(() -> f.mDataList.size() == sections);
        // Laying out the feed at 20000 px gives every section a holder, which section relies on.
        layout(f.mRecyclerView);
        return f;
    }

    private View section(HomeFragment f, int i) {
        // A section is the feed list's row view at adapter position i.
        return row(f.mRecyclerView, i);
    }

    /** The first label row's visible child list of a section. */
    private RecyclerView child(View section) {
        View label = row((RecyclerView) section.findViewById(R.id.mRecyclerView_item), 0);
        RecyclerView c = label.findViewById(R.id.mRecyclerView_child);
        // A label row holds two child lists and shows one of them. If the first is not visible,
        // the second is returned without checking its own visibility.
        return c.getVisibility() == View.VISIBLE ? c : (RecyclerView) label.findViewById(R.id.mRecyclerView_child2);
    }

    /** The first page of a section's banner. */
    private View pager(View bannerSection) {
        ViewGroup label = (ViewGroup) row((RecyclerView) bannerSection.findViewById(R.id.mRecyclerView_item), 0);
        // The banner is either the label row itself or that row's first child. The banner's first
        // child is the page container, and that container's first child is the page that gets
        // tapped.
        ViewGroup banner = label instanceof ZBannerView ? label : (ViewGroup) label.getChildAt(0);
        return ((ViewGroup) banner.getChildAt(0)).getChildAt(0);
    }

    private void opens(Activity from, View tap, Class<?> screen, String key, String value) {
        click(tap);
        Intent i = shadowOf(from).getNextStartedActivity();
        // A null intent becomes a null class name, so a tap that started nothing fails as a
        // mismatch rather than with a NullPointerException.
        assertEquals(screen.getName(), i == null ? null : i.getComponent().getClassName());
        // When key is null, only the target screen is checked.
        if (key != null) assertEquals(value, i.getStringExtra(key));
    }

    static View row(RecyclerView rv, int i) {
        layout(rv);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
        // findViewHolderForAdapterPosition gives null for a position out of range or not laid out.
        // Asking for row 6 of a four-item list, for example, fails with "no row 6 of 4".
        if (h == null) throw new AssertionError("no row " + i + " of " + rv.getAdapter().getItemCount());
        return h.itemView;
    }

    /** Scrolls a laid-out list to its end, which asks for the next page. */
    static void nextPage(RecyclerView rv) {
        // A 100 px height keeps the list shorter than its content, so scrollBy can move it to the
        // end.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 100);
        // 100000 px overshoots any list here; RecyclerView stops the scroll at the last row.
        rv.scrollBy(0, 100000);
    }

    static void layout(RecyclerView rv) {
        // 20000 px is tall enough for every row used in these tests to get a holder; layout and
        // nextPage share the 1080 px width.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
    }
}
