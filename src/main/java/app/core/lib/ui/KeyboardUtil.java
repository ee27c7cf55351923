package app.core.lib.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具类
 */
public class KeyboardUtil {

    /**
     * 隐藏软键盘
     *
     * @param context 上下文，只有Activity才有窗口可以关闭键盘，其他context什么都不做
     */
    public static void hideSoftInput(Context context) {
        // Also called after finish(), so a missing activity, or no focus and no window, just
        // returns; with no focused view the decor view's window token is used.
        if (!(context instanceof Activity)) return;
        Activity activity = (Activity) context;
        View view = activity.getCurrentFocus();
        if (view == null && activity.getWindow() != null) {
            view = activity.getWindow().getDecorView();
        }
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
