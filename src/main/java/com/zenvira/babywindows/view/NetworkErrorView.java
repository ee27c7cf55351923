/*
 * A no-network page whose refresh button forwards taps to an OnReLoadListener, if one is set. The
 * shorter constructors chain to the three-argument one, so init runs once on every path.
 */
package com.zenvira.babywindows.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenvira.babywindows.R;

/**
 * 无网络错误提示界面
 */

public class NetworkErrorView extends RelativeLayout{

    public View mReloadView;

    public NetworkErrorView(Context context) {
        this(context, null);
    }

    public NetworkErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetworkErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_no_network, this);
        mReloadView = view.findViewById(R.id.btn_refresh);
        // mOnClickListener is a field initializer, which runs after super() and before init in the
        // constructor body, so it is already non-null here.
        mReloadView.setOnClickListener(mOnClickListener);
    }

    /**
     * While this is null, a refresh tap does nothing.
     */
    public OnReLoadListener mOnReLoadListener;
    public void setOnReLoadListener(OnReLoadListener onReLoadListener){
        mOnReLoadListener = onReLoadListener;
    }

    public interface OnReLoadListener{
        void onNoNeReload();
    }

    public OnClickListener mOnClickListener = view -> {
        if (view.getId() == R.id.btn_refresh){
            if (mOnReLoadListener != null)
                mOnReLoadListener.onNoNeReload();
        }
    };

}
