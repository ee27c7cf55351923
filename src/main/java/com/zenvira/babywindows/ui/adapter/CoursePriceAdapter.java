/*
 * Binds numbered therapy rows with a name, a price and a lock icon. The lock depends on the two
 * adapter-wide flags isFree and buyFlag rather than on each entity, so callers set them through
 * the setters and then rebind. Each row's highlight comes from the entity's check flag.
 */
package com.zenvira.babywindows.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.CourseArticleEntity;
import com.zenvira.commonlib.widget.roundview.RoundTextView;

import java.util.List;

/**
 * 课程条目价格适配器
 *
 */
public class CoursePriceAdapter extends BaseQuickAdapter<CourseArticleEntity, BaseViewHolder> {

    public String isFree;//0:免费，1：收费
    public String buyFlag;//0未购买,1已购买

    public CoursePriceAdapter(@Nullable List<CourseArticleEntity> data) {
        super(R.layout.item_course_price, data);
    }

    public String getIsFree() {
        return isFree;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public String getBuyFlag() {
        return buyFlag;
    }

    public void setBuyFlag(String buyFlag) {
        this.buyFlag = buyFlag;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final CourseArticleEntity entity) {
        TextView tv_space = helper.getView(R.id.tv_space);
        int position = helper.getAdapterPosition();
        // The spacer shows only above the first row.
        tv_space.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // The label counts from one, so position 2 shows 疗法：3.
        helper.setText(R.id.tv_therapy, String.format("疗法：%s", String.valueOf(position + 1)));

        ImageView iv_lock = helper.getView(R.id.iv_lock);

        helper.setText(R.id.tv_efficacy, entity.getContentsName());
        // For example, a price of 19.9 shows as ¥19.9.
        helper.setText(R.id.tv_price, String.format("¥%s", entity.getCurrentPrice()));
        RoundTextView btn_shopping = helper.getView(R.id.btn_shopping);


        RelativeLayout rlyt_item_all = helper.getView(R.id.rlyt_item_all);
        // The highlight follows isCheck and changes only when the row is rebound.
        rlyt_item_all.setSelected(entity.isCheck());

        // The lock shows only when isFree is "1" and buyFlag is not "1". Any other isFree value,
        // including null, is treated as free.
        if ("1".equals(getIsFree())) {//收费
            if ("1".equals(getBuyFlag())) {//已经购买
                iv_lock.setVisibility(View.GONE);//隐藏小锁
            } else {
                iv_lock.setVisibility(View.VISIBLE);//显示小锁
            }
        } else {//免费
            iv_lock.setVisibility(View.GONE);//隐藏小锁
        }

        btn_shopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


    }


}
