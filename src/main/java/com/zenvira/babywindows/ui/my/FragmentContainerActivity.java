/*
 * Hosts one fragment under a title bar. initData reads type and title from the extras, then
 * initView adds the fragment that createFragment returns, and subclasses may replace that method.
 * Type 1 gives courses, type 2 gives the collection with an 编辑 button on the right, and 0 or any
 * other value gives the orders.
 */
package com.zenvira.babywindows.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.zenvira.babywindows.R;
import com.zenvira.babywindows.ui.base.BaseActivity;
import com.zenvira.babywindows.ui.fragment.CourseManageFragment;
import com.zenvira.babywindows.ui.fragment.MyCollectFragment;
import com.zenvira.babywindows.ui.fragment.OrderFragment;

/**
 * 我的订单 / 我的课程 / 我的收藏 的容器; the list hosts opened by links extend it with their own fragment.
 */
public class FragmentContainerActivity extends BaseActivity {

    public static final int TYPE_ORDER = 0;
    public static final int TYPE_COURSE = 1;
    public static final int TYPE_COLLECT = 2;

    /**
     * Set from the extras in initData; 0 (orders) is the default when none is passed.
     */
    public int type = TYPE_ORDER;
    public String titleName = "";

    public static void startFragmentContainerActivity(Context context, int type, String titleName) {
        Intent intent = new Intent(context, FragmentContainerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("titleName", titleName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(false);
        setTilteBarType(1);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type", TYPE_ORDER);
            // A missing or null title keeps the field's current value, so a title set in a
            // subclass constructor survives.
            titleName = bundle.getString("titleName", titleName);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    public void initView() {
        setTitleAndBack(titleName, true);
        // The fragment is added once, into fragment_container, where rightOnClick later looks it
        // up.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, createFragment()).commit();
    }

    public Fragment createFragment() {
        if (type == TYPE_COURSE) {
            return CourseManageFragment.getInstance(0);
        } else if (type == TYPE_COLLECT) {
            // The title bar's right text switches the collection's edit state.
            setTitleAndRightText(titleName, "编辑", true);
            return MyCollectFragment.getInstance(0);
        }
        // "0" = all orders
        return OrderFragment.getInstance("0");
    }

    @Override
    public void loadNetworkData() {
    }

    @Override
    public void rightOnClick(View v) {
        // Only the TYPE_COLLECT branch sets right text, and that branch puts a MyCollectFragment
        // in the container.
        MyCollectFragment collect = (MyCollectFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        collect.setEditState(!collect.isEditState);
        // The label names what the next tap does: 完成 while editing, 编辑 otherwise.
        tv_right_text.setText(collect.isEditState ? "完成" : "编辑");
    }
}
