/*
 * Binds the fragment's mWebView field to the view with id id_stickynavlayout_innerscrollview, cast
 * to WebView, failing if that view is missing, and nulls the field again on unbind.
 */
package com.zenvira.babywindows.ui.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.zenvira.babywindows.R;

public class MakingProcessFragment$$ViewBinder<T extends MakingProcessFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.id_stickynavlayout_innerscrollview, "field 'mWebView'");
		target.mWebView = finder.castView(view, R.id.id_stickynavlayout_innerscrollview, "field 'mWebView'");
	}

	@Override
	public void unbind(T target) {
		target.mWebView = null;
	}
}
