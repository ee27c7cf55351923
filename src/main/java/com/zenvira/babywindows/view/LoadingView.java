/*
 * A centered LinearLayout holding a single ImageView that shows a LoadingDrawable, with this view
 * as the drawable's animation host. Start and stop both reset the slide offset to 0, and hiding
 * the view stops the animation. setTranslate maps a percent whose movement begins at 0.5 onto the
 * drawable's 0-to-1 slide.
 */
package com.zenvira.babywindows.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class LoadingView extends LinearLayout {

    public ImageView mLoadingIV;
    public LoadingDrawable mLoadingDrawble;

    public LoadingView(Context context) {
        super(context);
        init();

    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);

        createLoading();
        addView(mLoadingIV);
    }

    private void createLoading() {
        // Passes this layout as the view that runs the drawable's animation.
        mLoadingDrawble = new LoadingDrawable(getContext(), LoadingView.this);
        mLoadingIV = new ImageView(getContext());
        mLoadingIV.setImageDrawable(mLoadingDrawble);
    }

    public void startAnimator() {
        mLoadingDrawble.setTranslate(0);
        mLoadingDrawble.start();
    }

    public void stopAnimator() {
        mLoadingDrawble.stop();
        mLoadingDrawble.setTranslate(0);

    }

    public boolean hasStarted() {
        return mLoadingDrawble.isRunning();
    }

    @Override
    public void setVisibility(int visibility) {
        // Stops the animation before hiding, so no animation keeps running on a hidden view.
        if (visibility == GONE || visibility == INVISIBLE) {
            mLoadingDrawble.stop();
        }

        super.setVisibility(visibility);
    }

    /**
     * Below 0.5 the result clamps to 0. For example, 0.75 gives (0.75-0.5)*2 = 0.5, and 1 or more
     * gives 1.
     */
    public void setTranslate(float percent) {
        // 起始点为0.5
        mLoadingDrawble.setTranslate(clamp(0, 1f, (percent - 0.5f) * 2));
    }

    /**
     * Arguments are in the order min, max, value, and the result is value bounded to [min, max].
     */
    private float clamp(float min, float max, float value) {
        return Math.min(Math.max(min, value), max);
    }

}
