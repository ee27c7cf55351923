/*
 * Password login screen. The user signs in with a phone number, account name or email plus a
 * password, or leaves for SMS login, password recovery, the user agreement, or QQ and WeChat
 * authorization. initView prefills the last saved account and marks the last login method. onClick
 * validates input into phoneNum and pwd and calls pwdLogin; on success that method stores the
 * user, token and login type through SPUtil, posts a login event and closes the screen. Platform
 * logins return through onActivityResult to UMShareAPI, and onEvent closes the screen when a login
 * event with the content "platform" arrives.
 */
package com.zenvira.babywindows.ui.login;

import android.content.Context;
import android.content.Intent;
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

/**
 * 账号密码登录页面
 */
public class LoginForPasswordActivity extends BaseActivity {

    @Bind(R.id.tv_not_input_phone_tips)
    public TextView tv_not_input_phone_tips;

    @Bind(R.id.et_phone_num)
    public EditText et_phone_num;

    @Bind(R.id.et_pwd)
    public EditText et_pwd;

    @Bind(R.id.iv_last_login_qq)
    public ImageView iv_last_login_qq;

    @Bind(R.id.iv_last_login_weixin)
    public ImageView iv_last_login_weixin;

    /**
     * Written only by the login click and read by pwdLogin and its callback; despite its name,
     * phoneNum may hold an account name or email.
     */
    public String phoneNum = "";
    public String pwd = "";

    public static void startLoginForPasswordActivity(Context context) {
        Intent intent = new Intent(context, LoginForPasswordActivity.class);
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
        return R.layout.activity_login_for_password;
    }

    @Override
    public void initView() {
        String account;
        // A saved account or email wins over a saved phone: with a saved account name "lily" and a
        // saved phone number, the box shows "lily".
        if (StringUtil.isBlank(SPUtil.getAccountOrEmail(mContext))) {
            account = SPUtil.getUserPhone(mContext);
        } else {
            account = SPUtil.getAccountOrEmail(mContext);
        }
        if (!StringUtil.isBlank(account)) {
            et_phone_num.setText(account);
            // Puts the cursor after the prefilled text.
            et_phone_num.setSelection(account.length());
        }
        et_phone_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This local shadows the field, so typing only hides the empty-number tip and
                // never shows it again.
                String phoneNum = s.toString().trim();
                if (phoneNum.length() > 0) {
                    tv_not_input_phone_tips.setVisibility(View.INVISIBLE);
                }
            }
        });
        // 最近登录方式  1:QQ登录    2:微信登录    0:手机密码登录
        String loginType = SPUtil.getLoginType(mContext);
        // With the literal on the left, a null type falls into the last branch and hides both
        // badges, just as type "0" does.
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

    @OnClick({R.id.btn_close, R.id.btn_login, R.id.btn_verify_login, R.id.btn_user_agreement, R.id.btn_forget_pwd, R.id.btn_login_qq, R.id.btn_login_weixin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                finish();
                break;
            case R.id.btn_login:
                phoneNum = et_phone_num.getText().toString().trim();
                if (StringUtil.isBlank(phoneNum)) {
                    tv_not_input_phone_tips.setVisibility(View.VISIBLE);
                    return;
                }
                // An account name or email address goes on to pwdLogin; only digits must form a
                // phone number.
                if (phoneNum.matches("\\d+") && !FormValidator.isPhoneNumber(phoneNum)) {
                    ToastUtil.showCenterToast(mContext, "请输入正确手机手机号码");
                    return;
                }
                // Because of the trim, a password of only spaces counts as blank, and any outer
                // spaces are not sent.
                pwd = et_pwd.getText().toString().trim();
                if (StringUtil.isBlank(pwd)) {
                    ToastUtil.showCenterToast(mContext, "请输入密码");
                    return;
                }

                pwdLogin();
                break;
            case R.id.btn_verify_login:
                // Opens SMS login without finishing this screen.
                RegisterLoginActivity.startRegisterLoginActivity(mContext);
                break;
            case R.id.btn_user_agreement:
                UserAgreementActivity.startUserAgreementActivity(mContext);
                break;
            case R.id.btn_forget_pwd:
                ForgetPasswordActivity.startForgetPasswordActivity(mContext, "找回密码");
                break;
            case R.id.btn_login_qq:
                // The authorization result arrives in onActivityResult, which passes it to
                // UMShareAPI.
                UMUtil.getInstance().goAuth(LoginForPasswordActivity.this, SHARE_MEDIA.QQ);
                break;
            case R.id.btn_login_weixin:
                UMUtil.getInstance().goAuth(LoginForPasswordActivity.this, SHARE_MEDIA.WEIXIN);
                break;
        }
    }

    /**
     * 手机账号或者邮箱密码登录接口
     */
    private void pwdLogin() {
        ReqManager.getInstance().postData(mContext, ReqMethod.pwdLogin, ReqParams.pwdLogin(phoneNum, pwd), UserEntity.class, new ReqListener<UserEntity>() {
            @Override
            public void onComplete(UserEntity result) {
                // A response without data leaves the user on this screen with no toast.
                UserEntity userEntity = result.getData();
                if (userEntity != null) {
                    ToastUtil.showCenterToast(mContext, "登录成功");
                    SPUtil.putUserInfo(mContext, userEntity);
                    SPUtil.putIsLogin(mContext, true);
                    SPUtil.putToken(mContext, userEntity.getToken());
                    // 最近登录方式  1:QQ登录    2:微信登录    0:手机密码登录
                    SPUtil.putLoginType(mContext, "0");
                    // Saves the identifier in one of two slots and clears the other; initView's
                    // prefill reads these slots. For example, "lily" goes to the account-or-email
                    // slot, while a number that FormValidator accepts goes to the phone slot.
                    if (FormValidator.isPhoneNumber(phoneNum)) {
                        SPUtil.putUserPhone(mContext, phoneNum);
                        SPUtil.putAccountOrEmail(mContext, "");
                    } else {
                        SPUtil.putUserPhone(mContext, "");
                        SPUtil.putAccountOrEmail(mContext, phoneNum);
                    }
                    // The content "account_email_phone" does not match onEvent's "platform" check,
                    // so this screen closes through the finish below instead.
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
        // Every result is forwarded, whatever its request code, so the Umeng SDK can complete QQ
        // or WeChat authorization started from onClick.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BBCEvent bbcEvent) {
        // Null events and other event types are ignored, and the content must be exactly the
        // String "platform".
        if (bbcEvent != null && BBCEvent.EVENT_LOGIN_IN.equals(bbcEvent.getEventType())) {
            if (bbcEvent.getContent() instanceof String && "platform".equals(bbcEvent.getContent())) {
                finish();
            }
        }
    }

}
