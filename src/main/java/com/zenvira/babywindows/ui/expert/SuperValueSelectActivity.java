package com.zenvira.babywindows.ui.expert;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenvira.babywindows.R;
import com.zenvira.babywindows.ui.base.BaseActivity;
import com.zenvira.babywindows.ui.fragment.SuperValueSelectFragment;

/**
 * 超值精选
 */
public class SuperValueSelectActivity extends BaseActivity {

    public String titleName = "超值精选";

    public static void startSuperValueSelectActivity(Context context, String titleName) {
        Intent intent = new Intent(context, SuperValueSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("titleName", titleName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startActivityForNotification(Context context, String titleName) {
        Intent intent = new Intent(context, SuperValueSelectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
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
        if (bundle != null && bundle.containsKey("titleName")) {
            titleName = bundle.getString("titleName", "超值精选");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    public void initView() {
        setTitleAndBack(titleName, true);
        // "" = courses of every category
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, SuperValueSelectFragment.getInstance("")).commit();
    }

    @Override
    public void loadNetworkData() {
    }
}
