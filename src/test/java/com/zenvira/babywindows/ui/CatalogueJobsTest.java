/*
 * Robolectric tests that walk the app's catalogue screens as a user would. Each test reaches a
 * screen either through JumpHelper with an app link or through the screen's own static starter,
 * called from a bare host Activity. The inherited next() then starts the Intent that was asked
 * for, and waitUntil() polls until the asynchronously loaded lists reach their expected sizes. Row
 * clicks lead on to detail screens, whose fields are checked against the data the app loads under
 * AppTestBase. scrollToEnd() and clickRow() give a RecyclerView a fixed size before acting on it,
 * because without a layout it has no rows to scroll or tap.
 */
package com.zenvira.babywindows.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.zenvira.babywindows.AppTestBase;
import com.zenvira.babywindows.helper.JumpHelper;
import com.zenvira.babywindows.ui.home.CanDoActivity;
import com.zenvira.babywindows.ui.home.CanDoDetailActivity;
import com.zenvira.babywindows.ui.home.CanEatActivity;
import com.zenvira.babywindows.ui.home.CanEatMaterialDetailActivity;

import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.CourseArticleEntity;
import com.zenvira.babywindows.ui.expert.CourseDetailActivity;
import com.zenvira.babywindows.ui.expert.ExpertIntroActivity;
import com.zenvira.babywindows.ui.expert.SuperValueSelectActivity;
import com.zenvira.babywindows.ui.fragment.ExpertHotListFragment;
import com.zenvira.babywindows.ui.fragment.SuperValueSelectFragment;
import com.zenvira.babywindows.ui.home.ExpertHotListActivity;

import com.zenvira.babywindows.ui.encyclopedia.ArticleDetailActivity;
import com.zenvira.babywindows.ui.encyclopedia.SpecialRecommActivity;
import com.zenvira.babywindows.ui.encyclopedia.SpecialRecommDetailActivity;
import com.zenvira.babywindows.ui.expert.FreeCourseArticleActivity;
import com.zenvira.babywindows.ui.fragment.BaomaLearnFragment;
import com.zenvira.babywindows.ui.home.BaomaLearnActivity;

import com.zenvira.babywindows.ui.breedrecipe.MaterialDetailActivity;
import com.zenvira.babywindows.ui.breedrecipe.RecipeDetailActivity;
import com.zenvira.babywindows.ui.login.RegisterLoginActivity;
import com.zenvira.babywindows.ui.my.WebViewActivity;
import com.zenvira.babywindows.ui.pay.SafePayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/** Can eat / can do, experts, courses, course-article lists, columns, web page, video. */
public class CatalogueJobsTest extends AppTestBase {

    /** app://canYouEat/ → categories and their foods → a food's four stage rows. */
    @Test
    public void canEatShowsCategoriesAndOpensFoodDetail() {
        // The cast fails with a ClassCastException if the link resolves to a different screen.
        CanEatActivity list = (CanEatActivity) jump("能不能吃", "app://canYouEat/");
        // Only the category count is awaited; the food list is read straight after, so it must
        // already be filled from the first category once two categories are present.
        waitUntil(() -> list.mDataList_category.size() == 2);
        assertEquals("水果", list.mDataList_category.get(0).getCategoryName());
        assertEquals("榴莲", list.mDataList_content.get(0).getTitle());

        // The second category fills the food list with its own foods.
        clickRow(list.mRecyclerView_category, 1);
        // There is no waitUntil here, so the click on category 1 must have refilled the food list
        // before clickRow returns.
        assertEquals("螃蟹", list.mDataList_content.get(0).getTitle());
        // Row 1 of the second category's foods is the one whose detail the assertions below
        // expect.
        clickRow(list.mRecyclerView_content, 1);

        CanEatMaterialDetailActivity detail = (CanEatMaterialDetailActivity) next(list);
        // Index 3 in the checks below is the last of the four stage rows.
        waitUntil(() -> detail.mDataList.size() == 4);
        assertEquals("虾", detail.tv_title.getText().toString());
        assertEquals("虾米", detail.tv_alias_name.getText().toString());
        assertTrue(allText(detail).contains("优质蛋白来源。"));
        assertEquals("宝宝", detail.mDataList.get(3).getTagName());
        assertEquals("4", detail.mDataList.get(3).getTagType());
        assertEquals("1岁后少量尝试，注意过敏。", detail.mDataList.get(3).getTagReason());
    }

