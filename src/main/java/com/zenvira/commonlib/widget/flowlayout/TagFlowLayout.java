package com.zenvira.commonlib.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.common.base.widget.tag.TagAdapter;

/**
 * 标签流式布局：标签由TagAdapter生成，点击回调OnTagClickListener
 */
public class TagFlowLayout extends FlowLayout {

    /**
     * 标签点击监听
     */
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private static final float DEFAULT_TAG_MARGIN_DP = 5;

    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置适配器，移除旧标签并按适配器重新生成
     */
    public void setAdapter(TagAdapter<?> adapter) {
        removeAllViews();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            addTag(adapter, i);
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    private <T> void addTag(TagAdapter<T> adapter, final int position) {
        final View tagView = adapter.getView(this, position, adapter.getItem(position));
        if (tagView == null) return;
        // A tag inflated without a parent has no layout params; it gets 5 dp on every side so
        // neighbouring tags do not touch.
        if (tagView.getLayoutParams() == null) {
            int margin = (int) (DEFAULT_TAG_MARGIN_DP * getResources().getDisplayMetrics().density + 0.5f);
            MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, margin, margin, margin);
            tagView.setLayoutParams(lp);
        }
        // The listener is read at click time, so it may be set before or after the adapter.
        tagView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                }
            }
        });
        addView(tagView);
    }
}
