package app.core.lib.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具类
 */
public class StatusBarUtil {

    /**
     * 设置状态栏颜色（API 21及以上）
     *
     * @param activity 页面
     * @param color    状态栏颜色
     * @param alpha    叠加的黑色透明度，0到255，0为原色
     */
    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(darken(color, alpha));
    }

    /**
     * 设置状态栏文字图标颜色（API 23及以上）
     *
     * @param activity    页面
     * @param isLightMode true 亮色状态栏（深色文字图标）；false 深色状态栏（白色文字图标）
     */
    public static void setStatusBarLightMode(Activity activity, boolean isLightMode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (isLightMode) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * Blends black over the colour: alpha 0 keeps it, 255 gives black, 128 about halves each
     * channel. The colour's own alpha is dropped, since a status bar colour is opaque.
     */
    private static int darken(int color, int alpha) {
        if (alpha <= 0) return color | 0xFF000000;
        float a = 1 - Math.min(alpha, 255) / 255f;
        int red = (int) (Color.red(color) * a + 0.5);
        int green = (int) (Color.green(color) * a + 0.5);
        int blue = (int) (Color.blue(color) * a + 0.5);
        return Color.rgb(red, green, blue);
    }
}
