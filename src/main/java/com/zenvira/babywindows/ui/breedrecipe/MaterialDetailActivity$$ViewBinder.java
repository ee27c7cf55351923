/*
 * Binds the views of a MaterialDetailActivity to its public fields and sends clicks on the play
 * and back buttons to its onClick(View). bind looks up each id in the given source and casts the
 * view to the field's declared type. unbind clears the view fields again.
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

public class MaterialDetailActivity$$ViewBinder<T extends MaterialDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair finds the view, which must exist, then casts it to the field's type; the
        // quoted text names the field in the error raised when the id is missing or the type does
        // not match.
        view = finder.findRequiredView(source, R.id.iv_thumb, "field 'iv_thumb'");
        target.iv_thumb = finder.castView(view, R.id.iv_thumb, "field 'iv_thumb'");
        view = finder.findRequiredView(source, R.id.mTabLayout, "field 'mTableLayout'");
        target.mTableLayout = finder.castView(view, R.id.mTabLayout, "field 'mTableLayout'");
        view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.flyt_player, "field 'mPlayLayout'");
        target.mPlayLayout = finder.castView(view, R.id.flyt_player, "field 'mPlayLayout'");
        view = finder.findRequiredView(source, R.id.mPlayView, "field 'mPlayView'");
        target.mPlayView = finder.castView(view, R.id.mPlayView, "field 'mPlayView'");
        // Both buttons feed the same onClick(View), which tells them apart by the view's id.
        view = finder.findRequiredView(source, R.id.btn_play, "method 'onClick'");
        // The debouncing listener ignores clicks that come in quick succession, so a double tap
        // triggers one action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }
    
    /**
     * Only the six view fields are nulled; the click listeners set in bind stay on their views.
     */
    @Override
    public void unbind(final T target) {
        target.iv_thumb = null;
        target.mTableLayout = null;
        target.mViewPager = null;
        target.tv_title = null;
        target.mPlayLayout = null;
        target.mPlayView = null;
    }
}
