/*
 * Shows a vertical list of course entries, either for one category loaded page by page or for a
 * search key loaded once. The getInstance overload used sets isSearch, which makes loadNetworkData
 * call either getCourseList or search, and also turns off scroll paging in search mode. Both
 * requests fill the shared mDataList that the adapter displays, and tapping an entry opens the
 * course detail for it. initView has to run before any request callback, because the callbacks
 * notify mAdapter, which is created there.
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
import com.zenvira.babywindows.entity.SearchEntity;
import com.zenvira.babywindows.ui.adapter.SuperValueSelectListAdapter;
import com.zenvira.babywindows.ui.base.BaseFragment;
import com.zenvira.babywindows.ui.expert.CourseDetailActivity;
import com.zenvira.babywindows.view.EmptyView;
import com.zenvira.commonlib.widget.ScrollPageLoad;

import app.http.ApiResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 超值精选fragment
 */
public class SuperValueSelectFragment extends BaseFragment {
    @Bind(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Stays empty unless the category overload of getInstance sets it; it is sent as the category
     * of every page request.
     */
    public String categoryId = "";
    public SuperValueSelectListAdapter mAdapter;
    /**
     * Owned by the fragment and handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    public List<CourseArticleEntity> mDataList = new ArrayList<>();
    /**
     * Next page to request: loadNetworkData resets it to 1, and each successful page that carries
     * a list advances it by one.
     */
    public int pageNum = 1;
    /**
     * Becomes true only after a page returns 10 or more entries; the scroll listener checks it
     * before asking for the next page.
     */
    public boolean isHanMoreData = false;
    public boolean isSearch = false;
    public String searchKey = "";

    /**
     * 根据类别id 构造
     */
    public static SuperValueSelectFragment getInstance(String categoryId){
        SuperValueSelectFragment fragment = new SuperValueSelectFragment();
        fragment.categoryId = categoryId;
        fragment.isSearch = false;
        return fragment;
    }

    /**
     * 搜索跳转过来
     */
    public static SuperValueSelectFragment getInstance(String searchKey, boolean isSearch){
        // isSearch comes from the caller, so passing false gives a category-mode fragment whose
        // categoryId is empty.
        SuperValueSelectFragment fragment = new SuperValueSelectFragment();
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
        return R.layout.fragment_super_value_select;
    }

    @Override
    public void initView() {
        // Binding happens once the content view exists and is undone in onDestroyView.
        ButterKnife.bind(this, getContentView());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SuperValueSelectListAdapter(mDataList);
        //设置空布局
        mAdapter.setEmptyView(new EmptyView(mContext));
        // Item positions index mDataList directly, so the list and the adapter must always hold
        // the same entries.
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转到详情
                CourseDetailActivity.startCourseDetailActivity(mContext, mDataList.get(position).getCourseId());
            }
        });

        //本段逻辑设置recyclerview滑动到底部加载更多数据
        mRecyclerView.addOnScrollListener(new ScrollPageLoad(new ScrollPageLoad.OnLoadNextPageListener() {
            @Override
            public void loadNextPageData() {
                // Search mode never pages, so a search only ever shows the first result page.
                if (isHanMoreData && !isSearch) {
                    // Cleared until this page arrives, so scrolling on meanwhile does not ask for it again.
                    isHanMoreData = false;
                    getCourseList();
                }
            }
        }));
    }

    @Override
    public void loadNetworkData() {
        if (!isSearch) {
            // Resetting to 1 makes the callback clear the list before adding, so a reload replaces
            // the entries instead of appending to them.
            pageNum = 1;
            getCourseList();
        }else{
            search();
        }
    }

    /**
     * 课程列表
     */
    private void getCourseList() {
        ReqManager.getInstance().postData(mContext, ReqMethod.getCourseList, ReqParams.getCourseList(categoryId, pageNum), CourseArticleEntity.class, new ReqListener<CourseArticleEntity>() {
            @Override
            public void onComplete(CourseArticleEntity result) {
                showContentView();
                //处理数据
                CourseArticleEntity entity = result.getData();
                // A missing data object or list leaves the entries, pageNum and isHanMoreData
                // exactly as they were.
                if (entity != null && entity.getList() != null) {
                    if (1 == pageNum) {
                        mDataList.clear();
                    }
                    mDataList.addAll(entity.getList());
                    // For example, a page of 10 entries sets it true and allows another request on
                    // scroll, while a page of 7 sets it false and ends paging for this category.
                    isHanMoreData = entity.getList().size() < 10 ? false : true;
                    // Advanced only after a page is applied, so the next scroll request asks for
                    // the following page; after page 1 it holds 2.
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
        });
    }

    /**
     * 搜索接口
     */
    private void search(){
        // The request always asks for page 1 of the results for searchKey.
        ReqManager.getInstance().postData(mContext, ReqMethod.searchAll, ReqParams.searchAll(searchKey, 1), SearchEntity.class, new ReqListener<SearchEntity>() {
            @Override
            public void onComplete(SearchEntity result) {
                showContentView();
                //处理数据
                SearchEntity entity = result.getData();
                if (entity != null && entity.getCourseList() != null) {
                    // Each search result fully replaces the list and does not touch pageNum or
                    // isHanMoreData.
                    mDataList.clear();
                    mDataList.addAll(entity.getCourseList());
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(ApiResponse result) {
                // Failures only switch the page state; the list keeps what it showed before.
                showErrorView();
            }

            @Override
            public void noNetwork() {
                showNetworkErrorView();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references, pairing with the bind call in initView.
        ButterKnife.unbind(this);
    }
}
