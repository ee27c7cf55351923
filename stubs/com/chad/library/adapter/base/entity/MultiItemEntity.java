/*
 * Stand-in for com.chad.library.adapter.base.entity.MultiItemEntity of BRVAH 2.x
 * (BaseRecyclerViewAdapterHelper). Written from the app's callers, not from the library.
 * An item of a BaseMultiItemQuickAdapter says its item type, which picks its layout.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    int getItemType();
}
