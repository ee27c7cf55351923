/*
 * Fills expert recommendation rows from ExpertEntity with an avatar loaded through ImageLoader,
 * then the name, title, description and recommended course text. The public isShowTopSpace flag,
 * given at construction, decides whether the first row shows a spacer above its content.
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

/**
 * 专家热门推荐列表
 */
public class ExpertHotListAdapter extends BaseQuickAdapter<ExpertEntity, BaseViewHolder> {

    /**
     * 是否显示列表头部一个空白条
     */
    public boolean isShowTopSpace;

    public ExpertHotListAdapter(@Nullable List<ExpertEntity> data, boolean isShowTopSpace) {
        super(R.layout.item_expert_hot_list, data);
        this.isShowTopSpace = isShowTopSpace;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ExpertEntity entity) {
        TextView tv_space = helper.getView(R.id.tv_space);
        // The spacer is visible only at adapter position 0 and only when isShowTopSpace is true;
        // every other row sets it to GONE, so a recycled first row is reset when it is rebound
        // lower down.
        tv_space.setVisibility(helper.getAdapterPosition() == 0 && isShowTopSpace ? View.VISIBLE : View.GONE);

        CircleImageView iv_expert_head = helper.getView(R.id.iv_expert_head);
        // R.mipmap.ic_my_head is passed as the default image for the avatar.
        ImageLoader.getInstance(mContext).displayImageWithDefault(entity.getExpertImage(), iv_expert_head, R.mipmap.ic_my_head);
        helper.setText(R.id.tv_expert_name, entity.getExpertName());
        helper.setText(R.id.tv_position_title, entity.getExpertTitle());
        helper.setText(R.id.tv_desc, entity.getExpertDesc());
        helper.setText(R.id.tv_article_name, entity.getRecommendCourse());


    }
}
