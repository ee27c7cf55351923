/*
 * Hosts SuperValueSelectFragment inside FragmentContainerActivity, covering courses of every
 * category. The constructor sets a default title. Two static launchers build the same Intent with
 * the title in the extras under "titleName"; one of them also adds task flags for starts from
 * outside an activity.
 */
package com.zenvira.babywindows.ui.expert;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zenvira.babywindows.ui.my.FragmentContainerActivity;
import com.zenvira.babywindows.ui.fragment.SuperValueSelectFragment;

/**
 * 超值精选
 */
public class SuperValueSelectActivity extends FragmentContainerActivity {


    public SuperValueSelectActivity() {
        // Fills the inherited titleName field with this screen's own title when the object is
        // constructed.
        titleName = "超值精选";
    }

    public static void startSuperValueSelectActivity(Context context, String titleName) {
        Intent intent = new Intent(context, SuperValueSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("titleName", titleName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Unlike startSuperValueSelectActivity, this sets FLAG_ACTIVITY_NEW_TASK, which is needed when
     * the context is not an activity. It also sets FLAG_ACTIVITY_CLEAR_TOP, so an instance already
     * in the task is brought forward and the activities above it are closed.
     */
    public static void startActivityForNotification(Context context, String titleName) {
        Intent intent = new Intent(context, SuperValueSelectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putString("titleName", titleName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public Fragment createFragment() {
        // "" = courses of every category
        return SuperValueSelectFragment.getInstance("");
    }
}
