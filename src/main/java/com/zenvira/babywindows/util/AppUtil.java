package com.zenvira.babywindows.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.ImageView;

import com.zenvira.babywindows.R;

import java.io.ByteArrayOutputStream;

/**
 * App-wide helpers. init must run first (MyApplication.onCreate), because getVersionName reads
 * the application context kept here.
 */
public class AppUtil {

    /** Longest side, in pixels, of an image before it is encoded for upload. */
    private static final int MAX_IMAGE_SIDE = 1280;

    public static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** versionName from the manifest, or "" before init or when the package is unknown. */
    public static String getVersionName() {
        if (sContext == null) return "";
        try {
            String name = sContext.getPackageManager().getPackageInfo(sContext.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Reads the image at path, scales it down to at most MAX_IMAGE_SIDE and returns the JPEG bytes
     * as Base64 (no line breaks). An empty path or an unreadable file gives "".
     */
    public static String bitmapToBase64(String path) {
        if (TextUtils.isEmpty(path)) return "";
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int sample = 1;
        while (Math.max(opts.outWidth, opts.outHeight) / sample > MAX_IMAGE_SIDE) {
            sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if (bitmap == null) return "";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        bitmap.recycle();
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** Shows an HTML fragment, images scaled to the page width. */
    public static void loadRichText(WebView webView, String html) {
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>body{margin:0;padding:0 12px;color:#333;line-height:1.6;word-wrap:break-word}"
                + "img{max-width:100%;height:auto}</style></head><body>"
                + (html == null ? "" : html) + "</body></html>";
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }

    /** Tag icon: "1" 能吃, "2" 少吃, "3" 不能吃, "4" 慎吃; any other value clears the icon. */
    public static void setCanEatTagIcon(ImageView imageView, String tagType) {
        int resId;
        if ("1".equals(tagType)) resId = R.mipmap.ic_tag_can_eat;
        else if ("2".equals(tagType)) resId = R.mipmap.ic_tag_eat_less;
        else if ("3".equals(tagType)) resId = R.mipmap.ic_tag_cannot_eat;
        else if ("4".equals(tagType)) resId = R.mipmap.ic_tag_eat_careful;
        else {
            imageView.setImageDrawable(null);
            return;
        }
        imageView.setImageResource(resId);
    }
}
