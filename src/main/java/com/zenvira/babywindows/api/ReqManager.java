package com.zenvira.babywindows.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.util.SPUtil;

import app.http.ApiResponse;
import app.http.HttpClient;
import app.ui.AppLogger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends every API request: an HTTP POST of the form params to baseUrl + method, with the login
 * token in the "token" header. The reply {"code","message","data"} is mapped with Gson into the
 * class asked for. Every listener callback runs on the main thread:
 * code 200 -> onComplete; any other code, a non-2xx status or unreadable JSON -> onFailure (always
 * with a message); no active network or a transport failure -> noNetwork.
 */
public class ReqManager {

    private static final String TAG = "ReqManager";
    /** The code of a successful reply. */
    public static final int CODE_SUCCESS = 200;
    /** Header that carries SPUtil.getToken, "" when logged out. */
    public static final String HEADER_TOKEN = "token";

    private static volatile ReqManager instance;
    /** Set by setBaseUrl; null means the string resource api_base_url. */
    private static volatile String sBaseUrl;

    private final Gson gson = new Gson();

    private ReqManager() {
    }

    public static ReqManager getInstance() {
        if (instance == null) {
            synchronized (ReqManager.class) {
                if (instance == null) {
                    instance = new ReqManager();
                }
            }
        }
        return instance;
    }

    /**
     * Points every later request at another server, e.g. "http://localhost:8866/". null or ""
     * goes back to the string resource api_base_url.
     */
    public static void setBaseUrl(String baseUrl) {
        sBaseUrl = TextUtils.isEmpty(baseUrl) ? null : baseUrl;
    }

    /**
     * The base URL in use, always ending with "/", or null when none is set and ctx is null.
     */
    public static String getBaseUrl(Context ctx) {
        String url = sBaseUrl;
        if (url == null && ctx != null) {
            url = ctx.getString(R.string.api_base_url);
        }
        if (url != null && !url.endsWith("/")) {
            url = url + "/";
        }
        return url;
    }

    /**
     * @param ctx      reads the token, the base URL and the network state; not kept
     * @param method   a ReqMethod constant
     * @param params   a ReqParams map (a raw Map is accepted too)
     * @param clazz    the class the whole reply is parsed into
     * @param listener gets exactly one callback, on the main thread
     */
    public <T> void postData(Context ctx, String method, Map<String, String> params, final Class<T> clazz, final ReqListener<T> listener) {
        if (ctx != null && !isNetworkAvailable(ctx)) {
            AppLogger.log(TAG, method + ": no network");
            postNoNetwork(listener);
            return;
        }
        String baseUrl = getBaseUrl(ctx);
        if (baseUrl == null) {
            postFailure(listener, failure(0, "未设置服务器地址"));
            return;
        }
        final String url = baseUrl + method;

        Map<String, String> headers = new HashMap<>();
        String token = ctx == null ? "" : SPUtil.getToken(ctx);
        headers.put(HEADER_TOKEN, token == null ? "" : token);

        try {
            HttpClient.getInstance().postFormWithHeadersAsync(url, headers, params, new HttpClient.Callback() {
                @Override
                public void success(Call call, Response response) {
                    handleResponse(url, response, clazz, listener);
                }

                @Override
                public void failed(Call call, IOException e) {
                    AppLogger.log(TAG, url + " failed: " + e);
                    postNoNetwork(listener);
                }
            });
        } catch (RuntimeException e) {
            // e.g. a malformed base URL: OkHttp rejects it before anything is sent.
            AppLogger.log(TAG, url + " not sent: " + e);
            postFailure(listener, failure(0, "请求地址错误"));
        }
    }

    /**
     * Runs on an OkHttp thread. Reads the body (which closes it) and decides which callback fires.
     */
    private <T> void handleResponse(String url, Response response, Class<T> clazz, ReqListener<T> listener) {
        int httpCode = response.code();
        String body;
        try {
            ResponseBody responseBody = response.body();
            body = responseBody == null ? null : responseBody.string();
        } catch (IOException e) {
            AppLogger.log(TAG, url + " body not read: " + e);
            postNoNetwork(listener);
            return;
        } finally {
            response.close();
        }

        ApiResponse envelope = null;
        try {
            if (!TextUtils.isEmpty(body)) {
                envelope = gson.fromJson(body, ApiResponse.class);
            }
        } catch (RuntimeException e) {
            AppLogger.log(TAG, url + " unreadable reply: " + e);
        }
        AppLogger.log(TAG, url + " http=" + httpCode + " code=" + (envelope == null ? "-" : envelope.getCode()));

        if (!response.isSuccessful()) {
            String message = envelope == null ? null : envelope.getMessage();
            int code = envelope == null || envelope.getCode() == 0 ? httpCode : envelope.getCode();
            postFailure(listener, failure(code, isBlank(message) ? "服务器异常(" + httpCode + ")" : message));
            return;
        }
        if (envelope == null) {
            postFailure(listener, failure(httpCode, "数据解析失败"));
            return;
        }
        if (envelope.getCode() != CODE_SUCCESS) {
            String message = envelope.getMessage();
            postFailure(listener, failure(envelope.getCode(),
                    isBlank(message) ? "请求失败(" + envelope.getCode() + ")" : message));
            return;
        }

        T result = null;
        try {
            result = gson.fromJson(body, clazz);
        } catch (RuntimeException e) {
            AppLogger.log(TAG, url + " reply does not fit " + clazz.getSimpleName() + ": " + e);
        }
        if (result == null) {
            postFailure(listener, failure(envelope.getCode(), "数据解析失败"));
            return;
        }
        postComplete(listener, result);
    }

    private static boolean isBlank(String message) {
        return message == null || message.trim().length() == 0;
    }

    private static ApiResponse failure(int code, String message) {
        ApiResponse response = new ApiResponse();
        response.setCode(code);
        response.setMessage(message);
        return response;
    }

    /**
     * True when ConnectivityManager reports a connected active network. Without the permission
     * or the service the answer is not known, and the request is tried.
     */
    private static boolean isNetworkAvailable(Context ctx) {
        try {
            ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return true;
            }
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (SecurityException e) {
            return true;
        }
    }

    /**
     * Made for each callback from the current main Looper, so nothing keeps a Looper that a test
     * environment may have replaced.
     */
    private static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    private <T> void postComplete(final ReqListener<T> listener, final T result) {
        if (listener == null) return;
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(result);
            }
        });
    }

    private void postFailure(final ReqListener<?> listener, final ApiResponse result) {
        if (listener == null) return;
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(result);
            }
        });
    }

    private void postNoNetwork(final ReqListener<?> listener) {
        if (listener == null) return;
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                listener.noNetwork();
            }
        });
    }
}
