/*
 * Connects RelatedKnowledgeFragment to its layout. bind finds the views with ids iv_item_img and
 * tv_content, casts them to RoundImageView and TextView, and stores them in the fields of the same
 * names. unbind sets both fields to null.
 */
package com.zenvira.babywindows.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvira.babywindows.R;
import com.zenvira.commonlib.widget.RoundImageView;

public class RelatedKnowledgeFragment$$ViewBinder<T extends RelatedKnowledgeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item_img, "field 'iv_item_img'");
    target.iv_item_img = finder.<RoundImageView>castView(view, R.id.iv_item_img, "field 'iv_item_img'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.<TextView>castView(view, R.id.tv_content, "field 'tv_content'");
  }

  @Override
  public void unbind(T target) {
    target.iv_item_img = null;
    target.tv_content = null;
  }
}
