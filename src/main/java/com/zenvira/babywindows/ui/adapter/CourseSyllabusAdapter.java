/*
 * Binds syllabus lesson rows showing the lecture number, a two-digit serial number, the title and
 * the description.
 */
package com.zenvira.babywindows.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.CourseArticleEntity;

import java.util.List;

/**
 * 课程大纲课时列表
 *
 */
public class CourseSyllabusAdapter extends BaseQuickAdapter<CourseArticleEntity, BaseViewHolder> {

    public CourseSyllabusAdapter(@Nullable List<CourseArticleEntity> data) {
        super(R.layout.item_course_syllabus, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CourseArticleEntity entity) {
        // The episode must be a decimal integer string, or parseInt throws NumberFormatException.
        int episode = Integer.parseInt(entity.getEpisode());
        helper.setText(R.id.tv_lecture_number, String.format("第%d讲", episode));
        // Values below ten get a leading zero, so 7 shows 07, while 12 shows 12.
        helper.setText(R.id.tv_serial_number, episode < 10 ? "0" + episode : episode + "");

        helper.setText(R.id.tv_problem_name, entity.getArticleTitle());
        helper.setText(R.id.tv_desc, entity.getArticleDesc());
    }
}
