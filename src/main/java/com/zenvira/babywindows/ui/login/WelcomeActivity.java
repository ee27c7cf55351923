/*
 * Shows the welcome layout for one second, then opens the main screen and closes itself.
 */
package com.zenvira.babywindows.ui.login;

import android.os.Handler;

import com.zenvira.babywindows.R;
import com.zenvira.babywindows.ui.MainActivity;
import com.zenvira.babywindows.ui.base.BaseActivity;

public class WelcomeActivity extends BaseActivity {

    /**
     * The handler is created with the activity, so the delayed task runs on that thread's looper.
     */
    public Handler mHandler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initView() {
        goToMainAct();
    }

    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(false);
        setTilteBarType(0);
    }

    @Override
    public void loadNetworkData() {

    }


    /**
     * 延时一秒后进入主页面
     */
    private void goToMainAct() {
        // The delay counts from initView. After 1,000 ms the main screen opens and finish removes
        // this screen, so back does not return to it.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MainActivity.startMainActivity(mContext);
                finish();
            }
        }, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving within the second opens no main page.
        mHandler.removeCallbacksAndMessages(null);
    }
}
