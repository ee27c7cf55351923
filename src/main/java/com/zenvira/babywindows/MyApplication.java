package com.zenvira.babywindows;

import android.app.Application;

import com.zenvira.babywindows.util.AppUtil;
import com.zenvira.babywindows.util.UMUtil;

import app.ui.ScreenUtil;

/**
 * Starts what every screen needs before the first activity is created.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // BaseActivity and BaseFragment adjust the density in onCreate, which needs the screen metrics.
        ScreenUtil.getInstance().init(this);
        UMUtil.getInstance().init(this);
        // AppUtil.getVersionName() reads this context.
        AppUtil.init(this);
    }
}
