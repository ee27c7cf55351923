/*
 * Shows the dishes of one MaterialEntity as a vertical list and opens a recipe's detail screen
 * when a row is tapped. getInstance stores the entity, initView binds the list view and builds the
 * adapter over mDataList, and loadNetworkData then refills that same list from the entity without
 * any request. The adapter and the click handler both read mDataList, so it is changed in place
 * rather than replaced.
 */
package com.zenvira.babywindows.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.MaterialEntity;
import com.zenvira.babywindows.entity.RecipeEntity;
import com.zenvira.babywindows.ui.adapter.MatchingDishesAdapter;
import com.zenvira.babywindows.ui.base.BaseFragment;
import com.zenvira.babywindows.ui.breedrecipe.RecipeDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：配菜Fragment
 */

public class MatchingDishesFragment extends BaseFragment {

    @Bind(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    public MatchingDishesAdapter mAdapter;
    public List<RecipeEntity> mDataList = new ArrayList<>();
    public MaterialEntity entity;

    public static MatchingDishesFragment getInstance(MaterialEntity entity) {
        MatchingDishesFragment fragment = new MatchingDishesFragment();
        fragment.entity = entity;
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_matching_dishes;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, getContentView());
        initAdapter();
    }

    @Override
    public void loadNetworkData() {
        // Cleared first so a repeat call replaces the dishes instead of adding them twice; a null
        // entity or null dish list leaves the list empty.
        mDataList.clear();
        if (entity != null && entity.getDishesList() != null) {
            mDataList.addAll(entity.getDishesList());
        }
        // Uses mAdapter, so initView must have run before this.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 设置列表适配器
     */
    private void initAdapter() {
        //设置数据展示方式
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MatchingDishesAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mDataList, the list the adapter shows, so the tapped row and
                // the entity match.
                final RecipeEntity entity = mDataList.get(position);
                RecipeDetailActivity.startRecipeDetailActivity(mContext, entity.getDishesId());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view reference bound in initView.
        ButterKnife.unbind(this);
    }
}
