/*
 * Stand-in for cn.jpush.android.service.JCommonService of the JPush (JiGuang) SDK: the base class
 * of the app's MyJPushService. There is no push service here; it offers no binding.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
