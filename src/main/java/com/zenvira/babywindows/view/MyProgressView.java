/*
 * A status overlay that shows exactly one of four child views (loading, request error, no network,
 * empty data), all inflated from one layout. showContentView hides the whole overlay. Each other
 * show method makes the overlay visible and then selects a child through showViewType. The loading
 * animation is started only when loading is shown, and stopped when another state replaces a
 * visible loading view.
 */
package com.zenvira.babywindows.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenvira.babywindows.R;

public class MyProgressView extends RelativeLayout {

    // 加载进度
    public LoadingView loading_view;
    // 错误页面
    public ErrorView error_view;
    // 无网络错误页面
    public NetworkErrorView net_error_view;
    // 为空页面
    public EmptyView empty_view;

    public MyProgressView(Context context) {
        super(context);
        init();
    }

    public MyProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflating with this as root attaches the children directly; each id must exist in the layout
     * for the fields to be usable.
     */
    private void init() {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_progress, this);
        loading_view = view.findViewById(R.id.id_loading_view);
        error_view = view.findViewById(R.id.id_error_view);
        net_error_view = view.findViewById(R.id.id_net_error_view);
        empty_view = view.findViewById(R.id.id_empty_view);
    }

    /**
     * Codes: 1 loading, 2 error, 3 no network, 4 empty; any other value changes nothing.
     */
    private void showViewType(int viewType) {
        if (viewType == 1){
            loading_view.setVisibility(View.VISIBLE);
            // The hasStarted guard keeps repeated loading calls from restarting the animation.
            if (!loading_view.hasStarted())
                loading_view.startAnimator();
            error_view.setVisibility(View.GONE);
            net_error_view.setVisibility(View.GONE);
            empty_view.setVisibility(View.GONE);
            invalidate();
        }else if (viewType == 2){
            // The animator is stopped only when the loading view was visible and its animation had
            // started.
            if (loading_view.getVisibility() == View.VISIBLE){
                loading_view.setVisibility(View.GONE);
                if (loading_view.hasStarted())
                    loading_view.stopAnimator();
            }
            error_view.setVisibility(View.VISIBLE);
            net_error_view.setVisibility(View.GONE);
            empty_view.setVisibility(View.GONE);
            invalidate();
        }else if (viewType == 3){
            if (loading_view.getVisibility() == View.VISIBLE){
                loading_view.setVisibility(View.GONE);
                if (loading_view.hasStarted())
                    loading_view.stopAnimator();
            }
            error_view.setVisibility(View.GONE);
            net_error_view.setVisibility(View.VISIBLE);
            empty_view.setVisibility(View.GONE);
            invalidate();
        }else if (viewType == 4){
            if (loading_view.getVisibility() == View.VISIBLE){
                loading_view.setVisibility(View.GONE);
                if (loading_view.hasStarted())
                    loading_view.stopAnimator();
            }
            error_view.setVisibility(View.GONE);
            net_error_view.setVisibility(View.GONE);
            empty_view.setVisibility(View.VISIBLE);
            invalidate();
        }
    }

    /**
     * 展示正常布局
     */
    public void showContentView(){
        // Hides the whole overlay; the child visibilities are left as they are, and the next show
        // method sets them again.
        setVisibility(View.GONE);
    }

    /**
     * 展示加载中布局
     */
    public void showLoadingView(){
        setVisibility(View.VISIBLE);
        showViewType(1);
    }

    /**
     * 展示请求错误布局
     */
    public void showErrorView(){
        setVisibility(View.VISIBLE);
        showViewType(2);
    }

    /**
     * 展示无网络布局
     */
    public void showNetworkErrorView(){
        setVisibility(View.VISIBLE);
        showViewType(3);
    }

    /**
     * 展示空数据布局
     */
    public void showEmptyView(){
        setVisibility(View.VISIBLE);
        showViewType(4);
    }

    /**
     * Retry listeners go to the error and no-network views; the empty view receives none.
     */
    public void setOnReloadListener(
            ErrorView.OnReLoadListener error_reload,
            NetworkErrorView.OnReLoadListener net_error_reload){
        error_view.setOnReLoadListener(error_reload);
        net_error_view.setOnReLoadListener(net_error_reload);
    }
}
