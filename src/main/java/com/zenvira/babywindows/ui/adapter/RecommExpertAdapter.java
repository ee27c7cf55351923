/*
 * Binds recommended experts into item_recomm_expert rows, loading each head image with a default
 * placeholder and filling in the name and position title.
 */
package com.zenvira.babywindows.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.ExpertEntity;
import com.zenvira.commonlib.widget.CircleImageView;

import app.common.ImageLoader;

import java.util.List;

public class RecommExpertAdapter extends BaseQuickAdapter<ExpertEntity, BaseViewHolder> {

	public RecommExpertAdapter(@Nullable List<ExpertEntity> data) {
		super(R.layout.item_recomm_expert, data);
	}

	@Override
	public void convert(@NonNull BaseViewHolder helper, ExpertEntity entity) {
		TextView tv_space_top = helper.getView(R.id.tv_space_top);
		// The top spacer is hidden for positions 0, 1 and 2 and shown from position 3 on. For
		// example, position 2 gets GONE and position 3 gets VISIBLE.
		tv_space_top.setVisibility(helper.getAdapterPosition() < 3 ? View.GONE : View.VISIBLE);

		CircleImageView iv_expert_head = helper.getView(R.id.iv_expert_head);
		ImageLoader.getInstance(mContext).displayImageWithDefault(entity.getExpertImage(), iv_expert_head, R.mipmap.ic_my_head);

		helper.setText(R.id.tv_name, entity.getExpertName());
		helper.setText(R.id.tv_position_title, entity.getExpertTitle());
	}

}
