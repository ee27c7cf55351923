/*
 * Binds recipe entities into item_matching_dishes rows through BaseQuickAdapter, which calls
 * convert once for each bound row. Each bind loads the dish image with a default placeholder,
 * fills in the name and description, and formats difficulty, taste and cooking time into labelled
 * strings.
 */
package com.zenvira.babywindows.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.RecipeEntity;
import com.zenvira.commonlib.widget.RoundImageView;

import app.common.ImageLoader;

import java.util.List;

public class MatchingDishesAdapter extends BaseQuickAdapter<RecipeEntity, BaseViewHolder> {

	public MatchingDishesAdapter(@Nullable List<RecipeEntity> data) {
		super(R.layout.item_matching_dishes, data);
	}

	@Override
	public void convert(@NonNull BaseViewHolder helper, RecipeEntity entity) {
		View h_space = helper.getView(R.id.id_h_space);
		// Only the row at adapter position 0 shows the spacer. Every other row sets it to GONE, so
		// a recycled holder never keeps a leading gap from an earlier bind.
		h_space.setVisibility(helper.getAdapterPosition() == 0 ? View.VISIBLE : View.GONE);

		RoundImageView iv_thumb = helper.getView(R.id.iv_thumb);
		ImageLoader.getInstance(mContext).displayImageWithDefault(entity.getDishesImage(), iv_thumb, R.mipmap.ic_default);
		helper.setText(R.id.tv_recipe_name, entity.getDishesName());
		helper.setText(R.id.tv_desc, entity.getDishesDesc());
		helper.setText(R.id.tv_hardLevel_time_taste, String.format("难度：%s          口味：%s", entity.getHardLevel(), entity.getTaste()));
		helper.setText(R.id.tv_cooking_time, String.format("烹饪时间：%s", entity.getCookingTime()));
	}

}
