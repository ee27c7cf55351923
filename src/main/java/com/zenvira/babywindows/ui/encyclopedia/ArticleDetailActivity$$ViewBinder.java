/*
 * Connects ArticleDetailActivity's view fields to the views in its layout and sends the clicks of
 * three buttons to its onClick. It later clears those same fields on unbind. In bind, each id goes
 * through findRequiredView, then castView converts the result to the field's declared type, and
 * the value is assigned to target. The quoted text names the field, and the method where there is
 * one, for the error the finder reports when a view is absent. The three clickable views all share
 * one onClick, so that method has to branch on the view id.
 */
package com.zenvira.babywindows.ui.encyclopedia;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvira.babywindows.R;
import com.zenvira.commonlib.widget.MiddleLineTextView;
import com.zenvira.commonlib.widget.roundview.RoundTextView;

/**
 * T is bounded by ArticleDetailActivity, so this binder assigns the same fields on an instance of
 * any subclass.
 */
public class ArticleDetailActivity$$ViewBinder<T extends ArticleDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup. After the cast it still refers to the same view, which
    // is why the listener is attached through view and not through the typed field.
    View view;
    // findRequiredView reports an error instead of handing back null, so every field listed here
    // is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.mWebView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.tv_article_title, "field 'tv_article_title'");
    target.tv_article_title = finder.castView(view, R.id.tv_article_title, "field 'tv_article_title'");
    view = finder.findRequiredView(source, R.id.tv_fit_people, "field 'tv_fit_people'");
    target.tv_fit_people = finder.castView(view, R.id.tv_fit_people, "field 'tv_fit_people'");
    // The text names both the field and onClick because this view also gets a click listener
    // below.
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btn_buy' and method 'onClick'");
    target.btn_buy = finder.castView(view, R.id.btn_buy, "field 'btn_buy'");
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession and passes
    // only the accepted ones to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onClick can choose its action by the view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mRecyclerView_watch, "field 'mRecyclerView_watch'");
    target.mRecyclerView_watch = finder.castView(view, R.id.mRecyclerView_watch, "field 'mRecyclerView_watch'");
    view = finder.findRequiredView(source, R.id.mRecyclerView_study, "field 'mRecyclerView_study'");
    target.mRecyclerView_study = finder.castView(view, R.id.mRecyclerView_study, "field 'mRecyclerView_study'");
    view = finder.findRequiredView(source, R.id.mRecyclerView_recipe, "field 'mRecyclerView_recipe'");
    target.mRecyclerView_recipe = finder.castView(view, R.id.mRecyclerView_recipe, "field 'mRecyclerView_recipe'");
    // btn_open_vip is an ImageView, yet it is routed to the same onClick as the two text buttons.
    view = finder.findRequiredView(source, R.id.btn_open_vip, "field 'btn_open_vip' and method 'onClick'");
    target.btn_open_vip = finder.castView(view, R.id.btn_open_vip, "field 'btn_open_vip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llyt_article, "field 'llyt_article'");
    target.llyt_article = finder.castView(view, R.id.llyt_article, "field 'llyt_article'");
    view = finder.findRequiredView(source, R.id.llyt_course, "field 'llyt_course'");
    target.llyt_course = finder.castView(view, R.id.llyt_course, "field 'llyt_course'");
    view = finder.findRequiredView(source, R.id.llyt_recipe, "field 'llyt_recipe'");
    target.llyt_recipe = finder.castView(view, R.id.llyt_recipe, "field 'llyt_recipe'");
    view = finder.findRequiredView(source, R.id.llyt_bottom_shopping, "field 'llyt_bottom_shopping'");
    target.llyt_bottom_shopping = finder.castView(view, R.id.llyt_bottom_shopping, "field 'llyt_bottom_shopping'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_old_price, "field 'tv_old_price'");
    target.tv_old_price = finder.castView(view, R.id.tv_old_price, "field 'tv_old_price'");
    view = finder.findRequiredView(source, R.id.btn_shopping, "field 'btn_shopping' and method 'onClick'");
    target.btn_shopping = finder.castView(view, R.id.btn_shopping, "field 'btn_shopping'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields that bind assigned, so the activity no longer holds the views. The
   * click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mWebView = null;
    target.tv_article_title = null;
    target.tv_fit_people = null;
    target.btn_buy = null;
    target.mRecyclerView_watch = null;
    target.mRecyclerView_study = null;
    target.mRecyclerView_recipe = null;
    target.btn_open_vip = null;
    target.llyt_article = null;
    target.llyt_course = null;
    target.llyt_recipe = null;
    target.llyt_bottom_shopping = null;
    target.tv_price = null;
    target.tv_old_price = null;
    target.btn_shopping = null;
  }
}
