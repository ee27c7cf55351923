/*
 * Connects ResetPasswordActivity's three view fields to its layout and routes taps on btn_close
 * and btn_next_step to its onClick. It does this through debouncing listeners that pass the tapped
 * view, so onClick can switch on its id. Each lookup fails with the quoted description when the id
 * is absent from source. unbind nulls the three fields but leaves the listeners on the two
 * buttons.
 */
package com.zenvira.babywindows.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvira.babywindows.R;

public class ResetPasswordActivity$$ViewBinder<T extends ResetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_not_input_pwd_tips, "field 'tv_not_input_pwd_tips'");
    target.tv_not_input_pwd_tips = finder.castView(view, R.id.tv_not_input_pwd_tips, "field 'tv_not_input_pwd_tips'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'et_pwd'");
    target.et_pwd = finder.castView(view, R.id.et_pwd, "field 'et_pwd'");
    view = finder.findRequiredView(source, R.id.et_pwd_confirm, "field 'et_pwd_confirm'");
    target.et_pwd_confirm = finder.castView(view, R.id.et_pwd_confirm, "field 'et_pwd_confirm'");
    view = finder.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next_step, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_not_input_pwd_tips = null;
    target.et_pwd = null;
    target.et_pwd_confirm = null;
  }
}
