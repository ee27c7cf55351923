/*
 * Connects LoginForPasswordActivity to its layout. bind stores five views in the activity's public
 * fields and attaches a click listener to each of seven buttons. Every listener forwards to the
 * activity's one onClick, which tells the buttons apart by view id. None of the seven buttons is
 * kept in a field, so unbind only nulls the five stored views, and the listeners stay attached to
 * their views.
 */
package com.zenvira.babywindows.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvira.babywindows.R;

public class LoginForPasswordActivity$$ViewBinder<T extends LoginForPasswordActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, so each of these twelve ids must
    // exist in the layout; the quoted text only labels that error.
    view = finder.findRequiredView(source, R.id.tv_not_input_phone_tips, "field 'tv_not_input_phone_tips'");
    target.tv_not_input_phone_tips = finder.castView(view, R.id.tv_not_input_phone_tips, "field 'tv_not_input_phone_tips'");
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'et_phone_num'");
    target.et_phone_num = finder.castView(view, R.id.et_phone_num, "field 'et_phone_num'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'et_pwd'");
    target.et_pwd = finder.castView(view, R.id.et_pwd, "field 'et_pwd'");
    // The last-login badges are only bound here; the activity sets their visibility in initView.
    view = finder.findRequiredView(source, R.id.iv_last_login_qq, "field 'iv_last_login_qq'");
    target.iv_last_login_qq = finder.castView(view, R.id.iv_last_login_qq, "field 'iv_last_login_qq'");
    view = finder.findRequiredView(source, R.id.iv_last_login_weixin, "field 'iv_last_login_weixin'");
    target.iv_last_login_weixin = finder.castView(view, R.id.iv_last_login_weixin, "field 'iv_last_login_weixin'");
    view = finder.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    // Debounced: rapid repeated taps are dropped, so a quick double tap does not start two logins
    // or open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_forget_pwd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_verify_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The QQ and WeChat buttons go through the same onClick, which hands off to UMUtil
    // authorization.
    view = finder.findRequiredView(source, R.id.btn_login_qq, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login_weixin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_user_agreement, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_not_input_phone_tips = null;
    target.et_phone_num = null;
    target.et_pwd = null;
    target.iv_last_login_qq = null;
    target.iv_last_login_weixin = null;
  }
}
