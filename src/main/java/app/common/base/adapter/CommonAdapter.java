package app.common.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表适配器（GridView、ListView），子类只需实现layoutView
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected LayoutInflater inflater;
    private final ArrayList<T> mList;

    /**
     * The list is copied, so a subList view or a list changed later by the caller does not change
     * what this adapter shows.
     */
    public CommonAdapter(Context context, List<T> list) {
        this.inflater = LayoutInflater.from(context);
        this.mList = list == null ? new ArrayList<T>() : new ArrayList<T>(list);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return layoutView(mList, position, convertView, mList);
    }

    /**
     * 条目布局
     *
     * @param list        数据列表
     * @param position    位置
     * @param convertView 可复用的条目布局，可能为null
     * @param mList       数据列表（与list相同）
     * @return 条目布局
     */
    public abstract View layoutView(ArrayList<?> list, int position, View convertView, ArrayList<T> mList);
}
