/*
 * Binds membership packages to item_vip_center rows. Each row shows its pack name, prices, ad text
 * and an optional tag, and takes its selected state from the entity's check flag. It also switches
 * between two spacer views depending on whether it is the last row. The adapter keeps its own
 * reference to the list it hands to the base class so it can find that last position.
 */
package com.zenvira.babywindows.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.MemberPkgEntity;
import com.zenvira.commonlib.widget.roundview.RoundTextView;

import app.ui.StringUtil;

import java.util.List;

public class VipCenterAdapter extends BaseQuickAdapter<MemberPkgEntity, BaseViewHolder> {

    /**
     * Holds the list passed to super; the last-row test reads its size, so it must stay the list
     * the adapter shows.
     */
    public List<MemberPkgEntity> data;

    public VipCenterAdapter(@Nullable List<MemberPkgEntity> data) {
        super(R.layout.item_vip_center, data);
        this.data = data;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MemberPkgEntity entity) {
        TextView tv_space_1 = helper.getView(R.id.tv_space_1);
        TextView tv_space_2 = helper.getView(R.id.tv_space_2);
        // With 4 packages only position 3 shows tv_space_2 and every other row shows tv_space_1.
        // Both branches set both views because holders are reused.
        if (helper.getAdapterPosition() != data.size() - 1) {
            tv_space_1.setVisibility(View.VISIBLE);
            tv_space_2.setVisibility(View.GONE);
        } else {
            tv_space_1.setVisibility(View.GONE);
            tv_space_2.setVisibility(View.VISIBLE);
        }

        RelativeLayout rlyt_item_all = helper.getView(R.id.rlyt_item_all);
        // The selected state is rewritten from isCheck on every bind, so toggling a package needs
        // its entity updated and the row rebound.
        rlyt_item_all.setSelected(entity.isCheck());

        helper.setText(R.id.tv_pack_name, entity.getPackName());
        // The current price is set raw, while the old price gets a yuan prefix.
        helper.setText(R.id.tv_price, entity.getCurrentPrice());
        helper.setText(R.id.tv_old_price, String.format("¥%s", entity.getOldPrice()));
        helper.setText(R.id.tv_desc, entity.getAdDesc());

        RoundTextView tv_tag = helper.getView(R.id.tv_tag);
        // The tag appears only when the mark text is non-empty. Hiding it otherwise clears a tag
        // left on a reused holder.
        if (!StringUtil.isEmpty(entity.getMarkDesc())) {
            tv_tag.setVisibility(View.VISIBLE);
            tv_tag.setText(entity.getMarkDesc());
        } else {
            tv_tag.setVisibility(View.GONE);
        }
    }
}
