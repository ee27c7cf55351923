package com.zenvira.babywindows.ui.space;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.ui.ScreenUtil;

/**
 * Even gaps between the cells of a grid (2 columns unless the layout manager says otherwise):
 * space between columns and above every row but the first, none at the outer edges.
 */
public class GridSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public GridSpaceDecoration(Context context, float spaceDp) {
        mSpace = ScreenUtil.dipToPx(context, spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 2;
        int column = position % spanCount;
        outRect.left = column * mSpace / spanCount;
        outRect.right = mSpace - (column + 1) * mSpace / spanCount;
        outRect.top = position >= spanCount ? mSpace : 0;
    }
}
