/*
 * Wires BabyWinWeChatActivity to its layout. bind stores the WeChat-account and working-time text
 * views. It routes clicks on btn_open_weixin through a debouncing listener to the no-argument
 * onClick. unbind nulls the two fields.
 */
package com.zenvira.babywindows.ui.my;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvira.babywindows.R;

public class BabyWinWeChatActivity$$ViewBinder<T extends BabyWinWeChatActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_weixin, "field 'tv_weixin'");
    target.tv_weixin = finder.castView(view, R.id.tv_weixin, "field 'tv_weixin'");
    view = finder.findRequiredView(source, R.id.tv_work_time, "field 'tv_work_time'");
    target.tv_work_time = finder.castView(view, R.id.tv_work_time, "field 'tv_work_time'");
    view = finder.findRequiredView(source, R.id.btn_open_weixin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target's onClick takes no View, so the clicked view p0 is dropped here.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_weixin = null;
    target.tv_work_time = null;
  }
}
