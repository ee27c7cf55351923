/*
 * Connects ScienceArticleFragment to its layout. bind looks up the view with id mRecyclerView into
 * the mRecyclerView field, and unbind sets that field to null.
 */
package com.zenvira.babywindows.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zenvira.babywindows.R;

public class ScienceArticleFragment$$ViewBinder<T extends ScienceArticleFragment> implements ButterKnife.ViewBinder<T> {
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
