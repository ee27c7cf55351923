/*
 * Stand-in for cn.jpush.android.service.JPushMessageReceiver of the JPush (JiGuang) SDK: the
 * base class of the app's MyJPushMessageReceiver. There is no push service here; this receiver
 * handles nothing (the app's MyReceiver handles the JPush broadcasts).
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
