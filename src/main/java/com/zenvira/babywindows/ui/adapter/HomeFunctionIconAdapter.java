/*
 * Fills home function-icon cells from HomeCommDataEntity: the image url is loaded through
 * ImageLoader into a circular image view with ic_default_2 as the default image, and the image
 * name becomes the label text.
 */
package com.zenvira.babywindows.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.HomeCommDataEntity;
import com.zenvira.commonlib.widget.CircleImageView;

import app.common.ImageLoader;

import java.util.List;

/**
 * 首页功能布局Adapter
 */

public class HomeFunctionIconAdapter extends BaseQuickAdapter<HomeCommDataEntity, BaseViewHolder> {

    public HomeFunctionIconAdapter(@Nullable List<HomeCommDataEntity> data) {
        super(R.layout.item_home_function_icon, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HomeCommDataEntity entity) {
        CircleImageView iv_item_img = helper.getView(R.id.iv_item_img);
        ImageLoader.getInstance(mContext).displayImageWithDefault(entity.getImgUrl(), iv_item_img, R.mipmap.ic_default_2);

        // The entity's image name doubles as the visible caption under the icon.
        helper.setText(R.id.tv_img_name, entity.getImgName());
    }
}
