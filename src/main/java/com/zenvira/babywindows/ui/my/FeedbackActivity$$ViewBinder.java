/*
 * Wires FeedbackActivity to its layout. bind stores the title, content, image, counter and phone
 * fields. It routes clicks on the image and on the submit button through debouncing listeners to
 * onClick(View), which switches on the view id. unbind nulls the five fields but leaves the
 * listeners set.
 */
package com.zenvira.babywindows.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvira.babywindows.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_title, "field 'et_title'");
    target.et_title = finder.castView(view, R.id.et_title, "field 'et_title'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
    // iv_add is both a field, so the chosen photo can be displayed in it, and a click target that
    // opens the photo chooser.
    view = finder.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onClick'");
    target.iv_add = finder.castView(view, R.id.iv_add, "field 'iv_add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_text_num, "field 'tv_text_num'");
    target.tv_text_num = finder.castView(view, R.id.tv_text_num, "field 'tv_text_num'");
    view = finder.findRequiredView(source, R.id.et_phone_email, "field 'et_phone_email'");
    target.et_phone_email = finder.castView(view, R.id.et_phone_email, "field 'et_phone_email'");
    // Submit is looked up only for its listener, so it has no field to clear in unbind.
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
    target.et_title = null;
    target.et_content = null;
    target.iv_add = null;
    target.tv_text_num = null;
    target.et_phone_email = null;
  }
}
