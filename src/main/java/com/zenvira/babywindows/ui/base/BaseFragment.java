/*
 * Base fragment with lazy loading: onCreate adjusts density, keeps the host activity and runs
 * initData; onCreateView inflates the subclass layout into a base container, optionally builds a
 * PageHelper, runs initView and the reload wiring, and then marks the view as initialized.
 * isCanLoadData calls loadNetworkData at most once per created view, and only when the view exists
 * and the fragment's user-visible hint is true; setUserVisibleHint checks again whenever
 * visibility changes. onDestroyView clears both flags so a recreated view loads again.
 */
package com.zenvira.babywindows.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvira.babywindows.R;
import com.zenvira.babywindows.helper.IPageHelper;
import com.zenvira.babywindows.helper.PageHelper;
import com.zenvira.babywindows.view.ErrorView;
import com.zenvira.babywindows.view.NetworkErrorView;

import app.common.EventBusHelper;
import app.ui.ScreenUtil;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment implements IPageHelper {
    public Activity mContext;
    public View mContentView;
    public EventBus eventBus;
    public PageHelper pageHelper;
    /**
     * Must be set before onCreateView runs; the show methods check this flag as well as
     * pageHelper.
     */
    public boolean isHasPageHelper;
    public void setHasPageHelper(boolean hasPageHelper) {
        isHasPageHelper = hasPageHelper;
    }

    public void setEvent() {
        EventBusHelper.register(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtil.getInstance().adjustDensity(getActivity());
        mContext = getActivity();
        initData();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_base_no_titlebar, null);
        contentLayout = contentView.findViewById(R.id.id_base_container);
        // Because a non-null root is passed, inflate returns that root, so mContentView, and what
        // getContentView returns, is contentLayout.
        mContentView = LayoutInflater.from(getActivity()).inflate(setContentView(), contentLayout);
        if (isHasPageHelper) {
            pageHelper = new PageHelper(mContext, contentLayout);
        }

        initView();
        setRefreshNetworkData();
        // isInit is set before the check so the load that happens during view creation can
        // proceed.
        isInit = true;
        /**初始化的时候去加载数据*/
        isCanLoadData();
        return mContentView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
    }

    /**
     * Guards against setUserVisibleHint being called before the view exists, when loading would
     * have no views to fill.
     */
    public boolean isInit = false;
    public boolean isLoad = false;

    /**
     * Trace: view created and hint true with isLoad false loads once and sets isLoad; any later
     * check, whether visible or not, takes the else branch with isLoad true and calls stopLoad.
     */
    private void isCanLoadData() {
        if (!isInit) {
            return;
        }

        if (getUserVisibleHint() && !isLoad) {
            loadNetworkData();
            isLoad = true;
        } else {
            if (isLoad) {
                stopLoad();
            }
        }
    }

    public ViewGroup contentLayout;

    public abstract int setContentView();

    public abstract void initView();

    public abstract void loadNetworkData();

    public void initData() {
    }

    @Override
    public void showContentView() {
        if (isHasPageHelper && pageHelper != null) {
            pageHelper.showContentView();
        }
    }

    @Override
    public void showLoadingView() {
        if (isHasPageHelper && pageHelper != null) {
            pageHelper.showLoadingView();
        }
    }

    @Override
    public void showErrorView() {
        if (isHasPageHelper && pageHelper != null) {
            pageHelper.showErrorView();
        }
    }

    @Override
    public void showNetworkErrorView() {
        if (isHasPageHelper && pageHelper != null) {
            pageHelper.showNetworkErrorView();
        }
    }

    /**
     * Same retry wiring as the activity: show the loading view, then reload; skipped when no
     * PageHelper exists.
     */
    private void setRefreshNetworkData() {
        if (pageHelper == null) return;
        pageHelper.setOnReLoadListener(new ErrorView.OnReLoadListener() {
            @Override
            public void reload() {
                showLoadingView();
                loadNetworkData();
            }
        }, new NetworkErrorView.OnReLoadListener() {
            @Override
            public void onNoNeReload() {
                showLoadingView();
                loadNetworkData();
            }
        });
    }

    public View getContentView() {
        return mContentView;
    }

    /**
     * Empty by default; it is called on every visibility recheck after the first load.
     */
    public void stopLoad() {//可加入取消网络请求的方法
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting both flags lets a recreated view pass the isInit guard and load again.
        isInit = false;
        isLoad = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with setEvent; it unregisters even if setEvent was never called.
        EventBusHelper.unregister(this);
    }
}
