package app.ui;

/**
 * 字符串工具类
 */
public class StringUtil {

    /**
     * 是否为空：null或长度为0
     *
     * @param str 字符串
     * @return true 为空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 是否为空白：null、长度为0或只含空白字符
     *
     * @param str 字符串
     * @return true 为空白
     */
    public static boolean isBlank(String str) {
        // Unlike ToastUtil.isBlank, whitespace-only text counts as blank and the text "null" does
        // not.
        return str == null || str.trim().length() == 0;
    }
}
