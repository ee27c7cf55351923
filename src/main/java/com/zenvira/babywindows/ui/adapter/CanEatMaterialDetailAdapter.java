/*
 * Binds tag detail rows that show a name, a type icon, a verdict word and the reason text. The
 * verdict word comes from the tag type code combined with isCanEatDetail, which switches between
 * eating and doing wording, so the same rows can be worded either way.
 */
package com.zenvira.babywindows.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.CanEatDoTagEntity;
import com.zenvira.babywindows.util.AppUtil;

import java.util.List;

/**
 * 怀孕能吃吗——营养食材详情
 *
 */
public class CanEatMaterialDetailAdapter extends BaseQuickAdapter<CanEatDoTagEntity, BaseViewHolder> {

    /**
     * This is set in the constructor and read on every bind. Because it is public, changing it
     * affects rows bound afterwards.
     */
    public boolean isCanEatDetail;

    public CanEatMaterialDetailAdapter(@Nullable List<CanEatDoTagEntity> data, boolean isCanEatDetail) {
        super(R.layout.item_can_eat_material_detail, data);
        this.isCanEatDetail = isCanEatDetail;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CanEatDoTagEntity entity) {
        helper.setText(R.id.tv_tag_name, entity.getTagName());
        ImageView iv_eat_type_img = helper.getView(R.id.iv_eat_type_img);
        AppUtil.setCanEatTagIcon(iv_eat_type_img, entity.getTagType());
        TextView tv_eat_type_name = helper.getView(R.id.tv_eat_type_name);
        setTagTypeNameForEat(tv_eat_type_name, entity.getTagType());
        helper.setText(R.id.tv_desc, entity.getTagReason());
    }

    private void setTagTypeNameForEat(TextView tv, String tagType) {
        // Codes 1 to 4 map to can, less, cannot and careful. For example, type "3" shows 不能吃 when
        // isCanEatDetail is true and 不能做 when it is false. Any other value leaves the text as it
        // was, and a null type throws NullPointerException from the String switch.
        switch (tagType) {
            case "1":
                tv.setText(isCanEatDetail ? "能吃" : "能做");
                break;
            case "2":
                tv.setText(isCanEatDetail ? "少吃" : "少做");
                break;
            case "3":
                tv.setText(isCanEatDetail ? "不能吃" : "不能做");
                break;
            case "4":
                tv.setText(isCanEatDetail ? "慎吃" : "慎做");
                break;
        }
    }
}
