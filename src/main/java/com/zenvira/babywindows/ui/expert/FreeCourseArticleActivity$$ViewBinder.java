/*
 * Binds the single RecyclerView field of FreeCourseArticleActivity to its layout view, failing if
 * the id is missing, and clears it on unbind.
 */
package com.zenvira.babywindows.ui.expert;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvira.babywindows.R;

public class FreeCourseArticleActivity$$ViewBinder<T extends FreeCourseArticleActivity> implements ButterKnife.ViewBinder<T> {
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
