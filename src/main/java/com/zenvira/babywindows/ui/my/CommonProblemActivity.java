/*
 * Lists common problems in a vertical RecyclerView through CommonProblemAdapter. initData adds
 * five default-constructed CommonProblemEntity items to mDataList. initView gives that same list
 * to the adapter. Nothing is fetched, since loadNetworkData is empty.
 */
package com.zenvira.babywindows.ui.my;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.CommonProblemEntity;
import com.zenvira.babywindows.ui.adapter.CommonProblemAdapter;
import com.zenvira.babywindows.ui.base.BaseActivity;
import com.zenvira.babywindows.view.EmptyView;

import java.util.ArrayList;
import java.util.List;

/**
 * 常见问题
 */

public class CommonProblemActivity extends BaseActivity {
    @Bind(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;


    /**
     * Created at construction, so initData can add to it whether or not the adapter exists yet.
     */
    public List<CommonProblemEntity> mDataList = new ArrayList<>();
    public CommonProblemAdapter mAdapter;


    public static void startCommonProblemActivity(Context context) {
        Intent intent = new Intent(context, CommonProblemActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(false);
        setTilteBarType(1);
    }

    @Override
    public void initData() {
        super.initData();

        // Adds five entries with no fields set. Whatever each row shows comes from
        // CommonProblemEntity's defaults.
        for (int i = 0; i < 5; i++) {
            CommonProblemEntity entity = new CommonProblemEntity();
            mDataList.add(entity);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_problem;
    }

    @Override
    public void initView() {
        setTitleAndBack("常见问题", true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CommonProblemAdapter(mDataList);
        // Gives the adapter an EmptyView to use when the list has no items.
        mAdapter.setEmptyView(new EmptyView(mContext));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void loadNetworkData() {

    }

}
