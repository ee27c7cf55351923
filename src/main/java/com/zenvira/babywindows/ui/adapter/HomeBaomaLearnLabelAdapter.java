/*
 * Supplies tag views for a TagFlowLayout by inflating item_home_baoma_learn_label for each
 * CategoryEntity and writing its category name into a RoundTextView. The context given to the
 * constructor is used for the inflation.
 */
package com.zenvira.babywindows.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.CategoryEntity;
import com.zenvira.commonlib.widget.flowlayout.FlowLayout;
import com.zenvira.commonlib.widget.roundview.RoundTextView;

import app.common.base.util.ViewFinder;
import app.common.base.widget.tag.TagAdapter;

import java.util.List;

/**
 * 宝妈学院标签列表Adapter
 */

public class HomeBaomaLearnLabelAdapter extends TagAdapter<CategoryEntity> {
    public Context context;


    public HomeBaomaLearnLabelAdapter(Context context, List<CategoryEntity> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, CategoryEntity entity) {
        // With a null root, the item's root layout_ attributes are not turned into layout params
        // at inflation time.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_baoma_learn_label, null);

        RoundTextView tv_label_name = ViewFinder.findView(view, R.id.tv_label_name);
        // A new view is inflated per call, so each tag shows only its own category name.
        tv_label_name.setText(entity.getCategoryName());

        return view;
    }

}
