/*
 * Binds the count label and recycler view of a RecipeClassifyDetailActivity to its fields and
 * sends clicks on the search button to its no-argument onClick. Both views must be present in the
 * layout, or binding fails.
 */
package com.zenvira.babywindows.ui.breedrecipe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvira.babywindows.R;

public class RecipeClassifyDetailActivity$$ViewBinder<T extends RecipeClassifyDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_recipe_count, "field 'tv_recipe_count'");
        target.tv_recipe_count = finder.castView(view, R.id.tv_recipe_count, "field 'tv_recipe_count'");
        view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
        // The target's onClick takes no view, so the clicked view is not passed on.
        view = finder.findRequiredView(source, R.id.btn_search, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }
    
    /**
     * Only the two view fields are cleared; the search listener stays attached.
     */
    @Override
    public void unbind(final T target) {
        target.tv_recipe_count = null;
        target.mRecyclerView = null;
    }
}
