/*
 * Connects MyCollectFragment to its layout: bind finds the recycler view, the bottom delete bar,
 * the check-all button and the delete button, and stores each in the matching field. It also
 * routes clicks on the last two to the fragment's onClick. unbind sets all four fields back to
 * null.
 */
package com.zenvira.babywindows.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvira.babywindows.R;

public class MyCollectFragment$$ViewBinder<T extends MyCollectFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.rlyt_bottom_del, "field 'rlyt_bottom_del'");
    target.rlyt_bottom_del = finder.castView(view, R.id.rlyt_bottom_del, "field 'rlyt_bottom_del'");
    view = finder.findRequiredView(source, R.id.btn_check_all, "field 'btn_check_all' and method 'onClick'");
    target.btn_check_all = finder.castView(view, R.id.btn_check_all, "field 'btn_check_all'");
    // ButterKnife's DebouncingOnClickListener passes a click on to doClick but drops one that
    // arrives before an earlier click has been handled. Both buttons share the fragment's onClick,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'onClick'");
    target.btn_delete = finder.castView(view, R.id.btn_delete, "field 'btn_delete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.rlyt_bottom_del = null;
    target.btn_check_all = null;
    target.btn_delete = null;
  }
}
