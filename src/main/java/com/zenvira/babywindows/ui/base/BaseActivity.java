/*
 * Base screen for the app's activities: onCreate hides the window title, adjusts screen density,
 * stores the context and the simple class name as TAG, then calls the subclass hook
 * setTitleTypeAndPageHelper before setContentView(getLayoutId()). setContentView wraps the
 * subclass layout in one of three frame layouts, binds ButterKnife, optionally builds a PageHelper
 * over the shared container, and then runs initData, initView, the reload wiring and
 * loadNetworkData in that order. The title-bar methods find the frame's bar views and route back
 * and right clicks to leftBackClick and rightOnClick, which subclasses may override. The loading,
 * content and error view methods forward to the PageHelper when one exists.
 */
package com.zenvira.babywindows.ui.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvira.babywindows.R;
import com.zenvira.babywindows.helper.IPageHelper;
import com.zenvira.babywindows.helper.PageHelper;
import com.zenvira.babywindows.util.PermissionUtil;
import com.zenvira.babywindows.view.ErrorView;
import com.zenvira.babywindows.view.NetworkErrorView;

import app.common.EventBusHelper;
import app.core.lib.ui.KeyboardUtil;
import app.ui.ScreenUtil;
import app.core.lib.ui.StatusBarUtil;

public abstract class BaseActivity extends FragmentActivity implements IPageHelper {
    public Context mContext;
    public PageHelper pageHelper;
    public String TAG;
    /**
     * Read only inside setContentView, so it must be set before then, normally through
     * setHasPageHelper in setTitleTypeAndPageHelper; if it is false, pageHelper stays null and the
     * show methods do nothing.
     */
    public boolean isHasPageHelper;
    public void setHasPageHelper(boolean hasPageHelper) {
        isHasPageHelper = hasPageHelper;
    }
    public int tilteBarType = 0;// 标题样式,0表示无标题栏,1表示正常标题栏,2表示带搜索的标题栏
    /**
     * Only takes effect if called before setContentView runs; any value other than 1 or 2 selects
     * the frame without a title bar.
     */
    public void setTilteBarType(int tilteBarType) {
        this.tilteBarType = tilteBarType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before any content is set, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ScreenUtil.getInstance().adjustDensity(this);
        mContext = this;
        TAG = getClass().getSimpleName();
        // The subclass hook runs first because setContentView reads tilteBarType and
        // isHasPageHelper to pick the frame and decide whether to build a PageHelper.
        setTitleTypeAndPageHelper();
        setContentView(getLayoutId());
    }

    /**
     * 沉浸式状态栏
     */
    public void setStatusBar() {
        // Runs only on API levels above 19; older devices keep the default status bar.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.main_bg),0);
            StatusBarUtil.setStatusBarLightMode(this, false);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // All three frames are searched for the same id_base_container id, so each frame layout
        // must contain a view with that id for the subclass layout to have a parent.
        if (tilteBarType == 1) {
            super.setContentView(R.layout.layout_base_normal_titlebar);
            contentLayout = findViewById(R.id.id_base_container);
        } else if (tilteBarType == 2) {
            super.setContentView(R.layout.layout_base_search_titlebar);
            contentLayout = findViewById(R.id.id_base_container);
        } else {
            super.setContentView(R.layout.layout_base_no_titlebar);
            contentLayout = findViewById(R.id.id_base_container);
        }
        // Passing contentLayout as the root attaches the subclass layout inside the frame's
        // container instead of replacing the frame.
        getLayoutInflater().inflate(layoutResID, contentLayout);
        //设置状态栏
        setStatusBar();
        //ButterKnife绑定
        ButterKnife.bind(this);

        // The helper is created after inflation so that it wraps the container already holding the
        // subclass views.
        if (isHasPageHelper) {
            pageHelper = new PageHelper(this, contentLayout);
        }

        // initData runs before initView, and the reload listeners are wired before the first
        // loadNetworkData; because this override is public, calling setContentView again repeats
        // the whole sequence, including a new PageHelper and a new load.
        initData();
        initView();
        setRegreshNetworkData();
        loadNetworkData();
    }

