/*
 * Supplies the cells for a grid of materials. Each cell shows a material name, and a tap opens the
 * material detail screen for that material's id. RecipeMaterialAdapter builds its two grids from
 * instances of this class.
 */
package com.zenvira.babywindows.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.MaterialEntity;
import com.zenvira.babywindows.ui.breedrecipe.MaterialDetailActivity;

import app.common.base.adapter.CommonAdapter;
import app.common.base.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public class MaterialTagAdapter extends CommonAdapter<MaterialEntity> {

	public Context context;

	public MaterialTagAdapter(Context context, List<MaterialEntity> list) {
		super(context, list);
		this.context = context;
	}

	@Override
	public View layoutView(ArrayList<?> list, int position, View view, ArrayList<MaterialEntity> mList) {
		// A recycled cell is reused when one is passed in, and a new one is inflated only when
		// none exists. The text and listener below are set on every call, so a reused cell never
		// shows or opens the previous material.
		if (view == null) {
			view = inflater.inflate(R.layout.item_material_tag, null);
		}
		final MaterialEntity materialEntity = mList.get(position);

		TextView tv_tag_name = ViewFinder.findView(view, R.id.tv_tag_name);
		tv_tag_name.setText(materialEntity.getMaterialName());

		tv_tag_name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MaterialDetailActivity.startMaterialDetailActivity(context, materialEntity.getMaterialId());
			}
		});
		return view;
	}
}
