/*
 * Connects the fragment's mRecyclerView field to the view with id mRecyclerView inside the given
 * source, failing if that view is missing, and nulls the field again on unbind.
 */
package com.zenvira.babywindows.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zenvira.babywindows.R;

public class EncyclopediaFragment$$ViewBinder<T extends EncyclopediaFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
		target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
	}

	@Override
	public void unbind(T target) {
		target.mRecyclerView = null;
	}
}
