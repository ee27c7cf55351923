/*
 * Stand-in for com.umeng.analytics.MobclickAgent of the UMeng analytics SDK. There is no
 * analytics service here: page events are accepted and nothing is sent anywhere.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public enum PageMode {
        MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
