/*
 * Drives the account screens under Robolectric against ApiStubServer and checks what each step
 * leaves in SPUtil, on screen and on the server. SMS codes are read back with
 * ApiStubServer.lastSmsCode, so code login and the verifyBySms helper for password reset need no
 * real message. Tests that need a logged-in user call login first. Only the SMS test subscribes
 * this object to EventBus, to count the events that login posts. Helpers drive the forgot-password
 * screens and the avatar chooser, fetch the stored avatar back over HTTP, and write small PNG
 * files to pick.
 */
package com.zenvira.babywindows.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvira.babywindows.AppTestBase;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.UserEntity;
import com.zenvira.babywindows.event.BBCEvent;
import com.zenvira.babywindows.ui.fragment.MyFragment;
import com.zenvira.babywindows.ui.login.ForgetPasswordActivity;
import com.zenvira.babywindows.ui.login.LoginForPasswordActivity;
import com.zenvira.babywindows.ui.login.RegisterLoginActivity;
import com.zenvira.babywindows.ui.login.ResetPasswordActivity;
import com.zenvira.babywindows.ui.my.SettingActivity;
import com.zenvira.babywindows.ui.my.UserInfoChangeActivity;
import com.zenvira.babywindows.util.AppUtil;
import com.zenvira.babywindows.util.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import apistub.ApiStubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logins, forgotten and changed password, profile edits, logout and account deletion. */
public class AccountJobsTest extends AppTestBase {

    /**
     * Filled by onEvent only while this test object is registered with EventBus, which
     * smsCodeLogin does around its steps.
     */
    private final List<BBCEvent> events = new ArrayList<>();

    /**
     * EventBus finds this method by its annotation and parameter type and hands it each BBCEvent
     * posted while this object is registered.
     */
    @Subscribe
    public void onEvent(BBCEvent e) {
        events.add(e);
    }

