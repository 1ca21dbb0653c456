// Stand-in for the Oneway ad SDK (mobi.oneway.export), which can't be had here: an HTTP request to the Oneway server; execute()
// throws when the server can't be reached or answers other than 2xx.
package mobi.oneway.export.net;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpRequest {
    public final String url;
    public String body;
    public String method = "GET";

    public HttpRequest(String host, String path) {
        this.url = host + path;
    }

    public HttpRequest setBody(String body) {
        this.body = body;
        return this;
    }

    public HttpRequest setMethod(String method) {
        this.method = method;
        return this;
    }

    public void execute() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " from " + url);
            }
        } finally {
            connection.disconnect();
        }
    }
}
