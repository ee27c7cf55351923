package com.zenvira.commonlib.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 测量全部条目的LinearLayoutManager，用于嵌套在ScrollView中的RecyclerView
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    /**
     * LinearLayoutManager of support 28 auto-measures: inside a scroll view (unspecified height)
     * or with wrap_content it lays out every item and takes their total height, which is all a
     * "fully" manager has to do.
     */
    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
