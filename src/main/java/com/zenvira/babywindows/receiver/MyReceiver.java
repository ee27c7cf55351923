/*
 * Handles JPush broadcast intents by logging each one with a dump of its extras and then
 * dispatching on the action string. The registration, notification-received and connection-change
 * actions are only logged. A custom message is handed to processCustomMessage. An opened
 * notification has its EXTRA JSON parsed for a title and url, which are passed to JumpHelper.
 * Every step of onReceive sits inside one try block, so any exception is printed rather than
 * thrown out of the receiver.
 */
package com.zenvira.babywindows.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zenvira.babywindows.helper.JumpHelper;

import app.ui.AppLogger;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    public static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // printBundle runs before the dispatch and calls keySet on the extras. When the intent
            // has no extras, that throws a NullPointerException, and the outer catch ends handling
            // here.
            AppLogger.i(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                // An intent without this extra logs a null id.
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                AppLogger.i(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                AppLogger.i(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                processCustomMessage(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                AppLogger.i(TAG, "[MyReceiver] 接收到推送下来的通知");
                // Bundle.getInt returns 0 when the id key is absent.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                AppLogger.i(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                AppLogger.i(TAG, "[MyReceiver] 用户点击打开了通知");
                //打开自定义的Activity

                dealNotificationAction(context, bundle);
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // A missing connection extra reads as false (not connected).
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                AppLogger.d(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                AppLogger.i(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached only for NOTIFICATION_OPENED. Malformed JSON makes the JSONObject constructor throw,
     * and the catch here prints it, so no jump happens.
     */
    private void dealNotificationAction(Context context, Bundle bundle) {
        try {
            // The extra is expected to be a JSON object. optString turns a missing title or url
            // into an empty string; a missing title still jumps, a missing url does nothing.
            if (!TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                JSONObject jsonObject = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                String title = jsonObject.optString("title");
                String url = jsonObject.optString("url");
                JumpHelper.JumpToActForNotification(context, title, url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void processCustomMessage(Context context, Bundle bundle) {
    }

    /**
     * Builds a multi-line log string with one line per key, each prefixed by a newline. The
     * notification id and connection flag are read with typed getters. Every other non-EXTRA key
     * goes through the generic get.
     */
    public static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or missing EXTRA adds nothing to the string and only logs a warning.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    AppLogger.w(TAG, "This message has no Extra data");
                    continue;
                }
                try {
                    // EXTRA is expanded into one line per JSON key. For example,
                    // {"title":"a","url":"b"} gives "key:cn.jpush.android.EXTRA, value: [title -
                    // a]" and the same form for url. Invalid JSON adds no line for EXTRA and logs
                    // an error.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    AppLogger.e(TAG, "Get message extra JSON error!");
                }
            } else {
                // String concatenation turns a null value into the text "null".
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

}
