/*
 * A video view that gets a play credential from the app's API for a given id and hands it to the
 * inherited Aliyun VOD player, optionally following the main video with one extra processed clip.
 * enterPlay stores the ids and type. requestPlayAuth posts them. On success, toPlay checks the
 * returned vid and auth, then playSetting builds the auth info and registers the player listeners.
 * isProcessVideoPlayed is shared between the completion and replay listeners so the processed clip
 * is requested once per run of the main video. updatePlayerViewMode switches window fullscreen
 * flags to match the current screen orientation.
 */
package com.zenvira.babywindows.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.zenvira.babywindows.api.ReqListener;
import com.zenvira.babywindows.api.ReqManager;
import com.zenvira.babywindows.api.ReqMethod;
import com.zenvira.babywindows.api.ReqParams;
import com.zenvira.babywindows.player.PlayAuthEntity;

import app.http.ApiResponse;
import app.ui.AppLogger;
import app.ui.StringUtil;
import app.ui.ToastUtil;

public class MyPlayerView extends AliyunVodPlayerView {


    public static final String TAG = MyPlayerView.class.getSimpleName();

    public Context mContext;
    /**
     * Main video id; the replay listener requests it again.
     */
    public String mVideoId = "";
    /**
     * Processed clip id; an empty value means nothing is played after the main video ends.
     */
    public String mProcessVideoId = "";
    public String mDataId = "";
    /**
     * Read only by playSetting; within this class it keeps its initial empty string.
     */
    public String mVideoName = "";
    public int mVideoType;
    /**
     * Becomes true once the processed clip has been requested, so when that clip itself completes
     * the completion listener does nothing.
     */
    public boolean isProcessVideoPlayed = false;

    public MyPlayerView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public MyPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public MyPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    /**
     * Runs on every constructor path after the base constructor, so each instance gets the same
     * theme and title bar setup.
     */
    private void init() {
        enableNativeLog();
        setKeepScreenOn(true);
        //设置皮肤
        setTheme(AliyunVodPlayerView.Theme.Orange);
        //设置View的播放界面最上方是否有顶部标题bar
        setTitleBarCanShow(true);
    }

    /**
     * Every field must be assigned before requestPlayAuth, because the request parameters read
     * mDataId and mVideoType.
     */
    public void enterPlay(String dataId, String videoId, String processVideoId, int dataType) {
        mDataId = dataId;
        this.mVideoId = videoId;
        this.mProcessVideoId = processVideoId;
        mVideoType = dataType;
        // A new video gets its own processed clip, whatever the previous one played.
        isProcessVideoPlayed = false;
        requestPlayAuth(mVideoId);
    }

    /**
     * 请求播放凭证
     *
     * @param vocherId 视频或处理中的视频id
     */
    private void requestPlayAuth(String vocherId) {
        // The same dataId and video type are sent for both the main video and the processed clip;
        // only the id differs.
        ReqManager.getInstance().postData(
                mContext,
                ReqMethod.getPlayVocherUrlAuth,
                ReqParams.getPlayVocherUrlAuth(mDataId, vocherId, mVideoType),
                PlayAuthEntity.class, new ReqListener<PlayAuthEntity>() {
                    @Override
                    public void onComplete(PlayAuthEntity result) {
                        // The payload is nested in the response; if it is null, nothing happens:
                        // no toast and no error callback.
                        PlayAuthEntity entity = result.getData();
                        if (entity != null) {
                            toPlay(entity.getVodId(), entity.getPlayAuth());
                        }
                    }

                    @Override
                    public void onFailure(ApiResponse result) {
                        // The listener is notified before the server's message is toasted.
                        if (onPlayErrorListener != null) {
                            onPlayErrorListener.onPlayError();
                        }
                        ToastUtil.showCenterToast(mContext, result.getMessage());
                    }

                    @Override
                    public void noNetwork() {

                    }
                });
    }

    private void toPlay(String vid, String playAuth) {
        // Both values must be non-empty; otherwise the user sees a "resource does not exist" toast
        // and the error listener fires.
        if (!StringUtil.isEmpty(vid) && !StringUtil.isEmpty(playAuth)) {
            playSetting(vid, playAuth);
        } else {
            ToastUtil.showCenterToast(mContext, "对不起，视频资源不存在！");
            if (onPlayErrorListener != null) {
                onPlayErrorListener.onPlayError();
            }
        }
    }

