/*
 * Shows the article list carried by a RecipeEntity in a vertical RecyclerView and opens an
 * article's detail screen on tap. getInstance stores the entity. initView binds the views and
 * builds a HomeRecommForYouAdapter over mDataList. loadNetworkData refills mDataList from the
 * entity without any request. loadNetworkData uses the adapter made in initView, so initView must
 * run first, and onDestroyView releases the bound views.
 */
package com.zenvira.babywindows.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.CourseArticleEntity;
import com.zenvira.babywindows.entity.RecipeEntity;
import com.zenvira.babywindows.ui.adapter.HomeRecommForYouAdapter;
import com.zenvira.babywindows.ui.base.BaseFragment;
import com.zenvira.babywindows.ui.encyclopedia.ArticleDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class PolularScienceArticleFragment extends BaseFragment{

    @Bind(R.id.id_stickynavlayout_innerscrollview)
    public RecyclerView              mRecyclerView;

    public List<CourseArticleEntity> mDataList = new ArrayList<>();
    public HomeRecommForYouAdapter mAdapter;
    /**
     * Holds the source of the articles. It may be null, and the factory is the only place in this
     * class that sets it.
     */
    public RecipeEntity entity;

    public static PolularScienceArticleFragment getInstance(RecipeEntity entity) {
        PolularScienceArticleFragment sf = new PolularScienceArticleFragment();
        sf.entity=entity;
        return sf;
    }


    @Override
    public int setContentView() {
        return R.layout.fragmnent_polular_science_article;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, getContentView());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,
                false));

        // mDataList is handed to the adapter here and is later edited in place, never reassigned,
        // so notifyDataSetChanged shows the new contents.
        mAdapter = new HomeRecommForYouAdapter(mDataList,true);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mDataList directly: tapping row 2 opens the article whose id is
                // mDataList.get(2).getArticleId().
                ArticleDetailActivity.startArticleDetailActivity(mContext,mDataList.get(position).getArticleId());
            }
        });
    }

    @Override
    public void loadNetworkData() {
        // Clearing first means a null entity or a null article list leaves an empty list instead
        // of stale rows.
        mDataList.clear();
        if(entity!=null&&entity.getArticleList()!=null) {

            mDataList.addAll(entity.getArticleList());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
