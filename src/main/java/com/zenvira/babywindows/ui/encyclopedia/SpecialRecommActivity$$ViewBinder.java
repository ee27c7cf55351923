/*
 * Connects SpecialRecommActivity's recycler view field to the view with id mRecyclerView when
 * bound, failing at bind time if that view is missing, and clears the field again on unbind.
 */
package com.zenvira.babywindows.ui.encyclopedia;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvira.babywindows.R;

public class SpecialRecommActivity$$ViewBinder<T extends com.zenvira.babywindows.ui.encyclopedia.SpecialRecommActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
