package com.zenvira.commonlib.widget.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.ui.round.RoundViewDelegate;

/**
 * 圆角背景文字控件，背景由RoundViewDelegate按rv_属性生成
 */
public class RoundTextView extends TextView {
    private final RoundViewDelegate delegate;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The delegate reads the rv_ attributes; with no attributes every value is its default.
        delegate = new RoundViewDelegate(this, context, attrs);
    }

    /**
     * 设置背景颜色（已解析的颜色值），背景立即重建
     */
    public void setBgColor(int color) {
        delegate.setBackgroundColor(color);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With rv_isWidthHeightEqual, once a size is known both sides take the larger one.
        if (delegate.isWidthHeightEqual() && getWidth() > 0 && getHeight() > 0) {
            int max = Math.max(getWidth(), getHeight());
            int measureSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.EXACTLY);
            super.onMeasure(measureSpec, measureSpec);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The radius is set in px on the field: setCornerRadius would read the value as dp.
        if (delegate.isRadiusHalfHeight()) {
            delegate.cornerRadius = getHeight() / 2;
        }
        delegate.updateBackground();
    }
}
