/*
 * Provides screen measurement, unit conversion and screenshot helpers, and rescales the app's
 * display density so that a design width of 375 dp fills the screen width. A caller gets the
 * singleton and calls init, which stores the context and its display metrics and then runs
 * adjustDensity. That method caches the device's real density values once in static fields,
 * listens for font-scale changes, and overwrites density, scaledDensity and densityDpi with fitted
 * values. The instance conversions need init first; the static helpers take their own context and
 * work alone.
 */
package app.ui;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Field;

/**
 * 屏幕工具类
 * init(context); 测量倍率
 * context.getResources().getDisplayMetrics(); 获取屏幕尺寸信息
 * dpToPx(); dp转像素
 * spToPx(); sp转像素
 */
public class ScreenUtil {

    /**
     * Reference design sizes are 750 by 1334 px at density 2, which is 375 by 667 dp; only the dp
     * width feeds the density fit, and the rest is only printed.
     */
    public class DesignConstants {
        //设计图参考标准
        public static final int DESIGN_WIDTH_PIXELS = 750;
        public static final int DESIGN_HEIGHT_PIXELS = 1334;
        public static final float DESIGN_DENSITY = 2;
        public static final float DESIGN_WIDTH_DP = 375;
        public static final float DESIGN_HEIGHT_DP = 667;
    }

    public static ScreenUtil instance;
    /**
     * Device values captured before the first overwrite; realDensity still being 0 means nothing
     * has been captured yet.
     */
    public static float realDensity;
    public static float realScaledDensity;
    public static int realDensityDpi;
    /**
     * Fitted values that adjustDensity writes into the display metrics.
     */
    public static float fitDensity;
    public static float fitScaledDensity;
    public static int fitDensityDpi;

    public static final String TAG = ScreenUtil.class.getSimpleName();

    public Context context;
    public DisplayMetrics displayMetrics;

    /**
     * Lazily creates the shared instance on the first call and returns that same one afterward.
     */
    public static ScreenUtil getInstance() {
        if (instance == null) {
            instance = new ScreenUtil();
        }
        return instance;
    }

    public void init(Context mContext) {
        // With a null context, context and displayMetrics stay unset, so getDensity,
        // getWidthPixels and getHeightPixels return 0 and the other instance methods cannot be
        // used.
        if (mContext == null) {
            Log.e(TAG, "zytScreenUtil\u5de5\u5177\u7c7b\u521d\u59cb\u5316\u5931\u8d25\uff0ccontext\u53c2\u6570\u4e3anull");
            return;
        }
        this.context = mContext;
        displayMetrics = this.context.getResources().getDisplayMetrics();
        adjustDensity(mContext);
    }

    /**
     * 再次获取屏幕尺寸信息，必须在调用过init()之后调用
     */
    public DisplayMetrics getCurrentDisplayMetrics() {
        // Rereads the metrics from the stored context on every call instead of using the snapshot
        // field taken in init.
        return context.getResources().getDisplayMetrics();
    }

    public float getDensity() {
        // Returns 0 when init never completed, so callers that divide by the density must guard
        // against it.
        return displayMetrics != null ? displayMetrics.density : 0;
    }

    public int getWidthPixels() {
        return displayMetrics != null ? displayMetrics.widthPixels : 0;
    }

    public int getHeightPixels() {
        return displayMetrics != null ? displayMetrics.heightPixels : 0;
    }

