/*
 * Checks whether the app may post notifications and, if not, offers a dialog that opens the system
 * settings page for them. settingsIntent picks the app's notification page on Android 8.0 and
 * later, and the app details page before that.
 */
package com.zenvira.babywindows.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

/**
 * 通知权限工具类
 */
public class NotificationUtil {

    public interface OnNextLitener {
        void onNext();
    }

    /**
     * With notifications on, calls onNext at once. Otherwise asks the user and, on "去开启", opens
     * the app's notification settings.
     */
    public static void OpenNotificationSetting(final Context context, OnNextLitener listener) {
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            // A null listener is allowed; when notifications are off the listener is never called,
            // even after the user returns from settings.
            if (listener != null) listener.onNext();
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("开启通知")
                .setMessage("开启通知权限，及时获取育儿知识与课程提醒")
                .setPositiveButton("去开启", (d, w) -> context.startActivity(settingsIntent(context)))
                .setNegativeButton("取消", null)
                .show();
    }

    private static Intent settingsIntent(Context context) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
        }
        // NEW_TASK lets the intent start from any Context passed in, not only an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
