/*
 * Binds HomeCommDataEntity items to item_home_can_eat_do rows, where the only bound content is the
 * entity's image url, loaded through ImageLoader into a rounded image view.
 */
package com.zenvira.babywindows.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.HomeCommDataEntity;
import com.zenvira.commonlib.widget.RoundImageView;

import app.common.ImageLoader;

import java.util.List;

/**
 * 宝妈可以吃什么 宝妈可以做什么
 */

public class HomeCanEatDoAdapter extends BaseQuickAdapter<HomeCommDataEntity, BaseViewHolder> {

    public HomeCanEatDoAdapter(@Nullable List<HomeCommDataEntity> data) {
        super(R.layout.item_home_can_eat_do, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HomeCommDataEntity entity) {
        RoundImageView iv_item_img = helper.getView(R.id.iv_item_img);
        // R.mipmap.ic_default_2 is passed as the default image; no text fields are bound for this
        // row.
        ImageLoader.getInstance(mContext).displayImageWithDefault(entity.getImgUrl(), iv_item_img, R.mipmap.ic_default_2);

    }
}
