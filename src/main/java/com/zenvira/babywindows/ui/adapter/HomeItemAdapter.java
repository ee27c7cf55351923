/*
 * Binds every home-page section row by building a nested list inside it. The list's layout, child
 * adapter and tap handling are all picked by the one titleType string given at construction, so
 * every row of an instance renders the same kind of section. Types "2", "3" and "7" hand the
 * entity's ready-made data list straight to the child adapter. Most other types first turn the
 * entity's raw JSON text into typed entities through the private Gson helpers below. Taps either
 * open a detail screen by id or pass the item's name and link to JumpHelper.
 */
package com.zenvira.babywindows.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.ColumnEntity;
import com.zenvira.babywindows.entity.CourseArticleEntity;
import com.zenvira.babywindows.entity.ExpertEntity;
import com.zenvira.babywindows.entity.HomeCommDataEntity;
import com.zenvira.babywindows.entity.HomeCommLabelEntity;
import com.zenvira.babywindows.entity.RecipeEntity;
import com.zenvira.babywindows.helper.JumpHelper;
import com.zenvira.babywindows.ui.breedrecipe.RecipeDetailActivity;
import com.zenvira.babywindows.ui.encyclopedia.ArticleDetailActivity;
import com.zenvira.babywindows.ui.encyclopedia.SpecialRecommDetailActivity;
import com.zenvira.babywindows.ui.expert.CourseDetailActivity;
import com.zenvira.babywindows.ui.expert.ExpertIntroActivity;
import com.zenvira.babywindows.ui.space.HomeBaomaLearnLabelDecoration;
import com.zenvira.babywindows.ui.space.SpecialRecommDecoration;
import com.zenvira.babywindows.ui.space.SuperValueSelectDecoration;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 描述:首页列表布局adapter
 */
public class HomeItemAdapter extends BaseQuickAdapter<HomeCommLabelEntity, BaseViewHolder> {

    /**
     * Section type that picks the case in convert. It is read on every bind, so a change affects
     * only rows bound afterwards. It must not be null, because a Java switch on a null String
     * throws NullPointerException.
     */
    public String titleType;

