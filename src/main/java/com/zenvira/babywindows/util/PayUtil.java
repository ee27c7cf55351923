package com.zenvira.babywindows.util;

import android.app.Activity;

import com.zenvira.babywindows.api.ReqListener;
import com.zenvira.babywindows.api.ReqManager;
import com.zenvira.babywindows.api.ReqMethod;
import com.zenvira.babywindows.api.ReqParams;
import com.zenvira.babywindows.entity.PayEntity;
import com.zenvira.babywindows.event.BBCEvent;

import app.common.EventBusHelper;
import app.http.ApiResponse;
import app.ui.ToastUtil;

/**
 * Pays an order through the server's pay endpoint (payUserOrder). Only a paid answer (code 200)
 * posts BBCEvent "event_pay_result"; the pay page closes and the screens that sell something reload
 * on it. An unpaid answer (e.g. code 402 "未支付") only toasts the server's message.
 */
public class PayUtil {

    /** payType values, as SafePayActivity sends them. */
    public static final String PAY_TYPE_ALIPAY = "1";
    public static final String PAY_TYPE_WEIXIN = "2";

    public static PayUtil mPayUtil;

    public static PayUtil getInstance() {
        if (mPayUtil == null) {
            mPayUtil = new PayUtil();
        }
        return mPayUtil;
    }

    /**
     * @param orderNumber the order made by createUserOrder (or taken from the order list)
     * @param payType     "1" Alipay, "2" WeChat
     */
    public void toPay(final Activity activity, String orderNumber, String payType) {
        ReqManager.getInstance().postData(activity, ReqMethod.payUserOrder, ReqParams.payUserOrder(orderNumber, payType),
                PayEntity.class, new ReqListener<PayEntity>() {
                    @Override
                    public void onComplete(PayEntity result) {
                        ToastUtil.showCenterToast(activity, "支付成功");
                        PayEntity payEntity = result.getData();
                        // The event goes out after the toast, so the pay page may close on it.
                        EventBusHelper.post(new BBCEvent(BBCEvent.EVENT_PAY_RESULT,
                                payEntity == null ? "" : payEntity.getPayType()));
                    }

                    @Override
                    public void onFailure(ApiResponse result) {
                        ToastUtil.showCenterToast(activity, result.getMessage());
                    }

                    @Override
                    public void noNetwork() {
                        ToastUtil.showCenterToast(activity, "网络连接失败，请检查网络");
                    }
                });
    }
}