    /** app://canYouDo/ → first category preselected → an item's three stage rows. */
    @Test
    public void canDoShowsCategoriesAndOpensItemDetail() {
        CanDoActivity list = (CanDoActivity) jump("能不能做", "app://canYouDo/");
        waitUntil(() -> list.mDataList_left.size() == 2);
        // Only the first category is checked on arrival, and the right-hand list is already filled
        // from it.
        assertTrue(list.mDataList_left.get(0).isCheck());
        assertEquals("染发", list.mDataList_right.get(0).getTitle());

        clickRow(list.mRecyclerView_tab, 1);
        // Selecting tab 1 moves the check rather than adding one, so exactly one category stays
        // checked.
        assertTrue(list.mDataList_left.get(1).isCheck() && !list.mDataList_left.get(0).isCheck());
        // The title is captured before the click, so the detail is compared with whatever the
        // second category lists first, not with a fixed string.
        String first = list.mDataList_right.get(0).getTitle();
        clickRow(list.mRecyclerView_content, 0);

        CanDoDetailActivity detail = (CanDoDetailActivity) next(list);
        waitUntil(() -> detail.mDataList.size() == 3);
        assertEquals(first, detail.tv_title.getText().toString());
        String shown = allText(detail);
        // The page text is passed as the failure message, and either of the two verdict words is
        // accepted.
        assertTrue(shown, shown.contains("哺乳期") && (shown.contains("能做") || shown.contains("慎做")));
    }

    /** app://expertList/ → all experts (getExpertList) → a profile with its courses and columns. */
    @Test
    public void expertListOpensExpertProfile() {
        ExpertHotListActivity list = (ExpertHotListActivity) jump("专家列表", "app://expertList/");
        // The list lives in a fragment inside R.id.fragment_container, so its data and
        // RecyclerView are read from that fragment.
        ExpertHotListFragment f = (ExpertHotListFragment) list.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        waitUntil(() -> f.mDataList.size() == 6);
        assertEquals("e1", f.mDataList.get(0).getExpertId());
        clickRow(f.mRecyclerView, 0);

        ExpertIntroActivity intro = (ExpertIntroActivity) next(list);
        // Only the course list is awaited; the column list is asserted without a wait, so it must
        // be filled by the time four courses are.
        waitUntil(() -> intro.mDataList_course.size() == 4);
        assertEquals("王丽华", intro.tv_expert_name.getText().toString());
        assertEquals(4, intro.mDataList_column.size());
        assertEquals(View.VISIBLE, intro.rlyt_course.getVisibility());
        // The price text has a space after the currency sign and two decimal places.
        assertEquals("¥ 99.00", intro.tv_price.getText().toString());
        assertEquals("立即购买", intro.btn_shopping.getText().toString());
    }

    /** app://courseList/ → paged getCourseList (10, then 20 on scrolling) → course detail sections. */
    @Test
    public void courseListPagesAndOpensCourseDetail() {
        SuperValueSelectActivity list = (SuperValueSelectActivity) jump("超值精选", "app://courseList/");
        SuperValueSelectFragment f = (SuperValueSelectFragment) list.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The first page holds 10 courses; scrollToEnd makes the list ask for the next page, which
        // brings the total to 20.
        waitUntil(() -> f.mDataList.size() == 10);
        scrollToEnd(f.mRecyclerView);
        waitUntil(() -> f.mDataList.size() == 20);

        // Course c2 is looked up by id because its position among the 20 rows is not fixed by the
        // test.
        int row = indexOfCourse(f.mDataList, "c2");
        clickRow(f.mRecyclerView, row);
        CourseDetailActivity detail = (CourseDetailActivity) next(list);
        waitUntil(() -> detail.mDataList_course_price.size() == 3);
        assertEquals("孕期营养与体重管理", detail.tv_course_title.getText().toString());
        assertEquals("¥ 49.00", detail.tv_price.getText().toString());
        assertEquals("立即购买", detail.btn_shopping.getText().toString());
        // The course's video id is what the play button uses in the play tests below.
        assertEquals("v_c2_1", detail.mVideoId);
        assertEquals(2, detail.mDataList_science_knowledge.size());
        assertEquals(1, detail.mDataList_dietary_recommend.size());
        assertEquals(View.VISIBLE, detail.llyt_science.getVisibility());
        assertEquals(View.VISIBLE, detail.llyt_recipe.getVisibility());
    }

    /** Baoma-learn (all) and free-trial (free only) lists, both paged getCourseArticleList; an article row opens the article. */
    @Test
    public void baomaLearnAndFreeTrialListsPage() {
        BaomaLearnActivity learn = (BaomaLearnActivity) jump("宝妈学", "app://courseArticleList/");
        BaomaLearnFragment f = (BaomaLearnFragment) learn.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        waitUntil(() -> f.mDataList.size() == 10);
        scrollToEnd(f.mRecyclerView);
        waitUntil(() -> f.mDataList.size() == 20);
        int article = -1;
        // The loop stops at the first row of type "2", because the article < 0 condition ends it.
        // If no row matches, article stays -1 and get(-1) below throws.
        for (int i = 0; i < f.mDataList.size() && article < 0; i++) if ("2".equals(f.mDataList.get(i).getType())) article = i;
        String articleId = f.mDataList.get(article).getCourseId();
        clickRow(f.mRecyclerView, article);
        // getNextStartedActivity takes the recorded Intent without starting it, so only the target
        // class and the "articleId" extra are checked.
        Intent opened = shadowOf(learn).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(articleId, opened.getStringExtra("articleId"));

        FreeCourseArticleActivity free = (FreeCourseArticleActivity) jump("免费试看", "app://courseArticleList_free/");
        waitUntil(() -> free.mDataList.size() == 10);
        scrollToEnd(free.mRecyclerView);
        waitUntil(() -> free.mDataList.size() == 20);
        // Every row on both free-trial pages must carry isFee "0".
        for (CourseArticleEntity e : free.mDataList) assertEquals("0", e.getIsFee());
    }

