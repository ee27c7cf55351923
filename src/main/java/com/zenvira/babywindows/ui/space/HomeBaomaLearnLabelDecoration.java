/*
 * Gives a grid even 8dp gaps between cells through GridSpaceDecoration, with no space at the outer
 * edges.
 */
package com.zenvira.babywindows.ui.space;

import android.content.Context;

/**
 * 首页「宝妈学堂」两列网格的间距（8dp）
 */
public class HomeBaomaLearnLabelDecoration extends GridSpaceDecoration {

    public HomeBaomaLearnLabelDecoration(Context context) {
        super(context, 8);
    }
}
