/*
 * Fills an item_super_value_select_list row for each CourseArticleEntity with a thumbnail, name,
 * description, study count, episode count, and both the current and the original price.
 */
package com.zenvira.babywindows.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.CourseArticleEntity;
import com.zenvira.commonlib.widget.RoundImageView;

import app.common.ImageLoader;

import java.util.List;

public class SuperValueSelectListAdapter extends BaseQuickAdapter<CourseArticleEntity, BaseViewHolder> {

    public SuperValueSelectListAdapter(@Nullable List<CourseArticleEntity> data) {
        super(R.layout.item_super_value_select_list, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CourseArticleEntity entity) {
        RoundImageView iv_item_img = helper.getView(R.id.iv_item_img);
        // Uses displayThumbnail here, while the card adapter uses displayImageWithDefault, and
        // passes the same ic_default_2 drawable.
        ImageLoader.getInstance(mContext).displayThumbnail(entity.getImgUrl(), iv_item_img, R.mipmap.ic_default_2);
        helper.setText(R.id.tv_problem_name, entity.getCourseName());
        helper.setText(R.id.tv_desc, entity.getCourseDesc());
        helper.setText(R.id.tv_study_num, String.format("%s人加入学习", entity.getStudyCount()));
        // The episode text ends in a slash, so 12 episodes give 12讲/.
        helper.setText(R.id.tv_video_num, String.format("%s讲/", entity.getEpisodes()));
        helper.setText(R.id.tv_price, String.format("¥%s", entity.getCurrentPrice()));
        // The original price uses the same yuan format as the current price, so the row can show
        // ¥199 next to ¥99.
        helper.setText(R.id.tv_old_price, String.format("¥%s", entity.getPrice()));
    }
}
