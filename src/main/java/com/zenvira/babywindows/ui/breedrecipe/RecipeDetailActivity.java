/*
 * Shows one recipe. The dish id arrives as an intent extra, a POST request fetches the recipe, and
 * on success the header image and texts are filled and a tabbed ViewPager gets one fragment per
 * tab title, up to five. initData must run before loadNetworkData because the request uses
 * dishesId. A MyPlayerView plays the recipe's videos on demand. Pause and resume keep playback
 * state across leaving the screen, orientation changes switch the player between a 220 dp portrait
 * box and a full-screen landscape view, and both the back key and the back button go to the
 * player.
 */
package com.zenvira.babywindows.ui.breedrecipe;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zenvira.babywindows.R;
import com.zenvira.babywindows.api.ReqListener;
import com.zenvira.babywindows.api.ReqManager;
import com.zenvira.babywindows.api.ReqMethod;
import com.zenvira.babywindows.api.ReqParams;
import com.zenvira.babywindows.entity.RecipeEntity;
import com.zenvira.babywindows.ui.base.BaseActivity;
import com.zenvira.babywindows.ui.fragment.MakingProcessFragment;
import com.zenvira.babywindows.ui.fragment.NeedMaterialFragment;
import com.zenvira.babywindows.ui.fragment.PolularScienceArticleFragment;
import com.zenvira.babywindows.ui.fragment.RelatedKnowledgeFragment;
import com.zenvira.babywindows.ui.fragment.SuitableRestraintFragment;
import com.zenvira.babywindows.view.MyPlayerView;
import com.zenvira.commonlib.adapter.MyPagerAdapter;
import com.zenvira.commonlib.widget.tablayout.SlidingTabLayout;

import app.common.ImageLoader;
import app.http.ApiResponse;
import app.ui.FormValidator;
import app.ui.ScreenUtil;

import java.util.ArrayList;

/**
 * 菜谱详情
 */
public class RecipeDetailActivity extends BaseActivity {


    /**
     * These view fields are filled by the binder from layout ids and are null before binding and
     * after unbind.
     */
    @Bind(R.id.iv_thumb)
    public ImageView iv_thumb;

    @Bind(R.id.id_stickynavlayout_indicator)
    public SlidingTabLayout mTableLayout;

    @Bind(R.id.id_stickynavlayout_viewpager)
    public ViewPager mViewPager;

    @Bind(R.id.tv_title)
    public TextView tv_title;

    @Bind(R.id.tv_recipe_name)
    public TextView tv_recipe_name;

    @Bind(R.id.tv_desc)
    public TextView tv_desc;

    @Bind(R.id.tv_difficulty)
    public TextView tv_difficulty;

    @Bind(R.id.tv_cooking_time)
    public TextView tv_cooking_time;


    @Bind(R.id.tv_taste)
    public TextView tv_taste;

    @Bind(R.id.flyt_player)
    public FrameLayout mPlayLayout;
    //播放器
    @Bind(R.id.mPlayView)
    public MyPlayerView mPlayView;
    // Set when onPause paused a playing video, so that onResume plays it on.
    public boolean isPausedOnLeave;

    /**
     * Read from a string array in initData; its length sets how many tabs are built and the
     * ViewPager offscreen limit.
     */
    public String[] mTitles;
    public MyPagerAdapter mAdapter;
    /**
     * Cleared and refilled by initFragments, so a repeated load does not stack duplicate tabs.
     */
    public ArrayList<Fragment> mFragments = new ArrayList<>();//放所有的fragment
    /**
     * Stays null until a request returns data; onClick checks it so play taps before loading do
     * nothing.
     */
    public RecipeEntity mRecipeEntity = null;//菜谱信息


    /**
     * Stays empty if the intent has no dishesId extra, and is then sent as-is in the detail
     * request.
     */
    public String dishesId = "";

    /**
     * Callers pass the dish id here, and initData reads it back under the same "dishesId" key.
     */
    public static void startRecipeDetailActivity(Context mContext, String dishesId) {
        Intent mIntent = new Intent(mContext, RecipeDetailActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("dishesId", dishesId);
        mIntent.putExtras(mBundle);
        mContext.startActivity(mIntent);
    }

    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(true);
        setTilteBarType(0);
    }

