/*
 * Stand-in for com.aliyun.vodplayer.media.IAliyunVodPlayer of the Aliyun VOD player SDK: only the
 * player listener types the app sets on AliyunVodPlayerView.
 */
package com.aliyun.vodplayer.media;

public interface IAliyunVodPlayer {

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnFirstFrameStartListener {
        void onFirstFrameStart();
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnErrorListener {
        void onError(int code, int extra, String message);
    }

    interface OnStoppedListener {
        void onStopped();
    }

    interface OnCircleStartListener {
        void onCircleStart();
    }

    interface OnChangeQualityListener {
        void onChangeQualitySuccess(String finalQuality);

        void onChangeQualityFail(int code, String msg);
    }

    interface OnRePlayListener {
        void onReplaySuccess();
    }
}
