/*
 * Shows one text block from a MaterialEntity as a list row, picked by tag: 1 takes getPick, 2
 * takes getEffect and 3 takes getApplied. No request is made; loadNetworkData rebuilds the list
 * from the entity each time.
 */
package com.zenvira.babywindows.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.MaterialEntity;
import com.zenvira.babywindows.ui.adapter.EncyclopediaAdapter;
import com.zenvira.babywindows.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 食材百科 选购 功效 应用小窍门
 *
 */
public class EncyclopediaFragment extends BaseFragment {

	@Bind(R.id.mRecyclerView) public RecyclerView mRecyclerView;
	public EncyclopediaAdapter mAdapter;

	/**
	 * Holds at most one string, the block selected by tag.
	 */
	public List<String> mDataList = new ArrayList<>();
	public MaterialEntity entity;
	public int tag = 1;// 1选购 2功效 3应用小窍门



	public static EncyclopediaFragment getInstance(MaterialEntity entity, int tag) {

		EncyclopediaFragment fragment = new EncyclopediaFragment();

		fragment.entity = entity;
		fragment.tag = tag;

		return fragment;
	}

	@Override
	public int setContentView() {
		return R.layout.fragment_encyclopedia;
	}

	@Override
	public void initView() {
		ButterKnife.bind(this, getContentView());
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		mAdapter = new EncyclopediaAdapter(mDataList);
		mRecyclerView.setAdapter(mAdapter);
	}

	@Override
	public void loadNetworkData() {
		// Cleared first so that repeated loads do not stack rows; a null entity or a tag outside 1
		// to 3 leaves the list empty.
		mDataList.clear();

		if (entity != null) {
			if (tag == 1) {
				mDataList.add(entity.getPick());
			}
			else if (tag == 2) {
				mDataList.add(entity.getEffect());
			}
			else if (tag == 3) {
				mDataList.add(entity.getApplied());
			}
		}

		// Called even when nothing was added, so an emptied list is redrawn.
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}
}
