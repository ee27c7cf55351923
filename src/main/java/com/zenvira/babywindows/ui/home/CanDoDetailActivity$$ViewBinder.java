/*
 * Finds the detail activity's image view and recycler view in the layout by id, casts each to its
 * field type, and sets both fields to null in unbind.
 */
package com.zenvira.babywindows.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvira.babywindows.R;

public class CanDoDetailActivity$$ViewBinder<T extends com.zenvira.babywindows.ui.home.CanDoDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.iv_material_img, "field 'iv_material_img'");
    target.iv_material_img = finder.castView(view, R.id.iv_material_img, "field 'iv_material_img'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.iv_material_img = null;
    target.mRecyclerView = null;
  }
}
