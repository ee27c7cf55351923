package com.zenvira.babywindows.ui;

import android.content.Intent;
import android.os.Bundle;

import com.zenvira.babywindows.AppTestBase;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.ui.expert.CourseDetailActivity;
import com.zenvira.babywindows.ui.fragment.BreedRecipeFragment;
import com.zenvira.babywindows.ui.home.OnlineMatchingActivity;
import com.zenvira.babywindows.ui.my.SettingActivity;
import com.zenvira.babywindows.util.DialogUtil;
import com.zenvira.babywindows.util.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A JPush notification opening its screen, and sharing through the UMeng stand-in. */
public class OutsideJobsTest extends AppTestBase {

    /** NOTIFICATION_OPENED with {title,url} reaches MyReceiver, which opens the screen for the url. */
    @Test
    public void openedNotificationStartsTheScreenForItsUrl() {
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        push.putExtra("cn.jpush.android.EXTRA", "{\"title\":\"周末配餐\",\"url\":\"app://scene/s1\"}");
        app().sendBroadcast(push);
        settle();

        Intent started = shadowOf((android.app.Application) app()).getNextStartedActivity();
        assertEquals(OnlineMatchingActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        OnlineMatchingActivity screen = start(OnlineMatchingActivity.class, started);
        assertEquals(1, screen.type);
        assertEquals("s1", screen.itemId);
        assertTrue(allText(screen).contains("周末配餐"));
        waitUntil(() -> !screen.mDataList.isEmpty());

        // The recipe-category link opens the main page on its recipe tab.
        push.putExtra("cn.jpush.android.EXTRA", "{\"title\":\"食谱分类\",\"url\":\"app://dishesCategory/\"}");
        app().sendBroadcast(push);
        settle();
        Intent opened = shadowOf((android.app.Application) app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened == null ? null : opened.getComponent().getClassName());
        SPUtil.put(app(), "is_agree_user_agreement", true);
        MainActivity main = start(MainActivity.class, opened);
        waitUntil(() -> main.mFragmentMap.get(1) != null);
        assertTrue(main.mFragmentMap.get(1) instanceof BreedRecipeFragment);
        assertEquals(null, main.mFragmentMap.get(0));
    }

    /** The share dialog of settings and of a course hands the app link to the share stand-in. */
    @Test
    public void shareDialogHandsTheLinkToTheShareStandIn() {
        SettingActivity setting = start(SettingActivity.class, null);
        click(setting.findViewById(R.id.btn_share));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        settle();
        assertTrue(lastShare(), lastShare().startsWith("share to WEIXIN"));
        assertTrue(lastShare(), lastShare().contains("link " + DialogUtil.SHARE_LINK));

        Intent intent = new Intent(app(), CourseDetailActivity.class);
        Bundle b = new Bundle();
        b.putString("courseId", "c1");
        intent.putExtras(b);
        CourseDetailActivity course = start(CourseDetailActivity.class, intent);
        click(course.findViewById(R.id.btn_share));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        settle();
        assertTrue(lastShare(), lastShare().startsWith("share to QQ"));
        assertTrue(lastShare(), lastShare().contains("link " + DialogUtil.SHARE_LINK));
    }

    private static String lastShare() {
        java.util.List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ShareAction");
        return logs.isEmpty() ? "" : logs.get(logs.size() - 1).msg;
    }
}
