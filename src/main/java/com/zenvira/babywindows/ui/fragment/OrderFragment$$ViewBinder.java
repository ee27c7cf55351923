/*
 * Connects OrderFragment to its layout: bind finds the view with id mRecyclerView and stores it in
 * the fragment's field, and unbind sets that field back to null.
 */
package com.zenvira.babywindows.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvira.babywindows.R;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
