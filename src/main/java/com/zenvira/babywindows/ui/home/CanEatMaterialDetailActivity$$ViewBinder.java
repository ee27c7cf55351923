/*
 * Butter Knife view binder for the material detail screen. bind looks up the image view, the alias
 * text view and the list by id in the given source, casts each one and stores it in the matching
 * public field of the target. unbind clears those same three fields.
 */
package com.zenvira.babywindows.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvira.babywindows.R;

public class CanEatMaterialDetailActivity$$ViewBinder<T extends CanEatMaterialDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the target field, so Butter Knife can say which binding failed
    // if a lookup or cast goes wrong.
    view = finder.findRequiredView(source, R.id.iv_material_img, "field 'iv_material_img'");
    target.iv_material_img = finder.castView(view, R.id.iv_material_img, "field 'iv_material_img'");
    view = finder.findRequiredView(source, R.id.tv_alias_name, "field 'tv_alias_name'");
    target.tv_alias_name = finder.castView(view, R.id.tv_alias_name, "field 'tv_alias_name'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  /**
   * Sets back to null exactly the fields that bind assigned, so the activity no longer holds its
   * views.
   */
  @Override public void unbind(T target) {
    target.iv_material_img = null;
    target.tv_alias_name = null;
    target.mRecyclerView = null;
  }
}
