package com.zenvira.babywindows.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvira.babywindows.AppTestBase;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.ui.fragment.BreedRecipeFragment;
import com.zenvira.babywindows.ui.fragment.HomeFragment;
import com.zenvira.babywindows.ui.login.WelcomeActivity;
import com.zenvira.babywindows.util.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Launch, agreement on first run, tabs from getHomeModule, a tab switch, back once. */
public class LaunchTest extends AppTestBase {

    @Test
    public void welcomeOpensMainWithTabsFromTheServer() {
        WelcomeActivity welcome = start(WelcomeActivity.class, null);
        assertNull(nextStartedClass(welcome));
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertTrue(welcome.isFinishing());
        MainActivity main = (MainActivity) next(welcome);

        // First run: the agreement dialog; agreeing stores the flag.
        AlertDialog agreement = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(agreement.isShowing());
        click(agreement.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue((boolean) SPUtil.get(main, "is_agree_user_agreement", false));

        waitUntil(() -> main.moduleList.size() == 5);
        ViewGroup tabs = main.mTabLayout;
        String tabTexts = String.join("|", texts(tabs));
        assertTrue(tabTexts, tabTexts.contains(main.moduleList.get(0).getModuleName()));
        assertTrue(main.mFragmentMap.get(0) instanceof HomeFragment);
        assertEquals(View.VISIBLE, main.search_title_bar.getVisibility());

        // A tab tap shows the module's fragment; the search bar hides at position 1.
        clickTab(tabs, 1);
        assertTrue(main.mFragmentMap.get(1) instanceof BreedRecipeFragment);
        assertEquals(View.GONE, main.search_title_bar.getVisibility());

        // A module of a type the app does not know shows an empty page.
        main.moduleList.get(2).moduleType = "9";
        clickTab(tabs, 2);
        assertNull(main.mFragmentMap.get(2));

        // The first back press only warns.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        assertEquals("再按一次退出程序", lastToast());

        // Second run: the agreement is not asked again.
        ShadowAlertDialog.reset();
        start(MainActivity.class, null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    private void clickTab(ViewGroup tabs, int position) {
        View row = tabs.getChildAt(0);
        ((ViewGroup) row).getChildAt(position).performClick();
        settle();
    }
}
