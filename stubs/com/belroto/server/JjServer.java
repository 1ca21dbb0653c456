// Stand-in for the JJ incentive-ad server (system property "jj.server"): a local HTTP server that answers
// from the ads, config and illegal IPs the run gives it, and records every request it is sent.
package com.belroto.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public final class JjServer {

    /** Ad id -> the ad's data (url, timings, page checks). */
    public final Map<String, JSONObject> ads = new ConcurrentHashMap<>();
    /** Sent with each ad (RemoteConfig). */
    public final JSONObject config = new JSONObject();
    /** IPs the IP check refuses. */
    public final Set<String> illegalIps = ConcurrentHashMap.newKeySet();
    /** Each request as "path body". */
    public final List<String> received = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public JjServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        received.add(path + " " + body);
        JSONObject answer = new JSONObject();
        try {
            JSONObject request = new JSONObject(body);
            if (path.endsWith("/incentive/ad")) {
                JSONObject ad = ads.get(request.optString("adId"));
                answer.put("code", ad == null ? "1" : "0").put("msg", ad == null ? "no ad" : "").put("data", ad).put("config", config);
            } else if (path.endsWith("/ip/verify")) {
                answer.put("code", "0").put("allow", !illegalIps.contains(request.optString("ip")));
            } else {
                answer.put("code", "0");
            }
        } catch (Exception e) {
            answer = new JSONObject();
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
