// Stand-in for the FL (Yd) SDK's servers, which can't be had here: the config server
// (/server/newConfig, /api/server_bidding, /server/serverVerify; property fl.config.server) and the
// tracker (/log/*; property fl.tracker.server). An HttpServer on 127.0.0.1 that answers, AES-encrypted
// as the client encrypts, from the placements and ads the run gives it, and records every report.
package com.fl.saas.stub;

import com.fl.saas.config.utils.AesUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public class FlServerStandIn {

    /** One request the stand-in was sent: its path and its decrypted JSON (the body or the "e" parameter). */
    public static class Record {
        public final String path;
        public final JSONObject json;

        Record(String path, JSONObject json) {
            this.path = path;
            this.json = json;
        }
    }

    private final HttpServer server;
    private final Map<String, JSONObject> places = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> ads = new ConcurrentHashMap<>();
    private final Map<String, Long> adDelays = new ConcurrentHashMap<>();
    private final List<Record> records = new CopyOnWriteArrayList<>();
    private volatile JSONObject initData = new JSONObject();
    private volatile long configDelay;

    public FlServerStandIn() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
        server.start();
    }

    /** Base URL, for fl.config.server and fl.tracker.server. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The placement's strategy ("adplace" of /server/newConfig). */
    public void putPlace(String placeId, JSONObject adplace) {
        places.put(placeId, adplace);
    }

    /** The ad that /api/server_bidding answers for a tag id, after a delay in ms. */
    public void putAd(String tagid, JSONObject ad, long delay) {
        ads.put(tagid, ad);
        adDelays.put(tagid, delay);
    }

    /** The answer to /log/newInitialization. */
    public void setInitData(JSONObject data) {
        initData = data;
    }

    /** Delay of /server/newConfig answers in ms. */
    public void setConfigDelay(long delay) {
        configDelay = delay;
    }

    public List<Record> records(String path) {
        List<Record> list = new ArrayList<>();
        for (Record r : records) {
            if (r.path.equals(path)) {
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
            String query = ex.getRequestURI().getRawQuery();
            String body = read(ex.getRequestBody());
            String data = body;
            if (query != null) {
                for (String kv : query.split("&")) {
                    if (kv.startsWith("e=")) {
                        data = URLDecoder.decode(kv.substring(2), "UTF-8");
                    }
                }
            }
            String plain = AesUtils.decrypt(data);
            JSONObject json = plain.isEmpty() ? new JSONObject() : new JSONObject(plain);
            records.add(new Record(path, json));
            String answer = "";
            if (path.equals("/server/newConfig")) {
                Thread.sleep(configDelay);
                JSONObject place = places.get(json.optString("place_id"));
                answer = AesUtils.encrypt((place == null ? new JSONObject().put("code", 1).put("msg", "no place")
                        : new JSONObject().put("code", 0).put("adplace", place)).toString());
            } else if (path.equals("/api/server_bidding")) {
                JSONArray found = new JSONArray();
                long delay = 0;
                JSONArray imp = json.optJSONArray("imp");
                for (int i = 0; imp != null && i < imp.length(); i++) {
                    String tagid = imp.getJSONObject(i).optString("tagid");
                    if (ads.containsKey(tagid)) {
                        found.put(new JSONObject(ads.get(tagid).toString()).put("tagid", tagid));
                        delay = Math.max(delay, adDelays.get(tagid));
                    }
                }
                Thread.sleep(delay);
                answer = AesUtils.encrypt(new JSONObject().put("code", 0).put("ads", found).toString());
            } else if (path.equals("/server/serverVerify")) {
                JSONObject place = places.get(json.optString("place_id"));
                answer = place != null && place.optBoolean("server_verify") ? "success" : "fail";
            } else if (path.equals("/log/newInitialization")) {
                answer = AesUtils.encrypt(initData.toString());
            }
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
            if (out.length > 0) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(out);
                }
            }
        } catch (Exception e) {
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return buf.toString("UTF-8");
    }
}
