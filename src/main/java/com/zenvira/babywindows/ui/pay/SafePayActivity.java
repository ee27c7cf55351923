/*
 * Shows the checkout for one order and hands payment to PayUtil. The launcher sends logged-out
 * users to the login page and otherwise passes an OrderEntity under "mOrderEntity";
 * loadNetworkData then either asks the server to create the order or shows the passed order as is.
 * showOrderInfo fills the views and stores orderNumber, which the confirm button needs, while
 * payTag records the chosen method for the same call. A BBCEvent of type EVENT_PAY_RESULT closes
 * the page.
 */
package com.zenvira.babywindows.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zenvira.babywindows.R;
import com.zenvira.babywindows.api.ReqListener;
import com.zenvira.babywindows.api.ReqManager;
import com.zenvira.babywindows.api.ReqMethod;
import com.zenvira.babywindows.api.ReqParams;
import com.zenvira.babywindows.entity.OrderEntity;
import com.zenvira.babywindows.event.BBCEvent;
import com.zenvira.babywindows.ui.base.BaseActivity;
import com.zenvira.babywindows.ui.login.RegisterLoginActivity;
import com.zenvira.babywindows.util.PayUtil;
import com.zenvira.babywindows.util.SPUtil;
import com.zenvira.commonlib.widget.MiddleLineTextView;
import com.zenvira.commonlib.widget.RoundImageView;

