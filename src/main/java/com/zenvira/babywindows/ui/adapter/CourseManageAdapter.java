/*
 * Binds each managed course row with its rounded cover image, loaded from the entity's URL with
 * ic_default_2 as the default, and the course name.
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

/**
 * 课程管理列表
 *
 */
public class CourseManageAdapter extends BaseQuickAdapter<CourseArticleEntity, BaseViewHolder> {

    public CourseManageAdapter(@Nullable List<CourseArticleEntity> data) {
        // Every row uses the item_course_manage layout, and the given list is passed to the base
        // adapter.
        super(R.layout.item_course_manage, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CourseArticleEntity entity) {
        RoundImageView iv_item_img = helper.getView(R.id.iv_item_img);
        ImageLoader.getInstance(mContext).displayImageWithDefault(entity.getImgUrl(), iv_item_img, R.mipmap.ic_default_2);
        helper.setText(R.id.tv_course_name, entity.getCourseName());
    }
}
