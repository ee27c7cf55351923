/*
 * Empty subclass of the JPush JCommonService; every behaviour comes from the library class.
 */
package com.zenvira.babywindows.receiver;

import cn.jpush.android.service.JCommonService;

public class MyJPushService extends JCommonService {
}
