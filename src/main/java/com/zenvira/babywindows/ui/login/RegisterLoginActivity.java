/*
 * Runs the phone login screen. The user enters a phone number, asks for an SMS code, types it and
 * logs in, or leaves for password login, the user agreement or a platform authorization. onClick
 * checks the form and starts sendSmsCode or codeLogin, whose callbacks show the server message. A
 * sent code starts a 60-second countdown on the get-code button, and a successful login stores the
 * user, token, phone and login type through SPUtil, posts a login event and closes the screen.
 * initView reads those stored values back to refill the phone and mark the last login method.
 */
package com.zenvira.babywindows.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zenvira.babywindows.R;
import com.zenvira.babywindows.api.ReqListener;
import com.zenvira.babywindows.api.ReqManager;
import com.zenvira.babywindows.api.ReqMethod;
import com.zenvira.babywindows.api.ReqParams;
import com.zenvira.babywindows.entity.UserEntity;
import com.zenvira.babywindows.event.BBCEvent;
import com.zenvira.babywindows.ui.base.BaseActivity;
import com.zenvira.babywindows.ui.my.UserAgreementActivity;
import com.zenvira.babywindows.util.SPUtil;
import com.zenvira.babywindows.util.UMUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.common.EventBusHelper;
import app.http.ApiResponse;
import app.ui.FormValidator;
import app.ui.StringUtil;
import app.ui.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterLoginActivity extends BaseActivity {
    @Bind(R.id.tv_not_input_phone_tips)
    public TextView tv_not_input_phone_tips;

    @Bind(R.id.et_phone_num)
    public EditText et_phone_num;

    @Bind(R.id.et_verify_code)
    public EditText et_verify_code;

    @Bind(R.id.tv_get_verify_code)
    public TextView tv_get_verify_code;

    @Bind(R.id.iv_last_login_qq)
    public ImageView iv_last_login_qq;

    @Bind(R.id.iv_last_login_weixin)
    public ImageView iv_last_login_weixin;

    /**
     * Only one countdown exists at a time: countTime cancels this before making a new one, and
     * onDestroy cancels it when the screen goes.
     */
    public CountDownTimer timer;

    /**
     * These hold the trimmed input read in onClick. The request methods read these fields rather
     * than the edit texts, so onClick must set them first.
     */
    public String phoneNum = "";
    public String verifyCode = "";

    public static void startRegisterLoginActivity(Context context) {
        Intent intent = new Intent(context, RegisterLoginActivity.class);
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
        setEvent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_login;
    }

    @Override
    public void initView() {
        //填充之前输入的手机号
        String phone = SPUtil.getUserPhone(mContext);
        // A blank stored phone leaves the field empty. Otherwise the cursor moves to the end, for
        // example to index 11 after an 11-character number.
        if (!StringUtil.isBlank(phone)) {
            et_phone_num.setText(phone);
            et_phone_num.setSelection(phone.length());
        }


        // Typing anything other than spaces hides the missing-phone tip. Clearing the field does
        // not bring the tip back; only a failed check in onClick does.
        et_phone_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString().trim();
                if (content.length() > 0) {
                    tv_not_input_phone_tips.setVisibility(View.INVISIBLE);
                }
            }
        });


        //显示上次登录方式
        String loginType = SPUtil.getLoginType(mContext);
        // "1" shows iv_last_login_qq and "2" shows iv_last_login_weixin. Any other value hides
        // both markers, including the "0" that codeLogin stores. Calling equals on the literal
        // sends a null value to the else branch.
        if ("1".equals(loginType)) {
            iv_last_login_qq.setVisibility(View.VISIBLE);
            iv_last_login_weixin.setVisibility(View.GONE);
        } else if ("2".equals(loginType)) {
            iv_last_login_qq.setVisibility(View.GONE);
            iv_last_login_weixin.setVisibility(View.VISIBLE);
        } else {
            iv_last_login_qq.setVisibility(View.GONE);
            iv_last_login_weixin.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadNetworkData() {

    }

    @OnClick({R.id.btn_close, R.id.tv_get_verify_code, R.id.btn_login, R.id.btn_pwd_login, R.id.btn_login_qq, R.id.btn_login_weixin, R.id.btn_user_agreement})
    public void onClick(View view) {
        // Each case matches a view bound to this method. The checks return early, so a failed
        // check sends no request.
        switch (view.getId()) {
            case R.id.btn_close:
                finish();
                break;

            case R.id.btn_pwd_login:
                // This screen finishes after opening password login, so back does not return here.
                LoginForPasswordActivity.startLoginForPasswordActivity(mContext);
                finish();
                break;

            case R.id.btn_user_agreement:
                UserAgreementActivity.startUserAgreementActivity(mContext);
                break;

            case R.id.btn_login:
                // The number is checked in two steps. A blank value shows the inline tip, and a
                // non-blank value that FormValidator rejects shows a toast. Only after both pass
                // is the code field read.
                phoneNum = et_phone_num.getText().toString().trim();
                if (StringUtil.isBlank(phoneNum)) {
                    tv_not_input_phone_tips.setVisibility(View.VISIBLE);
                    return;
                } else if (!FormValidator.isPhoneNumber(phoneNum)) {
                    ToastUtil.showCenterToast(mContext, "请输入正确手机手机号码");
                    return;
                }

                verifyCode = et_verify_code.getText().toString().trim();
                if (StringUtil.isBlank(verifyCode)) {
                    ToastUtil.showCenterToast(mContext, "请输入短信验证码");
                    return;
                }

                codeLogin();
                break;

            case R.id.tv_get_verify_code:
                // Requesting a code needs only the phone number; the code field is not read here.
                phoneNum = et_phone_num.getText().toString().trim();

                if (StringUtil.isBlank(phoneNum)) {
                    tv_not_input_phone_tips.setVisibility(View.VISIBLE);
                    return;
                } else if (!FormValidator.isPhoneNumber(phoneNum)) {
                    ToastUtil.showCenterToast(mContext, "请输入正确手机手机号码");
                    return;
                }

                sendSmsCode();
                break;

            case R.id.btn_login_qq:
                // goAuth starts the authorization from this activity; its result reaches
                // UMShareAPI through onActivityResult below.
                UMUtil.getInstance().goAuth(this, SHARE_MEDIA.QQ);
                break;

            case R.id.btn_login_weixin:
                UMUtil.getInstance().goAuth(this, SHARE_MEDIA.WEIXIN);
                break;

        }
    }

    /**
     * 计时器
     */
    private void countTime() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        // The timer runs for 60,000 ms with a tick every 1,000 ms. A tick with 42,500 ms left
        // shows "42s" because the division truncates. The button is made unclickable on each tick
        // and clickable again in onFinish, so taps during the countdown do not request another
        // code.
        timer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                tv_get_verify_code.setClickable(false);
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
     * 发送短信验证码
     */
    private void sendSmsCode() {
        // The second argument of ReqParams.sendSmsCode is the fixed "1". The countdown starts only
        // in onComplete, so a failed request or no network leaves the button usable at once, and
        // noNetwork shows nothing.
        ReqManager.getInstance().postData(mContext, ReqMethod.sendSmsCode, ReqParams
                .sendSmsCode(phoneNum, "1"), ApiResponse.class, new ReqListener<ApiResponse>() {
            @Override
            public void onComplete(ApiResponse result) {
                ToastUtil.showCenterToast(mContext, result.getMessage());
                countTime();//短信验证码发送成功之后，开始倒数计时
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
     * 短信验证码登录
     */
    private void codeLogin() {
        // onComplete gets the response wrapper, whose getData carries the user. When that data is
        // null, nothing is stored and the screen stays open with no message.
        ReqManager.getInstance().postData(mContext, ReqMethod.codeLogin, ReqParams
                .codeLogin(phoneNum, verifyCode), UserEntity.class, new ReqListener<UserEntity>() {
            @Override
            public void onComplete(UserEntity result) {
                UserEntity entity = result.getData();
                if (entity != null) {
                    ToastUtil.showCenterToast(mContext, "登录成功");
                    //保存用户信息到本地
                    SPUtil.putUserInfo(mContext, entity);
                    SPUtil.putIsLogin(mContext, true);
                    SPUtil.putToken(mContext, entity.getToken());
                    //保存登录手机号和登录方式
                    SPUtil.putUserPhone(mContext, phoneNum);
                    // Clearing the account/email value and storing type "0" means initView shows
                    // neither last-login marker next time. The phone saved here refills the phone
                    // field.
                    SPUtil.putAccountOrEmail(mContext, "");
                    SPUtil.putLoginType(mContext, "0");
                    //发布一个全局event,登陆成功
                    EventBusHelper.post(new BBCEvent(BBCEvent.EVENT_LOGIN_IN, "account_email_phone"));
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing the result to UMShareAPI lets an authorization started by goAuth complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BBCEvent event) {
        if (event == null) {
            return;
        }

        // Only a login event whose content is the string "platform" closes this screen. Other
        // event types, non-string content and other strings are ignored.
        if (BBCEvent.EVENT_LOGIN_IN.equals(event.getEventType()) && event.getContent() instanceof String) {
            if ("platform".equals(event.getContent().toString())) {
                finish();
            }
        }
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