import app.http.ApiResponse;
import app.common.EventBusHelper;
import app.common.ImageLoader;
import app.ui.StringUtil;
import app.ui.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SafePayActivity extends BaseActivity {

    public OrderEntity mOrderEntity;

    @Bind(R.id.iv_goods_img)
    public RoundImageView iv_goods_img;

    @Bind(R.id.tv_goods_name)
    public TextView tv_goods_name;

    @Bind(R.id.tv_vip_price)
    public TextView tv_vip_price;

    @Bind(R.id.llyt_old_price)
    public LinearLayout llyt_old_price;

    @Bind(R.id.tv_old_price)
    public MiddleLineTextView tv_old_price;

    @Bind(R.id.btn_pay_weixin)
    public LinearLayout btn_pay_weixin;

    @Bind(R.id.btn_pay_alipay)
    public LinearLayout btn_pay_alipay;

    @Bind(R.id.tv_need_pay_money)
    public TextView tv_need_pay_money;

    // 跳转
    public static void startSafePayActivity(Context mContext, OrderEntity orderEntity) {

        // A logged-out caller is sent to the login page and this page is not opened at all.
        if (!SPUtil.getIsLogin(mContext)) {
            RegisterLoginActivity.startRegisterLoginActivity(mContext);
            return;
        }

        Intent intent = new Intent(mContext, SafePayActivity.class);

        Bundle bd = new Bundle();
        // The extra key must match the one initData reads back.
        bd.putParcelable("mOrderEntity", orderEntity);
        intent.putExtras(bd);
        mContext.startActivity(intent);
    }

    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(true);
        setTilteBarType(1);
    }

    // 访问这个页面的时候需要的数据，由上个页面携带
    @Override
    public void initData() {
        super.initData();

        setEvent();

        // 传参获取参数
        Bundle bd = getIntent().getExtras();
        if (bd != null && bd.containsKey("mOrderEntity")) {
            mOrderEntity = bd.getParcelable("mOrderEntity");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_safe_pay;
    }

    @Override
    public void initView() {
        setTitleAndBackNoTitleLine("安全支付", true);

        // Starts with the weixin option selected, matching payTag's initial value of 2.
        setPayBtnState(2);
    }

    @Override
    public void loadNetworkData() {
        // With no order passed in, nothing is requested or shown.
        if (mOrderEntity == null) {
            return;
        }
        // 不是从订单列表进入支付时，需要请求服务器端创建订单
        if (!mOrderEntity.isOrderListEnterPay()) {
            createUserOrder(); // 创建
        } else {// 从订单列表进入，直接使用上个页面传来的订单信息
            showContentView();
            showOrderInfo(mOrderEntity);
        }

    }

    /**
     * Stays "" until showOrderInfo runs, so confirming before the order is shown only toasts.
     */
    public String orderNumber = "";  // 订单号
    public int payTag = 2; //默认微信支付

    @OnClick({R.id.btn_pay_weixin, R.id.btn_pay_alipay, R.id.btn_confirm_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            // 确认支付
            case R.id.btn_confirm_pay:
                if (StringUtil.isBlank(orderNumber)) {
                    ToastUtil.showCenterToast(mContext, "订单号为空");
                    break;
                }
                // payTag is sent as text, e.g. "2" after the weixin button or "1" after the alipay
                // button.
                PayUtil.getInstance().toPay(SafePayActivity.this, orderNumber,String.valueOf(payTag));
                break;
            case R.id.btn_pay_alipay:
                setPayBtnState(1);
                break;
            case R.id.btn_pay_weixin:
                setPayBtnState(2);
                break;
            default:
                break;
        }
    }

    // 2 为微信支付，其他为支付宝支付
    private void setPayBtnState(int type) {
        // Any value other than 2 selects alipay; for example 1 deselects the weixin view, selects
        // the alipay view and sets payTag to 1.
        if (type == 2) {
            btn_pay_weixin.setSelected(true);
            btn_pay_alipay.setSelected(false);
            payTag = 2;
        } else {
            btn_pay_weixin.setSelected(false);
            btn_pay_alipay.setSelected(true);
            payTag = 1;
        }
    }

    /**
     * 创建用户订单
     */
    private void createUserOrder() {
        // The server creates the order from the entity's data type, data id and activity id and
        // returns it; failure and no network both show the error view.
        ReqManager.getInstance().postData(mContext, ReqMethod.createUserOrder,
                ReqParams.createUserOrder(mOrderEntity.getDataType(), mOrderEntity.getDataId(), mOrderEntity.getActivityId()), OrderEntity.class, new ReqListener<OrderEntity>() {
                    @Override
                        public void onComplete(OrderEntity mResponse) {
                        showContentView();
                        // This local entity from the response is what gets shown, while the
                        // mOrderEntity field keeps the entity passed in. When the response carries
                        // no data, the content view still appears but orderNumber stays empty.
                        OrderEntity mOrderEntity =mResponse.getData();
                        if (mOrderEntity != null) {
                            // 通知刷新订单
                            EventBusHelper.post(new BBCEvent(BBCEvent.EVENT_REFRESH_ORDER,""));
                            showOrderInfo(mOrderEntity);
                        }
                    }

                    @Override
                    public void onFailure(ApiResponse result) {
                        showErrorView();
                    }

                    @Override
                    public void noNetwork() {
                        showErrorView();
                    }
                });
    }

    private void showOrderInfo(OrderEntity orderEntity) {
        ImageLoader.getInstance(mContext).displayImageWithDefault(orderEntity.getDataImg(),iv_goods_img,R.mipmap.ic_default);

        tv_goods_name.setText(orderEntity.getDataTitle());

        // The branch follows the shown entity's own flag: a newly created order shows price as the
        // old price and currentPrice as both the member price and the amount due, e.g. "¥99" and
        // "¥79"; an order from the list shows actualPrice in both places.
        if (!orderEntity.isOrderListEnterPay()) { // 不是从订单列表进入：显示原价和现价
            llyt_old_price.setVisibility(View.VISIBLE);
            tv_old_price.setText(String.format("¥%s", orderEntity.getPrice()));
            tv_vip_price.setText(String.format("¥%s", orderEntity.getCurrentPrice()));
            tv_need_pay_money.setText(String.format("¥%s", orderEntity.getCurrentPrice()));
        }else { // 从订单列表进入：显示实付金额
            // INVISIBLE rather than GONE keeps the old-price row's space, so the layout does not
            // shift.
            llyt_old_price.setVisibility(View.INVISIBLE);
            tv_vip_price.setText(String.format("¥%s", orderEntity.getActualPrice()));
            tv_need_pay_money.setText(String.format("¥%s", orderEntity.getActualPrice()));
        }

        // Set last, this is what lets the confirm button start payment.
        orderNumber = orderEntity.getOrderNumber();

    }


    /**
     * 接收支付结果事件，关闭当前页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BBCEvent event) {
        // Only the pay-result type closes the page; every other BBCEvent, including the refresh
        // event posted above, is ignored here.
        if (event != null) {
            if (BBCEvent.EVENT_PAY_RESULT.equals(event.getEventType())) {
                finish();
            }
        }
    }
}
