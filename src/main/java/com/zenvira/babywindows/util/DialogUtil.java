/*
 * Builds the app's AlertDialogs in code and passes choices to listeners. The agreement text gets
 * two tappable titles through appendLink. The tips and confirm dialogs report exactly one of
 * onConfirm or onCancel. The photo and input dialogs call back only when the user makes a choice,
 * so 取消 reports nothing. The share dialog hands the chosen platform to UMUtil.
 */
package com.zenvira.babywindows.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.listener.DialogListener;
import com.zenvira.babywindows.listener.OnPhotoSelectListener;
import com.zenvira.babywindows.listener.UserInfoChangeListener;
import com.zenvira.babywindows.ui.my.PrivacyPolicyActivity;
import com.zenvira.babywindows.ui.my.UserAgreementActivity;

import app.ui.ScreenUtil;

/**
 * 弹窗工具类：协议、确认、提示、分享、选图、修改资料
 */
public class DialogUtil {

    /** Download page of the app, the link every share hands to UMUtil. */
    public static final String SHARE_LINK = "https://a.app.qq.com/o/simple.jsp?pkgname=com.zenvira.babywindows";

    /**
     * First-run agreement. The two titles in the text open their pages; "同意" calls onConfirm and
     * "不同意" onCancel. It cannot be dismissed any other way.
     */
    public static void showUserAgreementDialog(final Context context, final DialogListener listener) {
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用" + context.getString(R.string.app_name)
                + "！我们非常重视您的个人信息和隐私保护。请您在使用前仔细阅读");
        appendLink(text, "《用户协议》", v -> UserAgreementActivity.startUserAgreementActivity(context));
        text.append("和");
        appendLink(text, "《隐私政策》", v -> PrivacyPolicyActivity.startPrivacyPolicyActivity(context));
        text.append("。点击“同意”即表示您已阅读并同意上述条款。");
        TextView tv = new TextView(context);
        // pad is in pixels: 20dp on the sides, half that on top, none at the bottom.
        int pad = ScreenUtil.dipToPx(context, 20);
        tv.setPadding(pad, pad / 2, pad, 0);
        tv.setTextSize(15);
        tv.setText(text);
        // Without LinkMovementMethod the ClickableSpans are drawn, but taps never reach them.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        new AlertDialog.Builder(context)
                .setTitle("用户协议与隐私政策")
                .setView(tv)
                .setCancelable(false)
                .setPositiveButton("同意", (d, w) -> listener.onConfirm())
                .setNegativeButton("不同意", (d, w) -> listener.onCancel())
                .show();
    }

    /**
     * Appends word and makes exactly those characters a link that forwards taps to click.
     */
    private static void appendLink(SpannableStringBuilder text, String word, final View.OnClickListener click) {
        // start is taken before the append so the span covers only the new word; e.g. at length
        // 10, 《用户协议》 (6 chars) spans 10 to 16, and SPAN_EXCLUSIVE_EXCLUSIVE keeps the later 和 out
        // of the link.
        int start = text.length();
        text.append(word);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                click.onClick(widget);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** 确定 calls onConfirm; 取消 or dismissing calls onCancel. */
    public static void showconfirmDialog(Context context, String msg, DialogListener listener) {
        // Uses a fixed title 提示 and button 确定, and otherwise follows showTipsDialog's one-callback
        // rule.
        showTipsDialog(context, "提示", msg, "确定", listener);
    }

    /** A titled message with a confirm button of the caller's words and 取消. */
    public static void showTipsDialog(Context context, String title, String content, String confirmText,
                                      final DialogListener listener) {
        // A one-element array, because lambdas can only capture effectively final locals; it
        // records that 确定 was pressed before the dialog dismisses itself.
        final boolean[] confirmed = {false};
        // An empty or null confirmText falls back to 确定.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(TextUtils.isEmpty(confirmText) ? "确定" : confirmText, (d, w) -> {
                    confirmed[0] = true;
                    listener.onConfirm();
                })
                .setNegativeButton("取消", null)
                .setOnDismissListener(d -> {
                    // Runs on every dismissal, from either button or the back key, so onCancel
                    // fires only when 确定 was not pressed.
                    if (!confirmed[0]) listener.onCancel();
                })
                .show();
    }

    /** Picks 微信 or QQ and shares the app's download link there through UMUtil. */
    public static void showShareDialog(final Activity activity) {
        // Indexed by which, so the order must match the item labels: 0 微信好友 gives WEIXIN, 1 QQ好友
        // gives QQ.
        final SHARE_MEDIA[] platforms = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ};
        final String content = "科学育儿，就用" + activity.getString(R.string.app_name);
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(new String[]{"微信好友", "QQ好友"}, (d, which) ->
                        UMUtil.getInstance().shareLink(activity, content, "", SHARE_LINK, platforms[which]).share())
                .setNegativeButton("取消", null)
                .show();
    }

    /** 拍照 calls onCamera, 从相册选择 onPhoto. */
    public static void showPhotoChooseDialog(Activity activity, final OnPhotoSelectListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("选择图片")
                .setItems(new String[]{"拍照", "从相册选择"}, (d, which) -> {
                    // which is the item index; any index other than 0 counts as the album.
                    if (which == 0) listener.onCamera();
                    else listener.onPhoto();
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /** An input prefilled with currentValue; 确定 passes the trimmed text. */
    public static void showChangeUserInfoDialog(Context context, String title, String currentValue,
                                                final UserInfoChangeListener listener) {
        final EditText et = new EditText(context);
        et.setSingleLine(true);
        // The hint drops 修改 from the title, e.g. 修改昵称 gives 请输入昵称.
        et.setHint("请输入" + title.replace("修改", ""));
        // A null currentValue leaves the field empty; otherwise the cursor goes to the end of the
        // text.
        if (currentValue != null) {
            et.setText(currentValue);
            et.setSelection(currentValue.length());
        }
        int pad = ScreenUtil.dipToPx(context, 20);
        et.setPadding(pad, pad / 2, pad, pad / 2);
        // The text is read and trimmed only when 确定 is pressed, so an empty entry reaches the
        // listener as an empty string.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(et)
                .setPositiveButton("确定", (d, w) -> listener.onConfirm(et.getText().toString().trim()))
                .setNegativeButton("取消", null)
                .show();
    }
}
