/*
 * Draws three dots in a row whose middle and outer dots trade size and color in a pulse. The outer
 * dots can also be slid inward by a percent. LoadingDrawable sizes itself from screen density and
 * owns one Ring that holds all drawing state; the Ring asks for redraws through this drawable's
 * callback. A plain view Animation started on the parent view drives the pulse: each frame sets
 * the Ring's scale, and each repeat flips the strong flag so the pulse reverses. The slide offset
 * applies only while the pulse is off.
 */
package com.zenvira.babywindows.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import app.ui.ScreenUtil;

import java.util.ArrayList;

/**
 * 加载动画
 */
public class LoadingDrawable extends Drawable implements Animatable {

    /**
     * Dot radius in dp, converted to pixels through the screen density.
     */
    public static final float CIRCLE_RADIUS = 10; //当前ring半径
    public final int[] COLORS = new int[]{0xffffcd58, 0xffff654d, 0xff00ff00, 0xff0000ff, 0xff444444, 0xff00ff00, 0xffffffff};
    public static final int ANIMATION_DURATION = 333; //动画时长毫秒
    public static final float CIRCLE_MARGIN = 6; //圆点间隔

    public Resources mResources;

    public final Ring mRing;
    public int mWidth;
    public int mHeight;
    public int mRadius;
    public int mMargin;
    public ArrayList<Animation> mAnimations = new ArrayList<Animation>();

    public Animation mAnimation;

    public View mParent;

    /**
     * The Ring calls invalidateDrawable(null). This callback forwards the call to the drawable's
     * own invalidateSelf so the hosting view redraws.
     */
    public Drawable.Callback callback = new Callback() {

        @Override
        public void invalidateDrawable(Drawable d) {
            invalidateSelf();
        }

        @Override
        public void scheduleDrawable(Drawable d, Runnable what, long when) {
            scheduleSelf(what, when);
        }

        @Override
        public void unscheduleDrawable(Drawable d, Runnable what) {
            unscheduleSelf(what);
        }
    };

    public LoadingDrawable(Context context, View parent) {
        mParent = parent;
        mResources = context.getResources();
        setSizeParameters();
        mRing = new Ring(this.callback, mMargin);
        mRing.setColors(COLORS);
        mRing.reset();
        setupAnimators();

    }


    private void setSizeParameters() {
        mMargin = (int) (CIRCLE_MARGIN * ScreenUtil.getInstance().getDensity());
        mRadius = mHeight = (int) (CIRCLE_RADIUS * ScreenUtil.getInstance().getDensity());
        // Three dots of mHeight each plus two margins. For example, density 2 gives a margin of 12
        // and a height of 20, so the width is 20*3+12*2 = 84.
        mWidth = mHeight * 3 + mMargin * 2;
    }