    /** app://columnistList/ → 12 columns over two pages → a column's syllabus, experts and buy state. */
    @Test
    public void columnListPagesAndOpensColumnDetail() {
        SpecialRecommActivity list = (SpecialRecommActivity) jump("名人专栏", "app://columnistList/");
        waitUntil(() -> list.mDataList.size() == 10);
        scrollToEnd(list.mRecyclerView);
        // The 12 columns arrive as 10 on the first page and 2 on the second; after that short page
        // isHanMoreData is false.
        waitUntil(() -> list.mDataList.size() == 12);
        assertFalse(list.isHanMoreData);
        assertEquals("col1", list.mDataList.get(0).getColumnistId());
        clickRow(list.mRecyclerView, 0);

        SpecialRecommDetailActivity detail = (SpecialRecommDetailActivity) next(list);
        waitUntil(() -> detail.mDataList_course_syllabus.size() == 3);
        assertEquals("王丽华·科学喂养30讲", detail.tv_name_and_title.getText().toString());
        assertEquals(2, detail.mDataList_relevant_expert.size());
        assertEquals("立即购买", detail.btn_shopping.getText().toString());
        assertEquals("¥ 59.00", detail.tv_price.getText().toString());
    }

    /** An https link opens WebViewActivity, which loads it; mistake: an empty url loads nothing and says so. */
    @Test
    public void webLinkOpensWebPageAndEmptyUrlIsRefused() {
        // An empty title is passed; the https link alone makes JumpHelper open WebViewActivity.
        WebViewActivity web = (WebViewActivity) jump("", "https://www.example.com/help.html");
        assertEquals("https://www.example.com/help.html", shadowOf(web.mWebView).getLastLoadedUrl());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A link that is empty starts no screen at all, so nextStartedClass finds nothing.
        JumpHelper.JumpToAct(host, "", "");
        assertNull(nextStartedClass(host));
        // By contrast, the direct starter with an empty url still opens the screen, which then
        // shows a toast and loads no page.
        WebViewActivity.startWebViewActivity(host, "");
        WebViewActivity empty = (WebViewActivity) next(host);
        assertEquals("url地址为空", lastToast());
        assertNull(shadowOf(empty.mWebView).getLastLoadedUrl());
    }

    /**
     * A course's play button asks a logged-out user to log in; after login a free course
     * plays through getPlayVocherUrlAuth and the player; an unpaid paid course offers the purchase
     * dialog, whose confirm opens the pay screen; a recipe's play button plays its video.
     */
    @Test
    public void playButtonsPlayOrAskForLoginOrPurchase() {
        // course() returns only once the detail's video id is filled.
        CourseDetailActivity free = course("c1");
        click(free.iv_play);
        // While logged out, play opens the login screen instead of playing.
        assertEquals(RegisterLoginActivity.class.getName(), nextStartedClass(free));
        assertFalse(free.mPlayView.isPlaying());

        login();
        settle();
        // The flag is set beforehand so that the assertion after playing shows the play path
        // clears it.
        free.mPlayView.isProcessVideoPlayed = true; // as after an earlier video's processed clip
        click(free.iv_play);
        // Playback starts only after the asynchronous auth call, hence the wait.
        waitUntil(() -> free.mPlayView.isPlaying());
        assertEquals("v_c1_1", free.mPlayView.mVideoId);
        assertFalse(free.mPlayView.isProcessVideoPlayed);
        assertEquals(View.VISIBLE, free.mPlayLayout.getVisibility());
        leaveAndRelease(free, free.mPlayView);

        CourseDetailActivity paid = course("c2");
        click(paid.iv_play);
        // Course c2 is paid and not bought, so play shows an AlertDialog rather than playing;
        // ShadowAlertDialog hands back the latest one.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(paid.mPlayView.isPlaying());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(SafePayActivity.class.getName(), nextStartedClass(paid));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecipeDetailActivity.startRecipeDetailActivity(host, "d1");
        RecipeDetailActivity recipe = (RecipeDetailActivity) next(host);
        // Play is tapped only after the recipe entity has loaded.
        waitUntil(() -> recipe.mRecipeEntity != null);
        click(recipe.findViewById(R.id.btn_play));
        waitUntil(() -> recipe.mPlayView.isPlaying());
        assertEquals("v_d1_m", recipe.mPlayView.mVideoId);
        leaveAndRelease(recipe, recipe.mPlayView);
    }

