/*
 * Renders each category as a row with an image, a name and its materials split across two grids of
 * MaterialTagAdapter cells. Tapping a material cell opens that material's detail screen. The row
 * layout and the six-item split match RecipeClassifyAdapter, but this class reads getMaterialList
 * instead of child categories. The data field keeps the constructor's list so the last position
 * can be found.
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
import com.zenvira.babywindows.entity.MaterialEntity;
import com.zenvira.commonlib.widget.MaxGridView;

import app.common.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class RecipeMaterialAdapter extends BaseQuickAdapter<CategoryEntity, BaseViewHolder> {

    public List<CategoryEntity> data;

    public RecipeMaterialAdapter(@Nullable List<CategoryEntity> data) {
        super(R.layout.item_recipe_classify, data);
        this.data = data;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CategoryEntity entity) {

        View h_space = helper.getView(R.id.id_h_space);
        // The bottom spacer is visible only on the row whose position is data.size() - 1. For 3
        // categories, that is position 2 only.
        h_space.setVisibility(helper.getAdapterPosition() == data.size() - 1 ? View.VISIBLE : View.GONE);

        ImageView iv_type_img = helper.getView(R.id.iv_type_img);
        ImageLoader.getInstance(mContext).displayImageWithDefault(entity.getImgUrl(), iv_type_img, R.mipmap.ic_default_2);

        helper.setText(R.id.tv_type_name, entity.getCategoryName());
        MaxGridView mGridView_right = helper.getView(R.id.mGridView_right);
        MaxGridView mGridView_all = helper.getView(R.id.mGridView_all);

        // Materials are copied into a fresh list, so a null material list yields an empty
        // right-hand grid and a hidden second grid.
        List<MaterialEntity> list = new ArrayList<>();
        if (entity.getMaterialList() != null) {
            list.addAll(entity.getMaterialList());
        }
        // More than six materials splits the list. With 10 materials, indices 0 to 5 go right and
        // indices 6 to 9, four cells, fill the second grid, which is made visible. Six or fewer
        // all go right.
        if (list.size() > 6) {
            MaterialTagAdapter mAdapter_right = new MaterialTagAdapter(mContext, list.subList(0, 6));
            mGridView_right.setAdapter(mAdapter_right);

            MaterialTagAdapter mAdapter_all = new MaterialTagAdapter(mContext, list.subList(6, list.size()));
            mGridView_all.setAdapter(mAdapter_all);
            mGridView_all.setVisibility(View.VISIBLE);
        } else {
            mGridView_all.setVisibility(View.GONE);

            MaterialTagAdapter mAdapter_right = new MaterialTagAdapter(mContext, list);
            mGridView_right.setAdapter(mAdapter_right);
        }
    }
}
