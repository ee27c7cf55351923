/*
 * Binds each food material row with a title, a rounded image and a grid of tags that only displays
 * them. On every bind it builds a fresh tag list from the can_eat_tag_name string array, pairing
 * names with the entity's pregnant, confinement, lactation and baby values by index. It then gives
 * the grid a new adapter that draws each tag's icon and name. The steps match the do-or-don't
 * rows, plus the image and a fourth tag.
 */
package com.zenvira.babywindows.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.CanEatDoEntity;
import com.zenvira.babywindows.entity.CanEatDoTagEntity;
import com.zenvira.babywindows.util.AppUtil;
import com.zenvira.commonlib.widget.MaxGridView;
import com.zenvira.commonlib.widget.RoundImageView;

import app.common.base.adapter.CommonAdapter;
import app.common.ImageLoader;
import app.common.base.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 怀孕能吃吗——营养食材列表
 *
 */
public class CanEatMaterialListAdapter extends BaseQuickAdapter<CanEatDoEntity, BaseViewHolder> {

    public CanEatMaterialListAdapter(@Nullable List<CanEatDoEntity> data) {
        super(R.layout.item_can_eat_material_list, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CanEatDoEntity entity) {
        View id_h_space = helper.getView(R.id.id_h_space);
        // The spacer is hidden only on the first row and shown on all others, so the list starts
        // without a gap.
        id_h_space.setVisibility(helper.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);

        helper.setText(R.id.tv_material_name, entity.getTitle());

        RoundImageView iv_material_img = helper.getView(R.id.iv_material_img);
        // The image loads from the entity's URL, with ic_default_2 passed as the default.
        ImageLoader.getInstance(mContext).displayImageWithDefault(entity.getImgUrl(), iv_material_img, R.mipmap.ic_default_2);

        MaxGridView mGridView = helper.getView(R.id.mGridView);
        // Clickable, pressed and enabled are all turned off, so the grid only displays tags.
        mGridView.setClickable(false);
        mGridView.setPressed(false);
        mGridView.setEnabled(false);
        final List<CanEatDoTagEntity> tagList = new ArrayList<>();

        String[] tagNames = mContext.getResources().getStringArray(R.array.can_eat_tag_name);
        // Index 0 takes the pregnant value, 1 confinement, 2 lactation and 3 baby. Any fifth name
        // gets no type, and a shorter array skips the later values. For example, with four names
        // and a babyCanDo of "3", the fourth tag carries type "3".
        for (int i = 0; i < tagNames.length; i++) {
            CanEatDoTagEntity canEatDoTagEntity = new CanEatDoTagEntity();
            canEatDoTagEntity.setTagName(tagNames[i]);
            if (i == 0) {
                canEatDoTagEntity.setTagType(entity.getPregnantCanDo());
            } else if (i == 1) {
                canEatDoTagEntity.setTagType(entity.getConfinementCanDo());
            } else if (i == 2) {
                canEatDoTagEntity.setTagType(entity.getLactationCanDo());
            } else if (i == 3) {
                canEatDoTagEntity.setTagType(entity.getBabyCanDo());
            }

            tagList.add(canEatDoTagEntity);
        }

        // A new grid adapter is made on each bind, and its layoutView reads the captured tagList
        // rather than its list arguments.
        CommonAdapter<CanEatDoTagEntity> gridApapter = new CommonAdapter<CanEatDoTagEntity>(mContext, tagList) {
            @Override
            public View layoutView(ArrayList list, int position, View view, ArrayList arrayList) {
                // A recycled tag view is reused, and inflation happens only when none is supplied.
                if (view == null) {
                    view = LayoutInflater.from(CanEatMaterialListAdapter.this.mContext).inflate(R.layout.item_can_eat_material_list_tag, null);
                }

                CanEatDoTagEntity tagEntity = tagList.get(position);
                ImageView iv_type_img = ViewHolder.get(view, R.id.iv_type_img);
                // AppUtil picks the icon from the tag type string.
                AppUtil.setCanEatTagIcon(iv_type_img, tagEntity.getTagType());

                TextView tv_tag_name = ViewHolder.get(view, R.id.tv_tag_name);
                tv_tag_name.setText(tagEntity.getTagName());
                return view;
            }
        };
        mGridView.setAdapter(gridApapter);
    }
}
