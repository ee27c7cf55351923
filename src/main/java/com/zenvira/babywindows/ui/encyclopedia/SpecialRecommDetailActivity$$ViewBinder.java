/*
 * Binds SpecialRecommDetailActivity's fifteen view fields to their layout ids and routes taps on
 * the shopping and back buttons to its onViewClicked, which tells the two apart by view id. Each
 * lookup goes through findRequiredView, so a layout lacking any of these ids fails at bind time
 * rather than leaving a null field. unbind nulls every field it set but leaves the click listeners
 * attached.
 */
package com.zenvira.babywindows.ui.encyclopedia;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvira.babywindows.R;

public class SpecialRecommDetailActivity$$ViewBinder<T extends com.zenvira.babywindows.ui.encyclopedia.SpecialRecommDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds the view and then casts it to the field's declared type; a type mismatch
    // fails here, with the field name in the message.
    view = finder.findRequiredView(source, R.id.iv_thumb, "field 'iv_thumb'");
    target.iv_thumb = finder.castView(view, R.id.iv_thumb, "field 'iv_thumb'");
    view = finder.findRequiredView(source, R.id.tv_name_and_title, "field 'tv_name_and_title'");
    target.tv_name_and_title = finder.castView(view, R.id.tv_name_and_title, "field 'tv_name_and_title'");
    view = finder.findRequiredView(source, R.id.tv_course_num, "field 'tv_course_num'");
    target.tv_course_num = finder.castView(view, R.id.tv_course_num, "field 'tv_course_num'");
    view = finder.findRequiredView(source, R.id.tv_people_num, "field 'tv_people_num'");
    target.tv_people_num = finder.castView(view, R.id.tv_people_num, "field 'tv_people_num'");
    view = finder.findRequiredView(source, R.id.iv_expert_head, "field 'iv_expert_head'");
    target.iv_expert_head = finder.castView(view, R.id.iv_expert_head, "field 'iv_expert_head'");
    view = finder.findRequiredView(source, R.id.tv_expert_name, "field 'tv_expert_name'");
    target.tv_expert_name = finder.castView(view, R.id.tv_expert_name, "field 'tv_expert_name'");
    view = finder.findRequiredView(source, R.id.tv_expert_intro, "field 'tv_expert_intro'");
    target.tv_expert_intro = finder.castView(view, R.id.tv_expert_intro, "field 'tv_expert_intro'");
    view = finder.findRequiredView(source, R.id.tv_course_intro, "field 'tv_course_intro'");
    target.tv_course_intro = finder.castView(view, R.id.tv_course_intro, "field 'tv_course_intro'");
    view = finder.findRequiredView(source, R.id.mRecyclerView_course_syllabus, "field 'mRecyclerView_course_syllabus'");
    target.mRecyclerView_course_syllabus = finder.castView(view, R.id.mRecyclerView_course_syllabus, "field 'mRecyclerView_course_syllabus'");
    view = finder.findRequiredView(source, R.id.mRecyclerView_relevant_expert, "field 'mRecyclerView_relevant_expert'");
    target.mRecyclerView_relevant_expert = finder.castView(view, R.id.mRecyclerView_relevant_expert, "field 'mRecyclerView_relevant_expert'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_old_price, "field 'tv_old_price'");
    target.tv_old_price = finder.castView(view, R.id.tv_old_price, "field 'tv_old_price'");
    // The same view serves as both the btn_shopping field and a click source, so its lookup
    // message names both.
    view = finder.findRequiredView(source, R.id.btn_shopping, "field 'btn_shopping' and method 'onViewClicked'");
    target.btn_shopping = finder.castView(view, R.id.btn_shopping, "field 'btn_shopping'");
    // The debouncing listener drops a second click that arrives before it re-enables itself, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the tapped view along, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llyt_article, "field 'llyt_article'");
    target.llyt_article = finder.castView(view, R.id.llyt_article, "field 'llyt_article'");
    view = finder.findRequiredView(source, R.id.llyt_expert, "field 'llyt_expert'");
    target.llyt_expert = finder.castView(view, R.id.llyt_expert, "field 'llyt_expert'");
    // btn_back gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After this the fields are null, so the activity must not use them until it is bound again.
   */
  @Override
  public void unbind(T target) {
    target.iv_thumb = null;
    target.tv_name_and_title = null;
    target.tv_course_num = null;
    target.tv_people_num = null;
    target.iv_expert_head = null;
    target.tv_expert_name = null;
    target.tv_expert_intro = null;
    target.tv_course_intro = null;
    target.mRecyclerView_course_syllabus = null;
    target.mRecyclerView_relevant_expert = null;
    target.tv_price = null;
    target.tv_old_price = null;
    target.btn_shopping = null;
    target.llyt_article = null;
    target.llyt_expert = null;
  }
}
