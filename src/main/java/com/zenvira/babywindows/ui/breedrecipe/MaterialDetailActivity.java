/*
 * Shows one food material: its name, thumbnail, a video player and a tab pager of detail
 * fragments. The screen is started with a material id in the intent; initData reads it together
 * with the tab titles, and loadNetworkData posts the detail request. A successful response with
 * data fills the title and image and builds one fragment per tab title. The player opens only on
 * the play button, once data has arrived. Its container is 220dp tall in portrait and fills the
 * parent in landscape. The lifecycle callbacks pause, resume and release the player, and both the
 * back button and the hardware back key go to the player first.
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
import com.zenvira.babywindows.entity.MaterialEntity;
import com.zenvira.babywindows.ui.base.BaseActivity;
import com.zenvira.babywindows.ui.fragment.EncyclopediaFragment;
import com.zenvira.babywindows.ui.fragment.MatchingDishesFragment;
import com.zenvira.babywindows.view.MyPlayerView;
import com.zenvira.commonlib.adapter.MyPagerAdapter;
import com.zenvira.commonlib.widget.tablayout.SlidingTabLayout;

import app.http.ApiResponse;
import app.common.ImageLoader;
import app.ui.FormValidator;
import app.ui.ScreenUtil;

import java.util.ArrayList;

/**
 * 食材详情
 */

public class MaterialDetailActivity extends BaseActivity {

    /**
     * Each view field is filled by the generated binder from the id named here, so a layout
     * without that id fails at bind time.
     */
    @Bind(R.id.iv_thumb)
    public ImageView iv_thumb;
    @Bind(R.id.mTabLayout)
    public SlidingTabLayout mTableLayout;
    @Bind(R.id.mViewPager)
    public ViewPager mViewPager;
    @Bind(R.id.tv_title)
    public TextView tv_title;
    @Bind(R.id.flyt_player)
    public FrameLayout mPlayLayout;
    @Bind(R.id.mPlayView)
    public MyPlayerView mPlayView;
    // Set when onPause paused a playing video, so that onResume plays it on.
    public boolean isPausedOnLeave;

    /**
     * Rebuilt by initFragments on each successful load; the length of mTitles decides how many
     * tabs there are.
     */
    public MyPagerAdapter mAdapter;
    public ArrayList<Fragment> mFragments = new ArrayList<>();
    public String[] mTitles;

    /**
     * Stays null until a response carries data, so the play button does nothing before that.
     */
    public MaterialEntity materialEntity = null;
    /**
     * Stays "" when the extra is missing, and is then still sent to the request.
     */
    public String materialId = "";

    /**
     * 启动食材详情Activity
     *
     * @param materialId 食材Id
     */
    public static void startMaterialDetailActivity(Context context, String materialId) {
        Intent intent = new Intent(context, MaterialDetailActivity.class);
        Bundle bundle = new Bundle();
        // The key must match the one initData reads back.
        bundle.putString("materialId", materialId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(true);
        setTilteBarType(0);
    }

    @Override
    public void initData() {
        super.initData();

        // initFragments takes its tab count from these titles, so they must be loaded before data
        // arrives.
        mTitles = mContext.getResources().getStringArray(R.array.material_detail_tab_name);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("materialId")) {
            // The default also covers a key stored with a null value, so materialId is never null.
            materialId = bundle.getString("materialId", "");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_material_detail;
    }

    @Override
    public void initView() {
        // Same 220dp height as the portrait branch of onConfigurationChanged, converted to pixels
        // for the current screen.
        ViewGroup.LayoutParams layoutParams = mPlayLayout.getLayoutParams();
        layoutParams.height = ScreenUtil.getInstance().dpToPxInt(220);
        mPlayLayout.setLayoutParams(layoutParams);

        mPlayView.setOnPlayErrorListener(new MyPlayerView.OnPlayErrorListener() {
            @Override
            public void onPlayError() {
                // Hides the whole player area on error; pressing play later makes it visible
                // again.
                mPlayLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void loadNetworkData() {
        getMaterialDetail(materialId);
    }

    private void initFragments(MaterialEntity materialEntity) {
        // Cleared first so that a reload replaces the fragments instead of adding a second set.
        mFragments.clear();
        // The index picks the fragment: 0 gives matching dishes, and 1 to 3 give an encyclopedia
        // fragment given that number; with four titles, four fragments are made.
        for (int i = 0; i < mTitles.length; i++) {
            if (i == 0) {
                mFragments.add(MatchingDishesFragment.getInstance(materialEntity));
            } else if (i == 1) {
                mFragments.add(EncyclopediaFragment.getInstance(materialEntity, 1));
            } else if (i == 2) {
                mFragments.add(EncyclopediaFragment.getInstance(materialEntity, 2));
            } else if (i == 3) {
                mFragments.add(EncyclopediaFragment.getInstance(materialEntity, 3));
            }
        }

        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(mAdapter);
        // A limit equal to the tab count keeps every page alive, so switching tabs does not
        // rebuild fragments.
        mViewPager.setOffscreenPageLimit(mTitles.length);
        mTableLayout.setViewPager(mViewPager);
        mTableLayout.setCurrentTab(0);
    }

    private void getMaterialDetail(String materialId) {
        ReqManager.getInstance().postData(mContext, ReqMethod.getMaterialDetail, ReqParams.getMaterialDetail(materialId),
                MaterialEntity.class, new ReqListener<MaterialEntity>() {
                    @Override
                    public void onComplete(MaterialEntity result) {
                        // The content view is shown even when the payload is null; the title and
                        // tabs then stay empty.
                        showContentView();
                        materialEntity = result.getData();

                        if (materialEntity != null) {
                            tv_title.setText(materialEntity.getMaterialName());
                            ImageLoader.getInstance(mContext).displayImageWithDefault(
                                    materialEntity.getMaterialImage(), iv_thumb, R.mipmap.ic_default);
                            initFragments(materialEntity);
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

    // Activity 窗口获得或失去焦点时 onWindowFocusChanged() 都会执行
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mPlayView.updatePlayerViewMode(getWindow());
    }

    // 监听屏幕旋转
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait restores the 220dp height and shows the status bar; landscape fills the parent
        // and hides it. Any other orientation leaves the layout as it is.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ViewGroup.LayoutParams layoutParams = mPlayLayout.getLayoutParams();
            layoutParams.height = ScreenUtil.getInstance().dpToPxInt(220);
            mPlayLayout.setLayoutParams(layoutParams);
            FormValidator.showStatusBar(getWindow());
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ViewGroup.LayoutParams layoutParams = mPlayLayout.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mPlayLayout.setLayoutParams(layoutParams);
            FormValidator.hideStatusBar(getWindow());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mPlayView.updatePlayerViewMode(getWindow());
        // Resumes a player that plays or that onPause paused; onPause pauses only a playing one.
        if (mPlayView.isPlaying() || isPausedOnLeave) {
            mPlayView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag is read before pausing, because isPlaying would report false once pause has
        // run.
        isPausedOnLeave = mPlayView.isPlaying();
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

    @OnClick({R.id.btn_back, R.id.btn_play})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // The on-screen back button and the hardware back key lead to this same player
                // call.
                mPlayView.onBackClick();
                break;
            case R.id.btn_play:
                // Without loaded data there is no video id, so the click is ignored.
                if (materialEntity != null) {
                    mPlayLayout.setVisibility(View.VISIBLE);
                    mPlayView.enterPlay(materialEntity.getMaterialId(), materialEntity.getVideoId(), "", 2);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mPlayView.onBackClick();
            // Returning true consumes the key, so the default back handling never runs here;
            // whether the screen is left depends on onBackClick.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