    /** A player paused by leaving the screen is released when the screen goes. */
    private static void leaveAndRelease(Activity screen, com.zenvira.babywindows.view.MyPlayerView player) {
        // Pause, stop and destroy are driven in lifecycle order through Instrumentation. The
        // start() afterwards must not make the released player play.
        android.app.Instrumentation i = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        i.callActivityOnPause(screen);
        i.callActivityOnStop(screen);
        i.callActivityOnDestroy(screen);
        player.start();
        assertFalse(player.isPlaying());
    }

    /**
     * More play rules: a bought paid course shows "已购买" and plays the catalogue entry
     * tapped (not the first); a material's play button plays the material's video.
     */
    @Test
    public void boughtCoursePlaysTappedEntryAndMaterialPlays() {
        // Logging in first lets c5 load in its bought state.
        login();
        CourseDetailActivity owned = course("c5");
        assertEquals("已购买", owned.btn_shopping.getText().toString());
        // Tapping catalogue row 1 plays that entry's video ("v_c5_2") and moves the check from row
        // 0 to row 1.
        clickRow(owned.mRecyclerView_course_price, 1);
        waitUntil(() -> owned.mPlayView.isPlaying());
        assertEquals("v_c5_2", owned.mPlayView.mVideoId);
        assertTrue(owned.mDataList_course_price.get(1).isCheck() && !owned.mDataList_course_price.get(0).isCheck());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MaterialDetailActivity.startMaterialDetailActivity(host, "mat1");
        MaterialDetailActivity material = (MaterialDetailActivity) next(host);
        waitUntil(() -> material.materialEntity != null);
        click(material.findViewById(R.id.btn_play));
        waitUntil(() -> material.mPlayView.isPlaying());
        assertEquals("v_mat1", material.mPlayView.mVideoId);
        leaveAndRelease(material, material.mPlayView);
    }

    // ---- helpers ----

    /** Follows a link the way the app does (JumpHelper from a screen) and starts the screen it asks for. */
    private Activity jump(String title, String link) {
        // A bare, fully set-up Activity gives JumpHelper a real context; next(host) starts
        // whatever Intent it recorded.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        JumpHelper.JumpToAct(host, title, link);
        return next(host);
    }

    /** A course detail, started as the course lists start it, with its detail loaded. */
    private CourseDetailActivity course(String courseId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CourseDetailActivity.startCourseDetailActivity(host, courseId);
        CourseDetailActivity detail = (CourseDetailActivity) next(host);
        // The detail counts as loaded once mVideoId is non-empty. This assumes mVideoId starts as
        // a non-null string, or isEmpty throws.
        waitUntil(() -> !detail.mVideoId.isEmpty());
        return detail;
    }

    /**
     * This is a linear search by course id; a missing id fails the test with that id in the
     * message.
     */
    private static int indexOfCourse(java.util.List<CourseArticleEntity> list, String courseId) {
        for (int i = 0; i < list.size(); i++) if (courseId.equals(list.get(i).getCourseId())) return i;
        throw new AssertionError(courseId + " not listed");
    }

    /**
     * A forward scroll to the last row, which is what makes ScrollPageLoad ask for the next page,
     * then a new drag at the end while that page is still on its way.
     */
    private void scrollToEnd(RecyclerView rv) {
        // settle() first, so pending loads and adapter updates are applied before the layout.
        settle();
        // A fixed 1080×1000 layout gives the list a viewport; unmeasured, it lays out no rows and
        // scrolling moves nothing.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1000);
        // The 100000 px scroll is clamped at the last row; the small step back follows it before
        // the drag starts.
        rv.scrollBy(0, 100000);
        rv.scrollBy(0, -50);
        long t = android.os.SystemClock.uptimeMillis();
        // The finger moves from y=900 to y=100, an 800 px upward drag that pulls the list forward
        // at its end. CANCEL ends the gesture without a fling.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 900, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 500, 500, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 500, 100, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_CANCEL, 500, 100, 0));
        // settle() lets the next page's load be delivered before callers wait on the list size.
        settle();
    }

    /**
     * The 5000 px tall layout binds many rows at once. findViewHolderForAdapterPosition returns
     * null for a row that was not laid out, which becomes an AssertionError naming the position.
     */
    private void clickRow(RecyclerView rv, int position) {
        settle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(position);
        if (vh == null) throw new AssertionError("no row " + position);
        click(vh.itemView);
    }
}
