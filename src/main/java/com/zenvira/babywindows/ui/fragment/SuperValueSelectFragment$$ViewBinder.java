/*
 * Binds the fragment's recycler view field from its layout by id when bind is called, and sets
 * that field back to null in unbind so the fragment stops holding the view.
 */
package com.zenvira.babywindows.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvira.babywindows.R;

public class SuperValueSelectFragment$$ViewBinder<T extends com.zenvira.babywindows.ui.fragment.SuperValueSelectFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
