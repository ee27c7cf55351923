/*
 * Produces one label view per category for a flow layout through TagAdapter, showing the category
 * name in a rounded text view.
 */
package com.zenvira.babywindows.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.CategoryEntity;
import com.zenvira.commonlib.widget.flowlayout.FlowLayout;
import com.zenvira.commonlib.widget.roundview.RoundTextView;

import app.common.base.util.ViewFinder;
import app.common.base.widget.tag.TagAdapter;

import java.util.List;

public class OnlineMatchingLabelAdapter extends TagAdapter<CategoryEntity> {

	public Context mContext;

	public OnlineMatchingLabelAdapter(Context context, List<CategoryEntity> datas) {
		super(datas);
		mContext = context;
	}

	@Override
	public View getView(FlowLayout parent, int position, CategoryEntity entity) {
		// A new view is inflated on every call, with no parent and no reuse. Because there is no
		// parent, the inflater does not apply the item root's layout params.
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_online_matching_label, null);
		RoundTextView tv_label_name = ViewFinder.findView(view, R.id.tv_label_name);
		tv_label_name.setText(entity.getCategoryName());
		return view;
	}

}
