/*
 * Renders limited-free items as cards with a divider line and spacer above every card except the
 * first, an image with a default placeholder, the title, a combined expert name and title line,
 * the expert's description and the browse count.
 */
package com.zenvira.babywindows.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.CourseArticleEntity;
import com.zenvira.commonlib.widget.RoundImageView;

import app.common.ImageLoader;

import java.util.List;

/**
 * 描述:首页-限时免费-adapter
 */
public class LimitFreeAdapter extends BaseQuickAdapter<CourseArticleEntity, BaseViewHolder> {

    public LimitFreeAdapter(@Nullable List<CourseArticleEntity> data) {
        super(R.layout.item_limit_free, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CourseArticleEntity entity) {
        TextView tv_line = helper.getView(R.id.tv_line);
        // At position 0 the line is hidden and at any later position it is shown, so the list
        // starts without a divider above its first card.
        tv_line.setVisibility(helper.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
        TextView tv_space = helper.getView(R.id.tv_space);
        // The spacer follows the same rule as the line, so both appear only between cards.
        tv_space.setVisibility(helper.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
        RoundImageView iv_item_img = helper.getView(R.id.iv_item_img);
        ImageLoader.getInstance(mContext).displayImageWithDefault(entity.getImgUrl(), iv_item_img, R.mipmap.ic_default_2);
        helper.setText(R.id.tv_problem_name, entity.getTitle());
        // The expert's name and title are joined with two spaces, so "A" and "B" become "A  B";
        // under Java string concatenation a null part shows as the text "null".
        helper.setText(R.id.tv_expert_name, entity.getExpertName() + "  " + entity.getExpertTitle());
        helper.setText(R.id.tv_expert_intro, entity.getExpertDesc());
        // The read count goes into the browse-volume field.
        helper.setText(R.id.tv_browse_volume, entity.getReadCount());
    }
}
