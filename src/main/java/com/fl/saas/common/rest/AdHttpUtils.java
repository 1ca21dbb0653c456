package com.fl.saas.common.rest;

import com.fl.saas.config.http.HttpCallbackStringListener;
import com.fl.saas.config.utils.net.ThreadPoolManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * SDK的HTTP请求，在线程池中执行，结果在工作线程回调
 */
public class AdHttpUtils {

    private static final AdHttpUtils sInstance = new AdHttpUtils();

    public static AdHttpUtils getInstance() {
        return sInstance;
    }

    public void doGet(String url, HttpCallbackStringListener listener) {
        ThreadPoolManager.getInstance().addTask(() -> request(url, null, listener));
    }

    public void doPost(String url, String body, HttpCallbackStringListener listener) {
        ThreadPoolManager.getInstance().addTask(() -> request(url, body, listener));
    }

    private void request(String url, String body, HttpCallbackStringListener listener) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            if (body != null) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = conn.getResponseCode();
            if (code == HttpURLConnection.HTTP_MOVED_TEMP || code == HttpURLConnection.HTTP_MOVED_PERM) {
                listener.onJump(conn.getHeaderField("Location"));
                return;
            }
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("http code " + code);
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) > 0; ) {
                    buf.write(b, 0, n);
                }
            }
            listener.onSuccess(buf.toString("UTF-8"));
        } catch (Exception e) {
            listener.onError(e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
