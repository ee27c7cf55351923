/*
 * Stand-in for com.alivc.player.VcPlayerLog of the Aliyun (AliVC) player SDK: its log, here the
 * Android log.
 */
package com.alivc.player;

import android.util.Log;

public class VcPlayerLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
