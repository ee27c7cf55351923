/*
 * Stand-in for com.chad.library.adapter.base.BaseViewHolder of BRVAH 2.x
 * (BaseRecyclerViewAdapterHelper). Written from the app's callers, not from the library:
 * only the members the app calls (getView, setText, addOnClickListener).
 */
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    /** Views already looked up in this row, by id. */
    private final SparseArray<View> views = new SparseArray<>();

    /** The adapter that made this holder; it receives the child clicks. */
    BaseQuickAdapter<?, ?> adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) {
                views.put(viewId, view);
            }
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    /**
     * A click on any of these child views goes to the adapter's OnItemChildClickListener
     * with the row's position.
     */
    public BaseViewHolder addOnClickListener(int... viewIds) {
        for (int viewId : viewIds) {
            View child = getView(viewId);
            if (child == null) {
                continue;
            }
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapter != null) {
                        adapter.dispatchItemChildClick(v, getAdapterPosition());
                    }
                }
            });
        }
        return this;
    }
}
