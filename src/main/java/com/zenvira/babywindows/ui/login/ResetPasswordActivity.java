/*
 * Runs the last step of a password reset. The phone number and reset code arrive as intent extras,
 * the user types a new password twice, and resettingPwd sends a valid password with them. The
 * server message is shown as a toast either way, and the screen closes only after the request
 * completes. Every password rule failure shows the same inline tip, which typing hides again.
 */
package com.zenvira.babywindows.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.zenvira.babywindows.ui.base.BaseActivity;

import app.http.ApiResponse;
import app.ui.FormValidator;
import app.ui.StringUtil;
import app.ui.ToastUtil;

public class ResetPasswordActivity extends BaseActivity {
    @Bind(R.id.tv_not_input_pwd_tips)
    public TextView tv_not_input_pwd_tips;

    @Bind(R.id.et_pwd)
    public EditText et_pwd;

    @Bind(R.id.et_pwd_confirm)
    public EditText et_pwd_confirm;

    /**
     * Both hold trimmed input from onClick; resettingPwd sends pwd and never pwd_confirm.
     */
    public String pwd = "";
    public String pwd_confirm = "";

    /**
     * These are filled from the extras in initData and stay empty unless both keys are present.
     */
    public String phoneNum = "";
    public String resettingCode = "";

    /**
     * The two values go under the keys "phoneNum" and "resettingCode", the same keys initData
     * checks for.
     */
    public static void startResetPasswordActivity(Context context, String phoneNum, String resettingCode) {
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("phoneNum", phoneNum);
        bundle.putString("resettingCode", resettingCode);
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
        Bundle bundle = getIntent().getExtras();
        // Both keys must be present, and a missing one keeps both values empty. A key present with
        // a null value reads as "".
        if (bundle != null && bundle.containsKey("phoneNum") && bundle.containsKey("resettingCode")) {
            phoneNum = bundle.getString("phoneNum", "");
            resettingCode = bundle.getString("resettingCode", "");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void initView() {
        et_pwd.addTextChangedListener(new TextWatcher() {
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
                    tv_not_input_pwd_tips.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void loadNetworkData() {

    }

    @OnClick({R.id.btn_close,R.id.btn_next_step})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_close:
                finish();
                break;

            case R.id.btn_next_step:
                // Three checks share one tip: a blank value, a trimmed length outside 6 to 12, or
                // a value FormValidator rejects. For example, "abc12" has length 5 and fails the
                // second check, and a 13-character value fails it too.
                pwd = et_pwd.getText().toString().trim();
                if (StringUtil.isBlank(pwd)) {
                    tv_not_input_pwd_tips.setVisibility(View.VISIBLE);
                    return;
                } else if (pwd.length() < 6 || pwd.length() > 12) {
                    tv_not_input_pwd_tips.setVisibility(View.VISIBLE);
                    return;
                } else if (!FormValidator.isPasswordValid(pwd)) {
                    tv_not_input_pwd_tips.setVisibility(View.VISIBLE);
                    return;
                }

                // The confirmation is trimmed as well, so " abc123" and "abc123" count as equal.
                pwd_confirm = et_pwd_confirm.getText().toString().trim();
                if (StringUtil.isBlank(pwd_confirm)) {
                    ToastUtil.showCenterToast(mContext, "请再次输入密码");
                    return;
                } else if (!pwd.equals(pwd_confirm)) {
                    ToastUtil.showCenterToast(mContext, "两次输入的密码不一致");
                    return;
                }

                resettingPwd();
                break;
        }
    }

    /**
     * 重置密码
     */
    private void resettingPwd() {
        // The request carries phoneNum, pwd and resettingCode in that order. A failure or no
        // network leaves the screen open for another try.
        ReqManager.getInstance().postData(mContext, ReqMethod.resettingPwd, ReqParams
                .resettingPwd(phoneNum, pwd, resettingCode), ApiResponse.class, new ReqListener<ApiResponse>() {
            @Override
            public void onComplete(ApiResponse result) {
                ToastUtil.showCenterToast(mContext, result.getMessage());
                finish();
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
}
