/*
 * Stand-in for com.aliyun.vodplayer.media.AliyunVodPlayer of the Aliyun VOD player SDK: only the
 * version query the app calls.
 */
package com.aliyun.vodplayer.media;

public class AliyunVodPlayer {

    public static String getSDKVersion() {
        return "stand-in";
    }
}
