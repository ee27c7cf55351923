/*
 * Shows a single web page whose URL arrives as the "mWebUrl" intent extra, which both static
 * launchers set. initData reads the URL, initView configures the WebView and attaches the two
 * client classes, and loadNetworkData starts the load. The chrome client then drives the progress
 * bar and, at 100 percent, hides it and copies the page title into tv_title. Both the title-bar
 * back button and the hardware back key walk back through the WebView's history before leaving the
 * page.
 */
package com.zenvira.babywindows.ui.my;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.zenvira.babywindows.R;
import com.zenvira.babywindows.ui.base.BaseActivity;

import app.ui.AppLogger;
import app.ui.StringUtil;
import app.ui.ToastUtil;

public class WebViewActivity extends BaseActivity {

    // 通过其他地方跳转进来，传递过来的参数。这里是要加载的页面url
    public String mWebUrl = "";

    @Bind(R.id.mWebView)
    public WebView mWebView;

    @Bind(R.id.progress_web)
    public ProgressBar mProgressBar;

    @Bind(R.id.tv_title)
    public TextView tv_title;


    /**
     * Starts the page from an existing context in the caller's task; the URL travels under the
     * same "mWebUrl" key that initData reads.
     */
    public static void startWebViewActivity(Context mContext, String webUrl) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        Bundle bd = new Bundle();
        bd.putString("mWebUrl", webUrl);
        intent.putExtras(bd);
        mContext.startActivity(intent);
    }

    // 供通知栏跳转，在新任务中启动
    public static void startActivityForNotification(Context mContext, String webUrl) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        // NEW_TASK lets a non-activity context such as a notification start the activity, and
        // CLEAR_TOP drops any activities above an existing instance of it in that task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        Bundle bd = new Bundle();
        bd.putString("mWebUrl", webUrl);
        intent.putExtras(bd);
        mContext.startActivity(intent);
    }

    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(false);
        setTilteBarType(1);
    }

    @Override
    public void initData() {
        super.initData();

        // 获取意图中传来的参数
        Bundle bd = getIntent().getExtras();
        if (bd != null && bd.containsKey("mWebUrl")) {
            // The two-argument getString returns "" both when the value is missing and when it is
            // null, so mWebUrl is never null after this.
            mWebUrl = bd.getString("mWebUrl", "");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {
        setTitleAndBackNoTitleLine("", true, false);
        setWebConfig();
    }

    @Override
    public void loadNetworkData() {
        loadWebView();
    }

    private void loadWebView() {
        if (!StringUtil.isBlank(mWebUrl)) {
            AppLogger.log(TAG, "进入的页面url=" + mWebUrl);
            webViewLoad(mWebUrl);
        } else {
            ToastUtil.showCenterToast(mContext, "url地址为空");
        }
    }

    // 加载网页
    private void webViewLoad(String loadUrl) {
        // Any exception thrown while starting the load is logged and swallowed, leaving the page
        // empty without a toast.
        try {
            Log.i(TAG, "webViewLoad: " + loadUrl);
            mWebView.loadUrl(loadUrl);
        } catch (Exception e) {
            Log.i(TAG, "webViewLoad: e: " + e.toString());
            e.printStackTrace();
        }
    }
    @SuppressLint("SetJavaScriptEnabled")
    private void setWebConfig() {
        WebSettings webSettings = mWebView.getSettings();
        //不支持缩放
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(false);
        //禁止JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);

        //支持插件
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //启用或禁止WebView访问文件数据
        webSettings.setAllowFileAccess(true);
        //缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        //将图片调整到适合webView的大小
        webSettings.setUseWideViewPort(true);
        //存储
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        //支持JS
        webSettings.setJavaScriptEnabled(true);

        // The safe browsing and renderer priority calls exist only from API 26, hence the version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webSettings.setSafeBrowsingEnabled(true);  // 开启安全浏览
            // The renderer runs at bound priority, and the true flag lets that priority drop while
            // the WebView is not visible.
            mWebView.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_BOUND, true);
        }

        // Progress and title updates reach this activity only for loads that start after these
        // clients are set.
        mWebView.setWebViewClient(new MyWebViewClient());

        mWebView.setWebChromeClient(new MyWebChromeClient());
    }

    // 自定义WebViewClient
    public class MyWebViewClient extends WebViewClient {
        private MyWebViewClient() {}

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Returning the default result lets the WebView itself load each clicked link instead
            // of handing it to another app.
            return super.shouldOverrideUrlLoading(webView, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书错误时执行默认处理，取消加载
            super.onReceivedSslError(view, handler, error);
        }
    }

    public class MyWebChromeClient extends WebChromeClient {
        private MyWebChromeClient() {}

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // 加载进度
            if (newProgress == 100) {
                dismissWebProgress();
                // 页面加载完后,自动设置页面Title
                if (!StringUtil.isBlank(mWebView.getTitle())) {
                    tv_title.setText(mWebView.getTitle());
                } else {
                    tv_title.setText("");
                }
            } else {//加载中
                showWebProgress(newProgress);
            }
        }

        //输出日志
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            AppLogger.log(TAG, consoleMessage.message() + " -- From line "
                    + consoleMessage.lineNumber() + " of "
                    + consoleMessage.sourceId());
            // Returning true marks the message as handled, so the WebView does not log it again
            // itself.
            return true;
        }

    }

    // 显示加载进度
    public void showWebProgress(int newProgress) {
        mProgressBar.setVisibility(View.VISIBLE);
        mProgressBar.setProgress(newProgress);
    }

    // 消除加载滚动条
    public void dismissWebProgress() {
        // 隐藏web加载进展条
        mProgressBar.setProgress(100);
        // The bar is first filled to 100 and only hidden 800 ms later on the calling thread's
        // looper, so the full bar stays briefly visible; a later showWebProgress call makes it
        // visible again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mProgressBar.setVisibility(View.GONE);
            }
        }, 800);
    }

    @Override
    public void leftBackClick(View view, boolean isCloseAct) {
        // Whatever the base class does with the click happens first; then one history step back is
        // taken, or the activity finishes when there is none.
        super.leftBackClick(view, isCloseAct);
        // webView 支持返回操作，不退出activity
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            this.finish();
        }

    }

    // webView 支持返回操作，不退出activity
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 拦截 Back Key 点击事件
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed only when there is history to go back to; otherwise the key falls
            // through to the base handling.
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
