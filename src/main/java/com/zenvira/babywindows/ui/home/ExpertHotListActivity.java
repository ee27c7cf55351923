/*
 * Opens the expert list under the title the caller passes, using FragmentContainerActivity's title
 * bar and container. The constructor sets a default title, which initData keeps when the passed
 * title is null. createFragment is replaced here, so the type extra has no effect, and the
 * fragment is an ExpertHotListFragment with an empty key.
 */
package com.zenvira.babywindows.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zenvira.babywindows.ui.my.FragmentContainerActivity;
import com.zenvira.babywindows.ui.fragment.ExpertHotListFragment;

/**
 * 专家列表
 */
public class ExpertHotListActivity extends FragmentContainerActivity {


    public ExpertHotListActivity() {
        titleName = "专家列表";
    }

    public static void startExpertHotListActivity(Context context, String titleName) {
        Intent intent = new Intent(context, ExpertHotListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("titleName", titleName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startActivityForNotification(Context context, String titleName) {
        Intent intent = new Intent(context, ExpertHotListActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start this screen;
        // CLEAR_TOP removes any screens above an existing instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putString("titleName", titleName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public Fragment createFragment() {
        // "" = experts of every category
        return ExpertHotListFragment.getInstance("");
    }
}
