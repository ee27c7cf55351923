/*
 * Main tabbed screen. initView requests permissions, takes the fragment manager and, on first
 * launch, shows the user-agreement dialog. loadNetworkData then fetches the module list. On
 * success, initTabbar builds one tab per module and selects the starting tab. Each selection runs
 * showFragment, which lazily creates one fragment per tab position, caches it in mFragmentMap and
 * hides the rest in the same transaction. Pressing back twice within two seconds exits the
 * process.
 */
package com.zenvira.babywindows.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.zenvira.babywindows.R;
import com.zenvira.babywindows.api.ReqListener;
import com.zenvira.babywindows.api.ReqManager;
import com.zenvira.babywindows.api.ReqMethod;
import com.zenvira.babywindows.api.ReqParams;
import com.zenvira.babywindows.entity.AppModuleEntitiy;
import com.zenvira.babywindows.listener.DialogListener;
import com.zenvira.babywindows.ui.base.BaseActivity;
import com.zenvira.babywindows.ui.fragment.BreedRecipeFragment;
import com.zenvira.babywindows.ui.fragment.HomeFragment;
import com.zenvira.babywindows.ui.fragment.MyFragment;
import com.zenvira.babywindows.ui.home.SearchActivity;
import com.zenvira.babywindows.ui.my.MyMessageActivity;
import com.zenvira.babywindows.util.DialogUtil;
import com.zenvira.babywindows.util.NotificationUtil;
import com.zenvira.babywindows.util.PermissionUtil;
import com.zenvira.babywindows.util.SPUtil;
import com.zenvira.commonlib.widget.tablayout.CommonTabLayout;
import com.zenvira.commonlib.widget.tablayout.CustomTabEntity;

