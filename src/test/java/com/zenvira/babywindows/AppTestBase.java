package com.zenvira.babywindows;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvira.babywindows.api.ReqManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import apistub.ApiStubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: starts the API stand-in in-process on a free port, points the app at it,
 * and offers the few steps a person takes (start a screen, click, wait for the answer, read texts).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ApiStubServer server;

    @Before
    public void startServer() {
        server = ApiStubServer.start(0);
        ReqManager.setBaseUrl(server.baseUrl());
        ApiStubServer.setBillingPaidForTests(false);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (answers arrive from OkHttp's threads). */
    protected void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("condition not reached in 10 s");
    }

    /** Lets pending requests finish and their answers reach the screen. */
    protected void settle() {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        settle();
        return c.get();
    }

    /** Starts the activity that the given one asked for last, as the system would. */
    protected Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no activity started");
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return start(cls, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected String nextStartedClass(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    protected void click(View v) {
        v.performClick();
        settle();
    }

    /** The text of the latest toast, plain or the app's centred one (common_toast). */
    protected String lastToast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() != null) {
            TextView tv = t.getView().findViewById(R.id.tv_toast_msg);
            if (tv != null) return tv.getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every text shown in the view tree, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    protected static String allText(Activity a) {
        return String.join("|", texts(a.getWindow().getDecorView()));
    }

    /** Demo user of the API stand-in's data. */
    protected static final String DEMO_PHONE = "13800000000";
    protected static final String DEMO_PWD = "123456";

    /** Logs in the demo user through the app's own password login screen. */
    protected void login() {
        com.zenvira.babywindows.ui.login.LoginForPasswordActivity a =
                start(com.zenvira.babywindows.ui.login.LoginForPasswordActivity.class, null);
        ((TextView) a.findViewById(R.id.et_phone_num)).setText(DEMO_PHONE);
        ((TextView) a.findViewById(R.id.et_pwd)).setText(DEMO_PWD);
        a.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> com.zenvira.babywindows.util.SPUtil.getIsLogin(a));
    }

    protected static android.content.Context app() {
        return RuntimeEnvironment.getApplication();
    }
}
