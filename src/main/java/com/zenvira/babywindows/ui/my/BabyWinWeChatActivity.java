/*
 * Shows the WeChat account and working hours from the stored helper-center info. A button copies
 * the account and switches to WeChat. Nothing is loaded from the network. initView and the button
 * each call SPUtil.getHelperCenterInfo again rather than keeping the result.
 */
package com.zenvira.babywindows.ui.my;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zenvira.babywindows.R;
import com.zenvira.babywindows.ui.base.BaseActivity;
import com.zenvira.babywindows.util.SPUtil;

import app.ui.FormValidator;

/**
 * 宝宝窗微信
 */

public class BabyWinWeChatActivity extends BaseActivity {
    @Bind(R.id.tv_weixin)
    public TextView tv_weixin;
    @Bind(R.id.tv_work_time)
    public TextView tv_work_time;


    public static void startBabyWinWeChatActivity(Context context) {
        Intent intent = new Intent(context, BabyWinWeChatActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(false);
        setTilteBarType(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_baby_win_wechat;
    }

    @Override
    public void initView() {
        setTitleAndBack("宝宝窗微信", true);

        // Both texts are set once, in initView, from the same stored info object.
        tv_weixin.setText(SPUtil.getHelperCenterInfo(mContext).getWechatAccount());
        tv_work_time.setText(SPUtil.getHelperCenterInfo(mContext).getWorkingTime());
    }

    @Override
    public void loadNetworkData() {

    }


    @OnClick(R.id.btn_open_weixin)
    public void onClick() {
        // The account is copied before WeChat is opened. It is read again from stored info, not
        // taken from tv_weixin.
        FormValidator.copyToClipboard(mContext, SPUtil.getHelperCenterInfo(mContext).getWechatAccount());
        FormValidator.openWeChat(mContext);
    }

}
