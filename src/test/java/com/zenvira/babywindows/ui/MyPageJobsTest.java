/*
 * Exercises the my tab and the screens it reaches under Robolectric: which activity each entry
 * starts, how the user name follows login, profile change and logout, and what the settings,
 * feedback, common problems, about, WeChat, agreement and privacy screens show. openMainOnMyTab
 * stores the agreement flag, starts MainActivity, waits for five modules and taps the fifth tab.
 * It then waits until the my fragment exists and the help-centre info is stored, because the about
 * and WeChat checks read that info. Started activities are read from each activity's shadow and
 * dialogs from ShadowAlertDialog's latest dialog, so each check reads what the tap just before it
 * produced.
 */
package com.zenvira.babywindows.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvira.babywindows.AppTestBase;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.ui.fragment.MyFragment;
import com.zenvira.babywindows.ui.login.RegisterLoginActivity;
import com.zenvira.babywindows.ui.my.AboutActivity;
import com.zenvira.babywindows.ui.my.BabyWinWeChatActivity;
import com.zenvira.babywindows.ui.my.CommonProblemActivity;
import com.zenvira.babywindows.ui.my.FeedbackActivity;
import com.zenvira.babywindows.ui.my.FragmentContainerActivity;
import com.zenvira.babywindows.ui.my.MyMessageActivity;
import com.zenvira.babywindows.ui.my.PrivacyPolicyActivity;
import com.zenvira.babywindows.ui.my.SettingActivity;
import com.zenvira.babywindows.ui.my.UserAgreementActivity;
import com.zenvira.babywindows.ui.my.UserInfoChangeActivity;
import com.zenvira.babywindows.ui.my.VipCenterActivity;
import com.zenvira.babywindows.util.PermissionUtil;
import com.zenvira.babywindows.util.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The my page, settings, feedback, common problems, about / WeChat, agreement and privacy. */
public class MyPageJobsTest extends AppTestBase {

    /** Login entry, the user after login, every entry, and the profile-change and logout events. */
    @Test
    public void myPageShowsTheUserOpensItsEntriesAndFollowsTheEvents() {
        MainActivity main = openMainOnMyTab();
        MyFragment my = (MyFragment) main.mFragmentMap.get(4);
        // Before login, the name field shows the login prompt and the user row leads to the login
        // screen; after login, the same row leads to the profile screen.
        assertEquals("登录/注册", my.tv_user_name.getText().toString());
        click(my.getContentView().findViewById(R.id.llyt_user));
        assertEquals(RegisterLoginActivity.class.getName(), nextStartedClass(main));

        login();
        // The name is read only after settle, once the login has been handled.
        settle();
        assertEquals("演示宝妈", my.tv_user_name.getText().toString());

        // ids and screens are parallel arrays, so both must keep the same length and order: entry
        // i must start screens[i]. The order, course and collect entries all start
        // FragmentContainerActivity.
        int[] ids = {R.id.btn_setting, R.id.llyt_user, R.id.btn_feedback, R.id.btn_common_problem, R.id.btn_about,
                R.id.btn_wechat, R.id.btn_vip_center, R.id.btn_my_order, R.id.btn_my_course, R.id.btn_my_collect,
                R.id.btn_my_message};
        Class<?>[] screens = {SettingActivity.class, UserInfoChangeActivity.class, FeedbackActivity.class,
                CommonProblemActivity.class, AboutActivity.class, BabyWinWeChatActivity.class, VipCenterActivity.class,
                FragmentContainerActivity.class, FragmentContainerActivity.class, FragmentContainerActivity.class,
                MyMessageActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(my.getContentView().findViewById(ids[i]));
            // A tap that starts nothing fails this entry's comparison against its expected screen.
            assertEquals(screens[i].getName(), nextStartedClass(main));
        }

        // A new nickname from the profile screen shows on the my page.
        click(my.getContentView().findViewById(R.id.llyt_user));
        UserInfoChangeActivity profile = (UserInfoChangeActivity) next(main);
        click(profile.findViewById(R.id.btn_nickname));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("小米粒妈妈");
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // waitUntil is used because the new name reaches the my page only after the dialog is
        // confirmed, not within the click itself.
        waitUntil(() -> "小米粒妈妈".equals(my.tv_user_name.getText().toString()));

        // Logging out from settings shows the login entry again.
        click(my.getContentView().findViewById(R.id.btn_setting));
        SettingActivity setting = (SettingActivity) next(main);
        click(setting.findViewById(R.id.btn_login_out));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("登录/注册", my.tv_user_name.getText().toString());
        // Confirming logout resets the name on the my page and also finishes the settings screen.
        assertTrue(setting.isFinishing());
    }

