/*
 * Builds the home feed, where each HomeCommEntity row shows a title, an optional "more" area and a
 * nested RecyclerView. convert picks the nested adapter from the entity's title type string: "1"
 * uses HomeBannerListAdapter, "8" uses ExpertHomeCourseArticleAdapter, and "2" through "13" other
 * than "8" use HomeItemAdapter, which also receives the type. Each branch passes the entity's
 * label list and a vertical LinearLayoutManager. Taps on btn_more are registered as child clicks,
 * for the owner of this adapter to handle.
 */
package com.zenvira.babywindows.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.HomeCommEntity;

import app.ui.StringUtil;

import java.util.List;

/**
 * 首页列表Adapter
 */

public class HomeAdapter extends BaseQuickAdapter<HomeCommEntity, BaseViewHolder> {

    public HomeAdapter(@Nullable List<HomeCommEntity> data) {
        super(R.layout.item_home, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HomeCommEntity entity) {
        RecyclerView mRecyclerView_item = helper.getView(R.id.mRecyclerView_item);
        helper.setText(R.id.tv_item_name, entity.getTitleName());

        // Routes btn_more taps to the item-child click listener set on this adapter.
        helper.addOnClickListener(R.id.btn_more);
        LinearLayout llyt_more = helper.getView(R.id.llyt_more);
        // The more area is hidden whenever the entity's more link url is empty.
        llyt_more.setVisibility(StringUtil.isEmpty(entity.getMoreLinkUrl()) ? View.GONE : View.VISIBLE);

        // 按首页模块类型选择子列表的Adapter
        String type = entity.getTitleType();
        // A String switch throws NullPointerException on a null type, so getTitleType must be
        // non-null; types not listed set neither a layout manager nor an adapter on the nested
        // list.
        switch (type) {
            case "1":
                // 轮播广告位
                mRecyclerView_item.setLayoutManager(new LinearLayoutManager(mContext));
                HomeBannerListAdapter homeBannerListAdapter = new HomeBannerListAdapter(entity.getLabelList());
                mRecyclerView_item.setAdapter(homeBannerListAdapter);
                break;
            case "8":
                mRecyclerView_item.setLayoutManager(new LinearLayoutManager(mContext));
                ExpertHomeCourseArticleAdapter articleAdapter = new ExpertHomeCourseArticleAdapter(entity.getLabelList());
                mRecyclerView_item.setAdapter(articleAdapter);
                break;
            case "3":
            case "4":
            case "5":
            case "6":
            case "7":
            case "2":
            case "9":
            case "10":
            case "11":
            case "12":
            case "13":
                mRecyclerView_item.setLayoutManager(new LinearLayoutManager(mContext));
                // Passing the type lets HomeItemAdapter tell the eleven shared module types apart.
                HomeItemAdapter homeItemAdapter = new HomeItemAdapter(entity.getLabelList(), type);
                mRecyclerView_item.setAdapter(homeItemAdapter);
                break;
        }
    }
}
