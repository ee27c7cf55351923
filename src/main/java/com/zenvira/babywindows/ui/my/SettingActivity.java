/*
 * Runs the settings screen. It shows the app version and cache size, shows the account rows only
 * when SPUtil reports a login, and routes every bound click through onClick by view id. Clearing
 * the cache, logging out and deleting the account each ask for confirmation first. Logout and a
 * successful deletion reset the stored login state, post EVENT_LOGIN_OUT so other screens can
 * react, open RegisterLoginActivity and finish this screen. Results from the share dialog come
 * back through onActivityResult to the share library.
 */
package com.zenvira.babywindows.ui.my;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.Nullable;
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
import com.zenvira.babywindows.entity.UserEntity;
import com.zenvira.babywindows.event.BBCEvent;
import com.zenvira.babywindows.listener.DialogListener;
import com.zenvira.babywindows.ui.base.BaseActivity;
import com.zenvira.babywindows.ui.login.RegisterLoginActivity;
import com.zenvira.babywindows.util.AppUtil;
import com.zenvira.babywindows.util.DialogUtil;
import com.zenvira.babywindows.util.SPUtil;
import com.umeng.socialize.UMShareAPI;

import app.core.base.common.CacheUtil;
import app.common.EventBusHelper;
import app.http.ApiResponse;
import app.ui.ToastUtil;

public class SettingActivity extends BaseActivity {

    public static void startSettingActivity(Context context) {
        Intent mIntent = new Intent(context, SettingActivity.class);
        context.startActivity(mIntent);
    }


    @Bind(R.id.tv_version)
    public TextView tv_version;

    @Bind(R.id.tv_cache_size)
    public TextView tv_cache_size;

    @Bind(R.id.llyt_login_out)
    public LinearLayout llyt_login_out;

    /**
     * Shown and hidden together with the two account rows in initView.
     */
    @Bind(R.id.line_cancellation_account)
    public View line_cancellation_account;

    @Bind(R.id.btn_cancellation_account)
    public LinearLayout btn_cancellation_account;

    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(false);
        setTilteBarType(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        setTitleAndBack("设置", true);

        tv_version.setText(AppUtil.getVersionName());
        // Reads the cache size once here; cleanCache reads it again after clearing.
        setCacheSize();

        // All three rows apply the same stored login test when the view is built, so they appear
        // or vanish together.
        llyt_login_out.setVisibility( SPUtil.getIsLogin(mContext) ? View.VISIBLE : View.GONE);
        btn_cancellation_account.setVisibility( SPUtil.getIsLogin(mContext) ? View.VISIBLE : View.GONE);
        line_cancellation_account.setVisibility( SPUtil.getIsLogin(mContext) ? View.VISIBLE : View.GONE);
    }

    /**
     * Nothing is fetched from the network; every value on this screen comes from local state.
     */
    @Override
    public void loadNetworkData() {

    }

    /**
     * The switch picks an action by view id; each case either opens a screen, shows a dialog, or
     * leaves its work to a dialog's confirm callback.
     */
    @OnClick({R.id.btn_cancellation_account, R.id.btn_evaluate, R.id.btn_clean_cache, R.id.btn_check_update, R.id.btn_login_out, R.id.btn_share, R.id.btn_user_agreement, R.id.btn_privacy_policy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_evaluate: //评价
                // The package name is passed as a fixed string, not read from the context.
                goToMarket(mContext, "com.zenvira.babywindows");
                break;
            case R.id.btn_clean_cache://清理缓存
                DialogUtil.showconfirmDialog(mContext, "确认要清除缓存吗？", new DialogListener() {
                    @Override
                    public void onConfirm() {
                        cleanCache();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.btn_login_out://登出
                DialogUtil.showconfirmDialog(mContext, "确认要退出账号吗？", new DialogListener() {
                    @Override
                    public void onConfirm() {
                        // The login flag, token and saved user are reset before the event is
                        // posted, so any receiver that reads SPUtil already sees the logged-out
                        // state.
                        SPUtil.putIsLogin(mContext, false);
                        SPUtil.putToken(mContext, "");
                        SPUtil.putUserInfo(mContext, new UserEntity());
                        EventBusHelper.post(new BBCEvent(BBCEvent.EVENT_LOGIN_OUT, ""));

                        // Opening the login screen and then finishing this one means pressing back
                        // does not return to settings with a stale account row.
                        RegisterLoginActivity.startRegisterLoginActivity(mContext);
                        finish();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.btn_share: //分享
                DialogUtil.showShareDialog(this);
                break;
            case R.id.btn_user_agreement: //用户协议
                UserAgreementActivity.startUserAgreementActivity(mContext);
                break;
            case R.id.btn_privacy_policy: //隐私政策
                PrivacyPolicyActivity.startPrivacyPolicyActivity(mContext);
                break;
            case R.id.btn_cancellation_account: //注销账号
                // Deletion starts only from the confirm callback; cancelling leaves the account
                // untouched.
                DialogUtil.showconfirmDialog(mContext, "注销账号是不可恢复的操作，请谨慎操作。您确认要注销该账号吗？", new DialogListener() {
                    @Override
                    public void onConfirm() {
                        userDelete();
                    }

                    @Override
                    public void onCancel() {

                    }
                });

                break;
        }
    }

    private void goToMarket(Context context, String packageName) {
        // The market scheme needs an installed store app to handle it; if none is installed,
        // startActivity throws ActivityNotFoundException, which is caught and logged, so the tap
        // has no visible effect.
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取缓存文件大小
     */
    private void setCacheSize() {
        try {
            // Any exception while measuring is only logged, and the label keeps its previous text.
            String cache_size = CacheUtil.getCacheSize(mContext);
            tv_cache_size.setText(cache_size);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void cleanCache() {
        try {
            // A failure to clear is only logged; the size is still read again below.
            CacheUtil.clearCache(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reads the size again after a 200 ms delay rather than at once, and shows whatever
        // CacheUtil reports at that moment.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                setCacheSize();
            }
        }, 200);
    }

    private void userDelete() {
        // Sends the stored user's id. On success this resets more than logout does: besides the
        // flag, token and user, it also clears the saved phone and account or email and sets the
        // login type to "0".
        ReqManager.getInstance().postData(mContext, ReqMethod.userDelete, ReqParams.userDelete(SPUtil.getUserInfo(mContext).getUserId()), ApiResponse.class, new ReqListener<ApiResponse>() {
            @Override
            public void onComplete(ApiResponse result) {

                ToastUtil.showCenterToast(mContext, "账号注销成功" );

                SPUtil.putIsLogin(mContext, false);
                SPUtil.putToken(mContext, "");
                SPUtil.putUserInfo(mContext, new UserEntity());
                SPUtil.putUserPhone(mContext, "");
                SPUtil.putAccountOrEmail(mContext, "");
                SPUtil.putLoginType(mContext, "0");

                EventBusHelper.post(new BBCEvent(BBCEvent.EVENT_LOGIN_OUT, ""));

                RegisterLoginActivity.startRegisterLoginActivity(mContext);
                finish();
            }

            @Override
            public void onFailure(ApiResponse result) {
                // On failure only the server's message is shown and the local login state is kept;
                // noNetwork below shows nothing at all.
                ToastUtil.showCenterToast(mContext, result.getMessage());
            }

            @Override
            public void noNetwork() {

            }
        });
    }

    /**
     * The share dialog opened from btn_share returns its result here, and forwarding it to the
     * share library lets that flow finish.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //分享
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
