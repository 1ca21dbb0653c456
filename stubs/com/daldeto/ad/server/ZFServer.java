// Stand-in for the ZF ad server (init config, getAd/getOutFuction/getInFuction, error reports,
// price notices, click coordinates, and the tracker URLs its ads carry): an HttpServer on 127.0.0.1 that answers from the init configs,
// ads and images the run gives it, and records every request it is sent (ad requests decrypted with
// the channel AES key, as the client encrypts them).
package com.daldeto.ad.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ZFServer {
    /** A request the server was sent: path and body (ad requests decrypted). */
    public static class Request {
        public final String path;
        public final String body;

        Request(String path, String body) {
            this.path = path;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final String aesKey;
    private final Map<String, String> initConfigs = new ConcurrentHashMap<>();
    private final Map<String, String> ads = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();

    /** Starts on 127.0.0.1, a free port; aesKey is the channel key the client encrypts ad requests with. */
    public ZFServer(String aesKey) throws Exception {
        this.aesKey = aesKey;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The init result (infoConfigBoList, posIdRelationList, channelUrlList, ...) for an app id. */
    public void setInitConfig(String appId, String resultJson) {
        initConfigs.put(appId, resultJson);
    }

    /** The ad answered to getAd/getOutFuction for an adslot id, and to getInFuction for an app id. */
    public void putAd(String id, String adJson) {
        ads.put(id, adJson);
    }

    /** A file (an image) served at the path. */
    public void putFile(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    public List<Request> requests(String pathPrefix) {
        List<Request> list = new ArrayList<>();
        for (Request r : requests) {
            if (r.path.startsWith(pathPrefix)) {
                list.add(r);
            }
        }
        return list;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            String body = read(ex.getRequestBody());
            String[] parts = path.split("/");
            String op = parts.length > 1 ? parts[1] : "";
            String last = parts[parts.length - 1];
            if (op.equals("getAd") || op.equals("getOutFuction")) {
                body = decrypt(body);
                String ad = ads.get(new JSONObject(body).getJSONObject("adslot").optString("adid"));
                requests.add(new Request(path, body));
                answer(ex, ad);
            } else if (op.equals("getInFuction")) {
                requests.add(new Request(path, body));
                answer(ex, ads.get(last));
            } else if (op.equals("init")) {
                requests.add(new Request(path, body));
                answer(ex, initConfigs.get(last));
            } else if (files.containsKey(path)) {
                requests.add(new Request(path, body));
                send(ex, 200, files.get(path));
            } else {
                requests.add(new Request(path, body));
                answer(ex, "true");
            }
        } catch (Throwable t) {
            try {
                send(ex, 500, String.valueOf(t).getBytes(StandardCharsets.UTF_8));
            } catch (Throwable ignored) {
            }
        }
    }

    private void answer(HttpExchange ex, String result) throws Exception {
        if (result == null) {
            send(ex, 404, "{\"msg\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String json = "{\"msg\":\"ok\",\"result\":" + result + "}";
        send(ex, 200, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, byte[] bytes) throws Exception {
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private String decrypt(String data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(Base64.getDecoder().decode(data.trim())), StandardCharsets.UTF_8);
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return new String(bos.toByteArray(), StandardCharsets.UTF_8);
    }
}
