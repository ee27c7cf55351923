/*
 * Binds collected items into item_my_collect rows and switches each row between normal and edit
 * mode from the entity's edit flag. In edit mode the content block widens and a check button
 * appears, with its selected state taken from the entity. Taps on that button go to the adapter's
 * item-child click listener.
 */
package com.zenvira.babywindows.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.CollectEntity;

import app.ui.ScreenUtil;

import java.util.List;

public class MyCollectAdapter extends BaseQuickAdapter<CollectEntity, BaseViewHolder> {

    public MyCollectAdapter(@Nullable List<CollectEntity> data) {
        super(R.layout.item_my_collect, data);

    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CollectEntity entity) {
        LinearLayout llyt_content = helper.getView(R.id.llyt_content);
        ViewGroup.LayoutParams params = llyt_content.getLayoutParams();
        // In edit mode the width is the screen width plus 35 dp in pixels. For example, a 1080 px
        // screen at 3x density gives 1080 + 105 = 1185 px. Otherwise the width is exactly the
        // screen width.
        params.width = entity.isEditState() ?
                ScreenUtil.getScreenWidth(mContext) + ScreenUtil.getInstance().dpToPxInt(35) :
                ScreenUtil.getScreenWidth(mContext);
        llyt_content.setLayoutParams(params);

        helper.getView(R.id.iv_item_img);

        helper.setText(R.id.tv_problem_name, "如何轻松改善脱发？");
        helper.setText(R.id.tv_desc, "脱发治疗的方法,引起脱发的原因有很多,包括压力型的脱发,神经性的脱发及其他脱发原因等,但不管是哪个脱发原因,其跟本就是毛囊出现了问题,我们只需对症处理即可");
        helper.setText(R.id.tv_category, "艾灸");
        helper.setText(R.id.tv_read_num, "3356");
        LinearLayout btn_check = helper.getView(R.id.btn_check);
        if (entity.isEditState()) {
            btn_check.setVisibility(View.VISIBLE);
            btn_check.setSelected(entity.isCheck());
        } else {
            btn_check.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.btn_check);
    }
}
