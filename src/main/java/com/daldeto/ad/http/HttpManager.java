package com.daldeto.ad.http;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络请求：在后台线程执行，结果回调到主线程
 */
public class HttpManager {
    private static final HttpManager sInstance = new HttpManager();
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    public static HttpManager instance() {
        return sInstance;
    }

    public void get(String url, Map params, RequestCallback callback) {
        get(url, params, null, callback);
    }

    public void get(String url, Map params, HashMap<String, String> headers, RequestCallback callback) {
        StringBuilder sb = new StringBuilder(url);
        if (params != null && !params.isEmpty()) {
            sb.append(url.contains("?") ? "&" : "?");
            for (Object k : params.keySet()) {
                sb.append(k).append('=').append(Uri.encode(String.valueOf(params.get(k)))).append('&');
            }
            sb.setLength(sb.length() - 1);
        }
        request("GET", sb.toString(), null, headers, callback);
    }

    public void postString(String url, String body, Map headers, RequestCallback callback) {
        request("POST", url, body, headers, callback);
    }

    private void request(String method, String url, String body, Map headers, RequestCallback callback) {
        mExecutor.execute(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setRequestMethod(method);
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                if (headers != null) {
                    for (Object k : headers.keySet()) {
                        conn.setRequestProperty(String.valueOf(k), String.valueOf(headers.get(k)));
                    }
                }
                if (body != null) {
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    try (OutputStream os = conn.getOutputStream()) {
                        os.write(body.getBytes(StandardCharsets.UTF_8));
                    }
                }
                int code = conn.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    throw new java.io.IOException("http " + code + " " + url);
                }
                String result = new String(readAll(conn.getInputStream()), StandardCharsets.UTF_8);
                post(() -> {
                    if (callback != null) callback.onSuccess(result);
                });
            } catch (Throwable t) {
                post(() -> {
                    if (callback != null) callback.onFail(t);
                });
            }
        });
    }

    public static byte[] readAll(InputStream in) throws java.io.IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = is.read(buf)) > 0) {
                bos.write(buf, 0, n);
            }
            return bos.toByteArray();
        }
    }

    public void execute(Runnable task) {
        mExecutor.execute(task);
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
