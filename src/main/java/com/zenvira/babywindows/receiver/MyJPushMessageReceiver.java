/*
 * Subclass of the JPush message receiver that adds nothing; all behaviour is inherited.
 */
package com.zenvira.babywindows.receiver;

import cn.jpush.android.service.JPushMessageReceiver;

public class MyJPushMessageReceiver extends JPushMessageReceiver {
}
