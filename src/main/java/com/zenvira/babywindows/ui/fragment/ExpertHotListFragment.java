/*
 * Lists experts either for a category or for a search keyword, with isSearch choosing the mode
 * each time loadNetworkData runs. Both modes send one unpaged request. A successful response with
 * data replaces mDataList, which the adapter shows directly. Tapping a row opens that expert's
 * intro screen. A failed request shows the error view, and a missing network shows the network
 * error view.
 */
package com.zenvira.babywindows.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.api.ReqListener;
import com.zenvira.babywindows.api.ReqManager;
import com.zenvira.babywindows.api.ReqMethod;
import com.zenvira.babywindows.api.ReqParams;
import com.zenvira.babywindows.entity.ExpertEntity;
import com.zenvira.babywindows.entity.SearchEntity;
import com.zenvira.babywindows.ui.adapter.ExpertHotListAdapter;
import com.zenvira.babywindows.ui.base.BaseFragment;
import com.zenvira.babywindows.ui.expert.ExpertIntroActivity;
import com.zenvira.babywindows.view.EmptyView;

import app.http.ApiResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 专家列表
 *
 */
public class ExpertHotListFragment extends BaseFragment {

	@Bind(R.id.mRecyclerView) public RecyclerView mRecyclerView;
	public ExpertHotListAdapter mAdapter;

	public List<ExpertEntity> mDataList = new ArrayList<>();
	/**
	 * Read only in category mode, when isSearch is false.
	 */
	public String categoryId = "";// 专家分类id
	public boolean isSearch = false;// 是否是搜索
	/**
	 * Read only in search mode, when isSearch is true.
	 */
	public String searchKey = "";// 搜索关键字



	/**
	 * Category mode: searchKey stays empty and is never sent.
	 */
	public static ExpertHotListFragment getInstance(String categoryId) {
		ExpertHotListFragment fragment = new ExpertHotListFragment();
		fragment.isSearch = false;
		fragment.categoryId = categoryId;
		return fragment;
	}

	/**
	 * Search mode applies only when isSearch is true. Passing false runs a category load with the
	 * default empty category id.
	 */
	public static ExpertHotListFragment getInstance(String searchKey, boolean isSearch) {
		ExpertHotListFragment fragment = new ExpertHotListFragment();
		fragment.searchKey = searchKey;
		fragment.isSearch = isSearch;
		return fragment;
	}

	@Override
	public void initData() {
		super.initData();
		setHasPageHelper(true);
	}

	@Override
	public int setContentView() {
		return R.layout.fragment_expert_hot_list;
	}

	@Override
	public void initView() {
		ButterKnife.bind(this, getContentView());
		initAdapter();
	}

	@Override
	public void loadNetworkData() {
		// Mode is re-read on every load, so changing isSearch later switches the request used.
		if (!isSearch) {
			getExpertList();
		} else {
			search();
		}
	}

	private void initAdapter() {
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		mAdapter = new ExpertHotListAdapter(mDataList, false);
		mAdapter.setEmptyView(new EmptyView(mContext));
		mRecyclerView.setAdapter(mAdapter);

		mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Position indexes straight into mDataList because the adapter shares that list.
				ExpertEntity entity = mDataList.get(position);
				ExpertIntroActivity.startExpertIntroActivity(mContext, entity.getExpertId());
			}
		});
	}

	private void getExpertList() {
		ReqManager.getInstance().postData(mContext, ReqMethod.getExpertList,
			ReqParams.getExpertList(categoryId),
			ExpertEntity.class, new ReqListener<ExpertEntity>() {
				@Override
				public void onComplete(ExpertEntity result) {
					showContentView();
					// Null data keeps the previous rows on screen; an empty list clears them and
					// the EmptyView appears.
					if (result.getData() != null) {
						mDataList.clear();
						mDataList.addAll(result.getData());
						mAdapter.notifyDataSetChanged();
					}
				}

				@Override
				public void onFailure(ApiResponse result) {
					showErrorView();
				}

				@Override
				public void noNetwork() {
					showNetworkErrorView();
				}
			}
		);
	}

	private void search() {
		// Searches through a different endpoint, and only the expert list of the returned
		// SearchEntity is used.
		ReqManager.getInstance().postData(mContext, ReqMethod.searchAll,
			ReqParams.searchAll(searchKey, 2),
			SearchEntity.class, new ReqListener<SearchEntity>() {
				@Override
				public void onComplete(SearchEntity result) {
					showContentView();

					SearchEntity entity = result.getData();
					// A null result or a missing expert list keeps the previous rows on screen.
					if (entity != null && entity.getExpertList() != null) {
						mDataList.clear();
						mDataList.addAll(entity.getExpertList());
						mAdapter.notifyDataSetChanged();
					}
				}

				@Override
				public void onFailure(ApiResponse result) {
					showErrorView();
				}

				@Override
				public void noNetwork() {
					showNetworkErrorView();
				}
			}
		);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Drops the RecyclerView reference once the fragment's view has been destroyed.
		ButterKnife.unbind(this);
	}
}
