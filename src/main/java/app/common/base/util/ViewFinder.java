package app.common.base.util;

import android.view.View;

/**
 * 控件查找工具类，返回值按赋值类型转换，不用再强转
 */
public class ViewFinder {

    /**
     * 在root中查找控件
     *
     * @param root 根布局
     * @param id   控件id
     * @return 控件，找不到时为null
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View root, int id) {
        return (T) root.findViewById(id);
    }
}
