/*
 * Searches articles for a key given at creation, lists them and opens an article's detail screen
 * on tap. initView binds the list and builds a HomeRecommForYouAdapter over mDataList with an
 * EmptyView. loadNetworkData posts the searchAll request, and its callbacks refill mDataList and
 * switch between the content, error and no-network views. The adapter must already exist when a
 * reply arrives, because onComplete notifies it.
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
import com.zenvira.babywindows.ui.adapter.HomeRecommForYouAdapter;
import com.zenvira.babywindows.ui.base.BaseFragment;
import com.zenvira.babywindows.ui.encyclopedia.ArticleDetailActivity;
import com.zenvira.babywindows.view.EmptyView;

import app.http.ApiResponse;

import java.util.ArrayList;
import java.util.List;

public class ScienceArticleFragment extends BaseFragment {

    @Bind(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    public List<CourseArticleEntity> mDataList = new ArrayList<>();
    public HomeRecommForYouAdapter mAdapter;
    public String searchKey="";

    public static ScienceArticleFragment getInstance(String key) {
        ScienceArticleFragment sf = new ScienceArticleFragment();
        sf.searchKey=key;
        return sf;
    }


    @Override
    public void initData() {
        super.initData();
        // Sets the base class's page helper flag. The search callbacks then switch views with
        // showContentView, showErrorView and showNetworkErrorView.
        setHasPageHelper(true);
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_science_article;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, getContentView());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // Uses the same adapter as PolularScienceArticleFragment but passes false as the second
        // argument. mDataList is handed over here and is later edited in place, not reassigned.
        mAdapter = new HomeRecommForYouAdapter(mDataList,false);
        mAdapter.setEmptyView(new EmptyView(mContext));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping row 1 opens the article whose id is mDataList.get(1).getArticleId().
                ArticleDetailActivity.startArticleDetailActivity(mContext,mDataList.get(position).getArticleId());
            }
        });

    }

    @Override
    public void loadNetworkData() {
        search();
    }


    private void search() {
        // Posts the key with the number 3 to ReqMethod.searchAll and keeps only the article list
        // of the reply.
        ReqManager.getInstance()
                .postData(mContext, ReqMethod.searchAll, ReqParams.searchAll(searchKey,3),
                        SearchEntity.class, new ReqListener<SearchEntity>() {
                            @Override
                            public void onComplete(SearchEntity result) {
                                // The content view is shown before the data check. So a reply
                                // lacking data or an article list leaves the previous rows, or the
                                // empty view, showing.
                                showContentView();
                                SearchEntity model = result.getData();
                                if (model != null && model.getArticleList() != null) {
                                    mDataList.clear();
                                    mDataList.addAll(model.getArticleList());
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
