/*
 * Renders each label entity of the home ad module as a ZBannerView row. convert parses the
 * entity's data list JSON into AdvertEntity objects with Gson. If any are present, setBanner
 * installs a page click listener, the indicator, ZBannerVH pages and looping, and then starts the
 * banner. Clicking a page passes that ad's image name and link url to JumpHelper.JumpToAct.
 */
package com.zenvira.babywindows.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.AdvertEntity;
import com.zenvira.babywindows.entity.HomeCommLabelEntity;
import com.zenvira.babywindows.helper.JumpHelper;
import com.zenvira.babywindows.ui.banner.ZBannerView;
import com.zenvira.babywindows.ui.banner.holder.ZBannerVH;

import java.lang.reflect.Type;
import java.util.List;

public class HomeBannerListAdapter extends BaseQuickAdapter<HomeCommLabelEntity, BaseViewHolder> {

    public HomeBannerListAdapter(@Nullable List<HomeCommLabelEntity> data) {
        super(R.layout.item_home_banner, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HomeCommLabelEntity entity) {
        ZBannerView bv_advert = helper.getView(R.id.bv_advert);

        // 格式化data
        List<AdvertEntity> advertEntityList = formatDataList(entity.getDataListJson());
        // Gson returns null for null or empty JSON, and those cases, like an empty array, skip the
        // banner setup.
        if (advertEntityList != null && advertEntityList.size() > 0) {
            setBanner(bv_advert, advertEntityList);
        }
    }

    /**
     * 格式化data
     */
    private List<AdvertEntity> formatDataList(String json) {
        // The anonymous TypeToken subclass keeps the generic List<AdvertEntity> type, so Gson
        // builds AdvertEntity elements instead of generic maps.
        Type type = new TypeToken<List<AdvertEntity>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    /**
     * 首页轮播广告 Banner
     */
    private void setBanner(ZBannerView mBannerView, List<AdvertEntity> datas) {
        mBannerView.setBannerPageClickListener(new ZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // Position indexes the parsed list that was also passed to setPages, so the
                // clicked page and its ad line up.
                AdvertEntity entity = datas.get(position);
                JumpHelper.JumpToAct(mContext, entity.getImgName(), entity.getLinkUrl());
            }
        });
        mBannerView.setIndicatorVisible(true);
        mBannerView.setPages(datas, ZBannerVH::new);
        // Looping is enabled only with two or more ads; a single ad stays static.
        mBannerView.setCanLoop(datas.size() > 1);
        mBannerView.start();
    }
}
