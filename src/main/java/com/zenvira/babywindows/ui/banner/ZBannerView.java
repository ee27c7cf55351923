/*
 * Shows a list of items as pages of a ViewPager, with a row of dots over the bottom that marks the
 * current item. When looping is on and there are at least two items, the adapter reports many
 * copies of the data and maps each page back to its item with a modulo. setPages and setCanLoop
 * both rebuild the adapter and jump back to item 0. start and pause control a self-reposting
 * runnable on the main handler, and touches, attach and detach stop it or restart it while the
 * started flag holds the user's choice.
 */
package com.zenvira.babywindows.ui.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zenvira.babywindows.ui.banner.holder.IZBannerVH;
import com.zenvira.babywindows.ui.banner.holder.IZBannerVHCreator;

import java.util.ArrayList;
import java.util.List;

import app.ui.ScreenUtil;

/**
 * 轮播图：一个 ViewPager 加底部圆点指示器。setPages 给数据和页面 holder 的工厂；setCanLoop(true)
 * 后可左右无限滑动，start() 之后每 DELAY 毫秒自动翻到下一页。
 * Each page gets its own holder: createView once, then onBind with the real data position.
 */
public class ZBannerView<T> extends FrameLayout {

    /** Auto-advance interval in milliseconds. */
    public static final int DELAY = 3000;
    /** Rounds of the data (LOOP_ROUNDS * data size pages) the loop offers on each side of the start page. */
    private static final int LOOP_ROUNDS = 500;

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    /**
     * The handler is bound to the main looper, so the runnable moves the pager on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<T> mDatas = new ArrayList<>();
    /**
     * While it is null the adapter reports zero pages and nothing is shown.
     */
    private IZBannerVHCreator<? extends IZBannerVH<T>> mCreator;
    private BannerPageClickListener mClickListener;
    private boolean mIndicatorVisible = true;
    private boolean mCanLoop;
    private boolean mStarted;

