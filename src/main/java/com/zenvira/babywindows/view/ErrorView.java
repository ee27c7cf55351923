/*
 * A RelativeLayout that inflates R.layout.layout_error and passes clicks on its btn_reload child
 * to the OnReLoadListener stored when the click happens.
 */
package com.zenvira.babywindows.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.zenvira.babywindows.R;

/**
 * 加载出错提示界面，点击重新加载
 */
public class ErrorView extends RelativeLayout {

    /**
     * Public, so callers may assign it directly as well as through setOnReLoadListener.
     */
    public OnReLoadListener mOnReLoadListener;

    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating must come before findViewById, since btn_reload exists only once the layout is
        // attached to this view.
        LayoutInflater.from(context).inflate(R.layout.layout_error, this);
        // With no reload listener set, the click does nothing.
        findViewById(R.id.btn_reload).setOnClickListener(v -> {
            if (mOnReLoadListener != null)
                mOnReLoadListener.reload();
        });
    }

    public void setOnReLoadListener(OnReLoadListener onReLoadListener) {
        mOnReLoadListener = onReLoadListener;
    }

    public interface OnReLoadListener {
        void reload();
    }
}
