/*
 * Connects NeedMaterialFragment to its layout: bind stores the view with id
 * id_stickynavlayout_innerscrollview in the fragment's mRecyclerView field, and unbind sets that
 * field back to null.
 */
package com.zenvira.babywindows.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvira.babywindows.R;

public class NeedMaterialFragment$$ViewBinder<T extends NeedMaterialFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_innerscrollview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.id_stickynavlayout_innerscrollview, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
