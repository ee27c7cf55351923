/*
 * Gives a grid even 12dp gaps between cells through GridSpaceDecoration.
 */
package com.zenvira.babywindows.ui.space;

import android.content.Context;

/**
 * 首页「超值精选」两列网格的间距（12dp）
 */
public class SuperValueSelectDecoration extends GridSpaceDecoration {

    public SuperValueSelectDecoration(Context context) {
        super(context, 12);
    }
}
