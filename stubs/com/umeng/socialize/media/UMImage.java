/*
 * Stand-in for com.umeng.socialize.media.UMImage of the UMeng share SDK: the image of a share,
 * a bundled resource or an image URL. Nothing is loaded.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public enum CompressStyle {
        SCALE
    }

    public CompressStyle compressStyle;

    private final String source;

    public UMImage(Context context, int resId) {
        this.source = "res:" + resId;
    }

    public UMImage(Context context, String url) {
        this.source = url;
    }

    @Override
    public String toString() {
        return source;
    }
}
