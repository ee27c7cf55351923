/*
 * Looks up the title text, web view and progress bar in WebViewActivity's layout and stores them
 * in its bound fields, then clears those fields again on unbind.
 */
package com.zenvira.babywindows.ui.my;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvira.babywindows.R;

public class WebViewActivity$$ViewBinder<T extends com.zenvira.babywindows.ui.my.WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so a layout missing
    // any of these three ids cannot be bound.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.mWebView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.progress_web, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progress_web, "field 'mProgressBar'");
  }

  @Override
  public void unbind(T target) {
    target.tv_title = null;
    target.mWebView = null;
    target.mProgressBar = null;
  }
}
