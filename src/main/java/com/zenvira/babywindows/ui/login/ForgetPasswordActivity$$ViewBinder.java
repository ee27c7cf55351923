/*
 * Connects ForgetPasswordActivity to its layout. bind looks up five views by id and stores them in
 * the activity's public fields. It also attaches click listeners to three views, and each listener
 * forwards to the activity's single onClick, which then switches on the clicked view's id. unbind
 * nulls the same five fields and nothing else.
 */
package com.zenvira.babywindows.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvira.babywindows.R;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, so every listed view must exist
    // in the layout; the quoted text only labels the binding in that error.
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tv_title_name'");
    // castView casts to the field's declared type, so a layout view of another type fails here
    // rather than later in the activity.
    target.tv_title_name = finder.castView(view, R.id.tv_title_name, "field 'tv_title_name'");
    view = finder.findRequiredView(source, R.id.tv_not_input_phone_tips, "field 'tv_not_input_phone_tips'");
    target.tv_not_input_phone_tips = finder.castView(view, R.id.tv_not_input_phone_tips, "field 'tv_not_input_phone_tips'");
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'et_phone_num'");
    target.et_phone_num = finder.castView(view, R.id.et_phone_num, "field 'et_phone_num'");
    view = finder.findRequiredView(source, R.id.et_verify_code, "field 'et_verify_code'");
    target.et_verify_code = finder.castView(view, R.id.et_verify_code, "field 'et_verify_code'");
    view = finder.findRequiredView(source, R.id.tv_get_verify_code, "field 'tv_get_verify_code' and method 'onClick'");
    target.tv_get_verify_code = finder.castView(view, R.id.tv_get_verify_code, "field 'tv_get_verify_code'");
    // Debounced listener: rapid repeated taps are dropped, so a quick double tap does not send two
    // SMS requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The close and next-step buttons get only a listener and no field holds them, so unbind has
    // nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next_step, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_title_name = null;
    target.tv_not_input_phone_tips = null;
    target.et_phone_num = null;
    target.et_verify_code = null;
    target.tv_get_verify_code = null;
  }
}
