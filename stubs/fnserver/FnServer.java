// Stand-in for the FN ad server (com.dormelor.sdk, library/ApiUrls: /v1/dm/splash_jc, inscr_jc, ifow_jc,
// reward_jc) and for the report and tracking URLs its ads carry. An HttpServer on 127.0.0.1 (port 0):
// it answers each ad path with the ads the run gives it (put), encoded as the client decodes them
// (code 0, data = 8 characters + Base64 of the JSON), serves the files it is given (images, pages), and
// records every request (path?query) it is sent, so reports and tracking hits can be read back.
package fnserver;

import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FnServer {
    private final HttpServer server;
    private final Map<String, byte[]> answers = new ConcurrentHashMap<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();

    public FnServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** http://127.0.0.1:port, the value for the "dormelor.server" property */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The answer to an ad path (e.g. "/v1/dm/splash_jc"): one ad, or for ifow_jc {"list": [ads]} */
    public void put(String path, Object data) {
        String encoded = UUID.randomUUID().toString().substring(0, 8)
                + Base64.encodeToString(JSON.toJSONString(data).getBytes(), Base64.NO_WRAP);
        answers.put(path, ("{\"code\":0,\"msg\":\"ok\",\"sign\":\"\",\"data\":\"" + encoded + "\"}").getBytes());
    }

    /** A file served as is (an image, a page) */
    public void file(String path, byte[] body) {
        answers.put(path, body);
    }

    /** The requests received whose path starts with the prefix, as path?query */
    public List<String> requests(String prefix) {
        List<String> found = new ArrayList<>();
        for (String request : requests) {
            if (request.startsWith(prefix)) {
                found.add(request);
            }
        }
        return found;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(query == null ? path : path + "?" + query);
        byte[] body = answers.get(path);
        if (body == null) {
            // a report or tracking hit is acknowledged; an ad path with no ad given answers "no ad"
            body = (path.startsWith("/v1/dm/") ? "{\"code\":40004,\"msg\":\"no ad\"}" : "{\"code\":0,\"msg\":\"ok\",\"sign\":\"\"}").getBytes();
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
