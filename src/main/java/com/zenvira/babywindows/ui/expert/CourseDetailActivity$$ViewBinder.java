/*
 * Binds the views of a CourseDetailActivity layout to the activity's public fields and routes
 * clicks on six views to the activity's single onClick method. bind looks up every view by
 * resource id through the given Finder, casts it to the field's declared type and stores it on the
 * target. Three of the views (share, more intro, back) get only a click listener and no field.
 * unbind later sets every stored view field back to null, so the activity no longer holds them
 * after it calls unbind.
 */
package com.zenvira.babywindows.ui.expert;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvira.babywindows.R;
import com.zenvira.babywindows.view.MyPlayerView;
import com.zenvira.commonlib.widget.CircleImageView;
import com.zenvira.commonlib.widget.roundview.RoundTextView;

/**
 * Bounding T by CourseDetailActivity lets the same binder fill these public fields on any subclass
 * of the activity.
 */
public class CourseDetailActivity$$ViewBinder<T extends com.zenvira.babywindows.ui.expert.CourseDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The Finder decides how source is searched for views, so one bind method serves whatever kind
   * of source it is handed.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener is attached right after its lookup,
    // while view still holds that view.
    View view;
    // findRequiredView fails with an error when the id is absent from the source, and the quoted
    // text names the field or method in that error, so every view here must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    // castView casts the found view to the field's declared type, here TextView; a layout element
    // of another type makes this fail rather than store a wrong view.
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.iv_thumb, "field 'iv_thumb'");
    target.iv_thumb = finder.castView(view, R.id.iv_thumb, "field 'iv_thumb'");
    view = finder.findRequiredView(source, R.id.iv_vip_free_tip, "field 'iv_vip_free_tip'");
    target.iv_vip_free_tip = finder.castView(view, R.id.iv_vip_free_tip, "field 'iv_vip_free_tip'");
    // The description names both the field and the method because this single view is stored and
    // also gets a click listener.
    view = finder.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'onClick'");
    target.iv_play = finder.castView(view, R.id.iv_play, "field 'iv_play'");
    // DebouncingOnClickListener drops further clicks until the main thread has run again, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick, which tells the views apart by their id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_course_title, "field 'tv_course_title'");
    target.tv_course_title = finder.castView(view, R.id.tv_course_title, "field 'tv_course_title'");
    view = finder.findRequiredView(source, R.id.tv_top_price, "field 'tv_top_price'");
    target.tv_top_price = finder.castView(view, R.id.tv_top_price, "field 'tv_top_price'");
    view = finder.findRequiredView(source, R.id.tv_top_old_price, "field 'tv_top_old_price'");
    target.tv_top_old_price = finder.castView(view, R.id.tv_top_old_price, "field 'tv_top_old_price'");
    view = finder.findRequiredView(source, R.id.btn_collect, "field 'btn_collect' and method 'onClick'");
    target.btn_collect = finder.castView(view, R.id.btn_collect, "field 'btn_collect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mRecyclerView_course_price, "field 'mRecyclerView_course_price'");
    target.mRecyclerView_course_price = finder.castView(view, R.id.mRecyclerView_course_price, "field 'mRecyclerView_course_price'");
    view = finder.findRequiredView(source, R.id.iv_expert_head, "field 'iv_expert_head'");
    target.iv_expert_head = finder.castView(view, R.id.iv_expert_head, "field 'iv_expert_head'");
    view = finder.findRequiredView(source, R.id.tv_expert_name, "field 'tv_expert_name'");
    target.tv_expert_name = finder.castView(view, R.id.tv_expert_name, "field 'tv_expert_name'");
    view = finder.findRequiredView(source, R.id.tv_expert_intro, "field 'tv_expert_intro'");
    target.tv_expert_intro = finder.castView(view, R.id.tv_expert_intro, "field 'tv_expert_intro'");
    view = finder.findRequiredView(source, R.id.tv_course_intro, "field 'tv_course_intro'");
    target.tv_course_intro = finder.castView(view, R.id.tv_course_intro, "field 'tv_course_intro'");
    view = finder.findRequiredView(source, R.id.llyt_course_intro, "field 'llyt_course_intro'");
    target.llyt_course_intro = finder.castView(view, R.id.llyt_course_intro, "field 'llyt_course_intro'");
    view = finder.findRequiredView(source, R.id.tv_disease_intro, "field 'tv_disease_intro'");
    target.tv_disease_intro = finder.castView(view, R.id.tv_disease_intro, "field 'tv_disease_intro'");
    view = finder.findRequiredView(source, R.id.mRecyclerView_science_knowledge, "field 'mRecyclerView_science_knowledge'");
    target.mRecyclerView_science_knowledge = finder.castView(view, R.id.mRecyclerView_science_knowledge, "field 'mRecyclerView_science_knowledge'");
    view = finder.findRequiredView(source, R.id.mRecyclerView_dietary_recommend, "field 'mRecyclerView_dietary_recommend'");
    target.mRecyclerView_dietary_recommend = finder.castView(view, R.id.mRecyclerView_dietary_recommend, "field 'mRecyclerView_dietary_recommend'");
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
    view = finder.findRequiredView(source, R.id.llyt_science, "field 'llyt_science'");
    target.llyt_science = finder.castView(view, R.id.llyt_science, "field 'llyt_science'");
    view = finder.findRequiredView(source, R.id.llyt_recipe, "field 'llyt_recipe'");
    target.llyt_recipe = finder.castView(view, R.id.llyt_recipe, "field 'llyt_recipe'");
    // The field name differs from the layout id: the view with id flyt_player is stored in
    // mPlayLayout.
    view = finder.findRequiredView(source, R.id.flyt_player, "field 'mPlayLayout'");
    target.mPlayLayout = finder.castView(view, R.id.flyt_player, "field 'mPlayLayout'");
    view = finder.findRequiredView(source, R.id.mPlayView, "field 'mPlayView'");
    target.mPlayView = finder.castView(view, R.id.mPlayView, "field 'mPlayView'");
    // The share button has no field; only its listener is kept, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_more_intro, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A tap on btn_back reaches onClick, which makes the same player call the hardware back key
    // makes in the activity.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind nulls only the 24 fields; the listeners stay on their views and still point at the
   * target.
   */
  @Override
  public void unbind(T target) {
    target.tv_title = null;
    target.iv_thumb = null;
    target.iv_vip_free_tip = null;
    target.iv_play = null;
    target.tv_course_title = null;
    target.tv_top_price = null;
    target.tv_top_old_price = null;
    target.btn_collect = null;
    target.mRecyclerView_course_price = null;
    target.iv_expert_head = null;
    target.tv_expert_name = null;
    target.tv_expert_intro = null;
    target.tv_course_intro = null;
    target.llyt_course_intro = null;
    target.tv_disease_intro = null;
    target.mRecyclerView_science_knowledge = null;
    target.mRecyclerView_dietary_recommend = null;
    target.tv_price = null;
    target.tv_old_price = null;
    target.btn_shopping = null;
    target.llyt_science = null;
    target.llyt_recipe = null;
    target.mPlayLayout = null;
    target.mPlayView = null;
  }
}
