/*
 * Connects ExpertIntroActivity's view fields to the views of its layout and sends clicks from its
 * two buttons into the activity. bind looks up each id in source, casts the view to the field's
 * type and stores it on target. btn_shopping and btn_back each get a debouncing listener that
 * forwards to onViewClicked, which tells them apart by view id. unbind clears the same fields
 * again, so the activity must be bound before it uses its fields and should not use them after
 * unbind.
 */
package com.zenvira.babywindows.ui.expert;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvira.babywindows.R;

public class ExpertIntroActivity$$ViewBinder<T extends ExpertIntroActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description in its message if the id is absent from
    // source, so every one of these ids must exist in the layout. castView then casts to the
    // field's declared type, so the layout view must be of that type.
    view = finder.findRequiredView(source, R.id.iv_thumb, "field 'iv_thumb'");
    target.iv_thumb = finder.castView(view, R.id.iv_thumb, "field 'iv_thumb'");
    view = finder.findRequiredView(source, R.id.tv_name_and_desc, "field 'tv_name_and_desc'");
    target.tv_name_and_desc = finder.castView(view, R.id.tv_name_and_desc, "field 'tv_name_and_desc'");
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
    view = finder.findRequiredView(source, R.id.tv_be_skilled_in, "field 'tv_be_skilled_in'");
    target.tv_be_skilled_in = finder.castView(view, R.id.tv_be_skilled_in, "field 'tv_be_skilled_in'");
    view = finder.findRequiredView(source, R.id.mRecyclerView_course, "field 'mRecyclerView_course'");
    target.mRecyclerView_course = finder.castView(view, R.id.mRecyclerView_course, "field 'mRecyclerView_course'");
    view = finder.findRequiredView(source, R.id.mRecyclerView_column, "field 'mRecyclerView_column'");
    target.mRecyclerView_column = finder.castView(view, R.id.mRecyclerView_column, "field 'mRecyclerView_column'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_old_price, "field 'tv_old_price'");
    target.tv_old_price = finder.castView(view, R.id.tv_old_price, "field 'tv_old_price'");
    view = finder.findRequiredView(source, R.id.rlyt_course, "field 'rlyt_course'");
    target.rlyt_course = finder.castView(view, R.id.rlyt_course, "field 'rlyt_course'");
    view = finder.findRequiredView(source, R.id.rlyt_column, "field 'rlyt_column'");
    target.rlyt_column = finder.castView(view, R.id.rlyt_column, "field 'rlyt_column'");
    // One lookup serves both the field and the click binding, which is why its description names
    // both.
    view = finder.findRequiredView(source, R.id.btn_shopping, "field 'btn_shopping' and method 'onViewClicked'");
    target.btn_shopping = finder.castView(view, R.id.btn_shopping, "field 'btn_shopping'");
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, so a quick double tap does not open the pay screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_back has no field on the activity, so only its listener is set here and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Each bound field is nulled, but the click listeners set in bind stay on their views.
    target.iv_thumb = null;
    target.tv_name_and_desc = null;
    target.tv_course_num = null;
    target.tv_people_num = null;
    target.iv_expert_head = null;
    target.tv_expert_name = null;
    target.tv_expert_intro = null;
    target.tv_be_skilled_in = null;
    target.mRecyclerView_course = null;
    target.mRecyclerView_column = null;
    target.tv_price = null;
    target.tv_old_price = null;
    target.rlyt_course = null;
    target.rlyt_column = null;
    target.btn_shopping = null;
  }
}
