/*
 * Renders each label entity as one row holding a ZBannerView whose pages are the entity's data
 * list, drawn with ExpertHomeTopVH. convert finds the banner view and reads the data list, and
 * calls setBanner only when that list has at least one item. setBanner wires a page click
 * listener, shows the indicator, sets pages and looping, and then starts the banner. A page click
 * opens the course detail screen for data type "2" or the article detail screen for type "4";
 * other types do nothing. HomeAdapter uses this adapter for home module type "8".
 */
package com.zenvira.babywindows.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.HomeCommDataEntity;
import com.zenvira.babywindows.entity.HomeCommLabelEntity;
import com.zenvira.babywindows.ui.banner.ZBannerView;
import com.zenvira.babywindows.ui.banner.holder.ExpertHomeTopVH;
import com.zenvira.babywindows.ui.encyclopedia.ArticleDetailActivity;
import com.zenvira.babywindows.ui.expert.CourseDetailActivity;

import java.util.List;

public class ExpertHomeCourseArticleAdapter extends BaseQuickAdapter<HomeCommLabelEntity, BaseViewHolder> {

    public ExpertHomeCourseArticleAdapter(@Nullable List<HomeCommLabelEntity> data) {
        super(R.layout.item_expert_top, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HomeCommLabelEntity entity) {
        ZBannerView bv_course_article = helper.getView(R.id.bv_course_article);


        List<HomeCommDataEntity> commDataEntityList = entity.getDataList();
        // A null or empty data list skips setBanner, so no listener, pages or looping are applied
        // for that bind.
        if (commDataEntityList != null && commDataEntityList.size() > 0) {
            setBanner(bv_course_article, commDataEntityList);
        }
    }

    /**
     * 课程/文章 Banner，点击进入对应详情页
     */
    private void setBanner(ZBannerView mBannerView, List<HomeCommDataEntity> datas) {
        mBannerView.setBannerPageClickListener(new ZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // The click position indexes the same list handed to setPages, so each page maps
                // to the data entry it was built from.
                HomeCommDataEntity dataEntity = datas.get(position);

                if ("2".equals(dataEntity.getDataType())) {
                    CourseDetailActivity.startCourseDetailActivity(mContext, dataEntity.getDataId());

                } else if ("4".equals(dataEntity.getDataType())) {
                    // 进入文章详情
                    ArticleDetailActivity.startArticleDetailActivity(mContext, dataEntity.getDataId());
                }
            }
        });
        mBannerView.setIndicatorVisible(true);
        mBannerView.setPages(datas, ExpertHomeTopVH::new);
        // Looping is turned on only when there are two or more pages; for example, a single course
        // gives setCanLoop(false).
        mBannerView.setCanLoop(datas.size() > 1);
        // start comes last, after pages and looping have been set.
        mBannerView.start();
    }
}
