package com.zenvira.commonlib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片控件
 */
public class RoundImageView extends ImageView {

    private static final float DEFAULT_RADIUS_DP = 5;
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final float mRadius;
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No attribute sets the radius; every instance uses the same 5 dp corners.
        mRadius = DEFAULT_RADIUS_DP * context.getResources().getDisplayMetrics().density;
        // The image fills the rounded frame unless the layout asks for another scale type.
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "scaleType") == null) {
            setScaleType(ScaleType.CENTER_CROP);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            super.onDraw(canvas);
            return;
        }
        // Whatever drawable is set (bitmap, placeholder, transition) is clipped to the rounded
        // rectangle of the view's bounds.
        mRect.set(0, 0, width, height);
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        int saveCount = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
