/*
 * Wraps the Umeng SDK for analytics, social sharing and third-party login, as a lazily created
 * singleton. init must run first: it stores the context that toasts, preferences and the login
 * request rely on, starts analytics and registers the WeChat, Sina Weibo and QQ keys. The share
 * methods only build a ShareAction for the caller to fire. goAuth starts platform authorization.
 * authListener receives the result and turns QQ or WeChat user fields into one server login call,
 * whose success saves the session and posts a login event.
 */
package com.zenvira.babywindows.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.zenvira.babywindows.R;
import com.zenvira.babywindows.api.ReqListener;
import com.zenvira.babywindows.api.ReqManager;
import com.zenvira.babywindows.api.ReqMethod;
import com.zenvira.babywindows.api.ReqParams;
import com.zenvira.babywindows.entity.UserEntity;
import com.zenvira.babywindows.event.BBCEvent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.http.ApiResponse;
import app.common.EventBusHelper;
import app.ui.AppLogger;
import app.ui.ToastUtil;

import java.util.Map;

public class UMUtil {

    public final static String UM_APPKEY = "YOUR_UMENG_APPKEY";

    //正式
    public final static String WX_APP_ID = "YOUR_WX_APP_ID";
    public final static String WX_APP_SECRET = "YOUR_WX_APP_SECRET";
    //新浪微博
    public final static String SINA_APP_ID = "YOUR_SINA_APP_ID";
    public final static String SINA_APP_SECRET = "YOUR_SINA_APP_SECRET";
    //QQ
    public final static String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public final static String QQ_APP_SECRET = "YOUR_QQ_APP_SECRET";
    public Context mContext;
    /**
     * Created on the first getInstance call. mContext stays null until init is called on that
     * instance.
     */
    public static UMUtil mUMUtil;

    public static UMUtil getInstance() {
        if (mUMUtil == null) {
            mUMUtil = new UMUtil();
        }
        return mUMUtil;
    }

    public void init(final Context ctx) {
        mContext = ctx;
        // Registers the app key and channel for a phone device. The last argument is the push
        // secret, left empty here.
        UMConfigure.init(ctx, UM_APPKEY, "huawei", UMConfigure.DEVICE_TYPE_PHONE, "");
        // 选用MANUAL页面采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        //微信QQ新浪初始化
        setPlatformConfig();
        setLog();
    }


    /**
     * Screens must forward both onResume and onPause so that analytics can time each session.
     */
    public void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    private void setLog() {
        //调试日志----如果app不开启日志，禁用以减小不必要的开销
        UMConfigure.setLogEnabled(false);
    }

    private void setEncrypt() {
        //日志加密
        UMConfigure.setEncryptEnabled(true);
    }

    private void setPlatformConfig() {
        //微信
        PlatformConfig.setWeixin(WX_APP_ID, WX_APP_SECRET);
        //新浪微博
        PlatformConfig.setSinaWeibo(SINA_APP_ID, SINA_APP_SECRET, "http://sns.whalecloud.com");
        //qq
        PlatformConfig.setQQZone(QQ_APP_ID, QQ_APP_SECRET);
    }

    //文字分享
    public ShareAction shareText(Activity act, String content, SHARE_MEDIA platform) {
        // A text share still attaches the bundled app logo as its image.
        UMImage image = new UMImage(act, R.mipmap.app_logo);
        return new ShareAction(act)
                .setPlatform(platform)
                .withText(content)
                .withMedia(image);
    }

    //图片分享
    public ShareAction shareImage(Activity act, String content, String imgUrl, SHARE_MEDIA platform) {
        UMImage image;
        // A null or empty imgUrl falls back to the bundled logo. Otherwise the image is fetched
        // from the given URL.
        if (TextUtils.isEmpty(imgUrl)) {
            image = new UMImage(act, R.mipmap.app_logo);
        } else {
            image = new UMImage(act, imgUrl);
        }
        return new ShareAction(act)
                .setPlatform(platform)
                .withText(content)
                .withMedia(image);
    }

    //链接分享
    public ShareAction shareLink(Activity act, String content, String imgUrl, String url, SHARE_MEDIA platform) {
        UMImage image;
        if (TextUtils.isEmpty(imgUrl)) {
            image = new UMImage(act, R.mipmap.app_logo);
        } else {
            image = new UMImage(act, imgUrl);
        }

        // Only the logo fallback gets SCALE compression. Remote thumbnails keep the SDK's default
        // style.
        if (TextUtils.isEmpty(imgUrl))
            image.compressStyle = UMImage.CompressStyle.SCALE;


        UMWeb web = new UMWeb(url);
        // The title is always the app name, and the caller's content becomes the description shown
        // beneath it.
        web.setTitle("" + act.getResources().getString(R.string.app_name));//标题
        web.setThumb(image);  //缩略图
        web.setDescription(content);//描述
        return new ShareAction(act)
                .setPlatform(platform)
                .withMedia(web);
    }

