/*
 * Binds expandable question rows, where tapping the title toggles the answer's visibility.
 * Expansion is stored in each entity's select flag, so a rebound row shows the same state. The
 * question and answer are fixed strings, and only the leading number comes from the row position.
 */
package com.zenvira.babywindows.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.CommonProblemEntity;

import java.util.List;

/**
 * 常见问题
 *
 */
public class CommonProblemAdapter extends BaseQuickAdapter<CommonProblemEntity, BaseViewHolder> {

    public CommonProblemAdapter(@Nullable List<CommonProblemEntity> data) {
        super(R.layout.item_common_problem, data);
    }

    @Override
    public void convert(@NonNull final BaseViewHolder helper, final CommonProblemEntity entity) {
        final LinearLayout llyt_problem_title = helper.getView(R.id.llyt_problem_title);
        // The number is the position plus one, so the third row reads 3.
        helper.setText(R.id.tv_problem_name, (helper.getAdapterPosition() + 1) + ".购买的课程不能看是什么原因？");

        final TextView tv_content = helper.getView(R.id.tv_content);
        tv_content.setText("首先确定您购买课程的账号和目前的账号是否是一个，如果不是请更换登录账号（即您购买课程的账号）。");
        // Both branches set the selection and the visibility, since a recycled row may carry the
        // opposite state.
        if (entity.isSelect()) {
            llyt_problem_title.setSelected(true);
            tv_content.setVisibility(View.VISIBLE);
        } else {
            llyt_problem_title.setSelected(false);
            tv_content.setVisibility(View.GONE);
        }

        llyt_problem_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click flips the flag and updates the views directly instead of asking the
                // adapter to rebind the row.
                if (entity.isSelect()) {
                    entity.setSelect(false);
                    llyt_problem_title.setSelected(false);
                    tv_content.setVisibility(View.GONE);
                } else {
                    entity.setSelect(true);
                    llyt_problem_title.setSelected(true);
                    tv_content.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
