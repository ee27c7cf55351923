package com.zenvira.commonlib.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView滑动到底部加载更多
 */
public class ScrollPageLoad extends RecyclerView.OnScrollListener {

    /**
     * 加载下一页监听
     */
    public interface OnLoadNextPageListener {
        void loadNextPageData();
    }

    private final OnLoadNextPageListener mListener;
    // Item count at the last call; -1 allows the next call.
    private int mLoadedForCount = -1;

    public ScrollPageLoad(OnLoadNextPageListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // A new drag may ask again for the same item count, e.g. after a failed request.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            mLoadedForCount = -1;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only a forward scroll counts; the layout pass (0, 0) and scrolling back do not.
        if (dy <= 0 && dx <= 0) return;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (adapter == null || layoutManager == null) return;
        int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) return;

        boolean atEnd;
        if (layoutManager instanceof LinearLayoutManager) {
            atEnd = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= itemCount - 1;
        } else {
            atEnd = !recyclerView.canScrollVertically(1) && !recyclerView.canScrollHorizontally(1);
        }
        // Reaching the end fires once per item count: further scroll events while the page is
        // loading do not ask again, and the grown list after it arrives can ask for the next one.
        if (atEnd && itemCount != mLoadedForCount) {
            mLoadedForCount = itemCount;
            if (mListener != null) {
                mListener.loadNextPageData();
            }
        }
    }
}
