/*
 * Shows the ingredients that go well with a recipe's main ingredient and those that clash with it
 * as one list, with the suitable materials first and the restraint materials after them. For each
 * row it first uses the adapter position to decide whether to show a group title. It then fills in
 * the material image, name and description. The recipe entity supplies the suitable list size that
 * marks where the second group begins, and the main ingredient name used in both titles.
 */
package com.zenvira.babywindows.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.MaterialEntity;
import com.zenvira.babywindows.entity.RecipeEntity;
import com.zenvira.commonlib.widget.RoundImageView;

import app.common.ImageLoader;
import app.ui.TextHighlighter;

import java.util.List;

public class SuitableRestraintAdapter extends BaseQuickAdapter<MaterialEntity, BaseViewHolder> {

    /**
     * Read on every bind, so its suitable list should describe the same items that open the
     * adapter data.
     */
    public RecipeEntity recipeEntity;

    public SuitableRestraintAdapter(@Nullable List<MaterialEntity> data, RecipeEntity recipeEntity) {
        super(R.layout.item_suitable_restraint, data);
        this.recipeEntity = recipeEntity;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MaterialEntity entity) {
        TextView tv_title = helper.getView(R.id.tv_suitable_restraint_title);
        // Taken from the holder rather than the data list, so it is the row's place in the
        // adapter.
        int position = helper.getAdapterPosition();
        // Position 0 starts the suitable group, and position equal to the suitable list size
        // starts the restraint group. With 3 suitable items, the restraint header lands on
        // position 3, and with none it lands on position 0. This holds only while data starts
        // with the suitable list.
        if (position == 0 || position == recipeEntity.getSuitableList().size()) {
            tv_title.setVisibility(View.VISIBLE);
            // At a title row, positions below the suitable size get the suitable title and the
            // boundary row gets the restraint title. With 3 suitable items, row 0 passes 0 < 3 and
            // row 3 fails 3 < 3. With none, row 0 fails 0 < 0 and gets the restraint title.
            if (position < recipeEntity.getSuitableList().size()) {
                String titleStr = String.format("与%s搭配相宜的食材", recipeEntity.getMainMaterialName());
                // The keyword is drawn in main_color inside the formatted title.
                TextHighlighter.highlightText(mContext, tv_title, R.color.main_color, titleStr, "相宜");
            } else {
                String titleStr = String.format("与%s搭配相克的食材", recipeEntity.getMainMaterialName());
                TextHighlighter.highlightText(mContext, tv_title, R.color.main_color, titleStr, "相克");
            }
        } else {
            // Every other row hides the title, because a reused holder may still show one from an
            // earlier bind.
            tv_title.setVisibility(View.GONE);
        }

        RoundImageView iv_material_img = helper.getView(R.id.iv_material_img);
        ImageLoader.getInstance(mContext).displayImageWithDefault(entity.getMaterialImage(), iv_material_img, R.mipmap.ic_default_2);
        helper.setText(R.id.tv_material_name, entity.getMaterialName());
        // Rows in both groups take their efficacy text from getSuitableDesc.
        helper.setText(R.id.tv_efficacy, entity.getSuitableDesc());
    }
}
