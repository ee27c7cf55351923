/*
 * Wires ApplyRefundActivity to its layout. bind looks up each required view by id, casts it to the
 * field's type and stores it. Clicks on the refund-reason text and on the submit button both go to
 * the same onClick(View), which tells them apart by view id. unbind nulls the four view fields but
 * leaves the click listeners attached to the views.
 */
package com.zenvira.babywindows.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvira.babywindows.R;

public class ApplyRefundActivity$$ViewBinder<T extends ApplyRefundActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llyt_refund_reason, "field 'llyt_refund_reason'");
    target.llyt_refund_reason = finder.castView(view, R.id.llyt_refund_reason, "field 'llyt_refund_reason'");
    // The reason text is both stored as a field and made clickable, so the listener is attached to
    // the same view that was just assigned.
    view = finder.findRequiredView(source, R.id.tv_refund_reason, "field 'tv_refund_reason' and method 'onClick'");
    target.tv_refund_reason = finder.castView(view, R.id.tv_refund_reason, "field 'tv_refund_reason'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled. A fast double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'et_phone_num'");
    target.et_phone_num = finder.castView(view, R.id.et_phone_num, "field 'et_phone_num'");
    view = finder.findRequiredView(source, R.id.et_refund_explain, "field 'et_refund_explain'");
    target.et_refund_explain = finder.castView(view, R.id.et_refund_explain, "field 'et_refund_explain'");
    // The submit button is looked up only to attach its listener, so it has no field and nothing
    // to clear in unbind.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.llyt_refund_reason = null;
    target.tv_refund_reason = null;
    target.et_phone_num = null;
    target.et_refund_explain = null;
  }
}
