/*
 * Lists the recipes of one category, ten per page, with a header giving the category's recipe
 * count. The screen is started with a category id and name. initView sets the title and a
 * zero-count header and fills the adapter with placeholder rows. loadNetworkData then resets to
 * page one and requests the list. Scrolling near the end asks for the next page while
 * isHasMoreData allows it. Page one replaces the list and the count, later pages append, and
 * tapping a row opens that recipe's detail.
 */
package com.zenvira.babywindows.ui.breedrecipe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.api.ReqListener;
import com.zenvira.babywindows.api.ReqManager;
import com.zenvira.babywindows.api.ReqMethod;
import com.zenvira.babywindows.api.ReqParams;
import com.zenvira.babywindows.entity.RecipeEntity;
import com.zenvira.babywindows.ui.adapter.HomeOnlineMatchingAdapter;
import com.zenvira.babywindows.ui.base.BaseActivity;
import com.zenvira.babywindows.ui.home.SearchActivity;
import com.zenvira.babywindows.view.EmptyView;
import com.zenvira.commonlib.widget.ScrollPageLoad;

import app.http.ApiResponse;
import app.ui.TextHighlighter;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类菜谱
 */

public class RecipeClassifyDetailActivity extends BaseActivity {

    @Bind(R.id.tv_recipe_count)
    public TextView tv_recipe_count;
    @Bind(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    public HomeOnlineMatchingAdapter mAdapter;
    public List<RecipeEntity> mDataList = new ArrayList<>();
    public String categoryId = "";
    public String categoryName = "";

    /**
     * The next page to request; loadNetworkData resets it to 1 and each page that arrives with
     * data moves it on by one.
     */
    public int pageNum = 1;
    /**
     * Gates scroll paging: cleared while a page is being fetched, then set from the size of the
     * returned page.
     */
    public boolean isHasMoreData = true;

    /**
     * 启动菜谱分类Activity
     *
     * @param categoryId 分类Id
     */
    public static void startRecipeClassifyDetailActivity(Context context, String categoryId, String categoryName) {
        Intent intent = new Intent(context, RecipeClassifyDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", categoryId);
        bundle.putString("categoryName", categoryName);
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
        if (bundle != null && bundle.containsKey("categoryId")) {
            categoryId = bundle.getString("categoryId", "");
            // The name is read only when an id is present; otherwise both stay "".
            categoryName = bundle.getString("categoryName", "");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recipe_classify_detail;
    }

    @Override
    public void initView() {
        setTitleAndBack(categoryName, true);

        // The name fills the first %s and is highlighted in the main color. For example, a
        // category named Soup gives 为您推荐Soup菜谱0道 until page one reports the real total.
        TextHighlighter.highlightText(mContext, tv_recipe_count, R.color.main_color, String.format("为您推荐%s菜谱%s道", categoryName, "0"), categoryName);

        initAdapter();
    }

    @Override
    public void loadNetworkData() {
        pageNum = 1;
        getDishesList();
    }

    private void initAdapter() {
        // -----------假数据-----------------
        for (int i = 0; i < 10; i++) {
            mDataList.add(new RecipeEntity());
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new HomeOnlineMatchingAdapter(mDataList);
        // Shown by the adapter whenever the list holds no rows.
        mAdapter.setEmptyView(new EmptyView(mContext));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter wraps mDataList itself, so a position indexes the same list that is
                // shown.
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

    private void getDishesList() {
        ReqManager.getInstance().postData(mContext, ReqMethod.getDishesList, ReqParams.getDishesList(categoryId, pageNum),
                RecipeEntity.class, new ReqListener<RecipeEntity>() {
                    @Override
                    public void onComplete(RecipeEntity result) {
                        showContentView();
                        RecipeEntity entity = result.getData();
                        // A null payload or list leaves pageNum and the data untouched; paging
                        // then waits for a reload.
                        if (entity != null && entity.getList() != null) {
                            // Only page one updates the total and clears the list, which drops the
                            // placeholders or an earlier load.
                            if (pageNum == 1) {
                                TextHighlighter.highlightText(mContext, tv_recipe_count, R.color.main_color, String.format("为您推荐%s菜谱%s道", categoryName, entity.getTotalCount()), categoryName);
                                mDataList.clear();
                            }
                            mDataList.addAll(entity.getList());
                            // A page of ten or more suggests more follow. For example, 10 rows
                            // lets the next scroll request page 2, while 7 rows stops paging.
                            isHasMoreData = entity.getList().size() >= 10;
                            // pageNum advances only after a page with data.
                            pageNum++;
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(ApiResponse result) {
                        // If a scroll cleared isHasMoreData, it stays false after a failure, so
                        // paging waits for a later successful load.
                        showErrorView();
                    }

                    @Override
                    public void noNetwork() {
                        showNetworkErrorView();
                    }
                });
    }

    @OnClick(R.id.btn_search)
    public void onClick() {
        // Opens search; this screen stays underneath.
        SearchActivity.startSearchActivity(mContext);
    }
}
