/*
 * Measures and empties the app's internal cache directory and, when external storage is mounted,
 * its external cache directory too. Both public methods walk each tree recursively: getCacheSize
 * sums file lengths and formats the total, while clearCache deletes every entry below each root
 * and keeps the roots themselves.
 */
package app.core.base.common;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存工具类：计算和清除应用缓存（内部缓存目录和外部缓存目录）
 */
public class CacheUtil {

    /**
     * 获取缓存大小，例如"1.25MB"
     *
     * @param context 上下文
     * @return 格式化后的缓存大小
     */
    public static String getCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (isExternalMounted()) {
            // getExternalCacheDir can return null, and getFolderSize then adds 0.
            size += getFolderSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    /**
     * 清除缓存，只删除缓存目录里的内容，目录本身保留
     *
     * @param context 上下文
     */
    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        if (isExternalMounted()) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static boolean isExternalMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) return;
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            // A directory is emptied first because File.delete removes only empty directories; a
            // failed delete is ignored and the loop goes on.
            child.delete();
        }
    }

    /**
     * 格式化大小：小于1KB显示B，其余保留两位小数，例如1536字节为"1.50KB"
     */
    private static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size / 1024d;
        int unit = 0;
        // For 1536 bytes: 1536 / 1024 = 1.5, which is below 1024, giving "1.50KB". For 3,145,728
        // bytes: 3072, then one division gives 3.0, which is "3.00MB". The unit stops at TB, so
        // larger values stay in TB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
