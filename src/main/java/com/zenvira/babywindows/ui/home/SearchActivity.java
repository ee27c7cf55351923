/*
 * Searches four kinds of content for one keyword and shows each kind in its own tab. The search
 * button and the keyboard's search action both trim the input and refuse an empty keyword with a
 * toast. Otherwise they hide the keyboard and rebuild all four result fragments for that keyword.
 * Nothing loads before the first search. mFragments and mTitles share one order, so tab i shows
 * fragment i.
 */
package com.zenvira.babywindows.ui.home;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvira.babywindows.R;
import com.zenvira.babywindows.ui.base.BaseActivity;
import com.zenvira.babywindows.ui.fragment.ExpertHotListFragment;
import com.zenvira.babywindows.ui.fragment.RecipeForSearchFragment;
import com.zenvira.babywindows.ui.fragment.ScienceArticleFragment;
import com.zenvira.babywindows.ui.fragment.SuperValueSelectFragment;
import com.zenvira.commonlib.adapter.MyPagerAdapter;
import com.zenvira.commonlib.widget.tablayout.SlidingTabLayout;

import app.core.lib.ui.KeyboardUtil;
import app.ui.StringUtil;
import app.ui.ToastUtil;

import java.util.ArrayList;

/**
 * 搜索：课程、专家、文章、食谱
 */
public class SearchActivity extends BaseActivity {

    public EditText et_search;
    public SlidingTabLayout mTableLayout;
    public ViewPager mViewPager;

    /**
     * Tab titles, in the same order as the fragments added in initFragments; the array's length
     * also sets the offscreen page limit.
     */
    public String[] mTitles = {"课程", "专家", "文章", "食谱"};
    public MyPagerAdapter mAdapter;
    public ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Starts the screen with no extras; the keyword comes only from the input field.
     */
    public static void startSearchActivity(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(false);
        setTilteBarType(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        setTitleAndBack("搜索", true);
        et_search = findViewById(R.id.et_search);
        mTableLayout = findViewById(R.id.mTabLayout);
        mViewPager = findViewById(R.id.mViewPager);

        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled here; returning false leaves other
                // actions to their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void loadNetworkData() {
    }

    private void search() {
        String key = et_search.getText().toString().trim();
        // Input of only spaces is trimmed to empty first, so it is refused too.
        if (StringUtil.isEmpty(key)) {
            ToastUtil.showCenterToast(mContext, "请输入搜索内容");
            return;
        }
        KeyboardUtil.hideSoftInput(mContext);
        initFragments(key);
    }

    /**
     * 每次搜索都重新创建四个结果页
     */
    private void initFragments(String key) {
        // mAdapter is null only before the first search, when there are no pages to remove.
        if (mAdapter != null) {
            // The pager adapter finds its pages again by tag, so the old result pages must go first.
            mViewPager.setAdapter(null);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : mFragments) {
                transaction.remove(fragment);
            }
            // commitNow completes the removal before the new adapter is set, instead of queueing
            // it behind the new pages.
            transaction.commitNow();
        }
        mFragments.clear();
        mFragments.add(SuperValueSelectFragment.getInstance(key, true));//课程
        mFragments.add(ExpertHotListFragment.getInstance(key, true));//专家
        mFragments.add(ScienceArticleFragment.getInstance(key));//文章
        mFragments.add(RecipeForSearchFragment.getInstance(key));//食谱
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(mAdapter);
        // A limit of four keeps every result page alive, so each keeps its loaded results while
        // the user switches tabs.
        mViewPager.setOffscreenPageLimit(mTitles.length);
        mTableLayout.setViewPager(mViewPager);
        // Every search goes back to the first tab, 课程.
        mTableLayout.setCurrentTab(0);
    }
}
