/*
 * Single callback that hands back the confirmed content as a string.
 */
package com.zenvira.babywindows.listener;

public interface UserInfoChangeListener {
    void onConfirm(String content);
}
