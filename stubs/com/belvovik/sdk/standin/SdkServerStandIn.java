// Stand-in for the SDK's own ad server (the host that url.UrlBuilder builds on). A small HTTP server on
// 127.0.0.1 that answers each position's strategy (`v6/<type>/en64`) from what the run gives it, answers
// `v6/applet/init`, acknowledges every report, and records every request so that a run can read them back.
package com.belvovik.sdk.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.protobuf.CodedOutputStream;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import url.UrlBuilder;

public class SdkServerStandIn {

    /** One channel entry of a strategy: which network (channel identifier) and the ids and price it runs with. */
    public static class Entry {
        public final String channelIdentifier, appId, adsId, thirdAppId, thirdAdsId;
        public final int price;
        public String thirdUnitId = "", secretKey = "";

        public Entry(String channelIdentifier, String appId, String adsId, String thirdAppId, String thirdAdsId, int price) {
            this.channelIdentifier = channelIdentifier;
            this.appId = appId;
            this.adsId = adsId;
            this.thirdAppId = thirdAppId;
            this.thirdAdsId = thirdAdsId;
            this.price = price;
        }
    }

    /** A position's strategy: waterfall entries, bidding entries, run way and timeouts (ms). */
    public static class Strategy {
        public String orderId, dynamicKey = "";
        /** The draw strategy's dataJson (vxxlTime, vxxlNum); other formats have no such field. */
        public String dataJson = "";
        public int runWay, parallelNumber = 1, strategyIdentifier = 1, globalTimeOut = 5000, bidTimeOut = 3000, isPreload;
        public final List<Entry> waterfall = new ArrayList<>();
        public final List<Entry> bids = new ArrayList<>();

        Strategy(String orderId) {
            this.orderId = orderId;
        }

        public Strategy waterfall(Entry entry) {
            waterfall.add(entry);
            return this;
        }

        public Strategy bid(Entry entry) {
            bids.add(entry);
            return this;
        }

        public Strategy runWay(int runWay) {
            this.runWay = runWay;
            return this;
        }

        public Strategy timeouts(int globalTimeOut, int bidTimeOut) {
            this.globalTimeOut = globalTimeOut;
            this.bidTimeOut = bidTimeOut;
            return this;
        }
    }

    /** A request as the server read it: its path (as "v6/splash/en64"), headers (any case) and form/query fields. */
    public static class Request {
        public final String path;
        public final Map<String, String> headers;
        public final Map<String, String> fields;

        Request(String path, Map<String, String> headers, Map<String, String> fields) {
            this.path = path;
            this.headers = headers;
            this.fields = fields;
        }
    }

    private final HttpServer server;
    private final Map<String, Strategy> strategies = new ConcurrentHashMap<>();
    private final Map<String, Object[]> failures = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> applets = new ConcurrentHashMap<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private int orders;