    /**
     * Each run moves one page forward with animation and posts itself again, so there is one chain
     * that ends as soon as the banner is paused, looping is turned off or fewer than two pages
     * remain.
     */
    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            if (mStarted && mCanLoop && mDatas.size() > 1) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                mHandler.postDelayed(this, DELAY);
            }
        }
    };

    public ZBannerView(Context context) {
        this(context, null);
    }

    public ZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A pager sized by its tallest page lets the banner take WRAP_CONTENT height.
        mViewPager = new WrapHeightViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = ScreenUtil.dipToPx(context, 8);
        addView(mIndicator, lp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pager positions are turned into item indexes, so with 5 items position 2503
                // lights dot 3.
                selectIndicator(realPosition(position));
            }
        });
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        mClickListener = listener;
    }

    public void setIndicatorVisible(boolean visible) {
        mIndicatorVisible = visible;
        updateIndicator();
    }

    /** Replaces the pages; the banner shows the first one. */
    public void setPages(List<T> datas, IZBannerVHCreator<? extends IZBannerVH<T>> creator) {
        mDatas.clear();
        // Items are copied into the banner's own list, so later changes to the caller's list do
        // not change the pages, and a null list leaves the banner empty.
        if (datas != null) mDatas.addAll(datas);
        mCreator = creator;
        refresh();
    }

    public void setCanLoop(boolean canLoop) {
        // Returning early when nothing changes keeps the current page instead of jumping back to
        // item 0.
        if (mCanLoop == canLoop) return;
        mCanLoop = canLoop;
        refresh();
    }

    /** Starts auto-advancing (only while looping with more than one page). */
    public void start() {
        // The flag is set even when auto-advance cannot run yet, so a later attach or touch
        // release can call start again.
        mStarted = true;
        // Removing any pending run first means there is never a second chain that would advance
        // twice as fast.
        mHandler.removeCallbacks(mLoopRunnable);
        if (mCanLoop && mDatas.size() > 1) mHandler.postDelayed(mLoopRunnable, DELAY);
    }

    public void pause() {
        mStarted = false;
        mHandler.removeCallbacks(mLoopRunnable);
    }

    private boolean looping() {
        return mCanLoop && mDatas.size() > 1;
    }

    private int realPosition(int position) {
        // Pager positions are never negative, so the modulo always falls in 0 to size minus 1.
        return mDatas.isEmpty() ? 0 : position % mDatas.size();
    }

    private void refresh() {
        // A new adapter makes the pager drop all old pages and build them again from the current
        // items and creator.
        mViewPager.setAdapter(new BannerAdapter());
        // A looping banner starts on a page that maps to data 0 with room to swipe both ways.
        mViewPager.setCurrentItem(looping() ? LOOP_ROUNDS * mDatas.size() : 0, false);
        updateIndicator();
    }

    private void updateIndicator() {
        mIndicator.removeAllViews();
        // The dots are hidden for zero or one item, even when visible is set.
        mIndicator.setVisibility(mIndicatorVisible && mDatas.size() > 1 ? VISIBLE : GONE);
        // The dots are 6dp wide with 3dp on each side, so their centres are 12dp apart.
        int size = ScreenUtil.dipToPx(getContext(), 6);
        for (int i = 0; i < mDatas.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = lp.rightMargin = size / 2;
            mIndicator.addView(dot, lp);
        }
        // refresh sets the current item before calling this, so the lit dot matches the new start
        // page.
        selectIndicator(realPosition(mViewPager.getCurrentItem()));
    }

    private void selectIndicator(int selected) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // The selected dot is opaque white and the others are white at half alpha.
            dot.setColor(i == selected ? Color.WHITE : 0x80FFFFFF);
            mIndicator.getChildAt(i).setBackground(dot);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Auto-advance waits while a finger is on the banner.
        if (mStarted) {
            // getActionMasked keeps extra-finger down and up events out of these checks.
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                mHandler.removeCallbacks(mLoopRunnable);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Calling start after the finger lifts waits a full DELAY before the next advance.
                start();
            }
        }
        // The event is always passed on, so swipes and clicks still reach the pager.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A banner started before it was detached resumes when it is attached again.
        if (mStarted) start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the pending run is removed, and mStarted stays set so that attaching again restarts
        // it.
        mHandler.removeCallbacks(mLoopRunnable);
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            if (mCreator == null) return 0;
            // With looping on, 5 items give 5 × 500 × 2 = 5000 pages; without it, there is one
            // page per item.
            return looping() ? mDatas.size() * LOOP_ROUNDS * 2 : mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its own view, as instantiateItem returns it.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int real = realPosition(position);
            // Each page gets a new holder, so holders are never reused between positions.
            IZBannerVH<T> holder = mCreator.createViewHolder();
            View view = holder.createView(getContext());
            holder.onBind(getContext(), real, mDatas.get(real));
            // The click reports the item index rather than the pager position.
            view.setOnClickListener(v -> {
                if (mClickListener != null) mClickListener.onPageClick(v, real);
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Without an exact height (wrap_content in a list row) the pager takes the height of its
     * tallest page, measured at the pager's width.
     */
    private static class WrapHeightViewPager extends ViewPager {

        WrapHeightViewPager(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // An exact height is used as given, and only wrap or at-most heights are worked out
            // from the pages.
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                // The first pass lets the pager add its current pages.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                int width = MeasureSpec.getSize(widthMeasureSpec);
                // Pages are measured at the pager's inner width, so a page whose height depends on
                // its width gets the height it will have on screen.
                int childWidthSpec = MeasureSpec.makeMeasureSpec(
                        Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
                int height = 0;
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // An unspecified height lets each page report its natural height, and only the
                    // pages the pager has added so far are counted.
                    child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    height = Math.max(height, child.getMeasuredHeight());
                }
                // The tallest page plus vertical padding becomes an exact height for the final
                // pass.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(),
                        MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