    /**
     * dp转px  float
     */
    public float dpToPx(float dp) {
        // applyDimension multiplies dp by the metrics density; for example, 10 dp at density 2.88
        // gives 28.8 px.
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, getCurrentDisplayMetrics());
    }

    /**
     * dp转px  int
     */
    public int dpToPxInt(int dp) {
        // The cast truncates, so 28.8 px becomes 28, while dipToPx rounds the same input to 29.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, getCurrentDisplayMetrics());
    }

    /**
     * dp转像素
     */
    public static int dipToPx(Context context, float dpValue) {
        // Reads the density from the given context alone, so no init is needed; adding 0.5 before
        // the cast rounds, e.g. 10 dp at 2.75 gives 27.5 + 0.5, which becomes 28.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * px(像素)转 dp(设备独立像素)
     */
    public int pxToDp(Context context, final float px) {
        // Uses the stored displayMetrics, not the context argument; 100 px at density 2.88 is
        // 34.7, plus 0.5, which truncates to 35.
        return (int) (px / displayMetrics.density + 0.5f);
    }

    /**
     * sp转px  float
     */
    public float spToPx(float sp) {
        // Uses the init snapshot, whose scaledDensity includes the user's font scale.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, displayMetrics);
    }

    /**
     * px(像素)转 sp(设备独立像素)
     */
    public int pxToSp(Context context, final float px) {
        // Same rounding as pxToDp, but it divides by scaledDensity, so text sizes follow the font
        // scale.
        return (int) (px / displayMetrics.scaledDensity + 0.5f);
    }

    /**
     * 按设计图宽度调整屏幕密度，并在字体缩放变化时更新真实scaledDensity
     *
     * @param mContext 上下文
     */
    public void adjustDensity(final Context mContext) {
        DisplayMetrics appDisplayMetrics = mContext.getResources().getDisplayMetrics();
        // Only the first call captures the real values, because later calls would read metrics
        // that are already overwritten; fitScaledDensity depends on this cached ratio.
        if (realDensity == 0) {
            realDensity = appDisplayMetrics.density;
            realScaledDensity = appDisplayMetrics.scaledDensity;
            realDensityDpi = appDisplayMetrics.densityDpi;
            // The callback lives as long as the process, so it keeps the application, not an activity.
            final Context appContext = mContext.getApplicationContext();
            appContext.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    if (newConfig != null && newConfig.fontScale > 0) {
                        // Refreshes only the real scaled density; the fitted value is not
                        // recomputed here and changes only when adjustDensity runs again.
                        realScaledDensity = appContext.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {
                }
            });
        }
        // For example, a 1080 px wide screen gives 1080 / 375 = 2.88, so 375 dp spans the full
        // width.
        fitDensity = appDisplayMetrics.widthPixels / DesignConstants.DESIGN_WIDTH_DP;
        // Keeps the user's font scale: with real density 3 and real scaled density 3.3, the ratio
        // is 1.1, giving 2.88 × 1.1 = 3.168.
        fitScaledDensity = fitDensity * (realScaledDensity / realDensity);
        // DENSITY_DEFAULT is 160, so 160 × 2.88 = 460.8, which truncates to 460.
        fitDensityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * fitDensity);
        // These writes give every later dp and sp conversion against these metrics the fitted
        // scale.
        appDisplayMetrics.density = fitDensity;
        appDisplayMetrics.scaledDensity = fitScaledDensity;
        appDisplayMetrics.densityDpi = fitDensityDpi;
        printDensityInfo();
    }

    /**
     * 打印测量倍率
     */
    public void printDensityInfo() {
        // Reads displayMetrics, so init must have stored them before this runs.
        System.out.println(TAG + "---mRealDensity=" + realDensity);
        System.out.println(TAG + "---mRealScaledDensity=" + realScaledDensity);
        System.out.println(TAG + "---mRealDensityDpi=" + realDensityDpi);

        System.out.println(TAG + "---mReadWidthPixels=" + displayMetrics.widthPixels);
        System.out.println(TAG + "---mReadHeightPixels=" + displayMetrics.heightPixels);

        System.out.println(TAG + "---mFitDensity=" + fitDensity);
        System.out.println(TAG + "---mFitScaledDensity=" + fitScaledDensity);
        System.out.println(TAG + "---mFitDensityDpi=" + fitDensityDpi);

        System.out.println(TAG + "---mDesignWidthPixels=" + DesignConstants.DESIGN_WIDTH_PIXELS);
        System.out.println(TAG + "---mDesignHeightPixels=" + DesignConstants.DESIGN_HEIGHT_PIXELS);

        System.out.println(TAG + "---mDesignWidthDp=" + DesignConstants.DESIGN_WIDTH_DP);
        System.out.println(TAG + "---mDesignWidthDp=" + DesignConstants.DESIGN_HEIGHT_DP);

    }

    /**
     * 获取屏幕宽度（像素）
     */
    public static int getScreenWidth(Context context) {
        // Queries the default display directly rather than the resource metrics, so the result
        // does not depend on init.
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 获取屏幕高度（像素）
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * 获取状态栏高度（像素），失败时返回-1
     */
    public static int getStatusBarHeight(Context context) {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        // The result stays -1 when any step of the lookup throws.
        int resId = 0, statusBarHeight = -1;
        try {
            // Looks up the status bar dimension id by reflection on the platform's internal
            // R$dimen class; the field's value, parsed as text, is the resource id.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            resId = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * 截取整个屏幕截图（包含状态栏）
     */
    public static Bitmap captureScreen(Activity activity) {
        // The decor view's drawing cache holds the whole window, including the status bar area.
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bmp = view.getDrawingCache();// 获得系统截屏
        int width = getScreenWidth(activity);// 手机屏幕的宽度
        int height = getScreenHeight(activity);// 手机屏幕的高度
        Bitmap bp = null;
        // Crops from the top-left corner to the screen size; createBitmap throws if the cache is
        // smaller than the requested width and height.
        bp = Bitmap.createBitmap(bmp, 0, 0, width, height);
        // Releases the drawing cache once the crop has been made.
        view.destroyDrawingCache();
        return bp;
    }

    /**
     * 截取整个屏幕截图（不包含状态栏）
     */
    public static Bitmap captureScreenWithoutStatusBar(Activity activity) {
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bmp = view.getDrawingCache();// 获得系统截屏
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the visible frame serves as the status bar height; for example, a top of 72
        // on a 1920 px screen gives 1848 rows starting at row 72.
        int statusBarHeight = frame.top;
        int width = getScreenWidth(activity);// 手机屏幕的宽度
        int height = getScreenHeight(activity);// 手机屏幕的高度
        Bitmap bp = null;
        // 去掉标题栏(状态栏)
        bp = Bitmap.createBitmap(bmp, 0, statusBarHeight, width, height
                - statusBarHeight);
        view.destroyDrawingCache();
        return bp;
    }

    /**
     * 按原宽高比例计算指定宽度下的高度
     *
     * @param thisWidth  原宽度
     * @param thisHeight 原高度
     * @param width      目标宽度
     * @return 目标高度
     */
    public static int scaleHeight(int thisWidth, int thisHeight, int width) {
        // Multiplying before dividing keeps integer precision: 750 by 1334 scaled to width 375
        // gives 1334 × 375 / 750 = 667; a thisWidth of 0 throws ArithmeticException.
        return thisHeight * width / thisWidth;
    }
}