    @Test
    public void smsCodeLogin() {
        String phone = "13900000001";
        RegisterLoginActivity a = start(RegisterLoginActivity.class, null);
        // Registered after the activity has started, so only events from the login below are
        // collected.
        EventBus.getDefault().register(this);
        try {
            // Mistake: a bad phone number asks for no code.
            a.et_phone_num.setText("1390000");
            click(a.tv_get_verify_code);
            assertEquals("请输入正确手机手机号码", lastToast());

            a.et_phone_num.setText(phone);
            click(a.tv_get_verify_code);
            waitUntil(() -> "验证码已发送".equals(lastToast()));
            assertEquals("60s", a.tv_get_verify_code.getText().toString());
            assertFalse(a.tv_get_verify_code.isClickable());
            // Advances the main looper 61 seconds, past the 60 s countdown shown after sending, so
            // the button returns to its normal text and becomes clickable again.
            ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
            assertEquals("获取验证码", a.tv_get_verify_code.getText().toString());
            assertTrue(a.tv_get_verify_code.isClickable());

            // The code comes from ApiStubServer's record of the last code sent to this phone.
            a.et_verify_code.setText(ApiStubServer.lastSmsCode(phone));
            click(a.findViewById(R.id.btn_login));
            waitUntil(a::isFinishing);
            assertTrue(SPUtil.getIsLogin(a));
            assertEquals(phone, SPUtil.getUserPhone(a));
            // Login type "0" marks SMS login; the third-party test expects "1" and "2".
            assertEquals("0", SPUtil.getLoginType(a));
            assertFalse(SPUtil.getToken(a).isEmpty());
            assertFalse(SPUtil.getUserInfo(a).getUserId().isEmpty());
            // Exactly one event, the login one, shows that login posted once.
            assertEquals(1, events.size());
            assertEquals(BBCEvent.EVENT_LOGIN_IN, events.get(0).getEventType());
        } finally {
            // Unregistering in finally keeps a failed assertion from leaving this object
            // subscribed on the shared default EventBus.
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void passwordLogin() {
        LoginForPasswordActivity a = start(LoginForPasswordActivity.class, null);
        a.et_phone_num.setText(DEMO_PHONE);
        // With the password empty, the screen refuses locally with a toast and stores nothing.
        click(a.findViewById(R.id.btn_login));
        assertEquals("请输入密码", lastToast());
        assertFalse(SPUtil.getIsLogin(a));

        a.et_pwd.setText(DEMO_PWD);
        click(a.findViewById(R.id.btn_login));
        waitUntil(a::isFinishing);
        assertTrue(SPUtil.getIsLogin(a));
        // "u1" is the demo user's id in ApiStubServer's data.
        assertEquals("u1", SPUtil.getUserInfo(a).getUserId());
        assertEquals(DEMO_PHONE, SPUtil.getUserPhone(a));

        // The next visit prefills the phone.
        LoginForPasswordActivity again = start(LoginForPasswordActivity.class, null);
        assertEquals(DEMO_PHONE, again.et_phone_num.getText().toString());

        // An email address logs in too, and is kept in place of the phone.
        again.et_phone_num.setText("mama@example.com");
        again.et_pwd.setText(DEMO_PWD);
        click(again.findViewById(R.id.btn_login));
        waitUntil(again::isFinishing);
        assertEquals("mama@example.com", SPUtil.getAccountOrEmail(again));
        // An email login clears the stored phone to an empty string.
        assertEquals("", SPUtil.getUserPhone(again));
    }

    @Test
    public void qqAndWechatLogin() {
        RegisterLoginActivity a = start(RegisterLoginActivity.class, null);
        click(a.findViewById(R.id.btn_login_qq));
        waitUntil(a::isFinishing);
        assertTrue(SPUtil.getIsLogin(a));
        assertEquals("1", SPUtil.getLoginType(a));
        assertEquals("QQ用户", SPUtil.getUserInfo(a).getUserName());
        String qqUser = SPUtil.getUserInfo(a).getUserId();

        LoginForPasswordActivity p = start(LoginForPasswordActivity.class, null);
        // After the first third-party login, the password screen marks that button as the last
        // method used.
        assertEquals(View.VISIBLE, p.iv_last_login_qq.getVisibility());
        click(p.findViewById(R.id.btn_login_weixin));
        waitUntil(p::isFinishing);
        assertEquals("2", SPUtil.getLoginType(p));
        assertEquals("微信用户", SPUtil.getUserInfo(p).getUserName());
        // The second third-party login gets a user id different from the first.
        assertFalse(qqUser.equals(SPUtil.getUserInfo(p).getUserId()));
    }

    @Test
    public void forgottenPasswordResetThenLogsIn() {
        LoginForPasswordActivity login = start(LoginForPasswordActivity.class, null);
        click(login.findViewById(R.id.btn_forget_pwd));
        ForgetPasswordActivity f = (ForgetPasswordActivity) next(login);
        // Reset starts from ForgetPasswordActivity with its find-password title; the profile test
        // opens the same screen with a change title.
        assertEquals("找回密码", f.tv_title_name.getText().toString());
        ResetPasswordActivity r = verifyBySms(f, DEMO_PHONE);

        // Mistake: the two passwords differ.
        r.et_pwd.setText("abc123");
        r.et_pwd_confirm.setText("abc124");
        // Mismatched passwords are caught before any request, and the screen stays open.
        click(r.findViewById(R.id.btn_next_step));
        assertEquals("两次输入的密码不一致", lastToast());
        assertFalse(r.isFinishing());

        r.et_pwd_confirm.setText("abc123");
        click(r.findViewById(R.id.btn_next_step));
        waitUntil(r::isFinishing);
        assertEquals("密码重置成功，请使用新密码登录", lastToast());

        // Logging in with the new password shows that the reset reached ApiStubServer.
        LoginForPasswordActivity again = start(LoginForPasswordActivity.class, null);
        again.et_phone_num.setText(DEMO_PHONE);
        again.et_pwd.setText("abc123");
        click(again.findViewById(R.id.btn_login));
        waitUntil(again::isFinishing);
        assertTrue(SPUtil.getIsLogin(again));
    }

    @Test
    public void changePasswordFromProfileOnlyForPhoneUsers() {
        login();
        UserInfoChangeActivity u = start(UserInfoChangeActivity.class, null);
        click(u.findViewById(R.id.btn_pwd));
        ForgetPasswordActivity f = (ForgetPasswordActivity) next(u);
        assertEquals("修改密码", f.tv_title_name.getText().toString());
        ResetPasswordActivity r = verifyBySms(f, DEMO_PHONE);
        r.et_pwd.setText("new123");
        r.et_pwd_confirm.setText("new123");
        click(r.findViewById(R.id.btn_next_step));
        waitUntil(r::isFinishing);

        // A third-party user only gets the toast.
        RegisterLoginActivity a = start(RegisterLoginActivity.class, null);
        click(a.findViewById(R.id.btn_login_qq));
        // Waits on the login type rather than on finishing: the type switching to "1" marks the
        // third-party login as done.
        waitUntil(() -> "1".equals(SPUtil.getLoginType(a)));
        UserInfoChangeActivity q = start(UserInfoChangeActivity.class, null);
        click(q.findViewById(R.id.btn_pwd));
        assertEquals("使用第三方登录不支持修改密码~~", lastToast());
        // No activity is started for a third-party user.
        assertNull(nextStartedClass(q));
    }

    @Test
    public void editProfileShowsOnMyPage() throws Exception {
        login();
        // Marks the user agreement as accepted before MainActivity starts.
        SPUtil.put(app(), "is_agree_user_agreement", true);
        MainActivity main = start(MainActivity.class, null);
        // Five modules mean the tab row is built. Child 4 of its first child is the fifth tab,
        // whose fragment is mFragmentMap entry 4.
        waitUntil(() -> main.moduleList.size() == 5);
        ((ViewGroup) main.mTabLayout.getChildAt(0)).getChildAt(4).performClick();
        settle();
        MyFragment my = (MyFragment) main.mFragmentMap.get(4);
        String oldName = SPUtil.getUserInfo(main).getUserName();
        assertEquals(oldName, my.tv_user_name.getText().toString());

        click(my.getView().findViewById(R.id.llyt_user));
        UserInfoChangeActivity u = (UserInfoChangeActivity) next(main);
        assertEquals(oldName, u.tv_nickname.getText().toString());

        // Nickname through the dialog.
        click(u.findViewById(R.id.btn_nickname));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText("新昵称");
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> "修改成功".equals(lastToast()));
        assertEquals("新昵称", u.tv_nickname.getText().toString());
        // The profile screen and MyFragment both show the new name, so the edit reaches the main
        // screen too.
        assertEquals("新昵称", my.tv_user_name.getText().toString());

        // Avatar from the gallery (then the camera) once the permissions are granted.
        shadowOf(u.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File picked = png(new File(u.getCacheDir(), "picked.png"));
        chooseAvatar(u, 1);
        Intent pick = shadowOf(u).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Feeds the gallery result back as a file URI to the PNG written above, as a picker would.
        shadowOf(u).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The stored avatar becomes the local file path once the upload has answered.
        waitUntil(() -> picked.getPath().equals(SPUtil.getUserInfo(u).getUserImage()));
        assertEquals("新昵称", SPUtil.getUserInfo(u).getUserName());
        // The server now serves what the app uploaded, not its placeholder.
        assertArrayEquals(android.util.Base64.decode(AppUtil.bitmapToBase64(picked.getPath()), android.util.Base64.DEFAULT), userImageOnServer());

        chooseAvatar(u, 0);
        Intent camera = shadowOf(u).getNextStartedActivityForResult().intent;
        // No camera app runs here, so the test writes the file at cameraSavePath itself before
        // returning a result with null data.
        png(u.cameraSavePath);
        shadowOf(u).receiveResult(camera, Activity.RESULT_OK, null);
        waitUntil(() -> u.cameraSavePath.getPath().equals(SPUtil.getUserInfo(u).getUserImage()));
    }

    @Test
    public void logoutAndDeleteAccountEndLoggedOut() {
        login();
        SettingActivity s = start(SettingActivity.class, null);
        assertEquals(View.VISIBLE, s.llyt_login_out.getVisibility());
        click(s.findViewById(R.id.btn_login_out));
        // Logout needs only the dialog confirm, and its effects are checked right after without
        // waiting for a request.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(SPUtil.getIsLogin(s));
        assertEquals("", SPUtil.getToken(s));
        assertTrue(s.isFinishing());
        // Both logout and account deletion send the user to RegisterLoginActivity.
        assertEquals(RegisterLoginActivity.class.getName(), nextStartedClass(s));

        login();
        SettingActivity d = start(SettingActivity.class, null);
        click(d.btn_cancellation_account);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // Deletion waits for the server's answer before the screen finishes.
        waitUntil(d::isFinishing);
        assertEquals("账号注销成功", lastToast());
        assertFalse(SPUtil.getIsLogin(d));
        assertEquals("", SPUtil.getUserPhone(d));
        assertEquals(RegisterLoginActivity.class.getName(), nextStartedClass(d));

        // The account is gone on the server too.
        LoginForPasswordActivity a = start(LoginForPasswordActivity.class, null);
        a.et_phone_num.setText(DEMO_PHONE);
        a.et_pwd.setText(DEMO_PWD);
        click(a.findViewById(R.id.btn_login));
        // The server now reports the demo phone as unregistered.
        waitUntil(() -> "该手机号尚未注册".equals(lastToast()));
    }

    /** Phone, code from the stand-in, next step: the reset screen it opens. */
    private ResetPasswordActivity verifyBySms(ForgetPasswordActivity f, String phone) {
        // Waits twice: for the code-sent toast before reading the code, and for the forgot screen
        // to finish before starting the reset screen it requested.
        f.et_phone_num.setText(phone);
        click(f.tv_get_verify_code);
        waitUntil(() -> "验证码已发送".equals(lastToast()));
        f.et_verify_code.setText(ApiStubServer.lastSmsCode(phone));
        click(f.findViewById(R.id.btn_next_step));
        waitUntil(f::isFinishing);
        return (ResetPasswordActivity) next(f);
    }

    private void chooseAvatar(UserInfoChangeActivity u, int item) {
        click(u.findViewById(R.id.llyt_change_head));
        // Item 1 picks from the gallery and item 0 uses the camera, as editProfileShowsOnMyPage
        // relies on.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        settle();
    }

    private byte[] userImageOnServer() throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Fetches img/user_u1.png with plain URL.openStream, outside the app's request code.
        try (java.io.InputStream in = new java.net.URL(server.baseUrl() + "img/user_u1.png").openStream()) {
            byte[] buf = new byte[4096];
            // Copies 4 KB at a time until read reports end of stream with -1.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        return out.toByteArray();
    }

    private static File png(File f) throws Exception {
        // A blank 8 by 8 ARGB bitmap is enough for a valid PNG that the app can read and upload.
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // Creates the parent folder first, because cameraSavePath may point into one that does not
        // exist yet.
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}