    private SdkServerStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    /** Starts on 127.0.0.1 at a free port and points the SDK (the "belvovik.sdk.server" setting) at it. */
    public static SdkServerStandIn start() throws IOException {
        SdkServerStandIn standIn = new SdkServerStandIn();
        standIn.server.start();
        System.setProperty(UrlBuilder.SERVER_PROPERTY, standIn.url());
        return standIn;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The strategy answered for the position (ads id); new and empty the first time. */
    public synchronized Strategy strategy(String adsId) {
        return strategies.computeIfAbsent(adsId, id -> new Strategy("order-" + (++orders)));
    }

    /** Makes the position's strategy request (or applet init) answer this envelope code and message. */
    public void fail(String adsId, int code, String message) {
        failures.put(adsId, new Object[]{code, message});
    }

    /** What `v6/applet/init` answers for the ads id (url, wx_mini_id, wx_app_id, type). */
    public void applet(String adsId, Map<String, Object> data) {
        applets.put(adsId, data);
    }

    public List<Request> requests() {
        return new ArrayList<>(requests);
    }

    public List<Request> requests(String path) {
        List<Request> found = new ArrayList<>();
        for (Request request : requests) {
            if (request.path.equals(path)) found.add(request);
        }
        return found;
    }

    /** Waits up to timeoutMs for a request to the path; null if none came. */
    public Request await(String path, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            List<Request> found = requests(path);
            if (!found.isEmpty()) return found.get(0);
            Thread.sleep(20);
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            headers.put(header.getKey(), header.getValue().get(0));
        }
        Map<String, String> fields = new HashMap<>();
        readForm(exchange.getRequestURI().getRawQuery(), fields);
        readForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), fields);
        requests.add(new Request(path, headers, fields));

        String adsId = fields.get("ads_id");
        JSONObject reply = new JSONObject();
        reply.put("code", 1000);
        reply.put("message", "success");
        reply.put("data", "");
        reply.put("sign", "");
        int status = 200;
        if (adsId != null && failures.containsKey(adsId) && (path.endsWith("/en64") || path.equals("v6/applet/init"))) {
            reply.put("code", failures.get(adsId)[0]);
            reply.put("message", failures.get(adsId)[1]);
        } else if (path.endsWith("/en64")) {
            Strategy strategy = adsId == null ? null : strategies.get(adsId);
            if (strategy == null) {
                status = 404;
            } else {
                boolean protobuf = "1".equals(headers.get("Data-Bind-Bytes")) || path.contains("/v5/");
                reply.put("data", protobuf ? "0000000000" + Base64.getEncoder().encodeToString(protobuf(strategy)) : json(strategy));
                reply.put("sign", strategy.orderId);
            }
        } else if (path.equals("v6/applet/init")) {
            Map<String, Object> applet = adsId == null ? null : applets.get(adsId);
            if (applet == null) {
                status = 404;
            } else {
                reply.put("data", new JSONObject(applet));
            }
        }
        byte[] body = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }

    private static void readForm(String form, Map<String, String> fields) throws IOException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            fields.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** The strategy as the client's HttpResponse.parseNoPbToObject reads it: Base64 JSON with 8 filler chars at 20. */
    private static String json(Strategy strategy) {
        JSONObject data = new JSONObject();
        data.put("dynamicKey", strategy.dynamicKey);
        data.put("strategyIdentifier", strategy.strategyIdentifier);
        data.put("parallelNumber", strategy.parallelNumber);
        data.put("orderId", strategy.orderId);
        data.put("globalTimeOut", strategy.globalTimeOut);
        data.put("bidTimeOut", strategy.bidTimeOut);
        data.put("runWay", strategy.runWay);
        data.put("dataJson", strategy.dataJson);
        data.put("strategyArr", jsonEntries(strategy.waterfall, strategy.orderId));
        data.put("bidArr", jsonEntries(strategy.bids, strategy.orderId));
        String encoded = Base64.getEncoder().encodeToString(data.toJSONString().getBytes(StandardCharsets.UTF_8));
        return encoded.length() > 20 ? encoded.substring(0, 20) + "00000000" + encoded.substring(20) : encoded;
    }

    private static JSONArray jsonEntries(List<Entry> entries, String orderId) {
        JSONArray array = new JSONArray();
        for (Entry entry : entries) {
            JSONObject item = new JSONObject();
            item.put("appId", entry.appId);
            item.put("channelIdentifier", entry.channelIdentifier);
            item.put("adsId", entry.adsId);
            item.put("thirdAdsId", entry.thirdAdsId);
            item.put("thirdAppId", entry.thirdAppId);
            item.put("secretKey", entry.secretKey);
            item.put("thirdUnitId", entry.thirdUnitId);
            item.put("adPrice", entry.price);
            item.put("orderId", orderId);
            array.add(item);
        }
        return array;
    }

    /** The strategy in the wire form shared by every `com.belvovik.sdk.Response.*` Data message (fields 1-10). */
    private static byte[] protobuf(Strategy strategy) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeString(1, strategy.dynamicKey);
        out.writeInt32(2, strategy.strategyIdentifier);
        out.writeInt32(3, strategy.parallelNumber);
        out.writeString(4, strategy.orderId);
        for (Entry entry : strategy.waterfall) out.writeByteArray(5, protobuf(entry));
        for (Entry entry : strategy.bids) out.writeByteArray(6, protobuf(entry));
        out.writeInt32(7, strategy.isPreload);
        out.writeInt32(8, strategy.bidTimeOut);
        out.writeInt32(9, strategy.globalTimeOut);
        out.writeInt32(10, strategy.runWay);
        out.writeString(11, strategy.dataJson);
        out.flush();
        return bytes.toByteArray();
    }

    private static byte[] protobuf(Entry entry) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeString(1, entry.appId);
        out.writeString(2, entry.channelIdentifier);
        out.writeString(3, entry.adsId);
        out.writeString(4, entry.thirdAdsId);
        out.writeString(5, entry.thirdAppId);
        out.writeString(6, entry.secretKey);
        out.writeString(7, entry.thirdUnitId);
        out.writeInt32(8, entry.price);
        out.flush();
        return bytes.toByteArray();
    }
}
