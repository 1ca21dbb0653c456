// Stand-in for the Oneway server (ServerConfig.host), which can't be reached here: an HTTP server on 127.0.0.1
// that takes what the SDK sends (crash reports to /crash/report), answers 200 and records each request.
package mobi.oneway.export;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class OnewayServer {
    public final HttpServer server;
    /** "METHOD path body" of each request, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public OnewayServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + new String(body, StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    /** The address to give as the oneway.host setting. */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
