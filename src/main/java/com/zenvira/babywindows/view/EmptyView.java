/*
 * A RelativeLayout that fills itself from R.layout.layout_empty when built, so XML and code both
 * get the same content.
 */
package com.zenvira.babywindows.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.zenvira.babywindows.R;

/**
 * 列表为空提示界面
 */
public class EmptyView extends RelativeLayout {

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_empty, this);
    }
}
