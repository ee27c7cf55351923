/*
 * Binds each required material into an item_need_material row with its name and usage text. It
 * also registers a shopping button whose taps reach the adapter's item-child click listener.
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

import java.util.List;

public class NeedMaterialAdapter extends BaseQuickAdapter<MaterialEntity, BaseViewHolder> {

    public NeedMaterialAdapter(@Nullable List<MaterialEntity> data) {
        super(R.layout.item_need_material, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MaterialEntity entity) {
        // The software layer applies only to this line view, not to the whole window. It is set
        // again on every bind, which leaves the result the same each time.
        TextView tv_line = helper.getView(R.id.tv_line);
        // 关闭硬件加速
        tv_line.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        helper.setText(R.id.tv_material_name, entity.getMaterialName());
        helper.setText(R.id.tv_usage, entity.getUsed());
        helper.addOnClickListener(R.id.btn_shopping);
    }
}
