/*
 * Connects PolularScienceArticleFragment to its layout. bind looks up the view with id
 * id_stickynavlayout_innerscrollview and stores it in mRecyclerView, and unbind sets that field
 * back to null.
 */
package com.zenvira.babywindows.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zenvira.babywindows.R;

public class PolularScienceArticleFragment$$ViewBinder<T extends PolularScienceArticleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is absent, this fails with a message naming mRecyclerView rather than leaving the
    // field null.
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_innerscrollview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.id_stickynavlayout_innerscrollview, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
