/*
 * Lets a user recover a password by phone. The user enters a phone number, requests an SMS code
 * and submits it; when the server accepts, the phone number and a server-issued resetting code go
 * to ResetPasswordActivity and this screen closes. onClick validates input into phoneNum and
 * verifyCode, which sendSmsCode and forgotPwdCheckCode then send. A successful SMS request starts
 * a 60-second CountDownTimer, kept in timer, that locks the get-code button, and onDestroy cancels
 * it. The title comes from an intent extra set by startForgetPasswordActivity.
 */
package com.zenvira.babywindows.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zenvira.babywindows.R;
import com.zenvira.babywindows.api.ReqListener;
import com.zenvira.babywindows.api.ReqManager;
import com.zenvira.babywindows.api.ReqMethod;
import com.zenvira.babywindows.api.ReqParams;
import com.zenvira.babywindows.entity.UserEntity;
import com.zenvira.babywindows.ui.base.BaseActivity;

import app.http.ApiResponse;
import app.ui.FormValidator;
import app.ui.StringUtil;
import app.ui.ToastUtil;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity {

    @Bind(R.id.tv_title_name)
    public TextView tv_title_name;

    @Bind(R.id.tv_not_input_phone_tips)
    public TextView tv_not_input_phone_tips;

    @Bind(R.id.et_phone_num)
    public EditText et_phone_num;

    @Bind(R.id.et_verify_code)
    public EditText et_verify_code;

    @Bind(R.id.tv_get_verify_code)
    public TextView tv_get_verify_code;

    /**
     * Filled from the text boxes only when a button is clicked; the request methods and their
     * callbacks read these fields, not the boxes.
     */
    public String phoneNum = "";
    public String verifyCode = "";
    /**
     * Shown when the intent carries no title extra.
     */
    public String titleName = "找回密码";

    public CountDownTimer timer;

    /**
     * Stores the title under the key "titleName" that initData reads back. A null title shows the
     * default, since getString with a default returns the default for a null value.
     */
    public static void startForgetPasswordActivity(Context context, String titleName) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("titleName", titleName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(false);
        setTilteBarType(0);
    }

    @Override
    public void initData() {
        super.initData();
        // With no extras at all, titleName keeps its field default.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            titleName = bundle.getString("titleName", "找回密码");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initView() {
        // Relies on initData having set titleName before this runs.
        tv_title_name.setText(titleName);
        et_phone_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This local shadows the phoneNum field, so typing never updates the field. The
                // tip is only hidden here, never shown: clearing the box leaves it hidden until a
                // click finds the number blank.
                String phoneNum = s.toString().trim();
                if (phoneNum.length() > 0) {
                    tv_not_input_phone_tips.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void loadNetworkData() {

    }

    @OnClick({R.id.btn_close, R.id.btn_next_step, R.id.tv_get_verify_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                finish();
                break;
            case R.id.btn_next_step:
                // Checks run in the order blank number, invalid number, blank code, and each
                // failure returns before any request is made. For example, an empty number box
                // only shows the tip, whatever the code box holds.
                phoneNum = et_phone_num.getText().toString().trim();
                if (StringUtil.isBlank(phoneNum)) {
                    tv_not_input_phone_tips.setVisibility(View.VISIBLE);
                    return;
                }
                if (!FormValidator.isPhoneNumber(phoneNum)) {
                    ToastUtil.showCenterToast(mContext, "请输入正确手机手机号码");
                    return;
                }
                verifyCode = et_verify_code.getText().toString().trim();
                if (StringUtil.isBlank(verifyCode)) {
                    ToastUtil.showCenterToast(mContext, "请输入短信验证码");
                    return;
                }
                forgotPwdCheckCode();
                break;
            case R.id.tv_get_verify_code:
                // Uses the same phone checks as next step, but the code box is not required in
                // order to request a code.
                phoneNum = et_phone_num.getText().toString().trim();
                if (StringUtil.isBlank(phoneNum)) {
                    tv_not_input_phone_tips.setVisibility(View.VISIBLE);
                    return;
                }
                if (!FormValidator.isPhoneNumber(phoneNum)) {
                    ToastUtil.showCenterToast(mContext, "请输入正确的手机号码");
                    return;
                }
                sendSmsCode();
                break;
        }
    }

    /**
     * 计时器 开启定时
     */
    private void countTime() {
        // Cancelling any earlier timer first keeps two countdowns from writing to the button at
        // once.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Counts down 60,000 ms in total, with a tick every 1,000 ms.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_get_verify_code.setClickable(false);
                // Clickability is turned off on each tick and restored in onFinish along with the
                // label. Integer division truncates, so 42,700 ms left shows "42s".
                tv_get_verify_code.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tv_get_verify_code.setClickable(true);
                tv_get_verify_code.setText("获取验证码");
            }
        };
        timer.start();
    }

    /**
     * 获取验证码
     */
    private void sendSmsCode() {
        // The countdown starts only in onComplete. A failure shows the server message and leaves
        // the button usable, and noNetwork does nothing.
        ReqManager.getInstance().postData(mContext, ReqMethod.sendSmsCode, ReqParams.sendSmsCode(phoneNum, "2"), ApiResponse.class, new ReqListener<ApiResponse>() {
            @Override
            public void onComplete(ApiResponse result) {
                ToastUtil.showCenterToast(mContext, result.getMessage());
                countTime();
            }

            @Override
            public void onFailure(ApiResponse result) {
                ToastUtil.showCenterToast(mContext, result.getMessage());
            }

            @Override
            public void noNetwork() {

            }
        });
    }

    /**
     * 找回密码第二步验证验证码
     */
    private void forgotPwdCheckCode() {
        ReqManager.getInstance().postData(mContext, ReqMethod.forgotPwdCheckCode, ReqParams.forgotPwdCheckCode(phoneNum, verifyCode), UserEntity.class, new ReqListener<UserEntity>() {
            @Override
            public void onComplete(UserEntity result) {
                // If the response carries no data, the screen stays open and no message is shown.
                // Otherwise the resetting code goes with phoneNum to the reset screen, and finish
                // removes this screen.
                UserEntity userEntity = result.getData();
                if (userEntity != null) {
                    ResetPasswordActivity.startResetPasswordActivity(mContext, phoneNum, userEntity.getResettingCode());
                    finish();
                }
            }

            @Override
            public void onFailure(ApiResponse result) {
                ToastUtil.showCenterToast(mContext, result.getMessage());
            }

            @Override
            public void noNetwork() {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown would go on writing to the closed screen's button.
        if (timer != null) {
            timer.cancel();
        }
    }
}
