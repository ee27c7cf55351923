/*
 * Collects a refund request for one order and posts it to the server. startApplyRefundActivity
 * passes the order number as an Intent extra, and initData reads it. The user picks a reason from
 * a popup, then types a phone number and an optional explanation. Submit validates these in order
 * before calling refundUserOrder. On success the screen shows the server message, posts a
 * refresh-order event tagged "refund", and closes. On failure it only shows the message and stays
 * open.
 */
package com.zenvira.babywindows.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zenvira.babywindows.R;
import com.zenvira.babywindows.api.ReqListener;
import com.zenvira.babywindows.api.ReqManager;
import com.zenvira.babywindows.api.ReqMethod;
import com.zenvira.babywindows.api.ReqParams;
import com.zenvira.babywindows.event.BBCEvent;
import com.zenvira.babywindows.listener.OnSelectListener;
import com.zenvira.babywindows.ui.base.BaseActivity;
import com.zenvira.babywindows.util.PopuUtil;

import app.common.EventBusHelper;
import app.http.ApiResponse;
import app.ui.FormValidator;
import app.ui.StringUtil;
import app.ui.ToastUtil;


/**
 * 申请退款
 */

public class ApplyRefundActivity extends BaseActivity {
    @Bind(R.id.llyt_refund_reason)
    public LinearLayout llyt_refund_reason;
    @Bind(R.id.tv_refund_reason)
    public TextView tv_refund_reason;
    @Bind(R.id.et_phone_num)
    public EditText et_phone_num;
    @Bind(R.id.et_refund_explain)
    public EditText et_refund_explain;


    /**
     * Stays empty until initData copies the extra. If the activity was started without one, the
     * empty value is what gets sent with the refund.
     */
    public String orderNumber = "";

    /**
     * Stores the order number under the key "orderNumber", which initData reads back.
     */
    public static void startApplyRefundActivity(Context context, String orderNumber) {
        Intent intent = new Intent(context, ApplyRefundActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderNumber", orderNumber);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setTitleTypeAndPageHelper() {
        setTilteBarType(1);
        setHasPageHelper(false);
    }

    @Override
    public void initData() {
        super.initData();

        // Both checks keep the empty default when there are no extras or the key is absent.
        // getString's default also covers a key that was stored with a null value.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("orderNumber")) {
                orderNumber = bundle.getString("orderNumber", "");
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_refund;
    }

    @Override
    public void initView() {
        setTitleAndBack("申请退款", true);
    }

    @Override
    public void loadNetworkData() {

    }


    @OnClick({R.id.tv_refund_reason, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_refund_reason:
                // Opens the reason popup at llyt_refund_reason, passing 0 and 10 through to
                // PopuUtil. The chosen string is written into tv_refund_reason, which submit reads
                // later. Cancelling leaves any earlier choice in place.
                PopuUtil.showRefundReasonPopu(mContext, llyt_refund_reason, 0, 10, new OnSelectListener<String>() {
                    @Override
                    public void onSelected(String result) {
                        tv_refund_reason.setText(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.btn_submit:
                // The reason text is not trimmed, so the "其它原因" comparison below must match the
                // popup's string exactly.
                String refundReason = tv_refund_reason.getText().toString();

                // Checks run in a fixed order and stop with a centered toast at the first failure:
                // reason chosen, phone entered, then phone format.
                if (StringUtil.isEmpty(refundReason)) {
                    ToastUtil.showCenterToast(mContext, "请选择退款原因");
                    return;
                }

                String phoneNum = et_phone_num.getText().toString().trim();

                if (StringUtil.isEmpty(phoneNum)) {
                    ToastUtil.showCenterToast(mContext, "请输入手机号码");
                    return;
                }

                if (!FormValidator.isPhoneNumber(phoneNum)) {
                    ToastUtil.showCenterToast(mContext, "输入的手机号码格式错误");
                    return;
                }

                String refundExplain = et_refund_explain.getText().toString().trim();

                // The remark sent is the reason itself, unless the reason is "其它原因" and an
                // explanation was typed. Example: reason "其它原因" with explanation "wrong size"
                // sends "wrong size". Any other reason ignores the explanation.
                String refundRemarks = refundReason;

                if ("其它原因".equals(refundReason) && !StringUtil.isEmpty(refundExplain)) {
                    refundRemarks = refundExplain;
                }

                refundUserOrder(orderNumber, phoneNum, refundRemarks);
                break;
        }
    }

    /**
     * noNetwork is empty, so when there is no connection this screen gives no feedback of its own.
     */
    private void refundUserOrder(String orderNumber, String Phone, String refundRemarks) {
        ReqManager.getInstance().postData(mContext, ReqMethod.refundUserOrder,
                ReqParams.refundUserOrder(orderNumber, Phone, refundRemarks), ApiResponse.class, new ReqListener<ApiResponse>() {
                    @Override
                    public void onComplete(ApiResponse data) {
                        ToastUtil.showCenterToast(mContext, data.getMessage());
                        EventBusHelper.post(new BBCEvent(BBCEvent.EVENT_REFRESH_ORDER, "refund"));
                        finish();
                    }

                    @Override
                    public void onFailure(ApiResponse data) {
                        ToastUtil.showCenterToast(mContext, data.getMessage());
                    }

                    @Override
                    public void noNetwork() {

                    }
                });
    }

}
