package app.ui;

import android.util.Log;

/**
 * 日志工具类，包装android.util.Log
 */
public class AppLogger {

    /**
     * Turning this off silences every method below.
     */
    private static final boolean LOG_ENABLED = true;

    /**
     * 普通日志，info级别
     */
    public static void log(String tag, String msg) {
        i(tag, msg);
    }

    /**
     * 调试日志，debug级别
     */
    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (LOG_ENABLED) Log.d(safeTag(tag), String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (LOG_ENABLED) Log.i(safeTag(tag), String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (LOG_ENABLED) Log.w(safeTag(tag), String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (LOG_ENABLED) Log.e(safeTag(tag), String.valueOf(msg));
    }

    // Log rejects a null message, so a null message is logged as the text "null" and a null tag as "AppLogger".
    private static String safeTag(String tag) {
        return tag == null ? "AppLogger" : tag;
    }
}
