/*
 * Gives a grid even 10dp gaps between cells through GridSpaceDecoration.
 */
package com.zenvira.babywindows.ui.space;

import android.content.Context;

/**
 * 首页「特别推荐」两列网格的间距（10dp）
 */
public class SpecialRecommDecoration extends GridSpaceDecoration {

    public SpecialRecommDecoration(Context context) {
        super(context, 10);
    }
}
