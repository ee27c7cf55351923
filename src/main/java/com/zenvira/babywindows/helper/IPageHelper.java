/*
 * Contract for switching a page between content, loading, general-error and network-error states.
 */
package com.zenvira.babywindows.helper;

public interface IPageHelper {
    /**
     * 显示内容布局
     */
    void showContentView();

    /**
     *显示加载布局
     */
    void showLoadingView();

    /**
     * 显示错误布局
     */
    void showErrorView();

    /**
     * 显示网络错误布局
     */
    void showNetworkErrorView();
}