    /** Version, cache size and clearing, rating, share dialog, agreement, privacy policy. */
    @Test
    public void settingsShowVersionAndCacheAndOpenTheirEntries() throws Exception {
        // A 2048-byte file in the cache directory makes the cache size non-zero before settings
        // opens, so the later 0B shows that clearing worked.
        try (FileOutputStream out = new FileOutputStream(new File(app().getCacheDir(), "junk.bin"))) {
            out.write(new byte[2048]);
        }
        SettingActivity setting = start(SettingActivity.class, null);
        assertEquals("1.0", setting.tv_version.getText().toString());
        assertNotEquals("0B", setting.tv_cache_size.getText().toString());
        // The logout row is hidden because this test never logs in.
        assertEquals(View.GONE, setting.llyt_login_out.getVisibility());

        click(setting.findViewById(R.id.btn_clean_cache));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // Idling the main looper for 200 ms runs the work posted by the clear before the size is
        // read.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals("0B", setting.tv_cache_size.getText().toString());

        click(setting.findViewById(R.id.btn_evaluate));
        Intent market = shadowOf(setting).getNextStartedActivity();
        // The rating entry starts a view of a market URI built from the app's package name.
        assertEquals("market://details?id=com.zenvira.babywindows", market.getData().toString());

        click(setting.findViewById(R.id.btn_share));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        click(setting.findViewById(R.id.btn_user_agreement));
        assertEquals(UserAgreementActivity.class.getName(), nextStartedClass(setting));
        click(setting.findViewById(R.id.btn_privacy_policy));
        assertEquals(PrivacyPolicyActivity.class.getName(), nextStartedClass(setting));
    }

    /** An empty title is refused; then a feedback with a gallery photo is sent. */
    @Test
    public void feedbackRefusesAnEmptyTitleThenSendsWithAPhoto() throws Exception {
        FeedbackActivity feedback = start(FeedbackActivity.class, null);
        feedback.et_content.setText("视频有时加载很慢");
        feedback.et_phone_email.setText(DEMO_PHONE);
        click(feedback.findViewById(R.id.btn_submit));
        // With content and contact filled but no title, submit stops at the title check and the
        // screen stays open.
        assertEquals("请输入标题", lastToast());
        assertFalse(feedback.isFinishing());
        // The counter shows the eight characters of the content text against a limit of 490.
        assertEquals("8/490", feedback.tv_text_num.getText().toString());

        // Without the camera and storage permissions the photo tap does nothing.
        click(feedback.iv_add);
        // With no grants, the tap shows no chooser and requests no permission.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(feedback).getLastRequestedPermission());
        // Granting the app's dangerous permission list on the application shadow lets the next tap
        // show the source chooser.
        shadowOf(feedback.getApplication()).grantPermissions(PermissionUtil.APP_DANGEROUS_PERMISSION_LIST);
        click(feedback.iv_add);
        // Item 1 of the chooser leads to a pick-for-result whose action is ACTION_PICK.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        settle();
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real 20 by 20 PNG is written, so the returned URI points at a file that exists.
        File photo = new File(app().getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // receiveResult hands back the pick as if this file's URI were chosen; photoPath then
        // holds the file's path.
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(photo.getPath(), feedback.photoPath);

        feedback.et_title.setText("播放问题");
        click(feedback.findViewById(R.id.btn_submit));
        // The test waits for the activity to finish, since the submission completes only after the
        // click.
        waitUntil(feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", lastToast());
        // The server's stored feedback list is read to check what was posted.
        List<?> sent = serverFeedback();
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).toString(), sent.get(0).toString().contains("\"title\":\"播放问题\""));
        // This check fails if the one posted request reports an imgLength of 0 despite the
        // attached photo.
        assertFalse(sent.get(0).toString().contains("\"imgLength\":0"));
    }

