/*
 * Connects SuitableRestraintFragment to its layout. bind finds the views with ids mRecyclerView
 * and iv_material_img_top, casts them to RecyclerView and RoundImageView, and stores them in the
 * fields of the same names. unbind sets both fields back to null.
 */
package com.zenvira.babywindows.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zenvira.babywindows.R;
import com.zenvira.commonlib.widget.RoundImageView;

public class SuitableRestraintFragment$$ViewBinder<T extends SuitableRestraintFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.<RecyclerView>castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_material_img_top, "field 'iv_material_img_top'");
    target.iv_material_img_top = finder.<RoundImageView>castView(view, R.id.iv_material_img_top, "field 'iv_material_img_top'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.iv_material_img_top = null;
  }
}