    /**
     * Event registration is opt-in through this call, while onDestroy always unregisters.
     */
    public void setEvent() {
        EventBusHelper.register(this);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    /**
     * These stay null until one of the setTitle methods runs initTitleBar, so subclasses should
     * not touch them before that.
     */
    public LinearLayout btn_right, btn_back;
    public LinearLayout llyt_title_bar;
    public TextView tv_title;
    public ImageView iv_right;
    public ViewGroup contentLayout;
    public TextView tv_right_text;
    public TextView tv_title_line;

    /**
     * Passes true for closing, so a back press finishes the activity.
     */
    public void setTitleAndBack(String titles, boolean isHasBack) {
        initTitleBar(isHasBack,true);
        tv_title_line.setVisibility(View.VISIBLE);
        tv_title.setText(titles);
        btn_right.setVisibility(View.GONE);
    }

    /**
     * With isBackCloseAct false, a back press only hides the keyboard unless leftBackClick is
     * overridden.
     */
    public void setTitleAndBack(String titles, boolean isHasBack,boolean isBackCloseAct) {
        initTitleBar(isHasBack,isBackCloseAct);
        tv_title_line.setVisibility(View.VISIBLE);
        tv_title.setText(titles);
        btn_right.setVisibility(View.GONE);
    }

    public void setTitleAndBackNoTitleLine(String titles, boolean isHasBack) {
        initTitleBar(isHasBack,true);
        tv_title.setText(titles);
        tv_title_line.setVisibility(View.GONE);
        btn_right.setVisibility(View.GONE);
    }

    public void setTitleAndBackNoTitleLine(String titles, boolean isHasBack,boolean isBackCloseAct) {
        initTitleBar(isHasBack,isBackCloseAct);
        tv_title.setText(titles);
        tv_title_line.setVisibility(View.GONE);
        btn_right.setVisibility(View.GONE);
    }

    /**
     * Each call installs a new click listener on the right button, replacing any earlier one;
     * clicks reach rightOnClick, which is empty unless overridden.
     */
    public void setTitleAndRightImage(String titles, int rightImage, boolean isHasBack) {
        initTitleBar(isHasBack,true);
        tv_title.setText(titles);
        btn_right.setVisibility(View.VISIBLE);
        tv_right_text.setVisibility(View.GONE);
        iv_right.setVisibility(View.VISIBLE);
        tv_title_line.setVisibility(View.VISIBLE);
        iv_right.setBackgroundResource(rightImage);
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightOnClick(v);
            }
        });
    }


    public void setTitleAndRightImage(String titles, int rightImage, boolean isHasBack,boolean isBackCloseAct) {
        initTitleBar(isHasBack,isBackCloseAct);
        tv_title.setText(titles);
        btn_right.setVisibility(View.VISIBLE);
        tv_right_text.setVisibility(View.GONE);
        iv_right.setVisibility(View.VISIBLE);
        tv_title_line.setVisibility(View.VISIBLE);
        iv_right.setBackgroundResource(rightImage);
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightOnClick(v);
            }
        });
    }

    public void setTitleAndRightImageNoTitleLine(String titles, int rightImage, boolean isHasBack) {
        initTitleBar(isHasBack,true);
        tv_title.setText(titles);
        btn_right.setVisibility(View.VISIBLE);
        tv_right_text.setVisibility(View.GONE);
        iv_right.setVisibility(View.VISIBLE);
        tv_title_line.setVisibility(View.GONE);
        iv_right.setBackgroundResource(rightImage);
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightOnClick(v);
            }
        });
    }

    public void setTitleAndRightImageNoTitleLine(String titles, int rightImage, boolean isHasBack,boolean isBackCloseAct) {
        initTitleBar(isHasBack,isBackCloseAct);
        tv_title.setText(titles);
        btn_right.setVisibility(View.VISIBLE);
        tv_right_text.setVisibility(View.GONE);
        iv_right.setVisibility(View.VISIBLE);
        tv_title_line.setVisibility(View.GONE);
        iv_right.setBackgroundResource(rightImage);
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightOnClick(v);
            }
        });
    }

    /**
     * Unlike the image variants, this leaves tv_title_line untouched, so the line keeps whatever
     * visibility the layout or an earlier call gave it.
     */
    public void setTitleAndRightText(String titles, String rightText, boolean isHasBack) {
        initTitleBar(isHasBack,true);
        tv_title.setText(titles);
        btn_right.setVisibility(View.VISIBLE);
        tv_right_text.setVisibility(View.VISIBLE);
        iv_right.setVisibility(View.GONE);
        tv_right_text.setText(rightText);
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightOnClick(v);
            }
        });
    }

    /**
     * Produces the same view state as the three-argument setTitleAndRightImageNoTitleLine; only
     * the order of the steps differs.
     */
    public void setTitleRightImageNoTitleLine(String titles, int rightImage, boolean isHasBack) {
        initTitleBar(isHasBack,true);
        tv_title.setText(titles);
        tv_title_line.setVisibility(View.GONE);
        btn_right.setVisibility(View.VISIBLE);
        tv_right_text.setVisibility(View.GONE);
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setBackgroundResource(rightImage);
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightOnClick(v);
            }
        });
    }

    /**
     * Looks the bar views up by id on every call, so the chosen tilteBarType must use a frame that
     * contains these ids; findViewById returns null for ids that are not present, and the callers
     * use the results directly.
     */
    private void initTitleBar(boolean isHasBack,final boolean isCloseAct) {
        llyt_title_bar = findViewById(R.id.llyt_title_bar);
        tv_title = findViewById(R.id.tv_title);
        btn_back = findViewById(R.id.btn_back);
        btn_right = findViewById(R.id.btn_right);
        iv_right = findViewById(R.id.iv_right);
        tv_right_text = findViewById(R.id.tv_right_text);
        tv_title_line = findViewById(R.id.tv_title_line);
        // isCloseAct is captured by the listener, so the value passed at setup time decides later
        // back presses.
        if (isHasBack) {
            btn_back.setVisibility(View.VISIBLE);
            btn_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    leftBackClick(v,isCloseAct);
                }
            });
        } else {
            btn_back.setVisibility(View.GONE);
        }
    }

    /**
     * The keyboard is hidden before finishing; subclasses can override this to intercept back
     * presses.
     */
    public void leftBackClick(View v,boolean isCloseAct) {
        KeyboardUtil.hideSoftInput(mContext);
        if (isCloseAct) {
            finish();
        }
    }

    public void rightOnClick(View v) {

    }

    /**
     * Every finish path, including the back button, also hides the soft keyboard.
     */
    @Override
    public void finish() {
        super.finish();
        KeyboardUtil.hideSoftInput(mContext);
    }

    //必须实现的方法
    public abstract int getLayoutId();

    public abstract void initView();

    /**
     * Called in onCreate before the layout is set; this is where a subclass calls setTilteBarType
     * and setHasPageHelper.
     */
    public abstract void setTitleTypeAndPageHelper();

    public abstract void loadNetworkData();

    /**
     * Each of the four show methods is a no-op when no PageHelper was created.
     */
    @Override
    public void showContentView() {
        if (pageHelper != null) {
            pageHelper.showContentView();
        }
    }

    @Override
    public void showLoadingView() {
        if (pageHelper != null) {
            pageHelper.showLoadingView();
        }
    }

    @Override
    public void showErrorView() {
        if (pageHelper != null) {
            pageHelper.showErrorView();
        }
    }

    @Override
    public void showNetworkErrorView() {
        if (pageHelper != null) {
            pageHelper.showNetworkErrorView();
        }
    }

    /**
     * Both error screens retry the same way: show the loading view, then call loadNetworkData
     * again. Without a PageHelper there are no error screens, so nothing is wired.
     */
    private void setRegreshNetworkData() {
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

    /**
     * Optional hook that runs before initView on every setContentView call.
     */
    public void initData() {
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Fragments get their own results through super; every result is also routed to
        // PermissionUtil using the request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtil.checkRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


}
