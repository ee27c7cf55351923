/*
 * Holds tag data for a flow layout, which reads the count and items here and asks subclasses for
 * each tag's view.
 */
package app.common.base.widget.tag;

import android.view.View;

import com.zenvira.commonlib.widget.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式标签适配器，配合TagFlowLayout使用
 */
public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        // Null becomes an empty list; any other list is kept, not copied, so later changes by the
        // caller show up.
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /**
     * 创建标签布局
     *
     * @param parent   标签所在的流式布局
     * @param position 位置
     * @param t        数据
     * @return 标签布局
     */
    public abstract View getView(FlowLayout parent, int position, T t);
}
