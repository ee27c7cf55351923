/*
 * Manages four overlapping views inside one container: the page's own content view, plus loading,
 * error and network-error views that it creates and appends. Construction puts the page straight
 * into the loading state. After that, callers switch states through the IPageHelper methods, each
 * of which shows one view and hides the other three. The loading animation starts on entering the
 * loading state and stops whenever the loading view is hidden. Retry listeners for the two error
 * views are attached through setOnReLoadListener.
 */
package com.zenvira.babywindows.helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenvira.babywindows.view.ErrorView;
import com.zenvira.babywindows.view.LoadingView;
import com.zenvira.babywindows.view.NetworkErrorView;

import app.ui.AppLogger;

/**
 * 各种布局辅助类
 */
public class PageHelper implements IPageHelper{

    public static final String TAG = PageHelper.class.getSimpleName();
    public Context mContext;
    public ViewGroup mContainerLayout;//需要添加界面的父容器
    public View mContentView;//内容界面
    /**
     * Its animation runs only while it is visible: showLoadingView starts it, and each other show
     * method stops it.
     */
    public LoadingView mLoadingView;
    public ErrorView mErrorView;
    public NetworkErrorView mNetworkErrorView;

    /**
     * The container must already hold exactly one child, the content view, before this runs. Every
     * show method reads mContentView, starting with the showLoadingView call at the end of init.
     */
    public PageHelper(Context mContext, ViewGroup mContainerLayout) {
        this.mContext = mContext;
        this.mContainerLayout = mContainerLayout;
        init();
    }

    private void init() {
        AppLogger.debug(TAG, "mContainerLayout-childCount=" + mContainerLayout.getChildCount());
        if (mContainerLayout.getChildCount() == 1) {
            // With zero children or several children, nothing is picked as content.
            mContentView = mContainerLayout.getChildAt(0);
        }
        mLoadingView = new LoadingView(mContext);
        mErrorView = new ErrorView(mContext);
        mNetworkErrorView = new NetworkErrorView(mContext);

        // Added in this order, so the loading view is the last child; in a container that stacks
        // its children, it draws above the error views.
        mContainerLayout.addView(mErrorView);
        mContainerLayout.addView(mNetworkErrorView);
        mContainerLayout.addView(mLoadingView);

        // The error views start hidden, and showLoadingView then hides the content view and starts
        // the animation.
        mErrorView.setVisibility(View.GONE);
        mNetworkErrorView.setVisibility(View.GONE);
        showLoadingView();
    }

    /**
     * Shows the content view and hides the rest. Every change is guarded by a visibility check, so
     * calling it again in the same state changes nothing.
     */
    @Override
    public void showContentView() {
        if (mContentView.getVisibility() != View.VISIBLE) {
            mContentView.setVisibility(View.VISIBLE);
        }

        if (mLoadingView.getVisibility() == View.VISIBLE) {
            mLoadingView.setVisibility(View.GONE);
            // The animator is stopped only when the loading view was visible and its animation had
            // started.
            if (mLoadingView.hasStarted()) {
                mLoadingView.stopAnimator();
            }
        }

        if (mErrorView.getVisibility() == View.VISIBLE) {
            mErrorView.setVisibility(View.GONE);
        }

        if (mNetworkErrorView.getVisibility() == View.VISIBLE) {
            mNetworkErrorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoadingView() {
        //加载动画没有启动
        if (!mLoadingView.hasStarted()) {
            // Starts the animation before the view becomes visible, and only when it is not
            // already running, so repeated calls never restart it.
            mLoadingView.startAnimator();
        }
        //显示加载布局
        if (mLoadingView.getVisibility() != View.VISIBLE) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
        //隐藏内容布局
        if (mContentView.getVisibility() == View.VISIBLE) {
            mContentView.setVisibility(View.GONE);
        }
        //隐藏错误布局
        if (mErrorView.getVisibility() == View.VISIBLE) {
            mErrorView.setVisibility(View.GONE);
        }
        //隐藏网络错误布局
        if (mNetworkErrorView.getVisibility() == View.VISIBLE) {
            mNetworkErrorView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the error view first and then hides the other three; the end state is still a single
     * visible view.
     */
    @Override
    public void showErrorView() {
        //显示错误布局
        if (mErrorView.getVisibility() != View.VISIBLE) {
            mErrorView.setVisibility(View.VISIBLE);
        }
        //停止动画
        if (mLoadingView.getVisibility() == View.VISIBLE) {
            mLoadingView.setVisibility(View.GONE);
            if (mLoadingView.hasStarted()) {
                mLoadingView.stopAnimator();
            }
        }
        //隐藏正常布局
        if (mContentView.getVisibility() == View.VISIBLE) {
            mContentView.setVisibility(View.GONE);
        }
        //隐藏网络错误布局
        if (mNetworkErrorView.getVisibility() == View.VISIBLE) {
            mNetworkErrorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNetworkErrorView() {
        //隐藏错误布局
        if (mErrorView.getVisibility() == View.VISIBLE) {
            mErrorView.setVisibility(View.GONE);
        }
        //停止动画
        if (mLoadingView.getVisibility() == View.VISIBLE) {
            mLoadingView.setVisibility(View.GONE);
            if (mLoadingView.hasStarted()) {
                mLoadingView.stopAnimator();
            }
        }
        //隐藏正常布局
        if (mContentView.getVisibility() == View.VISIBLE) {
            mContentView.setVisibility(View.GONE);
        }
        //显示网络错误布局
        if (mNetworkErrorView.getVisibility() != View.VISIBLE) {
            mNetworkErrorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置重新加载监听器
     */
    public void setOnReLoadListener(ErrorView.OnReLoadListener mOnReLoadListener,NetworkErrorView.OnReLoadListener mNetworkOnReLoadListener) {
        // Each error view gets its own listener, so a general error and a network error can retry
        // in different ways.
        mErrorView.setOnReLoadListener(mOnReLoadListener);
        mNetworkErrorView.setOnReLoadListener(mNetworkOnReLoadListener);
    }
}