    public HomeItemAdapter(@Nullable List<HomeCommLabelEntity> data, String titleType) {
        // Every section type inflates the same item_home_item_list layout, which holds both nested
        // RecyclerViews; only the bind step differs by type.
        super(R.layout.item_home_item_list, data);
        this.titleType = titleType;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HomeCommLabelEntity entity) {
        RecyclerView mRecyclerView_child = helper.getView(R.id.mRecyclerView_child);
        RecyclerView mRecyclerView_child2 = helper.getView(R.id.mRecyclerView_child2);
        // A row bound again keeps the decoration of its last bind; it goes before another is added.
        while (mRecyclerView_child.getItemDecorationCount() > 0) {
            mRecyclerView_child.removeItemDecorationAt(0);
        }
        // A value with no case, such as "1" or "8", sets nothing here: neither list's visibility,
        // layout manager nor adapter is touched, so the row keeps whatever its recycled view last
        // held.
        switch (titleType) {
            case "2": //可以吃的.可以做的
                mRecyclerView_child.setVisibility(View.VISIBLE);
                mRecyclerView_child2.setVisibility(View.GONE);
                // A new layout manager and child adapter are built on every bind, so nothing from
                // a recycled row's nested list carries over; this section uses two columns.
                mRecyclerView_child.setLayoutManager(new GridLayoutManager(mContext, 2));
                HomeCanEatDoAdapter canEatDoAdapter = new HomeCanEatDoAdapter(entity.getDataList());
                mRecyclerView_child.setAdapter(canEatDoAdapter);
                canEatDoAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The tap reads the item from the same getDataList the child adapter was
                        // given, so the tapped position maps straight onto it.
                        HomeCommDataEntity data = entity.getDataList().get(position);
                        JumpHelper.JumpToAct(mContext, data.getImgName(), data.getLinkUrl());
                    }
                });
                break;
            case "3": //功能入口
                mRecyclerView_child.setVisibility(View.GONE);
                mRecyclerView_child2.setVisibility(View.VISIBLE);
                // Type "3" is the only case that uses the second nested list, laid out as a
                // four-column icon grid.
                mRecyclerView_child2.setLayoutManager(new GridLayoutManager(mContext, 4));
                HomeFunctionIconAdapter functionIconAdapter = new HomeFunctionIconAdapter(entity.getDataList());
                mRecyclerView_child2.setAdapter(functionIconAdapter);
                functionIconAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        HomeCommDataEntity data = entity.getDataList().get(position);
                        JumpHelper.JumpToAct(mContext, data.getImgName(), data.getLinkUrl());
                    }
                });
                break;
            case "4"://线上匹配
                mRecyclerView_child.setVisibility(View.VISIBLE);
                mRecyclerView_child2.setVisibility(View.GONE);
                // The recipe rows come from the entity's raw JSON, not from getDataList. The final
                // local lets the tap listener index the same parsed list the adapter shows.
                final List<RecipeEntity> recipeEntityList = formatDataListToRecipe(entity);
                mRecyclerView_child.setLayoutManager(new LinearLayoutManager(mContext));
                // The one-argument constructor leaves the spacer above the first recipe hidden.
                HomeOnlineMatchingAdapter onlineMatchingAdapter = new HomeOnlineMatchingAdapter(recipeEntityList);
                mRecyclerView_child.setAdapter(onlineMatchingAdapter);
                onlineMatchingAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        RecipeEntity recipeEntity = recipeEntityList.get(position);
                        RecipeDetailActivity.startRecipeDetailActivity(mContext, recipeEntity.getDishesId());
                    }
                });
                break;
            case "5"://宝妈学堂
                mRecyclerView_child.setVisibility(View.VISIBLE);
                mRecyclerView_child2.setVisibility(View.GONE);
                final List<CourseArticleEntity> courseArticleList = formatDataListToCourseArticle(entity);
                mRecyclerView_child.setLayoutManager(new GridLayoutManager(mContext, 2));
                // The clearing loop at the top of convert runs first, so this grid ends up with
                // exactly one decoration however often the row is rebound.
                mRecyclerView_child.addItemDecoration(new HomeBaomaLearnLabelDecoration(mContext));
                HomeBaomaLearnAdapter baomaLearnAdapter = new HomeBaomaLearnAdapter(courseArticleList);
                mRecyclerView_child.setAdapter(baomaLearnAdapter);
                baomaLearnAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        CourseArticleEntity courseArticleEntity = courseArticleList.get(position);
                        // Data type "2" opens a course and "4" opens an article, both by
                        // getDataId; any other data type makes the tap do nothing.
                        if ("2".equals(courseArticleEntity.getDataType())) {
                            CourseDetailActivity.startCourseDetailActivity(mContext, courseArticleEntity.getDataId());
                        } else if ("4".equals(courseArticleEntity.getDataType())) {
                            ArticleDetailActivity.startArticleDetailActivity(mContext, courseArticleEntity.getDataId());
                        }

                    }
                });
                break;
            case "6": //为你推荐
                mRecyclerView_child.setVisibility(View.VISIBLE);
                mRecyclerView_child2.setVisibility(View.GONE);
                final List<CourseArticleEntity> articleEntityList = formatDataListToCourseArticle(entity);
                mRecyclerView_child.setLayoutManager(new LinearLayoutManager(mContext));
                // Passing false keeps the first-item top spacer hidden in this section.
                HomeRecommForYouAdapter recommForYouAdapter = new HomeRecommForYouAdapter(articleEntityList, false);
                mRecyclerView_child.setAdapter(recommForYouAdapter);
                recommForYouAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        CourseArticleEntity courseArticleEntity = articleEntityList.get(position);
                        // This opens by getArticleId, whereas the learning section opens by
                        // getDataId.
                        ArticleDetailActivity.startArticleDetailActivity(mContext, courseArticleEntity.getArticleId());
                    }
                });
                break;
            case "7": //开通会员可以获得
                mRecyclerView_child.setVisibility(View.VISIBLE);
                mRecyclerView_child2.setVisibility(View.GONE);
                mRecyclerView_child.setLayoutManager(new LinearLayoutManager(mContext));
                HomeOpenMemberAdapter openMemberAdapter = new HomeOpenMemberAdapter(entity.getDataList());
                mRecyclerView_child.setAdapter(openMemberAdapter);
                openMemberAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        HomeCommDataEntity data = entity.getDataList().get(position);
                        JumpHelper.JumpToAct(mContext, data.getImgName(), data.getLinkUrl());
                    }
                });
                break;
            case "9"://免费试用
                mRecyclerView_child.setVisibility(View.VISIBLE);
                mRecyclerView_child2.setVisibility(View.GONE);
                // The free-trial rows shown on screen are parsed from the entity's JSON text.
                final List<CourseArticleEntity> trialList = formatDataListToCourseArticle(entity);
                mRecyclerView_child.setLayoutManager(new LinearLayoutManager(mContext));
                FreeTrialAdapter freeTrialAdapter = new FreeTrialAdapter(trialList);
                mRecyclerView_child.setAdapter(freeTrialAdapter);
                freeTrialAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The tapped item is looked up in getDataList at the same position rather
                        // than in trialList. It is then routed by data type: "2" opens a course,
                        // "4" an article, and anything else is ignored.
                        HomeCommDataEntity commDataEntity = entity.getDataList().get(position);
                        if ("2".equals(commDataEntity.getDataType())) {
                            CourseDetailActivity.startCourseDetailActivity(mContext, commDataEntity.getDataId());
                        } else if ("4".equals(commDataEntity.getDataType())) {
                            ArticleDetailActivity.startArticleDetailActivity(mContext, commDataEntity.getDataId());
                        }

                    }
                });
                break;
            case "10": //推荐专家
                mRecyclerView_child.setVisibility(View.VISIBLE);
                mRecyclerView_child2.setVisibility(View.GONE);
                final List<ExpertEntity> expertEntityList = formatDataListToExpert(entity);
                // Experts are laid out three per row.
                mRecyclerView_child.setLayoutManager(new GridLayoutManager(mContext, 3));
                RecommExpertAdapter recommExpertAdapter = new RecommExpertAdapter(expertEntityList);
                mRecyclerView_child.setAdapter(recommExpertAdapter);
                recommExpertAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ExpertEntity expertEntity = expertEntityList.get(position);
                        ExpertIntroActivity.startExpertIntroActivity(mContext, expertEntity.getExpertId());
                    }
                });
                break;
            case "11": //超值精选
                mRecyclerView_child.setVisibility(View.VISIBLE);
                mRecyclerView_child2.setVisibility(View.GONE);
                final List<CourseArticleEntity> superList = formatDataListToCourseArticle(entity);
                mRecyclerView_child.setLayoutManager(new GridLayoutManager(mContext, 2));
                mRecyclerView_child.addItemDecoration(new SuperValueSelectDecoration(mContext));
                SuperValueSelectAdapter superValueSelectAdapter = new SuperValueSelectAdapter(superList);
                mRecyclerView_child.setAdapter(superValueSelectAdapter);
                superValueSelectAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        CourseArticleEntity courseArticleEntity = superList.get(position);
                        // This section opens course details by getCourseId.
                        CourseDetailActivity.startCourseDetailActivity(mContext, courseArticleEntity.getCourseId());
                    }
                });
                break;
            case "12": //限时免费
                mRecyclerView_child.setVisibility(View.VISIBLE);
                mRecyclerView_child2.setVisibility(View.GONE);
                final List<CourseArticleEntity> limiteList = formatDataListToCourseArticle(entity);
                mRecyclerView_child.setLayoutManager(new LinearLayoutManager(mContext));
                LimitFreeAdapter limitFreeAdapter = new LimitFreeAdapter(limiteList);
                mRecyclerView_child.setAdapter(limitFreeAdapter);
                limitFreeAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        CourseArticleEntity courseArticleEntity = limiteList.get(position);
                        // Limited-free items open as articles by getArticleId.
                        ArticleDetailActivity.startArticleDetailActivity(mContext, courseArticleEntity.getArticleId());
                    }
                });
                break;
            case "13": //特别推荐
                mRecyclerView_child.setVisibility(View.VISIBLE);
                mRecyclerView_child2.setVisibility(View.GONE);
                final List<ColumnEntity> columnEntityList = formatDataListToColumnEntity(entity);
                mRecyclerView_child.setLayoutManager(new GridLayoutManager(mContext, 2));
                // As in the other decorated grids, this is the only decoration left after the
                // clearing loop.
                mRecyclerView_child.addItemDecoration(new SpecialRecommDecoration(mContext));
                SpecialRecommAdapter specialRecommAdapter = new SpecialRecommAdapter(columnEntityList);
                mRecyclerView_child.setAdapter(specialRecommAdapter);
                specialRecommAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ColumnEntity columnEntity = columnEntityList.get(position);
                        // Special recommendations open a column detail screen keyed by
                        // getColumnistId.
                        SpecialRecommDetailActivity.startSpecialRecommDetailActivity(mContext, columnEntity.getColumnistId());
                    }
                });
                break;
        }
    }

    //格式化数据，转服务器返回json为食谱数据
    private List<RecipeEntity> formatDataListToRecipe(HomeCommLabelEntity entity) {
        // The anonymous TypeToken subclass keeps the generic element type that erasure would drop,
        // so Gson builds RecipeEntity objects rather than generic maps. A new Gson instance is
        // made on every call, which means on every bind of this section. Gson returns null for
        // null JSON input and throws JsonSyntaxException out of convert for malformed text.
        Type type = new TypeToken<List<RecipeEntity>>() {
        }.getType();
        return new Gson().fromJson(entity.getDataListJson(), type);
    }

    //格式化数据，转服务器返回json为文章数据
    private List<CourseArticleEntity> formatDataListToCourseArticle(HomeCommLabelEntity entity) {
        // This helper is shared by sections "5", "6", "9", "11" and "12". It uses the same
        // TypeToken pattern to produce CourseArticleEntity items from the entity's JSON text.
        Type type = new TypeToken<List<CourseArticleEntity>>() {
        }.getType();
        return new Gson().fromJson(entity.getDataListJson(), type);
    }

    //格式化数据，转服务器返回json为专家数据
    private List<ExpertEntity> formatDataListToExpert(HomeCommLabelEntity entity) {
        // This produces ExpertEntity items for the recommended-experts section in the same way.
        Type type = new TypeToken<List<ExpertEntity>>() {
        }.getType();
        return new Gson().fromJson(entity.getDataListJson(), type);
    }

    //格式化数据，转服务器返回json为专栏数据
    private List<ColumnEntity> formatDataListToColumnEntity(HomeCommLabelEntity entity) {
        // This produces ColumnEntity items for the special-recommendation section.
        Type type = new TypeToken<List<ColumnEntity>>() {
        }.getType();
        return new Gson().fromJson(entity.getDataListJson(), type);
    }

}
