/*
 * Shows a paged list of columns fetched from the server, under a title passed in the launching
 * intent. initData reads the title, and initView wires the list, item clicks and a scroll
 * listener; each item click opens that column's detail by its columnist id. loadNetworkData starts
 * again from page 1. getColumnistList is the one fetch path for both the first load and later
 * pages, and it shares pageNum and isHanMoreData with the scroll listener: each successful page
 * advances pageNum and decides whether scrolling may request another.
 */
package com.zenvira.babywindows.ui.encyclopedia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.api.ReqListener;
import com.zenvira.babywindows.api.ReqManager;
import com.zenvira.babywindows.api.ReqMethod;
import com.zenvira.babywindows.api.ReqParams;
import com.zenvira.babywindows.entity.ColumnEntity;
import com.zenvira.babywindows.ui.adapter.SpecialRecommActAdapter;
import com.zenvira.babywindows.ui.base.BaseActivity;
import com.zenvira.babywindows.view.EmptyView;
import com.zenvira.commonlib.widget.ScrollPageLoad;

import app.http.ApiResponse;

import java.util.ArrayList;
import java.util.List;

public class SpecialRecommActivity extends BaseActivity {

    @Bind(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Backing list for the adapter; item clicks look positions up here, so it must stay in the
     * order the adapter shows.
     */
    public List<ColumnEntity> mDataList = new ArrayList<>();
    public SpecialRecommActAdapter mAdapter;
    /**
     * Next page to request; starts at 1 and only advances after a reply that carries a list.
     */
    public int pageNum = 1;

    /**
     * True only while the last page received was full, which gates the scroll-triggered fetch.
     */
    public boolean isHanMoreData = false;

    public String titleName = "名人专栏";

    public static void startSpecialRecommActivity(Context context, String titleName) {
        Intent intent = new Intent(context, SpecialRecommActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("titleName", titleName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    //没有需要，不用setResult，onActivityResult
    public static void startActivityForNotification(Context context , String titleName) {
        Intent intent = new Intent(context, SpecialRecommActivity.class);
        // NEW_TASK allows starting from a non-Activity context such as a notification. CLEAR_TOP
        // drops the activities above an existing instance, which is itself recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putString("titleName", titleName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_special_recomm;
    }

    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(true);
        setTilteBarType(1);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("titleName")) {
                // The two-argument getString also returns the fallback when the key is mapped to
                // null.
                this.titleName = bundle.getString("titleName", "名人专栏");
            }
        }

    }

    @Override
    public void initView() {
        // Relies on initData having already set titleName; otherwise the default title is shown.
        setTitleAndBack(titleName, true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SpecialRecommActAdapter(mDataList);
        mAdapter.setEmptyView(new EmptyView(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ColumnEntity itemData = mDataList.get(position);
                SpecialRecommDetailActivity.startSpecialRecommDetailActivity(mContext, itemData.getColumnistId());
            }
        });

        mRecyclerView.addOnScrollListener(new ScrollPageLoad(new ScrollPageLoad.OnLoadNextPageListener() {
            @Override
            public void loadNextPageData() {
                if (isHanMoreData) {
                    // Cleared until this page arrives, so scrolling on meanwhile does not ask for it again.
                    isHanMoreData = false;
                    getColumnistList();
                }
            }
        }));

    }

    @Override
    public void loadNetworkData() {
        // Restarting at page 1 makes the reply replace the list instead of appending to it.
        pageNum = 1;
        getColumnistList();
    }

    private void getColumnistList() {
        ReqManager.getInstance().postData(mContext, ReqMethod.getColumnistList, ReqParams.getColumnistList("1", pageNum), ColumnEntity.class, new ReqListener<ColumnEntity>() {
            @Override
            public void onComplete(ColumnEntity result) {
                showContentView();
                ColumnEntity data = result.getData();
                // With no data or no list nothing changes; a scroll fetch has already cleared the
                // flag, so paging then stops.
                if (data != null && data.getList() != null) {
                    // Only the first page clears, so a reload drops old rows while later pages
                    // append.
                    if (pageNum == 1) {
                        mDataList.clear();
                    }
                    mDataList.addAll(data.getList());
                    // A page of fewer than 10 counts as the last. E.g. page 1 returns 10 items:
                    // flag true, pageNum 2. Scrolling then requests page 2, which returns 4: they
                    // are appended, the flag turns false, pageNum becomes 3, and no more pages are
                    // requested.
                    isHanMoreData = data.getList().size() < 10 ? false : true;
                    pageNum++;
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
