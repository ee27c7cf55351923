package com.zenvira.babywindows.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.ui.ToastUtil;

/**
 * 运行时权限工具类
 */
public class PermissionUtil {

    /** Asked for at start: the camera and storage used by the avatar and feedback photos. */
    public static final String[] APP_DANGEROUS_PERMISSION_LIST = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static List<String> missing(Context context, String[] permissions) {
        List<String> list = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                list.add(p);
            }
        }
        return list;
    }

    /** Requests the permissions not yet granted; nothing happens when all are granted. */
    public static void dealPermission(Activity activity, String[] permissions, int requestCode) {
        List<String> list = missing(activity, permissions);
        if (!list.isEmpty()) {
            ActivityCompat.requestPermissions(activity, list.toArray(new String[0]), requestCode);
        }
    }

    /** True only when every permission is granted; nothing is requested. */
    public static boolean checkPermissions(Context context, String[] permissions) {
        return missing(context, permissions).isEmpty();
    }

    /**
     * On a denial: a permission refused for good ("don't ask again") offers the app's settings page;
     * otherwise a toast says the feature may not work.
     */
    public static void checkRequestPermissionsResult(final Activity activity, int requestCode,
                                                     String[] permissions, int[] grantResults) {
        boolean denied = false, deniedForGood = false;
        for (int i = 0; i < grantResults.length && i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied = true;
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    deniedForGood = true;
                }
            }
        }
        if (!denied) return;
        if (deniedForGood) {
            new AlertDialog.Builder(activity)
                    .setTitle("权限申请")
                    .setMessage("部分权限已被拒绝，相关功能无法使用。请在设置中开启所需权限。")
                    .setPositiveButton("去设置", (d, w) -> activity.startActivity(
                            new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", activity.getPackageName(), null))))
                    .setNegativeButton("取消", null)
                    .show();
        } else {
            ToastUtil.showToast(activity, "未授予所需权限，部分功能可能无法使用");
        }
    }
}
