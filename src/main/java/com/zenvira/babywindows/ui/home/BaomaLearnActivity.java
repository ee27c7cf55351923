/*
 * Hosts a BaomaLearnFragment for one course category inside FragmentContainerActivity. Both
 * launchers put the title and categoryId into the Intent extras. initData reads categoryId back,
 * and createFragment passes it on with a fixed second argument of "1".
 */
package com.zenvira.babywindows.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zenvira.babywindows.ui.my.FragmentContainerActivity;
import com.zenvira.babywindows.ui.fragment.BaomaLearnFragment;

/**
 * 宝妈学课堂
 */
public class BaomaLearnActivity extends FragmentContainerActivity {

    /**
     * Stays "" when the activity is started without extras or without this key.
     */
    public String categoryId = "";

    public BaomaLearnActivity() {
        titleName = "宝妈学";
    }

    public static void startBaomaLearnActivity(Context context, String titleName, String categoryId) {
        Intent intent = new Intent(context, BaomaLearnActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("titleName", titleName);
        bundle.putString("categoryId", categoryId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same extras as startBaomaLearnActivity, plus NEW_TASK for starts from a non-activity context
     * and CLEAR_TOP to reuse an instance already in the task.
     */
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
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // createFragment reads this field, so the category only reaches the fragment if
            // initData has run first.
            categoryId = bundle.getString("categoryId", "");
        }
    }

    @Override
    public Fragment createFragment() {
        return BaomaLearnFragment.getInstance(categoryId, "1");
    }
}
