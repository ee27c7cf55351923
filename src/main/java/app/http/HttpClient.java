/*
 * Wraps one shared OkHttp client, built with fixed connect, read and write timeouts, behind a
 * lazily created singleton, and offers GET, form POST and JSON POST calls in blocking and callback
 * forms. The blocking form calls return a raw Response or null, while the JSON ones return the
 * body text and throw on non-2xx status. The async variants enqueue the call and forward OkHttp's
 * two outcomes to the nested Callback. Form bodies and header sets are built from string maps by
 * shared helpers, and a null map yields an empty form or no extra headers.
 */
package app.http;

import com.google.gson.Gson;

import app.ui.AppLogger;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HttpClient {

    /**
     * Volatile so a thread that sees a non-null value in the unlocked check of getInstance also
     * sees the fully built client.
     */
    public static volatile HttpClient instance = null;
    public OkHttpClient client;
    public static final int READ_TIMEOUT_SECONDS = 15;
    public static final int CONNECT_TIMEOUT_SECONDS = 20;
    public static final int WRITE_TIMEOUT_SECONDS = 20;
    public  static final  MediaType JSON_MEDIA_TYPE  = MediaType.parse("application/json; charset=utf-8");
    /**
     * A zero-length array serves only as the monitor for getInstance; its contents are never used.
     */
    public static final byte[] LOCK = new byte[0];

    /**
     * Each construction builds a separate OkHttpClient, so only instances obtained through
     * getInstance share one connection pool and dispatcher.
     */
    public HttpClient() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        // 设置链接超时时间
        clientBuilder.connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS);

        // 设置读取超时时间
        clientBuilder.readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        // 设置写入超时时间
        clientBuilder.writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS);

        client = clientBuilder.build();
    }

    /**
     * Double-checked locking: the first check skips locking once the instance exists, and the
     * second, under LOCK, stops two threads that both saw null from each building a client.
     */
    public static HttpClient getInstance() {
        if (instance == null) {

            synchronized (LOCK) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    /**
     * Blocks the calling thread until headers arrive or a timeout fires; returns null after
     * printing the stack trace if execution throws IOException, so callers must null-check and
     * close the response they get.
     */
    public Response get(String url) {
        Request.Builder gBuilder = new Request.Builder();
        Response response = null;
        Request gRequest = gBuilder.get().url(url).build();
        Call callget = client.newCall(gRequest);
        try {
            // Any HTTP status, including 4xx and 5xx, comes back as a Response here; only
            // transport failures reach the catch.
            response = callget.execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Same blocking and null-on-IOException contract as get, with the map sent as an
     * application/x-www-form-urlencoded body.
     */
    public Response postForm(String url, Map<String, String> BodyParams) {
        RequestBody formBody = buildFormBody(BodyParams);

        Request.Builder requestBuilder = new Request.Builder();
        Request postRequest = requestBuilder.post(formBody).url(url).build();
        Call callPost = client.newCall(postRequest);
        Response response = null;
        try {
            response = callPost.execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }

    public void getAsync(String url, final Callback netCall) {
        Request.Builder gBuilder = new Request.Builder();
        Request gRequest = gBuilder.get().url(url).build();
        Call callget = client.newCall(gRequest);
        // OkHttp runs these callbacks on its own dispatcher threads, not the caller's thread, so
        // netCall must not touch thread-bound state directly.
        callget.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                netCall.failed(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Called for every received response whatever its status, so netCall.success must
                // check the code itself and close the body.
                netCall.success(call, response);
            }
        });
    }

    public void  postFormAsync(String url, Map<String, String> BodyParams, final Callback netCall) {
        RequestBody formBody = buildFormBody(BodyParams);

        Request.Builder requestBuilder = new Request.Builder();
        Request postRequest = requestBuilder.post(formBody).url(url).build();
        Call callPost = client.newCall(postRequest);
        callPost.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                netCall.failed(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                netCall.success(call, response);
            }
        });
    }

    /**
     * Only keys are logged, never values; iteration order of the map decides field order in the
     * encoded body.
     */
    private RequestBody buildFormBody(Map<String, String> BodyParams) {
        FormBody.Builder builder = new FormBody.Builder();
        if (BodyParams != null) {
            for (String key : BodyParams.keySet()) {
                builder.add(key, BodyParams.get(key));
                AppLogger.log("post http", "post_Params===" + key);
            }
        }
        return builder.build();
    }

    /**
     * Throws IOException for transport failures and for any non-2xx status, whose response is
     * closed first. On success the whole body is read into a String, which also closes it.
     */
    public String postJson(String url, String json) throws IOException {
        RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, json);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Response response =client.newCall(request).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("Unexpected code " + response);
        }
        return response.body().string();
    }

    /**
     * Gson turns the body map into a flat JSON object, e.g. {"id":"7"} for a map of id to 7; a
     * null map serializes to the text null.
     */
    public String postJsonWithHeaders(String url,Map<String, String> headParams, Map<String, String> BodyParams) throws IOException {
        Gson gson = new Gson();
        String param = gson.toJson(BodyParams);
        RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, param);


        // Headers go onto the builder first, then the POST body and URL are set on that same
        // builder.
        Request.Builder requestBuilder = buildHeadersBuilder(headParams);
        Request request = requestBuilder.
                post(body).url(url).build();

        Response response =client.newCall(request).execute();
        // Non-2xx responses are closed before throwing so the connection is returned; the
        // exception message carries the response's text form.
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("Unexpected code " + response);
        }
        return response.body().string();
    }

    /**
     * Unlike postJson, non-2xx statuses are not turned into failures here; they arrive through
     * success.
     */
    public void postJsonAsync(String url, String json, final Callback netCall) {
        RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, json);
                Request.Builder requestBuilder = new Request.Builder();
        Request request = requestBuilder.
                post(body).url(url).build();
        Call call =client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                netCall.failed(call,e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                netCall.success(call,response);
            }
        });
    }

    public interface Callback {
        public void success(Call call, Response response);
        public void failed(Call call, IOException e);
    }

    public void  postFormWithHeadersAsync(String url,Map<String, String> headParams,Map<String, String> BodyParams , final Callback netCall) {
        // Logs the URL and only the parameter and header key sets, so values such as tokens stay
        // out of the log.
        AppLogger.log("请求", "请求url==" + url + ",参数==" + new Gson().toJson(BodyParams == null ? null : BodyParams.keySet()));
        AppLogger.log("请求头部参数==", ""+new Gson().toJson(headParams == null ? null : headParams.keySet()));

        FormBody formBody = buildFormBuilder(BodyParams).build();


        Request.Builder requestBuilder = buildHeadersBuilder(headParams);
        Request postRequest = requestBuilder.post(formBody).url(url).build();
        Call callPost = client.newCall(postRequest);
        callPost.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                netCall.failed(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                netCall.success(call, response);
            }
        });
    }

    /**
     * Same field loop as buildFormBody without logging, and it returns the builder so callers may
     * add fields before build.
     */
    public FormBody.Builder buildFormBuilder(Map<String, String> BodyParams) {
        FormBody.Builder builder = new FormBody.Builder();
        if (BodyParams != null) {
            for (String key : BodyParams.keySet()) {
                builder.add(key, BodyParams.get(key));
            }
        }
        return builder;
    }

    public void  postJsonWithHeadersAsync(String url,Map<String, String> headParams,Map<String, String> BodyParams , final Callback netCall) {
        AppLogger.log("请求", "请求url==" + url + ",参数==" + new Gson().toJson(BodyParams == null ? null : BodyParams.keySet()));
        AppLogger.log("请求头部参数==", ""+new Gson().toJson(headParams == null ? null : headParams.keySet()));

        Gson gson = new Gson();
        String param = gson.toJson(BodyParams);
        RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, param);


        Request.Builder requestBuilder = buildHeadersBuilder(headParams);
        Request request = requestBuilder.
                post(body).url(url).build();
        Call call =client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                netCall.failed(call,e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                netCall.success(call,response);
            }
        });
    }

    /**
     * addHeader appends rather than replaces, so a header already on the builder with the same
     * name would be sent twice.
     */
    public Request.Builder buildHeadersBuilder(Map<String, String> headParams) {
        Request.Builder builder = new Request.Builder();
        if (headParams != null) {
            for (String key : headParams.keySet()) {
                builder.addHeader(key, headParams.get(key));
            }
        }
        return builder;
    }

}