    private void playSetting(String vid, String playAuth) {
        AliyunVodPlayer.getSDKVersion();
        AliyunPlayAuth.AliyunPlayAuthBuilder aliyunPlayAuthBuilder = new AliyunPlayAuth.AliyunPlayAuthBuilder();
        aliyunPlayAuthBuilder.setVid(vid);
        aliyunPlayAuthBuilder.setPlayAuth(playAuth);
        // An empty name becomes a single-space title.
        if (TextUtils.isEmpty(mVideoName)) {
            aliyunPlayAuthBuilder.setTitle(" ");
        } else {
            aliyunPlayAuthBuilder.setTitle(mVideoName);
        }
        aliyunPlayAuthBuilder.setQuality("FD");//播放默认为流畅

        // playSetting runs for each credential, the main video and the processed clip, so the
        // listeners below are registered again on each run.
        setAuthInfo(aliyunPlayAuthBuilder.build());
        // 设置准备完成监听
        setOnPreparedListener(() -> start());

        // 设置播放完成监听
        setOnCompletionListener(() -> {
            AppLogger.log(TAG, "setOnCompletionListener");
            // 当处理视频id不是空时，播放处理视频
            if (!StringUtil.isEmpty(mProcessVideoId) && !isProcessVideoPlayed) {
                // The flag is set before the request, so a repeated completion event cannot
                // request the clip a second time.
                isProcessVideoPlayed = true;
                requestPlayAuth(mProcessVideoId);
            }
        });

        //设置第一帧显示监听事件
        setOnFirstFrameStartListener(() -> AppLogger.log(TAG, "setOnCompletionListener"));

        // 设置码率切换监听
        setOnChangeQualityListener(new IAliyunVodPlayer.OnChangeQualityListener() {
            @Override
            public void onChangeQualitySuccess(String finalQuality) {
                AppLogger.log(TAG, "setOnCompletionListener");
            }

            @Override
            public void onChangeQualityFail(int code, String msg) {
                AppLogger.log(TAG, "setOnCompletionListener");
            }
        });

        //设置错误监听
        setOnErrorListener((code, extra, message) -> AppLogger.log(TAG, "setOnErrorListener"));

        // 控件显示的监听事件
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                AppLogger.log(TAG, "setOnHierarchyChangeListener");
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                AppLogger.log(TAG, "setOnHierarchyChangeListener");
            }
        });

        //设置停止播放监听事件
        setOnStoppedListener(() -> AppLogger.log(TAG, "setOnCompletionListener"));

        // 循环播放的监听
        setOnCircleStartListener(() -> AppLogger.log(TAG, "setOnCompletionListener"));

        // 设置重新播放监听
        setOnRePlayListener(new IAliyunVodPlayer.OnRePlayListener() {
            @Override
            public void onReplaySuccess() {
                // A replay starts over from the main video, and clearing the flag lets the
                // processed clip follow it again.
                isProcessVideoPlayed = false;
                requestPlayAuth(mVideoId);
            }
        });

    }


    /**
     * Must be called with the host window while the view already has layout params, because
     * getLayoutParams is dereferenced in both branches. In portrait it clears fullscreen. In
     * landscape it enters immersive fullscreen unless the device is listed by isStrangePhone.
     */
    public void updatePlayerViewMode(Window window) {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            //取消全屏显示
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setSystemUiVisibility(View.STATUS_BAR_VISIBLE);
            android.view.ViewGroup.LayoutParams l = getLayoutParams();
            l.height = ViewGroup.LayoutParams.MATCH_PARENT;
            l.width = ViewGroup.LayoutParams.MATCH_PARENT;

        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            //设置全屏显示
            if (isStrangePhone()) {
                //异形屏不要设置
            } else {
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                //实现全面屏的效果，隐藏虚拟键盘
                setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }

            // 横屏还是设置为全屏的值
            android.view.ViewGroup.LayoutParams l = getLayoutParams();
            l.height = ViewGroup.LayoutParams.MATCH_PARENT;
            l.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

    }

    /**
     * 是否有异形屏
     */
    public boolean isStrangePhone() {
        // Compares Build.DEVICE case-insensitively against a fixed list. Two entries also require
        // a matching Build.MANUFACTURER. The result is logged on every call.
        boolean isStrange = false;
        if ("mx5".equalsIgnoreCase(Build.DEVICE) || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE) || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                || "hermes".equalsIgnoreCase(Build.DEVICE)
                || ("V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER))
                || ("m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER))) {
            isStrange = true;
        }
        VcPlayerLog.e("lfj1115 ", " Build.Device = " + Build.DEVICE + " , isStrange = " + isStrange);
        return isStrange;
    }


    public void onBackClick() {
        onPageBack();
    }

    /**
     * Only a playing player is stopped; in any other state nothing is done.
     */
    public void reset() {
        //当处在播放状态下,让其停止播放
        if (isPlaying()) {
            onStop();
        }
    }

    /**
     * Fired only when the credential request fails or returns an empty vid or auth; player errors
     * are only logged.
     */
    public interface OnPlayErrorListener {
        void onPlayError();
    }

    /**
     * Null by default; each use checks it first.
     */
    public OnPlayErrorListener onPlayErrorListener;

    public void setOnPlayErrorListener(OnPlayErrorListener onPlayErrorListener) {
        this.onPlayErrorListener = onPlayErrorListener;
    }
}
