package com.belroto.ad;

import com.belroto.request.HttpRequest;
import com.belroto.request.ResponseListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;

/** The loaded ads by id, and the calls to the JJ server (address: system property "jj.server"). */
public final class AdManager2 {

    static final Map<String, BaseIncentiveAd> ads = new HashMap<>();
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static BaseIncentiveAd getAd(String id) {
        return ads.get(id);
    }

    public static void verifyIllegalIp(String ip, String url, ResponseListener listener) {
        post("ip/verify", listener, "ip", ip, "url", url);
    }

    public static void reportIllegalUrl(String url, String type) {
        post("illegal/report", null, "url", url, "type", type);
    }

    /** POSTs the pairs as JSON with the SDK's headers; the listener hears onFailure(0, status, body, request), or -1 when it failed. */
    public static void post(String path, final ResponseListener listener, String... pairs) {
        final HttpRequest request = new HttpRequest(-1, System.getProperty("jj.server", "http://jj.example/") + path, HttpRequest.HttpMethod.METHOD_POST, listener);
        try {
            JSONObject body = new JSONObject();
            for (int i = 0; i < pairs.length; i += 2) {
                body.put(pairs[i], pairs[i + 1]);
            }
            request.setBody(body.toString());
            request.addDeviceInfo(false);
        } catch (Exception e) {
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String text = null;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(request.getUrl()).openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                        if (header.getValue() != null) {
                            conn.setRequestProperty(header.getKey(), header.getValue());
                        }
                    }
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(request.getBody().getBytes("UTF-8"));
                    }
                    request.setStatusCode(conn.getResponseCode());
                    InputStream in = "gzip".equals(conn.getContentEncoding()) ? new GZIPInputStream(conn.getInputStream()) : conn.getInputStream();
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        bytes.write(buffer, 0, n);
                    }
                    text = bytes.toString("UTF-8");
                    request.setBodyObj(text);
                } catch (Exception e) {
                }
                if (listener != null) {
                    listener.onFailure(text == null ? -1 : 0, request.getStatusCode(), text, request);
                }
            }
        });
    }
}
