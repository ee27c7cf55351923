/*
 * Searches recipes for a key given at creation, lists the matching dishes and opens a recipe's
 * detail screen on tap. initView binds the list and builds a HomeOnlineMatchingAdapter over
 * mDataList with an EmptyView. loadNetworkData posts the searchAll request, and the reply
 * callbacks refill mDataList and switch between the content, error and no-network views. The
 * adapter must exist before a reply arrives, because onComplete notifies it.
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
import com.zenvira.babywindows.entity.RecipeEntity;
import com.zenvira.babywindows.entity.SearchEntity;
import com.zenvira.babywindows.ui.adapter.HomeOnlineMatchingAdapter;
import com.zenvira.babywindows.ui.base.BaseFragment;
import com.zenvira.babywindows.ui.breedrecipe.RecipeDetailActivity;
import com.zenvira.babywindows.view.EmptyView;

import app.http.ApiResponse;

import java.util.ArrayList;
import java.util.List;

public class RecipeForSearchFragment extends BaseFragment {

    @Bind(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    public List<RecipeEntity> mDataList = new ArrayList<>();
    public HomeOnlineMatchingAdapter mAdapter;
    /**
     * Starts as an empty string for a fragment created without getInstance. getInstance replaces
     * it with the caller's value.
     */
    public String searchKey="";

    public static RecipeForSearchFragment getInstance(String key) {
        RecipeForSearchFragment sf = new RecipeForSearchFragment();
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
        return R.layout.fragment_recipe_for_search;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, getContentView());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        mAdapter = new HomeOnlineMatchingAdapter(mDataList);
        // The adapter shows this while mDataList is empty, which includes the time before the
        // first reply.
        mAdapter.setEmptyView(new EmptyView(mContext));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row position indexes mDataList: tapping row 0 opens the recipe with
                // mDataList.get(0).getDishesId().
                RecipeEntity onlineMatch=mDataList.get(position);
                RecipeDetailActivity.startRecipeDetailActivity(mContext,onlineMatch.getDishesId());
            }
        });

    }

    @Override
    public void loadNetworkData() {
        search();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    private void search() {
        // Posts the key with the number 4 to ReqMethod.searchAll and reads only the dishes list of
        // the reply. ScienceArticleFragment calls the same method with 3 and reads the article
        // list instead.
        ReqManager.getInstance()
                .postData(mContext, ReqMethod.searchAll, ReqParams.searchAll(searchKey,4),
                        SearchEntity.class, new ReqListener<SearchEntity>() {
                            @Override
                            public void onComplete(SearchEntity result) {
                                // The content view is shown before the data check. So a reply with
                                // no data or no dishes list leaves the previous rows, or the empty
                                // view, in place.
                                showContentView();
                                SearchEntity model = result.getData();
                                if (model != null && model.getDishesList() != null) {
                                    mDataList.clear();
                                    mDataList.addAll(model.getDishesList());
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


}
