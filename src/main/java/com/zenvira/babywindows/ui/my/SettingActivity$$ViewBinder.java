/*
 * Connects the settings layout to SettingActivity: five views are stored in fields, and eight
 * clickable views each get a listener that hands the clicked view to the activity's onClick, which
 * tells them apart by id. unbind nulls the five fields again.
 */
package com.zenvira.babywindows.ui.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvira.babywindows.R;

public class SettingActivity$$ViewBinder<T extends com.zenvira.babywindows.ui.my.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Each findRequiredView fails with the quoted description when the id is missing from the
    // layout, so a renamed or removed id shows up at bind time rather than as a later null field.
    View view;
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'");
    target.tv_version = finder.castView(view, R.id.tv_version, "field 'tv_version'");
    view = finder.findRequiredView(source, R.id.tv_cache_size, "field 'tv_cache_size'");
    target.tv_cache_size = finder.castView(view, R.id.tv_cache_size, "field 'tv_cache_size'");
    view = finder.findRequiredView(source, R.id.llyt_login_out, "field 'llyt_login_out'");
    target.llyt_login_out = finder.castView(view, R.id.llyt_login_out, "field 'llyt_login_out'");
    view = finder.findRequiredView(source, R.id.line_cancellation_account, "field 'line_cancellation_account'");
    // Stored as a plain View with no cast, so the layout may use any view type for this id.
    target.line_cancellation_account = view;
    // This one view is both a field and a click source, so a single lookup serves both and its
    // description names both.
    view = finder.findRequiredView(source, R.id.btn_cancellation_account, "field 'btn_cancellation_account' and method 'onClick'");
    target.btn_cancellation_account = finder.castView(view, R.id.btn_cancellation_account, "field 'btn_cancellation_account'");
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run its posted re-enable, so a fast double tap does not open two dialogs or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound only for clicks get no field, so the activity never holds them and unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btn_check_update, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_clean_cache, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_evaluate, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_privacy_policy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login_out, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_user_agreement, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the five fields set in bind; the click-only views were never stored.
    target.tv_version = null;
    target.tv_cache_size = null;
    target.llyt_login_out = null;
    target.line_cancellation_account = null;
    target.btn_cancellation_account = null;
  }
}
