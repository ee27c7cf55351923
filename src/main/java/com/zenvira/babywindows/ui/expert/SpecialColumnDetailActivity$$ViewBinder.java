/*
 * Connects SpecialColumnDetailActivity's layout to its fields and click handler. bind looks up
 * each view by id in source through the finder, casts it to the type of the matching public field
 * and stores it on the target. It then hangs debouncing listeners on the buy and back buttons that
 * forward to target.onClick. unbind clears the same fields again, so bind has to run before the
 * activity touches any of them, and unbind only after it stops using them.
 */
package com.zenvira.babywindows.ui.expert;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvira.babywindows.R;
import com.zenvira.commonlib.widget.CircleImageView;
import com.zenvira.commonlib.widget.roundview.RoundTextView;

public class SpecialColumnDetailActivity$$ViewBinder<T extends com.zenvira.babywindows.ui.expert.SpecialColumnDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: if an id is missing from source the finder throws, and the quoted
   * description names the field or method that needed it. A layout change that drops one of these
   * ids therefore fails here rather than later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.tv_column_intro, "field 'tv_column_intro'");
    target.tv_column_intro = finder.castView(view, R.id.tv_column_intro, "field 'tv_column_intro'");
    view = finder.findRequiredView(source, R.id.tv_column_highlights, "field 'tv_column_highlights'");
    target.tv_column_highlights = finder.castView(view, R.id.tv_column_highlights, "field 'tv_column_highlights'");
    view = finder.findRequiredView(source, R.id.mRecyclerView_column, "field 'mRecyclerView_column'");
    target.mRecyclerView_column = finder.castView(view, R.id.mRecyclerView_column, "field 'mRecyclerView_column'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_old_price, "field 'tv_old_price'");
    target.tv_old_price = finder.castView(view, R.id.tv_old_price, "field 'tv_old_price'");
    view = finder.findRequiredView(source, R.id.rlyt_column, "field 'rlyt_column'");
    target.rlyt_column = finder.castView(view, R.id.rlyt_column, "field 'rlyt_column'");
    // The buy button serves both as a field and as a click target, which is why its description
    // names both.
    view = finder.findRequiredView(source, R.id.btn_shopping, "field 'btn_shopping' and method 'onClick'");
    target.btn_shopping = finder.castView(view, R.id.btn_shopping, "field 'btn_shopping'");
    // The debouncing listener lets one click through and ignores further clicks until it
    // re-enables itself, so a fast double tap reaches onClick once; onClick then switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are nulled here; the anonymous listeners still hold target until the views
   * themselves go away.
   */
  @Override public void unbind(T target) {
    target.iv_thumb = null;
    target.tv_name_and_desc = null;
    target.tv_course_num = null;
    target.tv_people_num = null;
    target.iv_expert_head = null;
    target.tv_expert_name = null;
    target.tv_expert_intro = null;
    target.tv_column_intro = null;
    target.tv_column_highlights = null;
    target.mRecyclerView_column = null;
    target.tv_price = null;
    target.tv_old_price = null;
    target.rlyt_column = null;
    target.btn_shopping = null;
  }
}
