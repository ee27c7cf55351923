package app.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * 文字高亮工具类
 */
public class TextHighlighter {

    /**
     * 设置文字，并把其中的关键字标成指定颜色
     *
     * @param context    上下文
     * @param textView   文字控件
     * @param colorResId 高亮颜色资源id，例如R.color.main_color
     * @param text       全部文字
     * @param keyword    要高亮的关键字
     */
    public static void highlightText(Context context, TextView textView, int colorResId, String text, String keyword) {
        if (textView == null) return;
        String content = text == null ? "" : text;
        // Only the first occurrence is coloured; an empty or absent keyword leaves plain text.
        int start = StringUtil.isEmpty(keyword) ? -1 : content.indexOf(keyword);
        if (start < 0) {
            textView.setText(content);
            return;
        }
        SpannableString spannable = new SpannableString(content);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorResId)),
                start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }
}
