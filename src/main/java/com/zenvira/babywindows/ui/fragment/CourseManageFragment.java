/*
 * Shows the user's courses for one type as a single unpaged list. loadNetworkData sends one
 * request, and a successful response with data replaces mDataList wholesale before the adapter is
 * refreshed. Tapping a row opens that course's detail screen. A failed request shows the error
 * view, and a missing network shows the network error view.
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
import com.zenvira.babywindows.entity.CourseArticleEntity;
import com.zenvira.babywindows.entity.CourseManageEntity;
import com.zenvira.babywindows.ui.adapter.CourseManageAdapter;
import com.zenvira.babywindows.ui.base.BaseFragment;
import com.zenvira.babywindows.ui.expert.CourseDetailActivity;
import com.zenvira.babywindows.view.EmptyView;

import app.http.ApiResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程管理
 *
 */
public class CourseManageFragment extends BaseFragment {

	@Bind(R.id.mRecyclerView) public RecyclerView mRecyclerView;
	public CourseManageAdapter mAdapter;

	/**
	 * The only request parameter; it is set only through getInstance.
	 */
	public int type = 0;
	/**
	 * The same list instance backs the adapter, so click positions index straight into it.
	 */
	public List<CourseArticleEntity> mDataList = new ArrayList<>();


	public static CourseManageFragment getInstance(int type) {
		CourseManageFragment fragment = new CourseManageFragment();
		fragment.type = type;
		return fragment;
	}

	@Override
	public void initData() {
		super.initData();
		setHasPageHelper(true);
	}

	@Override
	public int setContentView() {
		return R.layout.fragment_course_manage;
	}

	@Override
	public void initView() {
		ButterKnife.bind(this, getContentView());
		initAdapter();
	}

	@Override
	public void loadNetworkData() {
		// No page state exists, so each load refetches and redraws the whole list.
		getUserCourseList();
	}

	private void initAdapter() {
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		mAdapter = new CourseManageAdapter(mDataList);
		mAdapter.setEmptyView(new EmptyView(mContext));
		mRecyclerView.setAdapter(mAdapter);

		mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				CourseArticleEntity entity = mDataList.get(position);
				// Every row opens the course detail screen, whatever the entry's type.
				CourseDetailActivity.startCourseDetailActivity(mContext, entity.getCourseId());
			}
		});
	}

	private void getUserCourseList() {
		ReqManager.getInstance().postData(mContext, ReqMethod.getUserCourseList,
			ReqParams.getUserCourseList(type),
			CourseManageEntity.class, new ReqListener<CourseManageEntity>() {
				@Override
				public void onComplete(CourseManageEntity result) {
					showContentView();
					// Null data leaves the previous rows on screen. An empty list clears them, and
					// the adapter then shows its EmptyView.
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


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Drops the RecyclerView reference once the fragment's view has been destroyed.
		ButterKnife.unbind(this);
	}
}
