/*
 * Binds CourseArticleEntity rows with a cover image, title, expert description and a flow of
 * category tags. Each bind builds a new HomeBaomaLearnLabelAdapter over a copy of the entity's
 * category list and sets it on the TagFlowLayout, along with a tag click listener that only
 * returns true.
 */
package com.zenvira.babywindows.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.CategoryEntity;
import com.zenvira.babywindows.entity.CourseArticleEntity;
import com.zenvira.commonlib.widget.RoundImageView;
import com.zenvira.commonlib.widget.flowlayout.FlowLayout;
import com.zenvira.commonlib.widget.flowlayout.TagFlowLayout;

import app.common.ImageLoader;
import app.common.base.widget.tag.TagAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 带分类标签的课程/文章列表
 */

public class HomeBaomaLearnAdapter extends BaseQuickAdapter<CourseArticleEntity, BaseViewHolder> {

    public HomeBaomaLearnAdapter(@Nullable List<CourseArticleEntity> data) {
        super(R.layout.item_home_baoma_learn, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CourseArticleEntity entity) {
        RoundImageView iv_item_img = helper.getView(R.id.iv_item_img);
        ImageLoader.getInstance(mContext).displayImageWithDefault(entity.getImgUrl(), iv_item_img, R.mipmap.ic_default_2);

        helper.setText(R.id.tv_problem_name, entity.getTitle());
        helper.setText(R.id.tv_desc, entity.getExpertDesc());

        // 标签
        TagFlowLayout fl_label = helper.getView(R.id.fl_label);
        // Copying into a new list turns a null category list into an empty tag list, and the tag
        // adapter does not hold the entity's own list.
        List<CategoryEntity> labelList = new ArrayList<>();
        if (entity.getCategoryList() != null) {
            labelList.addAll(entity.getCategoryList());
        }
        TagAdapter<CategoryEntity> tagAdapter = new HomeBaomaLearnLabelAdapter(mContext, labelList);
        // A new tag adapter on every bind replaces the tags left by the row's previous item.
        fl_label.setAdapter(tagAdapter);

        // 标签设置点击监听
        fl_label.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
    }
}
