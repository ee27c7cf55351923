/*
 * Binds recipe category tags in a CommonAdapter-backed view, showing each category name. Tapping
 * the name opens the recipe category detail screen with that category's id and name.
 */
package com.zenvira.babywindows.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.CategoryEntity;
import com.zenvira.babywindows.ui.breedrecipe.RecipeClassifyDetailActivity;

import app.common.base.adapter.CommonAdapter;
import app.common.base.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 食谱分类标签适配器
 *
 */
public class ClassifyTagAdapter extends CommonAdapter<CategoryEntity> {

    /**
     * The context is kept from the constructor so click listeners can start the detail screen
     * after binding.
     */
    public Context context;

    public ClassifyTagAdapter(Context mContext, List<CategoryEntity> mList) {
        super(mContext, mList);
        this.context = mContext;
    }

    @Override
    public View layoutView(ArrayList<?> arrayList, int position, View convertView, final ArrayList<CategoryEntity> mList) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_classify_tag, null);
        }

        // The entity is read from the last parameter, mList, and not from the first list argument.
        final CategoryEntity entity = mList.get(position);
        TextView tv_tag_name = ViewHolder.get(convertView, R.id.tv_tag_name);
        tv_tag_name.setText(entity.getCategoryName());
        // The listener is reattached on each call, so a reused view opens the category it now
        // shows.
        tv_tag_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RecipeClassifyDetailActivity.startRecipeClassifyDetailActivity(context, entity.getCategoryId(), entity.getCategoryName());
            }
        });
        return convertView;
    }
}
