/*
 * Shows two panes: a left list of categories and a right list with the entries of the checked
 * category. One request fetches all categories together with their entries, and its callback
 * checks the first category and fills both lists. Clicking a left row moves the check to that row
 * and swaps the right list's contents. Clicking a right row opens the detail screen for that
 * entry, and the search button opens the search screen. The title comes from the launching
 * intent's titleName extra and is shown by initView.
 */
package com.zenvira.babywindows.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.api.ReqListener;
import com.zenvira.babywindows.api.ReqManager;
import com.zenvira.babywindows.api.ReqMethod;
import com.zenvira.babywindows.api.ReqParams;
import com.zenvira.babywindows.entity.CanEatDoEntity;
import com.zenvira.babywindows.ui.adapter.CanDoContentAdapter;
import com.zenvira.babywindows.ui.adapter.CanDoLeftTypeAdapter;
import com.zenvira.babywindows.ui.base.BaseActivity;
import com.zenvira.babywindows.view.EmptyView;

import app.http.ApiResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 能不能做
 */
public class CanDoActivity extends BaseActivity {
    @Bind(R.id.mRecyclerView_tab)
    public RecyclerView mRecyclerView_tab;
    @Bind(R.id.mRecyclerView_content)
    public RecyclerView mRecyclerView_content;

    public CanDoLeftTypeAdapter mAdapter_left;

    /**
     * Category rows; each one carries its own entry list, returned by getDataList, and a checked
     * flag for the row that is highlighted.
     */
    public List<CanEatDoEntity> mDataList_left = new ArrayList<>();
    public CanDoContentAdapter mAdapter_right;

    /**
     * Entries of the checked category. They are copied into this list so the right adapter keeps
     * the same list object throughout.
     */
    public List<CanEatDoEntity> mDataList_right = new ArrayList<>();

    /**
     * Used as the title when the intent has no titleName extra.
     */
    public String titleName = "能不能做";

    /**
     * Both starters store the title under the titleName key that initData reads.
     */
    public static void srartCanDoActivity(Context mContext, String titleName){
        Intent intent = new Intent(mContext, CanDoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("titleName", titleName);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    public static void startActivityForNotification(Context mContext, String titleName){
        Intent intent = new Intent(mContext, CanDoActivity.class);
        // NEW_TASK lets a context that is not an activity start this screen, and CLEAR_TOP reuses
        // an existing instance in the task by closing the activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putString("titleName", titleName);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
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
        if (bundle != null) {
            if (bundle.containsKey("titleName")) {
                // The default argument also covers a key stored with a null value.
                titleName = bundle.getString("titleName", "能不能做");
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_can_do;
    }

    @Override
    public void initView() {
        setTitleAndBack(titleName, true);
        initAdapter();
    }

    @Override
    public void loadNetworkData() {
        getCanYouDoCatData();
    }

    private void initAdapter(){
        //左边类别
        mRecyclerView_tab.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter_left = new CanDoLeftTypeAdapter(mDataList_left);
        mRecyclerView_tab.setAdapter(mAdapter_left);
        mAdapter_left.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CanEatDoEntity item = mDataList_left.get(position);
                // Clicking the category that is already checked does nothing.
                if (!item.isCheck()) {
                    item.setCheck(true);
                    // Unchecks every other row so that exactly one stays checked; for example,
                    // clicking row 2 of 4 sets rows 0, 1 and 3 to false.
                    for (int i = 0; i < mDataList_left.size(); i++) {
                        if (i != position) {
                            mDataList_left.get(i).setCheck(false);
                        }
                    }
                    mAdapter_left.notifyDataSetChanged();
                    // A category without items shows the empty view, not the last one's items.
                    mDataList_right.clear();
                    if (item.getDataList() != null) {
                        mDataList_right.addAll(item.getDataList());
                    }
                    mAdapter_right.notifyDataSetChanged();
                }
            }
        });

        //右边内容
        mRecyclerView_content.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter_right = new CanDoContentAdapter(mDataList_right);
        mAdapter_right.setEmptyView(new EmptyView(mContext));
        mRecyclerView_content.setAdapter(mAdapter_right);
        mAdapter_right.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CanEatDoEntity item = mDataList_right.get(position);
                // Passes the entry's doNotId and title, which the detail screen uses for its
                // request and for the title it shows first.
                CanDoDetailActivity.startCanDoDetailActivity(mContext, item.getDoNotId(), item.getTitle());
            }
        });
    }

    @OnClick(R.id.btn_search)
    public void onClick() {
        // Reached from the search button through CanDoActivity$$ViewBinder.
        SearchActivity.startSearchActivity(mContext);
    }

    private void getCanYouDoCatData(){
        ReqManager.getInstance().postData(mContext, ReqMethod.getCanYouDoCatData, ReqParams.getCanYouDoCatData(), CanEatDoEntity.class, new ReqListener<CanEatDoEntity>() {
            @Override
            public void onComplete(CanEatDoEntity result) {
                showContentView();
                // A null list keeps the previous categories, while an empty list clears them and
                // leaves nothing checked.
                if (result.getData() != null) {
                    mDataList_left.clear();
                    mDataList_left.addAll(result.getData());
                    if (mDataList_left.size() > 0) {
                        // The first category starts checked so that the right pane has entries on
                        // the first load.
                        CanEatDoEntity item = mDataList_left.get(0);
                        item.setCheck(true);
                        if (item.getDataList() != null) {
                            mDataList_right.clear();
                            mDataList_right.addAll(item.getDataList());
                        }
                    }
                    // Both adapters are notified, since both lists may have changed.
                    mAdapter_left.notifyDataSetChanged();
                    mAdapter_right.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(ApiResponse result) {
                // Failures only switch the page state; both lists keep their previous contents.
                showErrorView();
            }

            @Override
            public void noNetwork() {
                showNetworkErrorView();
            }
        });
    }
}
