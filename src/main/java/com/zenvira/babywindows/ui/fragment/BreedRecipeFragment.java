/*
 * Shows recipe categories from the server in one RecyclerView that switches between a classify
 * adapter and a material adapter, both built on the same mDataList. initView wires the two tabs
 * and the search button, then applies the stored isClassify choice. loadNetworkData fetches the
 * categories, refills the shared list and notifies both adapters, so either tab is current when
 * shown. showType records the choice even before the views exist, so a tab picked by onEvent at
 * that point is kept for initView.
 */
package com.zenvira.babywindows.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenvira.babywindows.R;
import com.zenvira.babywindows.api.ReqListener;
import com.zenvira.babywindows.api.ReqManager;
import com.zenvira.babywindows.api.ReqMethod;
import com.zenvira.babywindows.api.ReqParams;
import com.zenvira.babywindows.entity.CategoryEntity;
import com.zenvira.babywindows.event.BBCEvent;
import com.zenvira.babywindows.ui.adapter.RecipeClassifyAdapter;
import com.zenvira.babywindows.ui.adapter.RecipeMaterialAdapter;
import com.zenvira.babywindows.ui.base.BaseFragment;
import com.zenvira.babywindows.ui.home.SearchActivity;
import com.zenvira.babywindows.view.EmptyView;

import app.http.ApiResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 育儿食谱：分类 / 食材 两个列表
 */
public class BreedRecipeFragment extends BaseFragment {

    public TextView tv_classify;
    public TextView tv_material;
    public RecyclerView mRecyclerView;
    public RecipeClassifyAdapter mClassifyAdapter;
    public RecipeMaterialAdapter mMaterialAdapter;
    /**
     * Both adapters show this one list: classify rows read the children, material rows the materials.
     */
    public List<CategoryEntity> mDataList = new ArrayList<>();
    public String moduleId = "";
    /**
     * The active tab: true for classify, false for material. It starts true and is read by
     * initView to restore the choice.
     */
    public boolean isClassify = true;

    public static BreedRecipeFragment getInstance(String moduleId) {
        BreedRecipeFragment fragment = new BreedRecipeFragment();
        fragment.moduleId = moduleId;
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        // Enables the base page helper; the request callbacks below switch it with
        // showContentView, showErrorView and showNetworkErrorView.
        setHasPageHelper(true);
        setEvent();
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_breed_recipe;
    }

    @Override
    public void initView() {
        View contentView = getContentView();
        tv_classify = contentView.findViewById(R.id.tv_classify);
        tv_material = contentView.findViewById(R.id.tv_material);
        mRecyclerView = contentView.findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Both adapters wrap the same mDataList instance, so one refill in getDishesCategory
        // serves both tabs.
        mClassifyAdapter = new RecipeClassifyAdapter(mDataList);
        // Each adapter gets its own EmptyView, because an Android view can have only one parent at
        // a time.
        mClassifyAdapter.setEmptyView(new EmptyView(mContext));
        mMaterialAdapter = new RecipeMaterialAdapter(mDataList);
        mMaterialAdapter.setEmptyView(new EmptyView(mContext));

        // One listener serves both tabs and the search button, telling them apart by view id; any
        // other id does nothing.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_classify:
                        showType(true);
                        break;
                    case R.id.tv_material:
                        showType(false);
                        break;
                    case R.id.btn_search:
                        SearchActivity.startSearchActivity(mContext);
                        break;
                }
            }
        };
        tv_classify.setOnClickListener(listener);
        tv_material.setOnClickListener(listener);
        contentView.findViewById(R.id.btn_search).setOnClickListener(listener);
        // Applies the saved tab: true on a fresh fragment, or whatever onEvent chose before the
        // views existed.
        showType(isClassify);
    }

    @Override
    public void loadNetworkData() {
        getDishesCategory();
    }

    /**
     * 切换分类/食材
     */
    private void showType(boolean isClassify) {
        // Stored first, so the choice survives the early return below.
        this.isClassify = isClassify;
        // An event may arrive before the view exists; the choice is then applied in initView.
        if (mRecyclerView == null) {
            return;
        }
        // The selected tab gets main_color and the other gets gray_text_color; the list data is
        // not reloaded.
        tv_classify.setSelected(isClassify);
        tv_material.setSelected(!isClassify);
        tv_classify.setTextColor(getResources().getColor(isClassify ? R.color.main_color : R.color.gray_text_color));
        tv_material.setTextColor(getResources().getColor(isClassify ? R.color.gray_text_color : R.color.main_color));
        // Swapping the adapter is all a tab switch needs, since both adapters already hold the
        // same list.
        mRecyclerView.setAdapter(isClassify ? mClassifyAdapter : mMaterialAdapter);
    }

    private void getDishesCategory() {
        ReqManager.getInstance().postData(mContext, ReqMethod.getDishesCategory, ReqParams.getDishesCategory(),
                CategoryEntity.class, new ReqListener<CategoryEntity>() {
                    @Override
                    public void onComplete(CategoryEntity result) {
                        // The content view is shown even when data is null; in that case the old
                        // rows, or the empty views, stay.
                        showContentView();
                        // A null list leaves the current rows unchanged, while an empty list
                        // clears them.
                        if (result.getData() != null) {
                            mDataList.clear();
                            mDataList.addAll(result.getData());
                            // The hidden adapter is notified too, because it shares the list and
                            // would otherwise be stale when its tab is chosen.
                            mClassifyAdapter.notifyDataSetChanged();
                            mMaterialAdapter.notifyDataSetChanged();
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

    /**
     * JumpHelper posts EVENT_SHOW_CLASSIFY after switching to this tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BBCEvent event) {
        // Null events and any type other than EVENT_SHOW_CLASSIFY are ignored. Main-thread
        // delivery lets showType touch the views directly.
        if (event == null) return;
        if (BBCEvent.EVENT_SHOW_CLASSIFY.equals(event.getEventType())) {
            showType(true);
        }
    }
}
