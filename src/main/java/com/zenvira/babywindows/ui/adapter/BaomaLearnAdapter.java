/*
 * Binds course list rows in two layouts, chosen by each entity's item type: type 1 rows show the
 * expert, price and purchase state, and type 2 rows show a description. Both layouts share a cover
 * image and course name, which are bound before the type switch. Tapping the buy button of a
 * course not yet bought builds an order from the course id and opens the payment screen.
 */
package com.zenvira.babywindows.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.CourseArticleEntity;
import com.zenvira.babywindows.entity.OrderEntity;
import com.zenvira.babywindows.ui.pay.SafePayActivity;
import com.zenvira.commonlib.widget.RoundImageView;
import com.zenvira.commonlib.widget.roundview.RoundTextView;

import app.common.ImageLoader;

import java.util.List;

/**
 * 宝妈学堂适配器
 *
 */
public class BaomaLearnAdapter extends BaseMultiItemQuickAdapter<CourseArticleEntity, BaseViewHolder> {

    public BaomaLearnAdapter(List<CourseArticleEntity> data) {
        super(data);
        // Item type 1 maps to the video row layout and 2 to the article row layout, and convert
        // switches on these same two numbers.
        addItemType(1, R.layout.item_baoma_learn_video);
        addItemType(2, R.layout.item_baoma_learn_article);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CourseArticleEntity entity) {
        // Both layouts hold these views, so they are bound once for either type, with ic_default_2
        // passed as the default image.
        RoundImageView iv_item_img = helper.getView(R.id.iv_item_img);
        ImageLoader.getInstance(mContext).displayImageWithDefault(entity.getImgUrl(), iv_item_img, R.mipmap.ic_default_2);
        helper.setText(R.id.tv_problem_name, entity.getCourseName());
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_author, entity.getExpertName());
                helper.setText(R.id.tv_position_title, entity.getExpertTitle());
                LinearLayout llyt_buy = helper.getView(R.id.llyt_buy);
                RoundTextView tv_free_label = helper.getView(R.id.tv_free_label);
                RoundTextView tv_buy = helper.getView(R.id.tv_buy);
                helper.addOnClickListener(R.id.tv_buy);
                // Any value other than "0", including null, falls to the paid branch, because
                // equals is called on the literal.
                if ("0".equals(entity.getIsFee())) {//0：免费，1：付费
                    // Each branch sets both visibilities, since a recycled row may still show the
                    // other state.
                    llyt_buy.setVisibility(View.GONE);
                    tv_free_label.setVisibility(View.VISIBLE);
                } else {
                    llyt_buy.setVisibility(View.VISIBLE);
                    tv_free_label.setVisibility(View.GONE);
                    // For example, a current price of 29.9 shows as ¥29.9, and a null price shows
                    // as ¥null.
                    helper.setText(R.id.tv_price, String.format("¥%s", entity.getCurrentPrice()));
                    //0未购买,1已购买
                    if ("1".equals(entity.getIsBuy())) {
                        // Color, text and clickability are all reset on every bind, so a reused
                        // row never keeps the other purchase state.
                        tv_buy.setBgColor(mContext.getResources().getColor(R.color.gray_color_img));
                        tv_buy.setText("已购买");
                        tv_buy.setClickable(false);
                    } else {
                        tv_buy.setBgColor(mContext.getResources().getColor(R.color.main_color));
                        tv_buy.setText("立即购买");
                        tv_buy.setClickable(true);
                    }
                }
                // A new listener is set on each bind so that it captures this row's entity and not
                // one from a recycled row.
                tv_buy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // setOnClickListener makes the view clickable again, so a bought course is skipped here
                        if ("1".equals(entity.getIsBuy())) {
                            return;
                        }
                        // The order is built from the course id and handed to the payment screen
                        // using the adapter's context.
                        OrderEntity orderEntity = new OrderEntity("2", entity.getCourseId(), "", false);
                        SafePayActivity.startSafePayActivity(mContext, orderEntity);
                    }
                });
                break;
            case 2:
                // Article rows bind only the description, on top of the shared image and name.
                helper.setText(R.id.tv_desc, entity.getCourseDesc());
                break;
        }

    }

}
