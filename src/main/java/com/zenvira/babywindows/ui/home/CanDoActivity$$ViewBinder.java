/*
 * Finds the activity's two recycler views in the layout by id and assigns them to its fields. It
 * also routes clicks on the search button to target.onClick through ButterKnife's debouncing
 * listener, which ignores further clicks until the current one has been handled.
 */
package com.zenvira.babywindows.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvira.babywindows.R;

public class CanDoActivity$$ViewBinder<T extends com.zenvira.babywindows.ui.home.CanDoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerView_tab, "field 'mRecyclerView_tab'");
    target.mRecyclerView_tab = finder.castView(view, R.id.mRecyclerView_tab, "field 'mRecyclerView_tab'");
    view = finder.findRequiredView(source, R.id.mRecyclerView_content, "field 'mRecyclerView_content'");
    target.mRecyclerView_content = finder.castView(view, R.id.mRecyclerView_content, "field 'mRecyclerView_content'");
    view = finder.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    // The click reaches onClick with no view argument, which is why that method takes no
    // parameters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * unbind sets only the two list fields to null; the click listener stays attached to the button
   * view.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView_tab = null;
    target.mRecyclerView_content = null;
  }
}
