/*
 * Binds CourseArticleEntity items to free-trial rows: a cover image, a title, a play icon chosen
 * by data type, the expert name and title, and a participation count. The first row hides its
 * divider and spacer views, and every later row shows them, so the list starts without a
 * separator.
 */
package com.zenvira.babywindows.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.CourseArticleEntity;
import com.zenvira.commonlib.widget.RoundImageView;

import app.common.ImageLoader;
import app.ui.StringUtil;

import java.util.List;

/**
 * 免费试看列表
 */

public class FreeTrialAdapter extends BaseQuickAdapter<CourseArticleEntity, BaseViewHolder> {

    public FreeTrialAdapter(@Nullable List<CourseArticleEntity> data) {
        super(R.layout.item_free_trial, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CourseArticleEntity entity) {

        TextView tv_line = helper.getView(R.id.tv_line);
        // Position 0 hides tv_line and tv_space; positions 1 and up show both.
        tv_line.setVisibility(helper.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
        TextView tv_space = helper.getView(R.id.tv_space);
        tv_space.setVisibility(helper.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);

        RoundImageView iv_item_img = helper.getView(R.id.iv_item_img);
        ImageLoader.getInstance(mContext).displayImageWithDefault(entity.getImgUrl(), iv_item_img, R.mipmap.ic_default_2);

        // Falls back to the course name when the title is empty; for example, title "" with course
        // name "A" shows "A".
        helper.setText(R.id.tv_problem_name, StringUtil.isEmpty(entity.getTitle()) ? entity.getCourseName() : entity.getTitle());

        ImageView iv_play = helper.getView(R.id.iv_play);
        // Type "4" hides the play icon and type "2" shows it; any other type leaves the visibility
        // the recycled view already had.
        if ("4".equals(entity.getDataType())) {
            iv_play.setVisibility(View.GONE);
        } else if ("2".equals(entity.getDataType())) {
            iv_play.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tv_author, entity.getExpertName());
        helper.setText(R.id.tv_position_title, entity.getExpertTitle());
        // The view count goes in through %s, so a count of 120 renders as "丨120人已参与".
        helper.setText(R.id.tv_people_num, String.format("丨%s人已参与", entity.getViewCount()));

    }
}
