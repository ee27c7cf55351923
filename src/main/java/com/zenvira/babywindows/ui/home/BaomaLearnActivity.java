package com.zenvira.babywindows.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenvira.babywindows.R;
import com.zenvira.babywindows.ui.base.BaseActivity;
import com.zenvira.babywindows.ui.fragment.BaomaLearnFragment;

/**
 * 宝妈学课堂
 */
public class BaomaLearnActivity extends BaseActivity {

    public String titleName = "宝妈学";
    public String categoryId = "";

    public static void startBaomaLearnActivity(Context context, String titleName, String categoryId) {
        Intent intent = new Intent(context, BaomaLearnActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("titleName", titleName);
        bundle.putString("categoryId", categoryId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startActivityForNotification(Context context, String titleName, String categoryId) {
        Intent intent = new Intent(context, BaomaLearnActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putString("titleName", titleName);
        bundle.putString("categoryId", categoryId);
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
        if (bundle != null && bundle.containsKey("titleName")) {
            titleName = bundle.getString("titleName", "宝妈学");
            categoryId = bundle.getString("categoryId", "");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    public void initView() {
        setTitleAndBack(titleName, true);
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, BaomaLearnFragment.getInstance(categoryId, "1")).commit();
    }

    @Override
    public void loadNetworkData() {
    }
}
