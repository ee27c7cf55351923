/*
 * Shows a paged list of dishes for one item, fetched from one of two endpoints chosen by type.
 * initData reads the title, item id and type from the extras, initView builds the list, and
 * loadNetworkData starts again from page 1. The scroll listener asks for each later page, but only
 * while isHasMoreData is set. The scroll listener and the response callback share pageNum and
 * isHasMoreData, and the page number moves forward only when a page arrives.
 */
package com.zenvira.babywindows.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.api.ReqListener;
import com.zenvira.babywindows.api.ReqManager;
import com.zenvira.babywindows.api.ReqMethod;
import com.zenvira.babywindows.api.ReqParams;
import com.zenvira.babywindows.entity.RecipeEntity;
import com.zenvira.babywindows.ui.adapter.HomeOnlineMatchingAdapter;
import com.zenvira.babywindows.ui.base.BaseActivity;
import com.zenvira.babywindows.ui.breedrecipe.RecipeDetailActivity;
import com.zenvira.babywindows.view.EmptyView;
import com.zenvira.commonlib.widget.ScrollPageLoad;

import app.http.ApiResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线配餐：type 0 按菜谱分类，type 1 按场景
 */
public class OnlineMatchingActivity extends BaseActivity {

    public RecyclerView mRecyclerView;
    public HomeOnlineMatchingAdapter mAdapter;
    public List<RecipeEntity> mDataList = new ArrayList<>();
    public String titleName = "在线配餐";
    public String itemId = "";
    /**
     * Only 1 switches to the scene endpoint; 0 and every other value use the dish list.
     */
    public int type = 0;

    /**
     * Page the next request asks for; loadNetworkData resets it to 1, and it moves forward only
     * after a page is added.
     */
    public int pageNum = 1;
    /**
     * False until the first page arrives, so scrolling does nothing before then.
     */
    public boolean isHasMoreData = false;

    public static void startOnlineMatchingActivity(Context context, String titleName, String itemId, int type) {
        Intent intent = new Intent(context, OnlineMatchingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("titleName", titleName);
        bundle.putString("itemId", itemId);
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startActivityForNotification(Context context, String titleName, String itemId, int type) {
        Intent intent = new Intent(context, OnlineMatchingActivity.class);
        // NEW_TASK lets a context that is not an activity start the screen; CLEAR_TOP removes the
        // screens above an existing instance in its task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putString("titleName", titleName);
        bundle.putString("itemId", itemId);
        bundle.putInt("type", type);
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
        // Extras are read only when itemId is present; otherwise the field defaults stay (title
        // 在线配餐, empty item id, type 0).
        if (bundle != null && bundle.containsKey("itemId")) {
            titleName = bundle.getString("titleName", "在线配餐");
            itemId = bundle.getString("itemId", "");
            type = bundle.getInt("type", 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_matching;
    }

    @Override
    public void initView() {
        setTitleAndBack(titleName, true);

        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new HomeOnlineMatchingAdapter(mDataList);
        mAdapter.setEmptyView(new EmptyView(mContext));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RecipeDetailActivity.startRecipeDetailActivity(mContext, mDataList.get(position).getDishesId());
            }
        });
        mRecyclerView.addOnScrollListener(new ScrollPageLoad(new ScrollPageLoad.OnLoadNextPageListener() {
            @Override
            public void loadNextPageData() {
                if (isHasMoreData) {
                    // Cleared until this page arrives, so scrolling on meanwhile does not ask for it again.
                    isHasMoreData = false;
                    getDishesList();
                }
            }
        }));
    }

    @Override
    public void loadNetworkData() {
        // Restarting at page 1 makes the response clear the old rows before it adds new ones.
        pageNum = 1;
        getDishesList();
    }

    private void getDishesList() {
        // The same type test picks both the method and its params, so the two always match.
        String method = type == 1 ? ReqMethod.getSceneDishes : ReqMethod.getDishesList;
        ReqManager.getInstance().postData(mContext, method,
                type == 1 ? ReqParams.getSceneDishes(itemId, pageNum) : ReqParams.getDishesList(itemId, pageNum),
                RecipeEntity.class, new ReqListener<RecipeEntity>() {
                    @Override
                    public void onComplete(RecipeEntity result) {
                        showContentView();
                        RecipeEntity entity = result.getData();
                        // A reply without a list leaves the rows, page and flag unchanged, so
                        // after a scroll-triggered request paging stops.
                        if (entity != null && entity.getList() != null) {
                            // Only the first page replaces the rows; later pages are appended.
                            if (pageNum == 1) {
                                mDataList.clear();
                            }
                            mDataList.addAll(entity.getList());
                            // A short page is the last one.
                            isHasMoreData = entity.getList().size() >= 10;
                            // Example: pages of 10, 10, then 4 rows move pageNum to 2, 3, then 4,
                            // and the 4-row page clears isHasMoreData so scrolling stops.
                            pageNum++;
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(ApiResponse result) {
                        // After a failed scroll-triggered request isHasMoreData stays false, so
                        // scrolling does not retry that page.
                        showErrorView();
                    }

                    @Override
                    public void noNetwork() {
                        showNetworkErrorView();
                    }
                });
    }
}
