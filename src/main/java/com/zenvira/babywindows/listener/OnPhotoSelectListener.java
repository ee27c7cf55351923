/*
 * Callback with one method for choosing the camera and one for choosing a photo.
 */
package com.zenvira.babywindows.listener;

public interface OnPhotoSelectListener {
    void onCamera();

    void onPhoto();
}