    @Override
    public void initData() {
        super.initData();
        mTitles = mContext.getResources().getStringArray(R.array.recipe_detail_tab_name);
        Bundle mBundle = getIntent().getExtras();
        // getString with a default also covers a key mapped to null.
        if (mBundle != null && mBundle.containsKey("dishesId")) {
            dishesId = mBundle.getString("dishesId", "");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recipe_detail;
    }

    @Override
    public void initView() {
        // The title is hidden in portrait and shown only in landscape, as onConfigurationChanged
        // does.
        tv_title.setVisibility(View.GONE);
        //设置竖屏播放窗口的宽高
        final ViewGroup.LayoutParams lp = mPlayLayout.getLayoutParams();
        // For example, 220 dp is about 660 px on a 3.0-density screen; onConfigurationChanged
        // restores the same height in portrait.
        lp.height = ScreenUtil.getInstance().dpToPxInt(220);
        mPlayLayout.setLayoutParams(lp);
        // A playback error hides the whole player container; tapping play makes it visible again.
        mPlayView.setOnPlayErrorListener(new MyPlayerView.OnPlayErrorListener() {
            @Override
            public void onPlayError() {
                mPlayLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void loadNetworkData() {
        getDishesDetail();
    }

    /**
     * 初始化fragment相关
     */
    private void initFragments(RecipeEntity mRecipeEntity) {
        mFragments.clear();
        // Tab i gets the fragment for that index, so the title array must list tabs in this order;
        // only indices 0 to 4 get a fragment.
        for (int i = 0; i < mTitles.length; i++) {
            if (i == 0) {
                mFragments.add(MakingProcessFragment.getInstance(mRecipeEntity));//制作过程
            } else if (i == 1) {
                mFragments.add(NeedMaterialFragment.getInstance(mRecipeEntity));//所需材料
            } else if (i == 2) {
                mFragments.add(RelatedKnowledgeFragment.getInstance(mRecipeEntity));//相关知识
            } else if (i == 3) {
                mFragments.add(SuitableRestraintFragment.getInstance(mRecipeEntity));//适宜与禁忌
            } else if (i == 4) {
                mFragments.add(PolularScienceArticleFragment.getInstance(mRecipeEntity));//科普文章
            }
        }
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(mAdapter);
        // With a limit equal to the tab count, for example 5, every page stays attached while
        // swiping.
        mViewPager.setOffscreenPageLimit(mTitles.length);//一次初始化
        // The tab strip is attached after the adapter is set so it can read pages and titles; tab
        // 0 is then selected.
        mTableLayout.setViewPager(mViewPager);
        mTableLayout.setCurrentTab(0);
    }

    /**
     * 获取菜谱详情信息
     */
    private void getDishesDetail() {
        // The response is parsed as RecipeEntity and its getData() holds the recipe itself.
        ReqManager.getInstance().postData(mContext, ReqMethod.getDishesDetail, ReqParams.getDishesDetail(dishesId), RecipeEntity.class, new ReqListener<RecipeEntity>() {
            @Override
            public void onComplete(final RecipeEntity result) {
                // The content view is shown even when data is null, which leaves the header
                // unfilled and no tabs built.
                showContentView();
                mRecipeEntity = result.getData();
                if (mRecipeEntity != null) {
                    ImageLoader.getInstance(mContext).displayImageWithDefault(mRecipeEntity.getDishesImage(), iv_thumb, R.mipmap.ic_default);
                    tv_recipe_name.setText(mRecipeEntity.getDishesName());
                    tv_title.setText(mRecipeEntity.getDishesName());
                    tv_desc.setText(mRecipeEntity.getDishesDesc());
                    // Each label is a fixed prefix with the value at %s; for example, hard level
                    // "2" gives 难度：2.
                    tv_difficulty.setText(String.format("难度：%s", mRecipeEntity.getHardLevel()));
                    tv_cooking_time.setText(String.format("烹饪时间：%s", mRecipeEntity.getCookingTime()));
                    tv_taste.setText(String.format("口味：%s", mRecipeEntity.getTaste()));
                    initFragments(mRecipeEntity);
                }
            }

            @Override
            public void onFailure(ApiResponse result) {
                // A server failure and a missing network show different error views.
                showErrorView();
            }

            @Override
            public void noNetwork() {
                showNetworkErrorView();
            }
        });
    }


    /**
     * 窗口焦点变化时，根据当前屏幕状态更新播放器显示模式
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on both gaining and losing focus, because hasFocus is not checked.
        mPlayView.updatePlayerViewMode(getWindow());
    }

    /**
     * 横竖屏切换时调整播放窗口大小和全屏状态
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Two separate checks, so an orientation that is neither portrait nor landscape leaves the
        // layout unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            final ViewGroup.LayoutParams lp = mPlayLayout.getLayoutParams();
            lp.height = ScreenUtil.getInstance().dpToPxInt(220);
            mPlayLayout.setLayoutParams(lp);
            tv_title.setVisibility(View.GONE);
            // 取消全屏
            FormValidator.exitFullScreen(getWindow());
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            final ViewGroup.LayoutParams lp = mPlayLayout.getLayoutParams();
            // In landscape the player fills the height while the window goes full screen.
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mPlayLayout.setLayoutParams(lp);
            tv_title.setVisibility(View.VISIBLE);
            //全屏
            FormValidator.enterFullScreen(getWindow());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //播放状态根据屏幕状态更改配置
        mPlayView.updatePlayerViewMode(this.getWindow());
        // Resumes when playback is running or onPause paused it; a video the user had paused stays
        // paused.
        if (mPlayView.isPlaying() || isPausedOnLeave) {
            mPlayView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Read before pause() is called, so it reflects the state at the moment of leaving.
        isPausedOnLeave = mPlayView.isPlaying();
        // Only a playing player is paused; onResume resumes it.
        if (mPlayView.isPlaying()) {
            mPlayView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released whether it plays or was paused, e.g. by onPause.
        if (mPlayView != null) {
            mPlayView.onDestroy();
        }
    }

    @OnClick({R.id.btn_play, R.id.btn_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_play:
                // The dish id and both video values go to the player together with a fixed last
                // argument of 2.
                if (mRecipeEntity != null) {
                    mPlayLayout.setVisibility(View.VISIBLE);
                    mPlayView.enterPlay(mRecipeEntity.getDishesId(), mRecipeEntity.getMaterialVideo(), mRecipeEntity.getProcessVideo(), 2);
                }
                break;
            case R.id.btn_back:
                // The back button does not finish the activity here; the player's onBackClick
                // decides what happens.
                mPlayView.onBackClick();
                break;
        }
    }

    /**
     * 处理返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mPlayView.onBackClick();
            // Returning true without calling super keeps the default back handling from running,
            // so any exit must come from onBackClick.
            return true;
        }
        // All other keys get the normal handling.
        return super.onKeyDown(keyCode, event);
    }
}