import app.http.ApiResponse;
import app.ui.AppLogger;
import lib.common.base.widget.tab.OnTabSelectListener;
import lib.common.base.widget.tab.TabEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity {

    @Bind(R.id.mTabLayout)
    public CommonTabLayout mTabLayout;
    @Bind(R.id.id_title_bar)
    public LinearLayout search_title_bar;
    /*首页*/
    public final static String FRAGMENT_HOME = "1";
    /*育苗配方(栽培配方)*/
    public final static String FRAGMENT_BREED_RECIPE = "2";
    /*专家会诊*/
    public final static String FRAGMENT_EXPERT = "3";
    /*百科*/
    public final static String FRAGMENT_ENCUCLOPEDIA = "4";
    /*我的*/
    public final static String FRAGMENT_MY = "5";

    public FragmentManager mFragmentManager;
    /**
     * Keyed by tab position, not by module type. Only fragments that were actually created are
     * stored, and initTabbar clears it when the tabs are rebuilt.
     */
    public Map<Integer, Fragment> mFragmentMap = new HashMap<>();
    @Bind(R.id.iv_red_dot)
    public ImageView iv_red_dot;

    /**
     * Both icon arrays are indexed by tab position, so icons follow the order of the module list
     * rather than each module's type.
     */
    public int[] mIconUnselectIds = {
            R.mipmap.tab_home_n, R.mipmap.tab_breed_recipe_n,
            R.mipmap.tab_expert_n, R.mipmap.tab_encyclopedia_n, R.mipmap.tab_my_n};

    public int[] mIconSelectIds = {
            R.mipmap.tab_home_p, R.mipmap.tab_breed_recipe_p,
            R.mipmap.tab_expert_p, R.mipmap.tab_encyclopedia_p, R.mipmap.tab_my_p};

    /**
     * Filled by getHomeModule; index i is the module behind tab i.
     */
    public List<AppModuleEntitiy> moduleList = new ArrayList<>();


    /**
     * No "position" extra is set, so initTabbar falls back to tab 0.
     */
    public static void startMainActivity(Context context) {
        Intent mIntent = new Intent(context, MainActivity.class);
        context.startActivity(mIntent);
    }

    /**
     * Opens the main page, over any screens above it, on the tab at position once the tabs exist.
     */
    public static void startActivityForNotification(Context context, int position) {
        Intent mIntent = new Intent(context, MainActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity, for example a
        // broadcast receiver's context.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mIntent.putExtra("position", position);
        context.startActivity(mIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(true);
        setTilteBarType(0);
    }

    @Override
    public void initView() {
        // The permission request goes out with request code 1000 before the agreement dialog is
        // shown.
        PermissionUtil.dealPermission(this, PermissionUtil.APP_DANGEROUS_PERMISSION_LIST, 1000);
        mFragmentManager = getSupportFragmentManager();
        showUserAgreementDialog();

    }

    @Override
    public void loadNetworkData() {
        // The tab bar exists only after this request returns a non-empty module list.
        getHomeModule();
    }

    private void showUserAgreementDialog() {
        // The default false makes the dialog appear on first launch. Confirming stores true, so
        // later launches return here without showing it.
        boolean hasAgreeAgreement = (boolean) SPUtil.get(mContext, "is_agree_user_agreement", false);
        if (hasAgreeAgreement) return;
        DialogUtil.showUserAgreementDialog(mContext, new DialogListener() {
            @Override
            public void onConfirm() {
                SPUtil.put(mContext, "is_agree_user_agreement", true);
                OpenNotificationSetting();
            }

            @Override
            public void onCancel() {
                // Declining the agreement ends the whole process, not just this activity.
                System.exit(0);
            }
        });
    }

    private void OpenNotificationSetting() {
        // Below API 19 the notification-settings step is skipped entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            NotificationUtil.OpenNotificationSetting(mContext, new NotificationUtil.OnNextLitener() {
                @Override
                public void onNext() {
                    AppLogger.i(TAG, "已开启通知权限");
                }
            });
        }
    }

    private void initTabbar() {
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (int i = 0; i < moduleList.size(); i++) {
            // Modules beyond the icon count reuse the first icon pair. For example, with six
            // modules, index 5 exceeds 4 and gets tab_home_p/tab_home_n.
            if (i > mIconUnselectIds.length-1) {
                mTabEntities.add(new TabEntity(moduleList.get(i).getModuleName(),
                        mIconSelectIds[0], mIconUnselectIds[0]));
            } else {
                mTabEntities.add(new TabEntity(moduleList.get(i).getModuleName(),
                        mIconSelectIds[i], mIconUnselectIds[i]));
            }
        }
        mTabLayout.setTabData(mTabEntities);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                AppLogger.i("请求", "position==" + position);
                // Passing true tells showFragment the strip already moved, so it does not call
                // setCurrentTab again.
                showFragment(position, true);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The cache is cleared so positions map to the new module list. Tab 0, or the tab that
        // startActivityForNotification asked for, is then shown and selected programmatically.
        mFragmentMap.clear();
        showFragment(getIntent().getIntExtra("position", 0), false);
    }


    /**
     * position is a tab index into moduleList. When isBottomBtnClick is false the call came from
     * code, so the tab strip is first moved to match.
     */
    public void showFragment(int position, boolean isBottomBtnClick) {
        if (!isBottomBtnClick) {
            mTabLayout.setCurrentTab(position);
        }


        // One transaction hides every cached fragment, then shows or adds the selected one, and is
        // committed at the end.
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();

        // The title bar is chosen by position, not module type: positions 1 and 4 hide it and
        // every other position shows it.
        search_title_bar.setVisibility(position != 1 && position != 4 ? View.VISIBLE:View.GONE);

        // position must be below moduleList.size(); otherwise get throws
        // IndexOutOfBoundsException.
        AppModuleEntitiy mAppModuleEntitiy = moduleList.get(position);

        // The selected fragment is hidden here too; the show call later in the same transaction
        // displays it again.
        hiddenFragment(mFragmentTransaction);
        Fragment fragment = mFragmentMap.get(position);
        if (null == fragment) {
            int type;
            // The module type string is mapped to an internal code in two steps. Types "1", "3"
            // and "4" all give a HomeFragment, "2" gives BreedRecipeFragment and "5" gives
            // MyFragment. For example, type "3" becomes code 1 and then
            // HomeFragment.getInstance(moduleId). A null type string makes the switch throw
            // NullPointerException.
            switch (mAppModuleEntitiy.getModuleType()) {
                case FRAGMENT_HOME:
                    type = 0;
                    break;
                case FRAGMENT_EXPERT:
                    type = 1;
                    break;
                case FRAGMENT_ENCUCLOPEDIA:
                    type = 2;
                    break;
                case FRAGMENT_BREED_RECIPE:
                    type = 3;
                    break;
                case FRAGMENT_MY:
                    type = 4;
                    break;
                default:
                    type = -1;
                    break;
            }
            switch (type) {
                case 0:
                case 1:
                case 2:
                    fragment = HomeFragment.getInstance(mAppModuleEntitiy.getModuleId());
                    break;
                case 3:
                    fragment = BreedRecipeFragment.getInstance(mAppModuleEntitiy.getModuleId());
                    break;
                case 4:
                    fragment = MyFragment.getInstance(mAppModuleEntitiy.getModuleId());
                    break;
            }

            // A module of an unknown type has no fragment: its tab shows an empty page.
            if (fragment != null) {
                mFragmentTransaction.add(R.id.page_container, fragment);
                // Caching by position lets a later selection show the existing fragment instead of
                // creating a new one, so its state is kept.
                mFragmentMap.put(position, fragment);
            }
        } else {
            mFragmentTransaction.show(fragment);
        }
        mFragmentTransaction.commit();
    }

    private void hiddenFragment(FragmentTransaction mFragmentTransaction) {
        for (Fragment mFragment : mFragmentMap.values()) {
            if (mFragment != null) {
                mFragmentTransaction.hide(mFragment);
            }
        }
    }


    /*******************获取模块Id*************************/

    private void getHomeModule() {
        // On completion the content view is shown. Only a non-null response with a non-empty data
        // list replaces moduleList and rebuilds the tabs; an empty list leaves any earlier tabs as
        // they are.
        ReqManager.getInstance().postData(mContext, ReqMethod.getHomeModule,
                ReqParams.getHomeModule(), AppModuleEntitiy.class, new ReqListener<AppModuleEntitiy>() {
                    @Override
                    public void onComplete(AppModuleEntitiy mAppModuleEntitiy) {
                        showContentView();
                        if (mAppModuleEntitiy != null && mAppModuleEntitiy.getData().size() > 0) {
                            moduleList.clear();
                            moduleList.addAll(mAppModuleEntitiy.getData());
                            initTabbar();
                        }
                    }


                    @Override
                    public void onFailure(ApiResponse response) {
                        // A server failure and a missing network show different error views.
                        showErrorView();
                    }

                    @Override
                    public void noNetwork() {
                        showNetworkErrorView();
                    }
                });
    }


    @OnClick({R.id.btn_qr_code, R.id.btn_msg, R.id.btn_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_qr_code:
                break;
            case R.id.btn_msg:
                MyMessageActivity.startMyMessageActivity(mContext);
                break;
            case R.id.btn_search:
                SearchActivity.startSearchActivity(mContext);
                break;
        }
    }

    /**
     * Time of the last back press that showed the toast. It starts at 0, so the first press always
     * shows the toast.
     */
    public long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // For example, presses at t and t+1500 ms exit the process. Presses at t and t+2500 ms
            // show the toast again and reset the time.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                System.exit(0);
            }
            // Returning true consumes back, so the default handling never finishes the activity.
            // Every other key goes to super.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
