/*
 * Binds membership package icons to item_vip_center_child rows. Each row shows an icon image and a
 * description, plus a rounded tag only when the entity has mark text.
 */
package com.zenvira.babywindows.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.MemberPkgIconEntity;
import com.zenvira.commonlib.widget.roundview.RoundTextView;

import app.common.ImageLoader;
import app.ui.StringUtil;

import java.util.List;

public class VipCenterChildAdapter extends BaseQuickAdapter<MemberPkgIconEntity, BaseViewHolder> {

    public VipCenterChildAdapter(@Nullable List<MemberPkgIconEntity> data) {
        super(R.layout.item_vip_center_child, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MemberPkgIconEntity entity) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        ImageLoader.getInstance(mContext).displayImageWithDefault(entity.getIconImg(), iv_icon, R.mipmap.ic_default_2);
        helper.setText(R.id.tv_desc, entity.getDescription());

        RoundTextView tv_tag = helper.getView(R.id.tv_tag);
        // Empty mark text hides the tag, and both branches set visibility so a reused holder never
        // keeps an earlier row's tag.
        if (!StringUtil.isEmpty(entity.getMarkDesc())) {
            tv_tag.setVisibility(View.VISIBLE);
            tv_tag.setText(entity.getMarkDesc());
        } else {
            tv_tag.setVisibility(View.GONE);
        }
    }
}
