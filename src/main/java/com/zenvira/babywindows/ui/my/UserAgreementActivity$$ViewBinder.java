/*
 * Binds the text view for the user agreement body to tv_content on bind, and clears that field on
 * unbind; bind fails if the layout lacks the id.
 */
package com.zenvira.babywindows.ui.my;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvira.babywindows.R;

public class UserAgreementActivity$$ViewBinder<T extends com.zenvira.babywindows.ui.my.UserAgreementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
  }

  @Override
  public void unbind(T target) {
    target.tv_content = null;
  }
}
