package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 图片加载类
 */
public class ImageLoader {
    public static ImageLoader instance;
    public Context context;

    /**
     * Keeps one shared loader holding the application context, so an Activity passed in is not
     * held by the static field.
     */
    public static ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader(context.getApplicationContext());
        }
        return instance;
    }

    public ImageLoader(Context context) {
        this.context = context;
    }

    /**
     * 普通加载图片
     *
     * @param imageUrl  图片url
     * @param imageView 图片容器
     */
    public void displayImage(String imageUrl, ImageView imageView) {
        Glide.with(context).load(imageUrl).into(imageView);
    }

    /**
     * 普通加载图片,带默认图片
     *
     * @param imageUrl     图片url
     * @param imageView    图片容器
     * @param defaultResId 默认图地址，例如R.mipmap.icon
     */
    public void displayImageWithDefault(String imageUrl, ImageView imageView, int defaultResId) {
        Glide.with(context).load(imageUrl).placeholder(defaultResId).into(imageView);
    }

    /**
     * 特定大小显示图片，带默认图片
     *
     * @param imageUrl     图片url
     * @param imageView    图片容器
     * @param defaultResId 默认图地址，例如R.mipmap.icon
     * @param size         图片大小
     */
    public void displayImageSized(String imageUrl, ImageView imageView, int size, int defaultResId) {
        Glide.with(context).load(imageUrl).override(size, size).centerCrop().placeholder(defaultResId).into(imageView);
    }

    /**
     * 显示本地文件
     *
     * @param file      文件对象
     * @param imageView 图片容器
     */
    public void displayFile(File file, ImageView imageView) {
        // A null file returns at once and leaves the view showing whatever it had.
        if (file == null) return;
        Glide.with(context).load(file).into(imageView);
    }

    /**
     * 特定大小显示本地文件
     *
     * @param file      文件对象
     * @param imageView 图片容器
     * @param width     想要获取的宽度
     * @param height    想要获取的高度
     */
    public void displayFileSized(File file, ImageView imageView, int width, int height) {
        // Same null rule as displayFile: nothing is loaded and the view is not touched.
        if (file == null) return;
        Glide.with(context).load(file).override(width, height).centerCrop().into(imageView);
    }

    /**
     * 特定大小显示图片
     *
     * @param imageUrl  图片url
     * @param imageView 图片容器
     * @param width     想要获取的宽度
     * @param height    想要获取的高度
     */
    public void displayImageSizedPair(String imageUrl, ImageView imageView, int width, int height) {
        Glide.with(context).load(imageUrl).override(width, height).centerCrop().into(imageView);
    }

    /**
     * 特定大小显示图片和默认图
     *
     * @param imageUrl     图片url
     * @param imageView    图片容器
     * @param defaultResId 默认图id
     * @param width        想要获取的宽度
     * @param height       想要获取的高度
     */
    public void displayImageSizedWithDefault(String imageUrl, ImageView imageView, int defaultResId, int width, int height) {
        Glide.with(context).load(imageUrl).override(width, height).centerCrop().placeholder(defaultResId).into(imageView);
    }

    /**
     * 显示缩略图
     *
     * @param imageUrl     图片url
     * @param imageView    图片容器
     * @param defaultResId 默认图id
     */
    public void displayThumbnail(String imageUrl, ImageView imageView, int defaultResId) {
        // Thumbnails always use a fixed 250 by 200 size, whatever the view size is.
        Glide.with(context).load(imageUrl).override(250, 200).centerCrop().placeholder(defaultResId).into(imageView);
    }

    /**
     * 从文件获取图片
     *
     * @param file file文件
     * @return Bitmap 返回Bitmap图片
     */
    public Bitmap loadBitmapFromFile(File file) {
        Bitmap mBitmap = null;
        // Any exception is printed and null is returned, so callers must handle a null Bitmap.
        try {
            mBitmap = Glide.with(context).asBitmap().load(file).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mBitmap;
    }

    /**
     * 同步方式加载图片(适合在非UI的线程使用)
     *
     * @param imageUrl 图片url
     * @return Bitmap 返回Bitmap图片
     */
    public Bitmap loadBitmapFromUrl(String imageUrl) {
        // Synchronous, per the javadoc, so call it off the UI thread; any failure gives null.
        Bitmap mBitmap = null;
        try {
            mBitmap = Glide.with(context).asBitmap().load(imageUrl).submit(200, 200).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mBitmap;
    }

    /**
     * 异步加载图片
     *
     * @param imageUrl     图片url
     * @param iv_item_img  图片容器
     * @param defaultResId 默认图地址，例如R.mipmap.icon
     */
    public void loadBitmapAsync(final String imageUrl, final ImageView iv_item_img, final int defaultResId) {
        // The load runs in doInBackground, off the UI thread; the view is only touched in
        // onPostExecute, which runs on the UI thread.
        AsyncTask<Object, Object, Bitmap> task = new AsyncTask<Object, Object, Bitmap>() {
            @Override
            public Bitmap doInBackground(Object... params) {
                return loadBitmapFromUrl(imageUrl);
            }

            @Override
            public void onPostExecute(Bitmap result) {
                // A null result, from any load failure, shows defaultResId instead of leaving the
                // old image.
                if (result != null) {
                    iv_item_img.setImageBitmap(result);
                } else {
                    iv_item_img.setImageResource(defaultResId);
                }
            }
        };
        task.execute();
    }
}
