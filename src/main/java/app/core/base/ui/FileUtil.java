/*
 * Turns a picked file's Uri into a local file path. getPath returns a file Uri's path directly.
 * For a content Uri it uses getDocumentPath for document-provider Uris, or getDataColumn, which
 * reads the _data column of a provider query. When no existing file results, copyToCache copies
 * the stream into the cache directory. Lookups that fail give null, so getPath falls through to
 * the copy, and the caller gets a path or null.
 */
package app.core.base.ui;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具类
 */
public class FileUtil {

    /**
     * 由Uri（相册选图等）获取文件路径
     *
     * @param context 上下文
     * @param uri     file://或content://的Uri
     * @return 文件路径，获取失败时为null
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        String scheme = uri.getScheme();
        // A Uri with no scheme is treated as a plain file path.
        if (scheme == null || "file".equalsIgnoreCase(scheme)) {
            return uri.getPath();
        }
        if (!"content".equalsIgnoreCase(scheme)) {
            return null;
        }
        String path = null;
        // DocumentsContract exists only from API 19, so older systems always query the Uri
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            path = getDocumentPath(context, uri);
        } else {
            path = getDataColumn(context, uri, null, null);
        }
        // Newer systems often give no _data column, so the content is copied into the cache
        // directory and that copy's path is returned.
        if (path == null || !new File(path).exists()) {
            path = copyToCache(context, uri);
        }
        return path;
    }

    private static String getDocumentPath(Context context, Uri uri) {
        String docId = DocumentsContract.getDocumentId(uri);
        String authority = uri.getAuthority();
        if ("com.android.externalstorage.documents".equals(authority)) {
            // "primary:DCIM/a.jpg" -> <external storage>/DCIM/a.jpg
            String[] split = docId.split(":");
            // Only the primary volume is mapped. Any other volume gives null, and getPath then
            // falls back to copyToCache.
            if (split.length > 1 && "primary".equalsIgnoreCase(split[0])) {
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
            return null;
        }
        if ("com.android.providers.downloads.documents".equals(authority)) {
            try {
                // The document id is parsed as a row id in the public downloads table. A
                // non-numeric id makes Long.valueOf throw and yields null.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                return getDataColumn(context, contentUri, null, null);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        if ("com.android.providers.media.documents".equals(authority)) {
            // "image:123" -> row 123 of the images table
            String[] split = docId.split(":");
            if (split.length < 2) return null;
            Uri contentUri;
            if ("image".equals(split[0])) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if ("video".equals(split[0])) {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else if ("audio".equals(split[0])) {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            } else {
                return null;
            }
            // The part after the colon is bound as a selection argument and matched against _ID.
            return getDataColumn(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
        }
        // Any other authority is queried directly for its _data column.
        return getDataColumn(context, uri, null, null);
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, selectionArgs, null);
            // Only the first row is read. A missing _data column (index -1) or any exception from
            // the query gives null, and the cursor is closed in every case.
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            // openInputStream can return null when the provider gives no stream; nothing is
            // written then.
            if (in == null) return null;
            // The file name joins a prefix with the current time in milliseconds and always ends
            // in .jpg, whatever the content is.
            File file = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (Exception ignored) {
            }
        }
    }
}