    private void setupAnimators() {
        final Ring ring = mRing;

        Animation animOr = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                super.applyTransformation(interpolatedTime, t);
                // interpolatedTime runs from 0 to 1 in each cycle and becomes the Ring's scale.
                // The animation serves only as a frame clock, because the transformation t is left
                // unchanged.
                ring.setScalePercent(interpolatedTime);

            }
        };


        animOr.setRepeatCount(Animation.INFINITE);
        animOr.setRepeatMode(Animation.RESTART);
        animOr.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Flipping strong on each repeat makes the next 0-to-1 run shrink what the
                // previous run grew, so the pulse swings back instead of jumping.
                ring.setStrong(!ring.getStrong());
            }
        });

        mAnimation = animOr;
        mAnimations.add(mAnimation);

    }


    @Override
    public void draw(Canvas canvas) {
        final int saveCount = canvas.save();
        final Rect bounds = getBounds();
        mRing.draw(canvas, bounds);
        canvas.restoreToCount(saveCount);

    }

    @Override
    public void setAlpha(int alpha) {
        mRing.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        mRing.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicHeight() {
        return mHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return mWidth;
    }

    @Override
    public void start() {
        // Skips restarting while already running, which would otherwise snap the pulse back to its
        // start.
        if (isRunning()) {
            return;
        }


        mAnimation.reset();

        // reset clears scale and slide and turns breathing off, so breathing is turned back on
        // afterwards for draw to use the scale.
        mRing.reset();
        mRing.setBreathe(true);

        mAnimation.setDuration(ANIMATION_DURATION);
        // The animation runs on the parent view, which must be attached for frames to arrive. stop
        // clears it from that same view.
        mParent.startAnimation(mAnimation);
    }

    @Override
    public void stop() {
        mParent.clearAnimation();
        // After reset, breathing is off, so the next draw shows three equal static dots in
        // colors[1].
        mRing.reset();
    }

    public void setTranslate(float percent) {
        mRing.setTranslate(percent);
    }

    @Override
    public boolean isRunning() {
        // Reports running while any listed animation has started and not yet ended.
        ArrayList<Animation> animators = mAnimations;
        int N = animators.size();
        for (int i = 0; i < N; i++) {
            Animation animator = animators.get(i);
            if (animator.hasStarted() && !animator.hasEnded()) {
                return true;
            }
        }
        return false;
    }


    public static class Ring {
        /**
         * Reused on every draw so that drawing does not allocate.
         */
        public final RectF mTempBounds = new RectF();
        public final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public int[] mColors; //颜色队列
        public int mColorIndex;

        public float mScale; //当前缩放比例
        public boolean mBreathe = true; //"呼吸"效果
        public boolean mStrong = false; //强假象
        public float mMargin; //间隔
        /**
         * Pixels trimmed from each side of the bounds before the dot size is measured.
         */
        public float mStrokeInset = 2.5f; //两端半圆偏移量
        public float mTranslate;

        public Callback mCallback;

        public Ring(Callback callback, float margin) {
            mCallback = callback;
            mCirclePaint.setStyle(Paint.Style.FILL);
            mMargin = margin;
        }


        public void draw(Canvas c, Rect bounds) {

            final RectF circleBounds = mTempBounds;


            // Pulse and slide exclude each other: without breathing the scale is forced to 0, and
            // with breathing the slide is forced to 0.
            mScale = mBreathe ? mScale : 0;
            mTranslate = mBreathe ? 0 : mTranslate;
            circleBounds.set(bounds);
            circleBounds.inset(mStrokeInset, mStrokeInset);

            float init_radius = circleBounds.height() / 2.0f;

            //两侧圆点与中心的距离
            float addRadius = (circleBounds.height() + mMargin) * (1 - mTranslate);

            // While breathing, each radius moves between half of and the full init_radius, with
            // center and outer dots in opposite directions. For example, with r=8, scale 0.25 and
            // strong false, the center is 4*1.25 = 5 and each outer dot is 4*1.75 = 7. Without
            // breathing, all three dots have radius r.
            float centerRadius = mBreathe ? mStrong ? (init_radius / 2.0f) * (2.0f - mScale) : (init_radius / 2.0f) * (1.0f + mScale) : circleBounds.height() / 2.0f;
            float rOtherRadius = mBreathe ? mStrong ? (init_radius / 2.0f) * (1.0f + mScale) : (init_radius / 2.0f) * (2.0f - mScale) : circleBounds.height() / 2.0f;

            // Center and outer colors blend between colors[0] and colors[1] by scale in mirrored
            // order, so they swap hues across a cycle. Static dots all use colors[1].
            int color_center = mBreathe ? mStrong ? blendColors(mColors[0], mColors[1], mScale) : blendColors(mColors[1], mColors[0], mScale) : mColors[1];
            mCirclePaint.setColor(color_center);
            c.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), centerRadius, mCirclePaint);

            int color_other = mBreathe ? mStrong ? blendColors(mColors[1], mColors[0], mScale) : blendColors(mColors[0], mColors[1], mScale) : mColors[1];
            mCirclePaint.setColor(color_other);
            c.drawCircle(bounds.exactCenterX() - addRadius, bounds.exactCenterY(), rOtherRadius, mCirclePaint);
            c.drawCircle(bounds.exactCenterX() + addRadius, bounds.exactCenterY(), rOtherRadius, mCirclePaint);
        }


        public void setAlpha(int alpha) {

        }

        public void setColorFilter(ColorFilter colorFilter) {

        }

        public void setBreathe(boolean falg) {
            mBreathe = falg;
        }

        public boolean getBreathe() {
            return mBreathe;
        }

        public void setStrong(boolean falg) {
            mStrong = falg;
        }

        public boolean getStrong() {
            return mStrong;
        }


        public void setColors(@NonNull int[] colors) {
            mColors = colors;
            setColorIndex(0);
        }


        public void setColorIndex(int index) {
            mColorIndex = index;
        }


        public void goToNextColor() {
            // Wraps the index back to 0 after the last color.
            mColorIndex = (mColorIndex + 1) % (mColors.length);
        }


        public void setScalePercent(float scalePercent) {
            mScale = scalePercent;
            invalidateSelf();
        }

        public void setTranslate(float percent) {
            mTranslate = percent;
            invalidateSelf();
        }


        public void reset() {
            mBreathe = false;
            mScale = 0;
            mTranslate = 0;
        }

        private void invalidateSelf() {
            // With no callback set, state changes are made without triggering a redraw.
            if (mCallback != null)
                mCallback.invalidateDrawable(null);
        }

        /**
         * ratio weights color1: 0 gives color2 and 1 gives color1. For example, reds of 200 and
         * 100 at 0.25 give 200*0.25+100*0.75 = 125. Alpha is dropped, so the result is opaque.
         */
        private int blendColors(int color1, int color2, float ratio) {
            final float inverseRation = 1f - ratio;
            float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRation);
            float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRation);
            float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRation);
            return Color.rgb((int) r, (int) g, (int) b);
        }
    }
}
