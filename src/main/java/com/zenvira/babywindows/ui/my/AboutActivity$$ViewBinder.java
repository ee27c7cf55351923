/*
 * Connects AboutActivity's tv_about field to the layout view with id tv_about when bind runs.
 * unbind sets the field back to null, so the activity stops holding the view.
 */
package com.zenvira.babywindows.ui.my;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvira.babywindows.R;

public class AboutActivity$$ViewBinder<T extends com.zenvira.babywindows.ui.my.AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_about, "field 'tv_about'");
    target.tv_about = finder.castView(view, R.id.tv_about, "field 'tv_about'");
  }

  @Override
  public void unbind(T target) {
    target.tv_about = null;
  }
}
