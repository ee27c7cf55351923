/*
 * Loads the sections of the module named by moduleId into a vertical list through HomeAdapter.
 * When a section's btn_more child is tapped, it opens that section's more link through JumpHelper.
 * The request callbacks switch the page helper between the content, error and no-network views,
 * and refill mDataList, the list the adapter was built on.
 */
package com.zenvira.babywindows.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.api.ReqListener;
import com.zenvira.babywindows.api.ReqManager;
import com.zenvira.babywindows.api.ReqMethod;
import com.zenvira.babywindows.api.ReqParams;
import com.zenvira.babywindows.entity.HomeCommEntity;
import com.zenvira.babywindows.helper.JumpHelper;
import com.zenvira.babywindows.ui.adapter.HomeAdapter;
import com.zenvira.babywindows.ui.base.BaseFragment;

import app.http.ApiResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页（也用于专家、百科模块），按模块id加载各个版块
 */
public class HomeFragment extends BaseFragment {

    public RecyclerView mRecyclerView;
    public HomeAdapter mAdapter;
    public List<HomeCommEntity> mDataList = new ArrayList<>();
    /**
     * Sent as the request parameter in getModuleData; it stays empty unless getInstance sets it.
     */
    public String moduleId = "";

    public static HomeFragment getInstance(String moduleId) {
        HomeFragment fragment = new HomeFragment();
        fragment.moduleId = moduleId;
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        setHasPageHelper(true);
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        mRecyclerView = getContentView().findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new HomeAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);

        // Child clicks from every row arrive here, but only btn_more acts. It passes the row's
        // title and more-link URL on.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_more) {
                    // The click position indexes mDataList, the same list the adapter was built
                    // on.
                    HomeCommEntity entity = mDataList.get(position);
                    JumpHelper.JumpToAct(mContext, entity.getTitleName(), entity.getMoreLinkUrl());
                }
            }
        });
    }

    @Override
    public void loadNetworkData() {
        getModuleData();
    }

    private void getModuleData() {
        // moduleId decides which module's sections the server returns.
        ReqManager.getInstance().postData(mContext, ReqMethod.getModuleData, ReqParams.getModuleData(moduleId),
                HomeCommEntity.class, new ReqListener<HomeCommEntity>() {
                    @Override
                    public void onComplete(HomeCommEntity result) {
                        showContentView();
                        // Null data keeps the previous sections; a non-null list replaces all of
                        // them.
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
                });
    }
}
