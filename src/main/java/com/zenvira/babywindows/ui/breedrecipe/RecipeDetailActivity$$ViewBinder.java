/*
 * Wires a RecipeDetailActivity to its layout through ButterKnife. bind looks up each id in source
 * with the Finder, casts the view and stores it in the matching public field of target. It then
 * attaches click listeners to the play and back buttons, and both forward to target.onClick.
 * unbind clears the same eleven view fields. bind must run before any of those fields are read.
 */
package com.zenvira.babywindows.ui.breedrecipe;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvira.babywindows.R;
import com.zenvira.babywindows.view.MyPlayerView;
import com.zenvira.commonlib.widget.tablayout.SlidingTabLayout;

/**
 * The type bound lets this binder serve RecipeDetailActivity or any subclass, because it only
 * touches fields through target.
 */
public class RecipeDetailActivity$$ViewBinder<T extends RecipeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView requires each id to exist in source, and its last argument names the field
    // for the failure message. castView then gives the view the field's declared type, for example
    // ImageView for iv_thumb.
    view = finder.findRequiredView(source, R.id.iv_thumb, "field 'iv_thumb'");
    target.iv_thumb = finder.castView(view, R.id.iv_thumb, "field 'iv_thumb'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_indicator, "field 'mTableLayout'");
    target.mTableLayout = finder.castView(view, R.id.id_stickynavlayout_indicator, "field 'mTableLayout'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_recipe_name, "field 'tv_recipe_name'");
    target.tv_recipe_name = finder.castView(view, R.id.tv_recipe_name, "field 'tv_recipe_name'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.tv_desc = finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
    view = finder.findRequiredView(source, R.id.tv_difficulty, "field 'tv_difficulty'");
    target.tv_difficulty = finder.castView(view, R.id.tv_difficulty, "field 'tv_difficulty'");
    view = finder.findRequiredView(source, R.id.tv_cooking_time, "field 'tv_cooking_time'");
    target.tv_cooking_time = finder.castView(view, R.id.tv_cooking_time, "field 'tv_cooking_time'");
    view = finder.findRequiredView(source, R.id.tv_taste, "field 'tv_taste'");
    target.tv_taste = finder.castView(view, R.id.tv_taste, "field 'tv_taste'");
    // The player container and the player view are bound as separate fields, so the activity can
    // size or hide the container independently of the player.
    view = finder.findRequiredView(source, R.id.flyt_player, "field 'mPlayLayout'");
    target.mPlayLayout = finder.castView(view, R.id.flyt_player, "field 'mPlayLayout'");
    view = finder.findRequiredView(source, R.id.mPlayView, "field 'mPlayView'");
    target.mPlayView = finder.castView(view, R.id.mPlayView, "field 'mPlayView'");
    view = finder.findRequiredView(source, R.id.btn_play, "method 'onClick'");
    // DebouncingOnClickListener filters rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both buttons share one target.onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the view fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.iv_thumb = null;
    target.mTableLayout = null;
    target.mViewPager = null;
    target.tv_title = null;
    target.tv_recipe_name = null;
    target.tv_desc = null;
    target.tv_difficulty = null;
    target.tv_cooking_time = null;
    target.tv_taste = null;
    target.mPlayLayout = null;
    target.mPlayView = null;
  }
}
