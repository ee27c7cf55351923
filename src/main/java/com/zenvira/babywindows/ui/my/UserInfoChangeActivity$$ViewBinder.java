/*
 * Binds the activity's views and click handling from a view source. It looks up three required
 * views and casts them into the target's image and text fields, then attaches debouncing click
 * listeners to four more views. Every one of those listeners forwards to the target's single
 * onClick method.
 */
package com.zenvira.babywindows.ui.my;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvira.babywindows.R;
import com.zenvira.commonlib.widget.CircleImageView;

public class UserInfoChangeActivity$$ViewBinder<T extends UserInfoChangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a missing id in the source stops binding, and the quoted text
    // names the field or method in that failure.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'");
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname'");
    target.tv_nickname = finder.castView(view, R.id.tv_nickname, "field 'tv_nickname'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.llyt_change_head, "method 'onClick'");
    // All four listeners call the same onClick, which picks its action by view id, and debouncing
    // drops clicks that follow one another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_nickname, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pwd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the three view fields are cleared here, and the click listeners set in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.iv_head = null;
    target.tv_nickname = null;
    target.tv_phone = null;
  }
}
