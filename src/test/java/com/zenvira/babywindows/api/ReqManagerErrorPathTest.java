/*
 * Checks three failure answers through real screens. A wrong password shows the server's message
 * as a toast and leaves the user logged out on the login screen. A stopped server makes a list
 * screen show NetworkErrorView. A user-only screen opened without login shows ErrorView. The
 * visible and find methods walk the window's view tree to detect those error views.
 */
package com.zenvira.babywindows.api;

import android.view.View;
import android.widget.TextView;

import com.zenvira.babywindows.AppTestBase;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.ui.home.RecommForYouActivity;
import com.zenvira.babywindows.ui.login.LoginForPasswordActivity;
import com.zenvira.babywindows.util.SPUtil;
import com.zenvira.babywindows.view.ErrorView;
import com.zenvira.babywindows.view.NetworkErrorView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The answers every screen rests on: a failure the server reports, a missing token, no connection. */
public class ReqManagerErrorPathTest extends AppTestBase {

    @Test
    public void serverFailureShowsItsMessage() {
        LoginForPasswordActivity a = start(LoginForPasswordActivity.class, null);
        ((TextView) a.findViewById(R.id.et_phone_num)).setText(DEMO_PHONE);
        ((TextView) a.findViewById(R.id.et_pwd)).setText("wrong-password");
        a.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> lastToast() != null);
        assertEquals("手机号或密码错误", lastToast());
        assertFalse(SPUtil.getIsLogin(a));
        assertFalse(a.isFinishing());
    }

    @Test
    public void noConnectionShowsTheNetworkErrorView() {
        // Stopping the server before the activity starts means its first request cannot connect.
        server.stop();
        RecommForYouActivity a = start(RecommForYouActivity.class, null);
        waitUntil(() -> visible(a, NetworkErrorView.class));
    }

    @Test
    public void userRequestWithoutTokenFails() {
        // No login step runs in this test, so there is no token when this screen asks for user
        // data.
        com.zenvira.babywindows.ui.my.MyMessageActivity a =
                start(com.zenvira.babywindows.ui.my.MyMessageActivity.class, null);
        waitUntil(() -> visible(a, ErrorView.class));
    }

    private static boolean visible(android.app.Activity a, Class<? extends View> cls) {
        return find(a.getWindow().getDecorView(), cls);
    }

    private static boolean find(View v, Class<? extends View> cls) {
        // An invisible ancestor hides its whole subtree, so an error view under a GONE parent does
        // not count.
        if (v.getVisibility() != View.VISIBLE) return false;
        if (cls.isInstance(v)) return true;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (find(g.getChildAt(i), cls)) return true;
        }
        return false;
    }
}
