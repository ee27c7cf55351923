/*
 * Connects MatchingDishesFragment to its layout: bind looks up the view with id mRecyclerView in
 * the source and stores it in the fragment's field, and unbind sets that field back to null.
 */
package com.zenvira.babywindows.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvira.babywindows.R;

public class MatchingDishesFragment$$ViewBinder<T extends MatchingDishesFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