    /** A tap on a question opens its answer, a second tap closes it. */
    @Test
    public void commonProblemTapOpensAndClosesTheAnswer() {
        CommonProblemActivity problems = start(CommonProblemActivity.class, null);
        RecyclerView rv = problems.mRecyclerView;
        // The list is laid out by hand at 5000 px so that all five questions get holders.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        assertEquals(5, rv.getAdapter().getItemCount());
        View row = rv.findViewHolderForAdapterPosition(1).itemView;
        TextView answer = row.findViewById(R.id.tv_content);
        // Adapter position 1 is the second question, whose title starts with its number, 2.
        assertTrue(((TextView) row.findViewById(R.id.tv_problem_name)).getText().toString().startsWith("2."));
        assertEquals(View.GONE, answer.getVisibility());
        click(row.findViewById(R.id.llyt_problem_title));
        assertEquals(View.VISIBLE, answer.getVisibility());
        click(row.findViewById(R.id.llyt_problem_title));
        assertEquals(View.GONE, answer.getVisibility());
    }

    /** About shows the help-centre text the my page fetched; WeChat copies the account and opens WeChat. */
    @Test
    public void aboutAndWeChatShowTheHelpCentreInfo() {
        MainActivity main = openMainOnMyTab();
        MyFragment my = (MyFragment) main.mFragmentMap.get(4);
        click(my.getContentView().findViewById(R.id.btn_about));
        AboutActivity about = (AboutActivity) next(main);
        assertTrue(about.tv_about.getText().toString().startsWith("宝贝窗口是一款"));

        // The package manager shadow gets a launcher activity for the WeChat package, so the open
        // button can resolve and start it.
        ComponentName weChat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(weChat);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(weChat, launcher);

        click(my.getContentView().findViewById(R.id.btn_wechat));
        BabyWinWeChatActivity wechat = (BabyWinWeChatActivity) next(main);
        // The account and work time come from the help-centre info that openMainOnMyTab waited
        // for.
        assertEquals("babywindows_demo", wechat.tv_weixin.getText().toString());
        assertEquals("工作日 09:00-18:00", wechat.tv_work_time.getText().toString());
        click(wechat.findViewById(R.id.btn_open_weixin));
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The open button copies the account to the clipboard before starting WeChat.
        assertEquals("babywindows_demo", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("com.tencent.mm", shadowOf(wechat).getNextStartedActivity().getComponent().getPackageName());
    }

    /** The agreement and privacy pages, opened from settings, show their texts. */
    @Test
    public void agreementAndPrivacyPagesShowTheirTexts() {
        SettingActivity setting = start(SettingActivity.class, null);
        click(setting.findViewById(R.id.btn_user_agreement));
        UserAgreementActivity agreement = (UserAgreementActivity) next(setting);
        // The text may arrive after creation, so the test waits for non-empty content before
        // comparing it with the string resource.
        waitUntil(() -> agreement.tv_content.getText().length() > 0);
        assertEquals(app().getString(R.string.agreement_text), agreement.tv_content.getText().toString());
        assertTrue(allText(agreement).contains("用户协议"));

        click(setting.findViewById(R.id.btn_privacy_policy));
        PrivacyPolicyActivity privacy = (PrivacyPolicyActivity) next(setting);
        waitUntil(() -> privacy.tv_content.getText().length() > 0);
        assertEquals(app().getString(R.string.privacy_policy_text), privacy.tv_content.getText().toString());
        assertTrue(allText(privacy).contains("隐私政策"));
    }

    private MainActivity openMainOnMyTab() {
        SPUtil.put(app(), "is_agree_user_agreement", true);
        MainActivity main = start(MainActivity.class, null);
        waitUntil(() -> main.moduleList.size() == 5);
        ((ViewGroup) main.mTabLayout.getChildAt(0)).getChildAt(4).performClick();
        settle();
        // Also waiting for the stored WeChat account ensures the help-centre info is saved before
        // any test reads it from the about or WeChat screen.
        waitUntil(() -> main.mFragmentMap.get(4) instanceof MyFragment
                && "babywindows_demo".equals(SPUtil.getHelperCenterInfo(main).getWechatAccount()));
        return main;
    }

    private List<?> serverFeedback() throws Exception {
        // setAccessible lets the read work even if the feedback field is not public; the field
        // name must stay feedback.
        Field f = server.getClass().getDeclaredField("feedback");
        f.setAccessible(true);
        return (List<?>) f.get(server);
    }
}
