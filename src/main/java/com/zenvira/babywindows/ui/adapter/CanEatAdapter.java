/*
 * Binds each food category as a circular image, loaded from its URL with ic_default as the
 * default, above the category name.
 */
package com.zenvira.babywindows.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.CategoryEntity;
import com.zenvira.commonlib.widget.CircleImageView;

import app.common.ImageLoader;

import java.util.List;

/**
 * 怀孕能吃吗——分类
 *
 */
public class CanEatAdapter extends BaseQuickAdapter<CategoryEntity, BaseViewHolder> {

    public CanEatAdapter(@Nullable List<CategoryEntity> data) {
        // Every row uses the single item_can_eat layout, and the given list is passed straight to
        // the base adapter.
        super(R.layout.item_can_eat, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CategoryEntity entity) {
        CircleImageView iv_item_img = helper.getView(R.id.iv_item_img);
        ImageLoader.getInstance(mContext).displayImageWithDefault(entity.getImgUrl(), iv_item_img, R.mipmap.ic_default);
        helper.setText(R.id.tv_item_name, entity.getCategoryName());
    }
}
