/*
 * Butter Knife binder for MainActivity. bind looks up three required views by id, casts them and
 * assigns them straight onto the activity's public fields. It also wires three buttons to the
 * single target.onClick, which branches on the view id. The quoted strings name the field or
 * method for Butter Knife's error message when a required view is missing. unbind nulls the three
 * fields.
 */
package com.zenvira.babywindows.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvira.babywindows.R;
import com.zenvira.commonlib.widget.tablayout.CommonTabLayout;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTabLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.<CommonTabLayout>castView(view, R.id.mTabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'search_title_bar'");
    target.search_title_bar = finder.<LinearLayout>castView(view, R.id.id_title_bar, "field 'search_title_bar'");
    view = finder.findRequiredView(source, R.id.iv_red_dot, "field 'iv_red_dot'");
    target.iv_red_dot = finder.<ImageView>castView(view, R.id.iv_red_dot, "field 'iv_red_dot'");
    view = finder.findRequiredView(source, R.id.btn_qr_code, "method 'onClick'");
    // The debouncing listener drops rapid repeat clicks before they reach onClick, so a double tap
    // does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_msg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the view fields are cleared; the click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.mTabLayout = null;
    target.search_title_bar = null;
    target.iv_red_dot = null;
  }
}
