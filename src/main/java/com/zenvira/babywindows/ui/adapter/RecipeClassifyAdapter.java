/*
 * Renders each top-level category as a row with an image, a name and its child categories split
 * across two ClassifyTagAdapter grids. The first six children fill the right-hand grid, and any
 * others go into a second grid that is hidden when unused. The data field keeps the list passed to
 * the constructor so convert can find the last position.
 */
package com.zenvira.babywindows.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.CategoryEntity;
import com.zenvira.commonlib.widget.MaxGridView;

import app.common.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class RecipeClassifyAdapter extends BaseQuickAdapter<CategoryEntity, BaseViewHolder> {

	public List<CategoryEntity> data;

	public RecipeClassifyAdapter(@Nullable List<CategoryEntity> data) {
		super(R.layout.item_recipe_classify, data);
		this.data = data;
	}

	@Override
	public void convert(@NonNull BaseViewHolder helper, CategoryEntity entity) {
		View h_space = helper.getView(R.id.id_h_space);
		// The spacer shows only when the position equals data.size() - 1. With 5 categories, for
		// example, only position 4 shows it.
		h_space.setVisibility(helper.getAdapterPosition() == data.size() - 1 ? View.VISIBLE : View.GONE);

		ImageView iv_type_img = helper.getView(R.id.iv_type_img);
		ImageLoader.getInstance(mContext).displayImageWithDefault(entity.getImgUrl(), iv_type_img, R.mipmap.ic_default_2);

		helper.setText(R.id.tv_type_name, entity.getCategoryName());
		MaxGridView mGridView_right = helper.getView(R.id.mGridView_right);
		MaxGridView mGridView_all = helper.getView(R.id.mGridView_all);

		// Copying into a new list makes a null children list behave like an empty one.
		List<CategoryEntity> list = new ArrayList<>();
		if (entity.getChildrenList() != null) {
			list.addAll(entity.getChildrenList());
		}
		// With 8 children, subList(0, 6) gives tags 0 to 5 to the right grid and subList(6, 8)
		// gives tags 6 and 7 to the second grid. With six or fewer children, all of them go to the
		// right grid.
		if (list.size() > 6) {
			ClassifyTagAdapter mAdapter_right = new ClassifyTagAdapter(mContext, list.subList(0, 6));
			mGridView_right.setAdapter(mAdapter_right);

			ClassifyTagAdapter mAdapter_all = new ClassifyTagAdapter(mContext, list.subList(6, list.size()));
			mGridView_all.setAdapter(mAdapter_all);
			mGridView_all.setVisibility(View.VISIBLE);
		} else {
			mGridView_all.setVisibility(View.GONE);

			ClassifyTagAdapter mAdapter_right = new ClassifyTagAdapter(mContext, list);
			mGridView_right.setAdapter(mAdapter_right);
		}

	}
}
