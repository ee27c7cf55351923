package app.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.regex.Pattern;

/**
 * 表单校验及窗口、剪贴板、微信相关的工具类
 */
public class FormValidator {

    // Mainland mobile number: 11 digits, 1 then 3-9. E-mail addresses and account names fail.
    private static final Pattern PHONE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");
    // Letters and digits only; callers check the 6 to 12 length first, the pattern repeats it.
    private static final Pattern PASSWORD_PATTERN = Pattern.compile("^[A-Za-z0-9]{6,12}$");

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    /**
     * 是否为手机号
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE_PATTERN.matcher(phone).matches();
    }

    /**
     * 密码是否合法：6到12位字母或数字
     */
    public static boolean isPasswordValid(String pwd) {
        return pwd != null && PASSWORD_PATTERN.matcher(pwd).matches();
    }

    /**
     * 显示状态栏（竖屏播放）
     */
    public static void showStatusBar(Window window) {
        if (window == null) return;
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 隐藏状态栏（横屏播放）
     */
    public static void hideStatusBar(Window window) {
        if (window == null) return;
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 进入全屏：隐藏状态栏和导航栏
     */
    public static void enterFullScreen(Window window) {
        if (window == null) return;
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Unlike hideStatusBar, the navigation bar is hidden too; a swipe shows it for a moment.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * 退出全屏
     */
    public static void exitFullScreen(Window window) {
        if (window == null) return;
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /**
     * 打开微信，未安装时提示
     */
    public static void openWeChat(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
        if (intent == null) {
            ToastUtil.showToast(context, "您还没有安装微信");
            return;
        }
        // A non-Activity context can only start an activity in a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 复制文字到剪贴板
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || text == null) return;
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtil.showToast(context, "已复制到剪贴板");
    }
}
