/*
 * Shows a four-column grid of food categories above a list of the items in the selected category,
 * all from one server request. The reply is kept whole in mCanEatList, and each category is copied
 * into a CategoryEntity row for the grid. The first category's items go into mDataList_content.
 * Tapping a grid cell swaps the list to that category's items, and tapping an item opens its
 * detail page. Grid positions index mCanEatList directly, which works because both lists are built
 * in the same order.
 */
package com.zenvira.babywindows.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.api.ReqListener;
import com.zenvira.babywindows.api.ReqManager;
import com.zenvira.babywindows.api.ReqMethod;
import com.zenvira.babywindows.api.ReqParams;
import com.zenvira.babywindows.entity.CanEatDoEntity;
import com.zenvira.babywindows.entity.CategoryEntity;
import com.zenvira.babywindows.ui.adapter.CanEatAdapter;
import com.zenvira.babywindows.ui.adapter.CanEatMaterialListAdapter;
import com.zenvira.babywindows.ui.base.BaseActivity;
import com.zenvira.babywindows.view.EmptyView;

import app.http.ApiResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 孩子能吃什么：上面分类，下面所选分类的食材
 */
public class CanEatActivity extends BaseActivity {

    public RecyclerView mRecyclerView_category;
    public RecyclerView mRecyclerView_content;

    public CanEatAdapter mAdapter_category;
    /**
     * The categories as CanEatAdapter shows them; same order as mCanEatList.
     */
    public List<CategoryEntity> mDataList_category = new ArrayList<>();
    /**
     * The categories as the server sends them, each holding its items in dataList.
     */
    public List<CanEatDoEntity> mCanEatList = new ArrayList<>();

    public CanEatMaterialListAdapter mAdapter_content;
    /**
     * Holds only the selected category's items; showCategory refills it from that category's
     * dataList.
     */
    public List<CanEatDoEntity> mDataList_content = new ArrayList<>();

    /**
     * The default title, replaced by the "titleName" extra when that key is present.
     */
    public String titleName = "能不能吃";

    public static void startCanEatActivity(Context context, String titleName) {
        Intent intent = new Intent(context, CanEatActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("titleName", titleName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startActivityForNotification(Context context, String titleName) {
        Intent intent = new Intent(context, CanEatActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putString("titleName", titleName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(true);
        setTilteBarType(1);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("titleName")) {
            // initView passes this title to setTitleAndBack, so it must be read before initView
            // runs.
            titleName = bundle.getString("titleName", "能不能吃");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_can_eat;
    }

    @Override
    public void initView() {
        setTitleAndBack(titleName, true);

        //分类
        mRecyclerView_category = findViewById(R.id.mRecyclerView_category);
        mRecyclerView_category.setLayoutManager(new GridLayoutManager(mContext, 4));
        mAdapter_category = new CanEatAdapter(mDataList_category);
        mRecyclerView_category.setAdapter(mAdapter_category);
        mAdapter_category.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // showCategory only refills the content list and does not notify, so the content
                // adapter is notified here; the grid itself does not change.
                showCategory(position);
                mAdapter_content.notifyDataSetChanged();
            }
        });

        //食材
        mRecyclerView_content = findViewById(R.id.mRecyclerView_content);
        mRecyclerView_content.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter_content = new CanEatMaterialListAdapter(mDataList_content);
        mAdapter_content.setEmptyView(new EmptyView(mContext));
        mRecyclerView_content.setAdapter(mAdapter_content);
        mAdapter_content.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CanEatDoEntity item = mDataList_content.get(position);
                // Opens the detail page with the item's doNotId and title.
                CanEatMaterialDetailActivity.startCanEatMaterialDetailActivity(mContext, item.getDoNotId(), item.getTitle());
            }
        });
    }

    @Override
    public void loadNetworkData() {
        getCanYouEatCatData();
    }

    /**
     * 显示某个分类的食材
     */
    private void showCategory(int position) {
        // Precondition: position is a valid index into mCanEatList; e.g. with three categories,
        // tapping cell 2 loads mCanEatList.get(2)'s items. A category whose dataList is null
        // leaves the list empty, so the EmptyView shows. The caller must notify mAdapter_content.
        mDataList_content.clear();
        if (mCanEatList.get(position).getDataList() != null) {
            mDataList_content.addAll(mCanEatList.get(position).getDataList());
        }
    }

    private void getCanYouEatCatData() {
        ReqManager.getInstance().postData(mContext, ReqMethod.getCanYouEatCatData, ReqParams.getCanYouEatCatData(), CanEatDoEntity.class, new ReqListener<CanEatDoEntity>() {
            @Override
            public void onComplete(CanEatDoEntity result) {
                showContentView();
                // Null data leaves every list and the selected category as they were.
                if (result.getData() != null) {
                    // CanEatDoEntity serves twice here: as a category holding a dataList, and as
                    // an item holding doNotId and title.
                    mCanEatList.clear();
                    mCanEatList.addAll(result.getData());
                    mDataList_category.clear();
                    // One CategoryEntity per category, copying the id, name and image in the same
                    // order, so grid position n matches mCanEatList index n.
                    for (CanEatDoEntity item : mCanEatList) {
                        CategoryEntity category = new CategoryEntity();
                        category.setCategoryId(item.getCategoryId());
                        category.setCategoryName(item.getCategoryName());
                        category.setImgUrl(item.getImgUrl());
                        mDataList_category.add(category);
                    }
                    // The first category is shown at once.
                    mDataList_content.clear();
                    // An empty reply leaves both the grid and the list empty. A reply of five
                    // categories gives five grid cells and the items of category 0.
                    if (mCanEatList.size() > 0) {
                        showCategory(0);
                    }
                    // Both adapters are notified only after every list has been rebuilt.
                    mAdapter_category.notifyDataSetChanged();
                    mAdapter_content.notifyDataSetChanged();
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
