/*
 * Shows each membership benefit only as an image loaded from the item's image URL, with
 * ic_open_vip passed as the default image; no text is bound.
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
 * 描述:首页-开通会员可以获得的权益-adapter
 */
public class HomeOpenMemberAdapter extends BaseQuickAdapter<HomeCommDataEntity, BaseViewHolder> {

    public HomeOpenMemberAdapter(@Nullable List<HomeCommDataEntity> data) {
        super(R.layout.item_home_open_member, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HomeCommDataEntity entity) {
        RoundImageView iv_item_img = helper.getView(R.id.iv_item_img);
        ImageLoader.getInstance(mContext).displayImageWithDefault(entity.getImgUrl(), iv_item_img, R.mipmap.ic_open_vip);
    }
}
