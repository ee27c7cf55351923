/*
 * Binds each ColumnEntity in a list to an item_special_recomm row, showing the column image in a
 * rounded image view and the column title as the row's text.
 */
package com.zenvira.babywindows.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.ColumnEntity;
import com.zenvira.commonlib.widget.RoundImageView;

import app.common.ImageLoader;

import java.util.List;

public class SpecialRecommAdapter extends BaseQuickAdapter<ColumnEntity, BaseViewHolder> {

    public SpecialRecommAdapter(@Nullable List<ColumnEntity> data) {
        super(R.layout.item_special_recomm, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ColumnEntity entity) {
        RoundImageView iv_item_img = helper.getView(R.id.iv_item_img);
        // The image is loaded with ic_default_2 as its default drawable, the same one the other
        // image rows in this package pass.
        ImageLoader.getInstance(mContext).displayImageWithDefault(entity.getColumnImage(), iv_item_img, R.mipmap.ic_default_2);
        helper.setText(R.id.tv_problem_name, entity.getColumnTitle());
    }
}
