/*
 * Shows a paged list of courses and articles for one category and free flag, and opens a course or
 * article screen when a row is tapped. loadNetworkData restarts at page 1. The scroll listener
 * asks for the next page only while isHasMoreData is set. Each successful response with a list
 * appends to mDataList, which the adapter shows directly, then advances pageNum. Login, pay-result
 * and refund order-refresh events reload from page 1.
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
import com.zenvira.babywindows.event.BBCEvent;
import com.zenvira.babywindows.ui.adapter.BaomaLearnAdapter;
import com.zenvira.babywindows.ui.base.BaseFragment;
import com.zenvira.babywindows.ui.encyclopedia.ArticleDetailActivity;
import com.zenvira.babywindows.ui.expert.CourseDetailActivity;
import com.zenvira.babywindows.view.EmptyView;
import com.zenvira.commonlib.widget.ScrollPageLoad;

import app.http.ApiResponse;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 宝妈学堂-课程
 *
 */
public class BaomaLearnFragment extends BaseFragment {

	@Bind(R.id.mRecyclerView) public RecyclerView mRecyclerView;
	public BaomaLearnAdapter mAdapter;

	/**
	 * Set only through getInstance and sent unchanged, together with isFree, in every page
	 * request.
	 */
	public String categoryId = "";
	/**
	 * The same list instance is handed to the adapter, so any change must be followed by
	 * notifyDataSetChanged; click positions index straight into it.
	 */
	public List<CourseArticleEntity> mDataList = new ArrayList<>();
	/**
	 * Page to request next: reset to 1 by loadNetworkData and incremented only after a response
	 * that carries a list.
	 */
	public int pageNum = 1;
	/**
	 * Starts false, so scrolling triggers no paging until a first full page has arrived.
	 */
	public boolean isHasMoreData = false;

	public String isFree = "1";




	/**
	 * Returns a new fragment that holds the category id and free flag used by its requests.
	 */
	public static BaomaLearnFragment getInstance(String categoryId, String isFree) {

		BaomaLearnFragment fragment = new BaomaLearnFragment();

		fragment.categoryId = categoryId;
		fragment.isFree = isFree;

		return fragment;
	}

	@Override
	public void initData() {
		super.initData();
		setEvent();
		setHasPageHelper(true);
	}

	@Override
	public int setContentView() {
		return R.layout.fragment_baoma_learn;
	}

	@Override
	public void initView() {
		ButterKnife.bind(this, getContentView());
		initAdapter();
	}

	@Override
	public void loadNetworkData() {
		// Reset before the request so that the response clears the list instead of appending to
		// it.
		pageNum = 1;
		getCourseArticleList();
	}

	private void initAdapter() {
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		mAdapter = new BaomaLearnAdapter(mDataList);
		mAdapter.setEmptyView(new EmptyView(mContext));
		mRecyclerView.setAdapter(mAdapter);

		mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

				CourseArticleEntity entity = mDataList.get(position);
				// Type "1" opens the course screen and "2" the article screen, both with
				// getCourseId; any other type ignores the tap.
				if ("1".equals(entity.getType())) {
					CourseDetailActivity.startCourseDetailActivity(mContext, entity.getCourseId());
				}
				else if ("2".equals(entity.getType())) {
					ArticleDetailActivity.startArticleDetailActivity(mContext, entity.getCourseId());
				}

			}
		});

		mRecyclerView.addOnScrollListener(new ScrollPageLoad(new ScrollPageLoad.OnLoadNextPageListener() {
			@Override
			public void loadNextPageData() {
				if (isHasMoreData) {
					// Cleared until this page arrives, so scrolling on meanwhile does not ask for it again.
					isHasMoreData = false;
					getCourseArticleList();
				}
			}
		}));
	}

	private void getCourseArticleList() {
		ReqManager.getInstance().postData(mContext, ReqMethod.getCourseArticleList,
			ReqParams.getCourseArticleList(categoryId, pageNum, isFree),
			CourseArticleEntity.class, new ReqListener<CourseArticleEntity>() {
				@Override
				public void onComplete(CourseArticleEntity result) {
					showContentView();
					CourseArticleEntity entity = result.getData();
					// When the data or its list is null, pageNum and isHasMoreData stay as they
					// were, although the content view has already been shown.
					if (entity != null && entity.getList() != null) {
						// Only page 1 replaces the existing rows; later pages are added after
						// them.
						if (pageNum == 1) {
							mDataList.clear();
						}

						mDataList.addAll(entity.getList());
						// A page shorter than 10 items counts as the last one: 10 items keeps
						// paging on, 7 turns it off.
						isHasMoreData =  entity.getList().size() < 10 ? false : true;
						pageNum++;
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

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(BBCEvent event) {
		// Refund reloads only when the order-refresh content is the String "refund"; pay result
		// and login reload whatever their content.
		if (event != null) {
			if ((BBCEvent.EVENT_REFRESH_ORDER.equals(event.getEventType())&& event.getContent() instanceof String
				&& "refund".equals(event.getContent().toString())) ||
				BBCEvent.EVENT_PAY_RESULT.equals(event.getEventType()) ||
				BBCEvent.EVENT_LOGIN_IN.equals(event.getEventType())) {
				loadNetworkData();
			}
			else if (BBCEvent.EVENT_LOGIN_IN.equals(event.getEventType())) {
				loadNetworkData();
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Drops the RecyclerView reference once the fragment's view has been destroyed.
		ButterKnife.unbind(this);
	}
}
