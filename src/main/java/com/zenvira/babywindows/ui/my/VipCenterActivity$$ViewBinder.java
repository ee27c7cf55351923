/*
 * Binds the VIP center screen's views into the activity's public fields and wires its click
 * handlers. bind looks up each view by id in source, casts it to the field's type and stores it on
 * target. The avatar and the buy button also get a debouncing click listener that forwards the
 * tapped view to target.onClick. unbind nulls the same fifteen fields that bind fills.
 */
package com.zenvira.babywindows.ui.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvira.babywindows.R;

/**
 * Generic over T so that any VipCenterActivity subclass can be bound with the same lookups.
 */
public class VipCenterActivity$$ViewBinder<T extends VipCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is assigned to its field before the next
    // lookup overwrites it.
    View view;
    // findRequiredView fails with an error built from the quoted description if the id is absent
    // from source, so every view listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.llyt_title_bar, "field 'llyt_title_bar'");
    target.llyt_title_bar = finder.castView(view, R.id.llyt_title_bar, "field 'llyt_title_bar'");
    // The description names both the field and onClick, so a missing view is reported against both
    // uses.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onClick'");
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    // The listener goes on the view just found, which is the avatar; DebouncingOnClickListener
    // filters rapid repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname'");
    target.tv_nickname = finder.castView(view, R.id.tv_nickname, "field 'tv_nickname'");
    view = finder.findRequiredView(source, R.id.tv_vip_tag, "field 'tv_vip_tag'");
    target.tv_vip_tag = finder.castView(view, R.id.tv_vip_tag, "field 'tv_vip_tag'");
    view = finder.findRequiredView(source, R.id.tv_vip_tip, "field 'tv_vip_tip'");
    target.tv_vip_tip = finder.castView(view, R.id.tv_vip_tip, "field 'tv_vip_tip'");
    view = finder.findRequiredView(source, R.id.tv_year_vip_pack_tip, "field 'tv_year_vip_pack_tip'");
    target.tv_year_vip_pack_tip = finder.castView(view, R.id.tv_year_vip_pack_tip, "field 'tv_year_vip_pack_tip'");
    view = finder.findRequiredView(source, R.id.tv_price_bottom, "field 'tv_price_bottom'");
    target.tv_price_bottom = finder.castView(view, R.id.tv_price_bottom, "field 'tv_price_bottom'");
    view = finder.findRequiredView(source, R.id.tv_old_price_bottom, "field 'tv_old_price_bottom'");
    target.tv_old_price_bottom = finder.castView(view, R.id.tv_old_price_bottom, "field 'tv_old_price_bottom'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.mRecyclerView_vip_child, "field 'mRecyclerView_vip_child'");
    target.mRecyclerView_vip_child = finder.castView(view, R.id.mRecyclerView_vip_child, "field 'mRecyclerView_vip_child'");
    view = finder.findRequiredView(source, R.id.tv_vip_pack_tip, "field 'tv_vip_pack_tip'");
    target.tv_vip_pack_tip = finder.castView(view, R.id.tv_vip_pack_tip, "field 'tv_vip_pack_tip'");
    // Same pattern as the avatar: the buy button is stored and also routed to onClick.
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btn_buy' and method 'onClick'");
    target.btn_buy = finder.castView(view, R.id.btn_buy, "field 'btn_buy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ad_img, "field 'iv_ad_img'");
    target.iv_ad_img = finder.castView(view, R.id.iv_ad_img, "field 'iv_ad_img'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.iv_back = null;
    target.tv_title = null;
    target.llyt_title_bar = null;
    target.iv_head = null;
    target.tv_nickname = null;
    target.tv_vip_tag = null;
    target.tv_vip_tip = null;
    target.tv_year_vip_pack_tip = null;
    target.tv_price_bottom = null;
    target.tv_old_price_bottom = null;
    target.mRecyclerView = null;
    target.mRecyclerView_vip_child = null;
    target.tv_vip_pack_tip = null;
    target.btn_buy = null;
    target.iv_ad_img = null;
  }
}
