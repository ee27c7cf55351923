/*
 * Renders one recipe card per RecipeEntity: an optional spacer above the first card, the dish
 * image with a default placeholder, the name, the description, and a flow layout of category tags.
 * The categories are copied into a new list, so an entity with a null category list shows an empty
 * tag row.
 */
package com.zenvira.babywindows.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.CategoryEntity;
import com.zenvira.babywindows.entity.RecipeEntity;
import com.zenvira.commonlib.widget.RoundImageView;
import com.zenvira.commonlib.widget.flowlayout.FlowLayout;
import com.zenvira.commonlib.widget.flowlayout.TagFlowLayout;

import app.common.ImageLoader;
import app.common.base.widget.tag.TagAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:首页-线上匹配-adapter
 */
public class HomeOnlineMatchingAdapter extends BaseQuickAdapter<RecipeEntity, BaseViewHolder> {

    /**
     * Only counts together with adapter position 0 in convert, so at most the first card can show
     * the spacer.
     */
    public boolean isShowTopSpaceForFirst; //列表第一项上面填充间距

    public HomeOnlineMatchingAdapter(@Nullable List<RecipeEntity> data, boolean isShowTopSpaceForFirst) {
        super(R.layout.item_home_online_matching, data);
        this.isShowTopSpaceForFirst = isShowTopSpaceForFirst;
    }

    /**
     * Same layout with the spacer switched off; the home section list builds this adapter through
     * this constructor.
     */
    public HomeOnlineMatchingAdapter(@Nullable List<RecipeEntity> data) {
        super(R.layout.item_home_online_matching, data);
        this.isShowTopSpaceForFirst = false;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RecipeEntity entity) {
        TextView tv_space = helper.getView(R.id.tv_space);
        // Position 0 with the flag set shows the spacer, and any other case sets it to GONE.
        // Setting it both ways also resets a recycled view that once held the first card.
        tv_space.setVisibility((helper.getAdapterPosition() == 0 && isShowTopSpaceForFirst) ? View.VISIBLE : View.GONE);

        RoundImageView iv_recipe = helper.getView(R.id.iv_recipe);
        ImageLoader.getInstance(mContext).displayImageWithDefault(entity.getDishesImage(), iv_recipe, R.mipmap.ic_default_2);

        helper.setText(R.id.tv_recipe_name, entity.getDishesName());
        helper.setText(R.id.tv_desc, entity.getDishesDesc());
        //标签
        TagFlowLayout fl_label = helper.getView(R.id.fl_label);
        // A fresh list is built on every bind, so a null getCategoryList becomes an empty tag list
        // rather than a null one.
        final List<CategoryEntity> labelList = new ArrayList<>();
        if (entity.getCategoryList() != null) {
            labelList.addAll(entity.getCategoryList());
        }
        TagAdapter<CategoryEntity> tagAdapter = new OnlineMatchingLabelAdapter(mContext, labelList);
        fl_label.setAdapter(tagAdapter);
        fl_label.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The listener does nothing except return true.
                return true;
            }
        });
    }
}
