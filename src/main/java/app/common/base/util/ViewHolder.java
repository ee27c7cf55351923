package app.common.base.util;

import android.util.SparseArray;
import android.view.View;

/**
 * 列表条目控件缓存，用于BaseAdapter.getView中复用的convertView
 */
public class ViewHolder {

    /**
     * 从convertView中取控件，第一次查找后缓存在convertView的tag里
     *
     * @param convertView 条目布局
     * @param id          控件id
     * @return 控件，找不到时为null
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View convertView, int id) {
        // The cache lives in the view's tag, so a view whose tag holds anything else gets a new
        // cache in its place.
        SparseArray<View> viewHolder;
        Object tag = convertView.getTag();
        if (tag instanceof SparseArray) {
            viewHolder = (SparseArray<View>) tag;
        } else {
            viewHolder = new SparseArray<>();
            convertView.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = convertView.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
