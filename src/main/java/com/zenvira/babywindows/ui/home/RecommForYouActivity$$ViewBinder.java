/*
 * Butter Knife binder for the recommended-articles screen: bind finds the list view by id in the
 * source and stores it in the target's field, and unbind sets that field back to null.
 */
package com.zenvira.babywindows.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zenvira.babywindows.R;

public class RecommForYouActivity$$ViewBinder<T extends RecommForYouActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
