/*
 * Stand-in for com.aliyun.vodplayerview.widget.AliyunVodPlayerView of the Aliyun VOD player SDK
 * (the video renderer; the app's MyPlayerView extends it). No video is decoded or drawn: the view
 * is a black RelativeLayout that keeps the play info it is given (setAuthInfo), prepares on the
 * main looper and then reports prepared to its OnPreparedListener; start() then reports the first
 * frame and the view is playing (isPlaying) until pause/onStop/onDestroy. The stand-in video has
 * no end, does not loop, has one quality and no replay button, so the completion, loop, quality
 * and replay listeners are accepted and never called.
 */
package com.aliyun.vodplayerview.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;

public class AliyunVodPlayerView extends RelativeLayout {

    private static final String TAG = "AliyunVodPlayerView";

    /** Error code reported when the play info carries no video id. */
    private static final int ERROR_NO_VIDEO_ID = 4001;

    /** Skins of the player's controls. */
    public enum Theme {
        Orange
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable prepareTask = new Runnable() {
        @Override
        public void run() {
            prepare();
        }
    };

    private AliyunPlayAuth authInfo;
    private boolean prepared;
    private boolean startWhenPrepared;
    private boolean firstFrameShown;
    private boolean playing;

    private IAliyunVodPlayer.OnPreparedListener onPreparedListener;
    private IAliyunVodPlayer.OnFirstFrameStartListener onFirstFrameStartListener;
    private IAliyunVodPlayer.OnErrorListener onErrorListener;
    private IAliyunVodPlayer.OnStoppedListener onStoppedListener;

    public AliyunVodPlayerView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
    }

    public void enableNativeLog() {
    }

    public void setTheme(Theme theme) {
    }

    public void setTitleBarCanShow(boolean show) {
    }

    /** Takes the play info of the next video and prepares it (on the main looper). */
    public void setAuthInfo(AliyunPlayAuth authInfo) {
        mainHandler.removeCallbacks(prepareTask);
        this.authInfo = authInfo;
        prepared = false;
        startWhenPrepared = false;
        firstFrameShown = false;
        playing = false;
        mainHandler.post(prepareTask);
    }

    public void setOnPreparedListener(IAliyunVodPlayer.OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public void setOnFirstFrameStartListener(IAliyunVodPlayer.OnFirstFrameStartListener listener) {
        this.onFirstFrameStartListener = listener;
    }

    public void setOnErrorListener(IAliyunVodPlayer.OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    public void setOnStoppedListener(IAliyunVodPlayer.OnStoppedListener listener) {
        this.onStoppedListener = listener;
    }

    public void setOnCompletionListener(IAliyunVodPlayer.OnCompletionListener listener) {
    }

    public void setOnCircleStartListener(IAliyunVodPlayer.OnCircleStartListener listener) {
    }

    public void setOnChangeQualityListener(IAliyunVodPlayer.OnChangeQualityListener listener) {
    }

    public void setOnRePlayListener(IAliyunVodPlayer.OnRePlayListener listener) {
    }

    /** Plays the prepared video; before it is prepared, it plays as soon as it is. */
    public void start() {
        if (authInfo == null) {
            return;
        }
        if (!prepared) {
            startWhenPrepared = true;
            return;
        }
        playing = true;
        if (!firstFrameShown) {
            firstFrameShown = true;
            Log.i(TAG, "playing " + authInfo);
            if (onFirstFrameStartListener != null) {
                onFirstFrameStartListener.onFirstFrameStart();
            }
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public void pause() {
        playing = false;
    }

    /** Goes on playing after the host screen comes back. */
    public void onResume() {
        if (prepared) {
            playing = true;
        }
    }

    /** Stops the video; playing it again needs new play info. */
    public void onStop() {
        mainHandler.removeCallbacks(prepareTask);
        boolean wasActive = prepared || playing;
        prepared = false;
        startWhenPrepared = false;
        playing = false;
        if (wasActive && onStoppedListener != null) {
            onStoppedListener.onStopped();
        }
    }

    public void onDestroy() {
        mainHandler.removeCallbacks(prepareTask);
        authInfo = null;
        prepared = false;
        startWhenPrepared = false;
        playing = false;
    }

    /** The back button of the player: full screen goes back to portrait, otherwise the screen closes. */
    public void onPageBack() {
        Activity activity = hostActivity();
        if (activity == null) {
            return;
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            activity.finish();
        }
    }

    private void prepare() {
        if (authInfo == null) {
            return;
        }
        String vid = authInfo.getVid();
        if (vid == null || vid.isEmpty()) {
            if (onErrorListener != null) {
                onErrorListener.onError(ERROR_NO_VIDEO_ID, 0, "no video id");
            }
            return;
        }
        prepared = true;
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared();
        }
        if (startWhenPrepared) {
            start();
        }
    }

    private Activity hostActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
