/*
 * Binds CourseArticleEntity items to item_super_value_select cards. Each card shows the course
 * image, course name, the expert's name and title, and the current price.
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

public class SuperValueSelectAdapter extends BaseQuickAdapter<CourseArticleEntity, BaseViewHolder> {

    public SuperValueSelectAdapter(@Nullable List<CourseArticleEntity> data) {
        super(R.layout.item_super_value_select, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CourseArticleEntity entity) {
        RoundImageView iv_item_img = helper.getView(R.id.iv_item_img);
        ImageLoader.getInstance(mContext).displayImageWithDefault(entity.getImgUrl(), iv_item_img, R.mipmap.ic_default_2);
        helper.setText(R.id.tv_problem_name, entity.getCourseName());
        helper.setText(R.id.tv_expert_name, entity.getExpertName());
        helper.setText(R.id.tv_position_title, entity.getExpertTitle());
        // The price is printed as-is after a yuan sign, so 9.9 reads ¥9.9; a null price prints as
        // the text null, because that is how %s formats null.
        helper.setText(R.id.tv_price, String.format("¥%s", entity.getCurrentPrice()));
    }
}
