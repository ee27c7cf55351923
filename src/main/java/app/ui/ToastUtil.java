/*
 * Shows short toasts from a string or a string resource, either in the default position or
 * centered using the common_toast layout. Blank content is checked first and skipped. Each call
 * builds a new Toast.
 */
package app.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.zenvira.commonlib.widget.roundview.RoundTextView;

import app.R;

/**
 * 土司工具类
 */
public class ToastUtil {

    /**
     * 显示toast，内容为空时不显示
     *
     * @param context 上下文
     * @param msg     信息内容
     */
    public static void showToast(Context context, String msg) {
        if (isBlank(msg))
            return;
        // Created with empty text and then filled by setText, so the shown message comes only from
        // the argument.
        Toast mToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        mToast.setText(msg);
        mToast.show();
    }

    public static void showToastRes(Context context, int stringRes) {
        if (isResourceEmpty(context, stringRes))
            return;
        Toast mToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        mToast.setText(stringRes);
        mToast.show();
    }

    //toast居中，字符串
    public static void showCenterToast(Context context, String msg) {
        if (isBlank(msg))
            return;
        Toast mCenterToast;
        mCenterToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);

        // The inflated layout must contain a RoundTextView with id tv_toast_msg; otherwise
        // findViewById returns null and setText throws.
        View view = LayoutInflater.from(context).inflate(R.layout.common_toast, null);
        mCenterToast.setView(view);
        // Gravity.CENTER with zero offsets places the toast in the middle of the screen.
        mCenterToast.setGravity(Gravity.CENTER, 0, 0);
        RoundTextView tvToastMsg = mCenterToast.getView().findViewById(R.id.tv_toast_msg);
        tvToastMsg.setText(msg);

        mCenterToast.show();
    }

    //toast居中，资源id
    public static void showCenterToastRes(Context context, int stringRes) {
        if (isResourceEmpty(context, stringRes))
            return;
        Toast mCenterToast;
        mCenterToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);

        View view = LayoutInflater.from(context).inflate(R.layout.common_toast, null);
        mCenterToast.setView(view);
        mCenterToast.setGravity(Gravity.CENTER, 0, 0);
        RoundTextView tvToastMsg = mCenterToast.getView().findViewById(R.id.tv_toast_msg);
        tvToastMsg.setText(stringRes);

        mCenterToast.show();
    }

    public static boolean isBlank(String msg) {
        // Blank means empty, null, or the text "null" in any letter case, such as "NULL"; the
        // literal comes first in each equals call, so a null msg does not throw there.
        return "".equals(msg) || msg == null || "null".equalsIgnoreCase(msg);
    }

    public static boolean isResourceEmpty(Context context, int msg) {
        // getString throws Resources.NotFoundException for an unknown id rather than returning an
        // empty string.
        String msgs = context.getResources().getString(msg);
        return msgs == null || msgs.equals("");
    }

}
