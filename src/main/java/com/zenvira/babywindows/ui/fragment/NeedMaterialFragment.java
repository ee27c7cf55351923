/*
 * Shows the materials of one RecipeEntity as a vertical list. getInstance stores the recipe,
 * initView binds the list view and builds the adapter over mDataList, and loadNetworkData copies
 * the recipe's materials into that list without any request. The adapter keeps a reference to
 * mDataList, so a refresh works by changing the list in place and notifying the adapter.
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
import com.zenvira.babywindows.ui.adapter.NeedMaterialAdapter;
import com.zenvira.babywindows.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：所需材料Fragment
 */

public class NeedMaterialFragment extends BaseFragment {

    @Bind(R.id.id_stickynavlayout_innerscrollview)
    public RecyclerView mRecyclerView;
    public NeedMaterialAdapter mAdapter;
    public List<MaterialEntity> mDataList = new ArrayList<>();
    public RecipeEntity entity;

    public static NeedMaterialFragment getInstance(RecipeEntity entity) {
        NeedMaterialFragment fragment = new NeedMaterialFragment();
        fragment.entity = entity;
        return fragment;
    }


    @Override
    public int setContentView() {
        return R.layout.fragment_need_material;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, getContentView());
        initAdapter();
    }

    @Override
    public void loadNetworkData() {
        // Cleared first so repeat loads replace the rows rather than add to them; a missing recipe
        // or material list leaves the list empty.
        mDataList.clear();
        if (entity != null && entity.getMaterialList() != null) {
            mDataList.addAll(entity.getMaterialList());
        }
        // Uses mAdapter, so initView must have run before this.
        mAdapter.notifyDataSetChanged();
    }

    private void initAdapter() {
        //设置数据展示方式
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new NeedMaterialAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                view.getId();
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
