/*
 * Stand-in for com.chad.library.adapter.base.BaseMultiItemQuickAdapter of BRVAH 2.x
 * (BaseRecyclerViewAdapterHelper). Written from the app's callers, not from the library:
 * each item's MultiItemEntity.getItemType() is its row's view type, and addItemType(type, layout)
 * says which layout a type uses.
 */
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(0, data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    int itemTypeOf(T item) {
        return item.getItemType();
    }

    @Override
    int layoutIdFor(int viewType) {
        int layoutResId = layouts.get(viewType, 0);
        if (layoutResId == 0) {
            throw new IllegalStateException("no layout added for item type " + viewType);
        }
        return layoutResId;
    }
}
