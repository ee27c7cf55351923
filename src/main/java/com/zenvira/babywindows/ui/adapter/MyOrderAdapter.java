/*
 * Renders order rows. convert fills in the image, title, payment method, order time and price,
 * then passes the order status string to setBtnState. setBtnState picks the status label, sets its
 * colour through setStateTextColor, and chooses which of the four action buttons are visible. The
 * buttons are only registered here as child clicks, so the owning screen's item-child listener
 * decides what cancel, delete, pay and refund do. Payment and status codes are strings compared by
 * equality, not parsed numbers.
 */
package com.zenvira.babywindows.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.OrderEntity;
import com.zenvira.commonlib.widget.RoundImageView;
import com.zenvira.commonlib.widget.roundview.RoundTextView;

import app.common.ImageLoader;

import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<OrderEntity, BaseViewHolder> {

    public MyOrderAdapter(@Nullable List<OrderEntity> data) {
        super(R.layout.item_my_order, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, OrderEntity entity) {
        TextView tv_space = helper.getView(R.id.tv_space);
        // The spacer appears only above the row at position 0.
        tv_space.setVisibility(helper.getAdapterPosition() == 0 ? View.VISIBLE : View.GONE);

        RoundImageView iv_item_img = helper.getView(R.id.iv_item_img);
        ImageLoader.getInstance(mContext).displayImageWithDefault(entity.getDataImg(), iv_item_img, R.mipmap.ic_default_2);
        helper.setText(R.id.tv_item_title, entity.getDataTitle());
        helper.setText(R.id.tv_pay_method, String.format("支付方式：%s", getPayType(entity)));
        helper.setText(R.id.tv_order_time, String.format("下单时间：%s", entity.getCreateDate()));
        // The price text is the yen sign followed by the actual price as given. A null price
        // prints as the text null, because %s formats null that way.
        helper.setText(R.id.tv_price, String.format("¥%s", entity.getActualPrice()));

        TextView tv_order_state = helper.getView(R.id.tv_order_state);
        RoundTextView btn_delete_order = helper.getView(R.id.btn_delete_order);
        RoundTextView btn_cancel_order = helper.getView(R.id.btn_cancel_order);
        RoundTextView btn_pay = helper.getView(R.id.btn_pay);
        RoundTextView btn_apply_refund = helper.getView(R.id.btn_apply_refund);
        setBtnState(tv_order_state, btn_delete_order, btn_cancel_order, btn_pay, btn_apply_refund, entity.getOrderStatus());


        // All four buttons are registered on every bind, including hidden ones. A GONE view cannot
        // be tapped, so only the buttons that setBtnState left visible can fire.
        helper.addOnClickListener(R.id.btn_cancel_order, R.id.btn_delete_order, R.id.btn_pay, R.id.btn_apply_refund);
    }

    /**
     * Maps pay type codes "1" and "2" to their two display labels. Any other code, including null,
     * gives an empty string. Calling equals on the literal keeps a null code from throwing.
     */
    private String getPayType(OrderEntity entity) {
        String payType = "";
        if ("1".equals(entity.getPayType())) {
            payType = "支付宝";
        } else if ("2".equals(entity.getPayType())) {
            payType = "微信支付";
        }
        return payType;
    }

    /**
     * Every case sets all four buttons because row views are recycled; leaving one unset would
     * carry over the previous order's visibility. Status "1" shows cancel and pay, "2" and "6"
     * show delete and refund, and "3", "4", "5" and "7" show delete only. A status outside "1" to
     * "7" matches no case, so the label, colour and buttons keep whatever the recycled view held.
     */
    private void setBtnState(TextView tv_order_state, RoundTextView btn_delete_order, RoundTextView btn_cancel_order,
                             RoundTextView btn_pay, RoundTextView btn_apply_refund, String orderState) {
        // A switch on a String calls hashCode, so a null order status throws NullPointerException
        // here.
        switch (orderState) {
            case "1":
                setStateTextColor(tv_order_state, 0);
                tv_order_state.setText("待付款");
                btn_delete_order.setVisibility(View.GONE);
                btn_cancel_order.setVisibility(View.VISIBLE);
                btn_pay.setVisibility(View.VISIBLE);
                btn_apply_refund.setVisibility(View.GONE);
                break;
            case "2":
                setStateTextColor(tv_order_state, 1);
                tv_order_state.setText("交易成功");
                btn_delete_order.setVisibility(View.VISIBLE);
                btn_cancel_order.setVisibility(View.GONE);
                btn_pay.setVisibility(View.GONE);
                btn_apply_refund.setVisibility(View.VISIBLE);
                break;
            case "3":
                setStateTextColor(tv_order_state, 1);
                tv_order_state.setText("交易取消");
                btn_delete_order.setVisibility(View.VISIBLE);
                btn_cancel_order.setVisibility(View.GONE);
                btn_pay.setVisibility(View.GONE);
                btn_apply_refund.setVisibility(View.GONE);
                break;
            case "4":
                setStateTextColor(tv_order_state, 0);
                tv_order_state.setText("退款中");
                btn_delete_order.setVisibility(View.VISIBLE);
                btn_cancel_order.setVisibility(View.GONE);
                btn_pay.setVisibility(View.GONE);
                btn_apply_refund.setVisibility(View.GONE);
                break;
            case "5":
                setStateTextColor(tv_order_state, 0);
                tv_order_state.setText("退款审核中");
                btn_delete_order.setVisibility(View.VISIBLE);
                btn_cancel_order.setVisibility(View.GONE);
                btn_pay.setVisibility(View.GONE);
                btn_apply_refund.setVisibility(View.GONE);
                break;
            case "6":
                setStateTextColor(tv_order_state, 0);
                tv_order_state.setText("退款审核不通过");
                btn_delete_order.setVisibility(View.VISIBLE);
                btn_cancel_order.setVisibility(View.GONE);
                btn_pay.setVisibility(View.GONE);
                btn_apply_refund.setVisibility(View.VISIBLE);
                break;
            case "7":
                setStateTextColor(tv_order_state, 0);
                tv_order_state.setText("已退款");
                btn_delete_order.setVisibility(View.VISIBLE);
                btn_cancel_order.setVisibility(View.GONE);
                btn_pay.setVisibility(View.GONE);
                btn_apply_refund.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Tag 0 applies main_color and tag 1 applies gray_text_color. Only statuses "2" and "3" pass
     * tag 1. Any other tag leaves the colour unchanged.
     */
    private void setStateTextColor(TextView tv_order_state, int tag) {
        if (tag == 0) {
            tv_order_state.setTextColor(mContext.getResources().getColor(R.color.main_color));
        } else if (tag == 1) {
            tv_order_state.setTextColor(mContext.getResources().getColor(R.color.gray_text_color));
        }
    }

}
