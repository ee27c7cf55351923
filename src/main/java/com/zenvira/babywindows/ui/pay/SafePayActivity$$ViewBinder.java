/*
 * Binds SafePayActivity's goods, price and payment-choice views into its fields and routes clicks
 * on the two payment-method buttons and the confirm button to the activity's single onClick, which
 * tells them apart by view id. unbind clears the view fields so the activity stops holding the
 * views; the click listeners stay on the views themselves.
 */
package com.zenvira.babywindows.ui.pay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvira.babywindows.R;
import com.zenvira.commonlib.widget.MiddleLineTextView;
import com.zenvira.commonlib.widget.RoundImageView;

public class SafePayActivity$$ViewBinder<T extends com.zenvira.babywindows.ui.pay.SafePayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with the quoted description when its id is missing from the
    // layout, so every id bound here must exist in activity_safe_pay.
    view = finder.findRequiredView(source, R.id.iv_goods_img, "field 'iv_goods_img'");
    target.iv_goods_img = finder.castView(view, R.id.iv_goods_img, "field 'iv_goods_img'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tv_goods_name'");
    target.tv_goods_name = finder.castView(view, R.id.tv_goods_name, "field 'tv_goods_name'");
    view = finder.findRequiredView(source, R.id.tv_vip_price, "field 'tv_vip_price'");
    target.tv_vip_price = finder.castView(view, R.id.tv_vip_price, "field 'tv_vip_price'");
    view = finder.findRequiredView(source, R.id.llyt_old_price, "field 'llyt_old_price'");
    target.llyt_old_price = finder.castView(view, R.id.llyt_old_price, "field 'llyt_old_price'");
    view = finder.findRequiredView(source, R.id.tv_old_price, "field 'tv_old_price'");
    target.tv_old_price = finder.castView(view, R.id.tv_old_price, "field 'tv_old_price'");
    view = finder.findRequiredView(source, R.id.btn_pay_weixin, "field 'btn_pay_weixin' and method 'onClick'");
    target.btn_pay_weixin = finder.castView(view, R.id.btn_pay_weixin, "field 'btn_pay_weixin'");
    // DebouncingOnClickListener drops clicks that follow too quickly after one just delivered, so
    // a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as the weixin button: the view is stored in its field and its clicks go to the
    // shared onClick.
    view = finder.findRequiredView(source, R.id.btn_pay_alipay, "field 'btn_pay_alipay' and method 'onClick'");
    target.btn_pay_alipay = finder.castView(view, R.id.btn_pay_alipay, "field 'btn_pay_alipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_need_pay_money, "field 'tv_need_pay_money'");
    target.tv_need_pay_money = finder.castView(view, R.id.tv_need_pay_money, "field 'tv_need_pay_money'");
    // The confirm button gets a listener but no field, which is why unbind below has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.btn_confirm_pay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.iv_goods_img = null;
    target.tv_goods_name = null;
    target.tv_vip_price = null;
    target.llyt_old_price = null;
    target.tv_old_price = null;
    target.btn_pay_weixin = null;
    target.btn_pay_alipay = null;
    target.tv_need_pay_money = null;
  }
}
