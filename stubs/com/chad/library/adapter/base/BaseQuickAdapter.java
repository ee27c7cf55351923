/*
 * Stand-in for com.chad.library.adapter.base.BaseQuickAdapter of BRVAH 2.x
 * (BaseRecyclerViewAdapterHelper). A small working replacement written from the app's callers,
 * not from the library: one layout per row bound by convert(helper, item), item clicks, child
 * clicks (BaseViewHolder.addOnClickListener) and an empty view shown while the list is empty.
 * The adapter shows the caller's own list (same reference): callers change that list and call
 * notifyDataSetChanged().
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** View type of the single row that holds the empty view. */
    private static final int EMPTY_VIEW_TYPE = Integer.MIN_VALUE;

    /** View type of every row of an adapter with one layout. */
    private static final int DEFAULT_VIEW_TYPE = 0;

    /** The RecyclerView's context, known once the first row is created. */
    protected Context mContext;

    private final int layoutResId;
    private final List<T> data;
    private View emptyView;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    /** Binds one item to its row. */
    protected abstract void convert(K helper, T item);

    /** The view shown as the only row while the list is empty. */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        if (data.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    @SuppressWarnings("rawtypes")
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    @SuppressWarnings("rawtypes")
    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    @Override
    public int getItemCount() {
        return showsEmptyView() ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmptyView() ? EMPTY_VIEW_TYPE : itemTypeOf(data.get(position));
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == EMPTY_VIEW_TYPE) {
            FrameLayout box = new FrameLayout(mContext);
            box.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return newHolder(box);
        }
        View itemView = LayoutInflater.from(mContext).inflate(layoutIdFor(viewType), parent, false);
        final K holder = newHolder(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == EMPTY_VIEW_TYPE) {
            putEmptyViewInto((FrameLayout) holder.itemView);
            return;
        }
        convert(holder, data.get(position));
    }

    /** Item type of a row; one layout means one type. */
    int itemTypeOf(T item) {
        return DEFAULT_VIEW_TYPE;
    }

    /** Layout of the rows of a type. */
    int layoutIdFor(int viewType) {
        return layoutResId;
    }

    void dispatchItemChildClick(View view, int position) {
        if (onItemChildClickListener != null && position != RecyclerView.NO_POSITION) {
            onItemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    private boolean showsEmptyView() {
        return emptyView != null && data.isEmpty();
    }

    @SuppressWarnings("unchecked")
    private K newHolder(View itemView) {
        // Every adapter of the app uses BaseViewHolder itself as K.
        BaseViewHolder holder = new BaseViewHolder(itemView);
        holder.adapter = this;
        return (K) holder;
    }

    private void putEmptyViewInto(FrameLayout box) {
        if (emptyView.getParent() == box) {
            return;
        }
        if (emptyView.getParent() instanceof ViewGroup) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        box.removeAllViews();
        if (emptyView.getLayoutParams() == null) {
            box.addView(emptyView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            box.addView(emptyView);
        }
    }
}
