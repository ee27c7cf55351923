/*
 * Stand-in for com.umeng.socialize.PlatformConfig of the UMeng share SDK. The platform keys are
 * accepted; the sign-in and share stand-ins need none of them.
 */
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
