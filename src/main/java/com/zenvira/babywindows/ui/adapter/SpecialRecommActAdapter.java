/*
 * Binds column entities into item_special_recomm_act rows. Each row loads a thumbnail with a
 * default placeholder and shows the title and description, the current and original prices with a
 * yen prefix, and a participant count line.
 */
package com.zenvira.babywindows.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.ColumnEntity;
import com.zenvira.commonlib.widget.RoundImageView;

import app.common.ImageLoader;

import java.util.List;

public class SpecialRecommActAdapter extends BaseQuickAdapter<ColumnEntity, BaseViewHolder> {

    public SpecialRecommActAdapter(@Nullable List<ColumnEntity> data) {
        super(R.layout.item_special_recomm_act, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ColumnEntity entity) {
        RoundImageView iv_item_img = helper.getView(R.id.iv_item_img);
        // The image is loaded with displayThumbnail rather than the displayImageWithDefault call
        // used by the other adapters in this package.
        ImageLoader.getInstance(mContext).displayThumbnail(entity.getImgUrl(), iv_item_img, R.mipmap.ic_default_2);

        helper.setText(R.id.tv_problem_name, entity.getColumnTitle());
        helper.setText(R.id.tv_desc, entity.getColumnDesc());
        // Prices are inserted as given, with no rounding. For example, a current price of 9.9
        // shows as ¥9.9, and a null price shows as ¥null.
        helper.setText(R.id.tv_price, String.format("¥%s", entity.getCurrentPrice()));
        helper.setText(R.id.tv_old_price, String.format("¥%s", entity.getPrice()));
        helper.setText(R.id.tv_people_num, String.format("%s人已参与", entity.getStudyCount()));

    }
}
