/*
 * Shows one text tab per ViewPager page in a horizontally scrolling row and keeps the selection in
 * step with the pager in both directions. setViewPager builds the tabs from the adapter titles and
 * hooks a page listener, and a tab click or setCurrentTab moves the pager. Every path ends in
 * updateTabSelection, which recolours the tabs, stores mCurrentTab, scrolls the chosen tab towards
 * the centre and invalidates so that onDraw paints the underline beneath it.
 */
package com.zenvira.commonlib.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvira.babywindows.R;

/**
 * 与ViewPager联动的标题标签栏：标题取自适配器getPageTitle，选中标签下方有指示线，标签多时可横向滑动
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private static final int TAB_PADDING_DP = 15;
    private static final int TEXT_SIZE_SP = 14;
    private static final int INDICATOR_HEIGHT_DP = 2;
    private static final int INDICATOR_WIDTH_DP = 20;

    /**
     * Sole child of the scroll view. Every child it holds is a TextView made by createTab, and
     * updateTabSelection relies on that when it casts.
     */
    private final LinearLayout mTabsContainer;
    private final int mTextSelectColor;
    private final int mTextUnselectColor;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    /**
     * Index read by scrollToCurrentTab and onDraw. It can point past the last tab, for example a
     * pager item when there are no tabs; getChildAt then returns null and both methods skip.
     */
    private int mCurrentTab;

    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Swiping the pager moves the selection along with it.
            updateTabSelection(position);
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the container to at least the visible width, so the weight of 1 on each tab
        // can spread a short row across the bar.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Makes sure onDraw is called, because the indicator is painted there rather than by a
        // child view.
        setWillNotDraw(false);
        mTextSelectColor = ContextCompat.getColor(context, R.color.main_color);
        mTextUnselectColor = ContextCompat.getColor(context, R.color.gray_text_color);
        mIndicatorPaint.setColor(mTextSelectColor);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 关联ViewPager，按其适配器的页面标题重建标签
     */
    public void setViewPager(ViewPager viewPager) {
        // Detaches from the previous pager first, so that pager can no longer move this bar's
        // selection.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mViewPager = viewPager;
        mTabsContainer.removeAllViews();
        if (viewPager == null) return;
        viewPager.addOnPageChangeListener(mPageChangeListener);
        PagerAdapter adapter = viewPager.getAdapter();
        // A null pager leaves the bar empty, and a pager with no adapter yields zero tabs instead
        // of failing.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // Tabs share any spare width; when they do not fit, the bar scrolls instead.
            mTabsContainer.addView(createTab(title == null ? "" : title, i),
                    new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f));
        }
        // Applies the pager's current page at once. With zero tabs the index finds no child, so
        // nothing is scrolled or drawn.
        updateTabSelection(viewPager.getCurrentItem());
    }

    /**
     * 选中某个标签，并切换ViewPager到该页
     */
    public void setCurrentTab(int currentTab) {
        // Out-of-range indices are ignored, so a bad index is never passed to the pager.
        if (currentTab < 0 || currentTab >= mTabsContainer.getChildCount()) return;
        if (mViewPager != null) {
            mViewPager.setCurrentItem(currentTab);
        }
        updateTabSelection(currentTab);
    }

    private View createTab(CharSequence title, final int position) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        int padding = dp2px(TAB_PADDING_DP);
        tab.setPadding(padding, 0, padding, 0);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pager's page change updates the selection.
                if (mViewPager != null && mViewPager.getCurrentItem() != position) {
                    mViewPager.setCurrentItem(position);
                } else {
                    // This branch covers two cases: there is no pager, or the click is on the page
                    // already shown. setCurrentItem to the same page fires no page change, so the
                    // selection is applied here.
                    updateTabSelection(position);
                }
            }
        });
        return tab;
    }

    private void updateTabSelection(int position) {
        mCurrentTab = position;
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            boolean isSelected = i == position;
            tab.setSelected(isSelected);
            tab.setTextColor(isSelected ? mTextSelectColor : mTextUnselectColor);
        }
        scrollToCurrentTab();
        invalidate();
    }

    private void scrollToCurrentTab() {
        final View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab == null) return;
        // Before the first layout the tab has no position yet, so the scroll waits for it.
        post(new Runnable() {
            @Override
            public void run() {
                // Centres the tab in the visible width. With a 1080 px bar and a 200 px tab at
                // left 900, the target is 900 - (1080 - 200) / 2 = 460. smoothScrollTo clamps
                // targets below 0 or past the end of the row.
                smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab == null || tab.getWidth() == 0) return;
        // A short line centred under the selected title, at the bottom of the bar.
        float centerX = mTabsContainer.getLeft() + tab.getLeft() + tab.getWidth() / 2f;
        // Worked example at density 2, with the container at 0 and a tab at left 100 and width
        // 200. The centre is 200, the half-width is 20 and the height is 4 px, so the rect spans x
        // 180 to 220 in the last 4 px above the bottom padding.
        float halfWidth = dp2px(INDICATOR_WIDTH_DP) / 2f;
        int bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(centerX - halfWidth, bottom - dp2px(INDICATOR_HEIGHT_DP), centerX + halfWidth, bottom, mIndicatorPaint);
    }

    private int dp2px(float dp) {
        // Rounds to the nearest pixel: 15 dp at density 2.75 is 41.25, plus 0.5, truncated to 41.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
