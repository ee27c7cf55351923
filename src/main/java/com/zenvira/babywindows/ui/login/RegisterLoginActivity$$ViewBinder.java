/*
 * Connects RegisterLoginActivity's view fields and its single onClick handler to the views of its
 * layout. bind looks up each view by id in source through the finder and casts it into the
 * matching public field of target. For clickable views it installs a debouncing listener that
 * forwards the tapped view to target.onClick, where the view's id picks the action. unbind clears
 * only the six view fields and leaves the listeners on the views.
 */
package com.zenvira.babywindows.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvira.babywindows.R;

public class RegisterLoginActivity$$ViewBinder<T extends RegisterLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the description string when the id is absent,
    // so every id looked up here must exist in the layout that source holds.
    view = finder.findRequiredView(source, R.id.tv_not_input_phone_tips, "field 'tv_not_input_phone_tips'");
    target.tv_not_input_phone_tips = finder.castView(view, R.id.tv_not_input_phone_tips, "field 'tv_not_input_phone_tips'");
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'et_phone_num'");
    target.et_phone_num = finder.castView(view, R.id.et_phone_num, "field 'et_phone_num'");
    view = finder.findRequiredView(source, R.id.et_verify_code, "field 'et_verify_code'");
    target.et_verify_code = finder.castView(view, R.id.et_verify_code, "field 'et_verify_code'");
    // tv_get_verify_code is both a field and a click target, so one lookup serves both the cast
    // and the listener, and its description names both uses for the error message.
    view = finder.findRequiredView(source, R.id.tv_get_verify_code, "field 'tv_get_verify_code' and method 'onClick'");
    target.tv_get_verify_code = finder.castView(view, R.id.tv_get_verify_code, "field 'tv_get_verify_code'");
    // The debouncing listener drops clicks that follow too closely on one another, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_last_login_qq, "field 'iv_last_login_qq'");
    target.iv_last_login_qq = finder.castView(view, R.id.iv_last_login_qq, "field 'iv_last_login_qq'");
    view = finder.findRequiredView(source, R.id.iv_last_login_weixin, "field 'iv_last_login_weixin'");
    target.iv_last_login_weixin = finder.castView(view, R.id.iv_last_login_weixin, "field 'iv_last_login_weixin'");
    // From here the views are only click targets and no field keeps them. Each listener passes the
    // view itself, so onClick can switch on its id.
    view = finder.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pwd_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login_qq, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login_weixin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_user_agreement, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the fields set in bind so the activity no longer holds those views. The click listeners
   * set in bind still reference target.
   */
  @Override public void unbind(T target) {
    target.tv_not_input_phone_tips = null;
    target.et_phone_num = null;
    target.et_verify_code = null;
    target.tv_get_verify_code = null;
    target.iv_last_login_qq = null;
    target.iv_last_login_weixin = null;
  }
}