    //第三方授权
    public void goAuth(Activity act, SHARE_MEDIA platform) {
        // The outcome is not returned here; it arrives later through authListener.
        UMShareAPI.get(act).getPlatformInfo(act, platform, authListener);
    }


    public UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //授权开始的回调
            AppLogger.log("请求", "onStart,platform==" + platform);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            //授权成功的回调
            AppLogger.log("请求", "onComplete,platform==" + platform);
            // Only QQ and WeChat go on to a server login. Other platforms stop after the log line.
            if (platform == SHARE_MEDIA.QQ) {
                doQQLogin(data);
            } else if (platform == SHARE_MEDIA.WEIXIN) {
                doWXLogin(data);
            }
        }

        // Both failure toasts use mContext from init, so init must have run before any
        // authorization result comes back.
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            //授权失败的回调
            ToastUtil.showCenterToast(mContext, "失败" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            //授权取消的回调
            ToastUtil.showCenterToast(mContext, "取消了");
        }
    };

    private void doQQLogin(Map<String, String> data) {
        AppLogger.log(TAG, "QQ INFO = $data");
        String openId = data.get("openid");
        String userName = data.get("name");
        String headImage = data.get("iconurl");
        // The QQ gender code is "1" when the gender field equals the male label. Any other value,
        // including a missing one, gives "2".
        String sex = "男".equals(data.get("gender")) ? "1" : "2";
        String type = "1";
        //qq登录
        reqLogin(openId, "", type, userName, headImage, sex);
    }


    public static final String TAG = "WXEntryActivity";

    private void doWXLogin(Map<String, String> data) {
        AppLogger.log(TAG, "WX INFO = $data");
        String openId = data.get("openid");
        String userName = data.get("name");
        String headImage = data.get("iconurl");
        // Only the WeChat path reads unionid; the QQ path sends an empty string in its place.
        String unionId = data.get("unionid");
        // WeChat uses its own scheme, "0" for male and "1" otherwise, which differs from QQ's 1/2
        // codes as documented on reqLogin.
        String sex = "男".equals(data.get("gender")) ? "0" : "1";
        String type = "2";
        //微信登录
        reqLogin(openId, unionId, type, userName, headImage, sex);
    }

    /***
     * @param openId     通过QQ或者微信提供登录接口获取的第三方用户ID 唯一标识
     * @param userName   通过QQ或者微信第三方登录获取的用户名称
     * @param type       1-QQ,2-微信
     * @param userImage  用户头像
     * @param sex        性别--- 微信登录（0男，1女），QQ登录 （1男，2女）
     * @param unionId          微信登录用户的union_id
     */
    private void reqLogin(String openId, String unionId, final String type, String userName, String userImage, String sex) {
        // Both platforms post to the same endpoint, and type ("1" QQ, "2" WeChat) tells the server
        // which one is logging in.
        ReqManager.getInstance().postData(this.mContext, ReqMethod.QQWechatLogin,
                ReqParams.QQWechatLogin(openId, unionId, type, userName, userImage, sex),
                UserEntity.class, new ReqListener<UserEntity>() {
                    @Override
                    public void onComplete(UserEntity result) {
                        // The response wraps the user in getData. When that is null, nothing is
                        // saved and no message appears.
                        UserEntity entity = result.getData();
                        if (entity != null) {
                            ToastUtil.showCenterToast(mContext, "登录成功");
                            SPUtil.putUserInfo(mContext, entity);
                            SPUtil.putIsLogin(mContext, true);
                            SPUtil.putToken(mContext, entity.getToken());
                            // Clears the phone and account entries left by any earlier login.
                            // loginType records which platform was used.
                            SPUtil.putUserPhone(mContext, "");
                            SPUtil.putAccountOrEmail(mContext, "");
                            SPUtil.putLoginType(mContext, type);
                            // Posted only after every preference write, so subscribers that read
                            // SPUtil on this event see the new session.
                            EventBusHelper.post(new BBCEvent(BBCEvent.EVENT_LOGIN_IN, "platform"));
                        }
                    }

                    @Override
                    public void onFailure(ApiResponse result) {
                        ToastUtil.showCenterToast(mContext, result.getMessage());
                    }

                    @Override
                    public void noNetwork() {
                    }
                });
    }


}
