/*
 * Binds the left category column of the do-or-don't screen, showing each category name with a
 * selected state taken from the entity's check flag.
 */
package com.zenvira.babywindows.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.CanEatDoEntity;

import java.util.List;

/**
 * 孕期可以不可以做的事左侧分类
 *
 */
public class CanDoLeftTypeAdapter extends BaseQuickAdapter<CanEatDoEntity, BaseViewHolder> {

    public CanDoLeftTypeAdapter(@Nullable List<CanEatDoEntity> data) {
        super(R.layout.item_can_do_left_type, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CanEatDoEntity entity) {
        int position = helper.getAdapterPosition();

        TextView tv_category_name = helper.getView(R.id.tv_category_name);
        // The first row gets the corner background and every other row gets the plain one. The
        // highlight comes only from isCheck, so it moves only after the flags change and the rows
        // are rebound.
        tv_category_name.setBackgroundResource(position == 0 ? R.drawable.select_transparent_main_color_corner : R.drawable.select_transparent_main_color);
        tv_category_name.setSelected(entity.isCheck());
        helper.setText(R.id.tv_category_name, entity.getCategoryName());
    }
}
