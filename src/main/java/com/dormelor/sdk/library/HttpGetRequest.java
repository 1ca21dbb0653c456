/*
 * Performs an HTTP GET and turns the outcome into listener callbacks. Either onResponse gets the
 * raw JSON body, or onError gets a server, HTTP or local code. A JSON "code" of 0 is success.
 * Nonzero codes also update the shared CacheTimeState, and code 1708 additionally sets its TTL.
 * Timeouts may be retried once depending on the attempt number, and every path disconnects the
 * connection and closes any opened stream.
 */
package com.dormelor.sdk.library;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class HttpGetRequest {
    /**
     * Optional map; fetch writes Connection and Charset entries into this map itself, then sends
     * every entry as a request header.
     */
    public Map headers;
    public String requestTag;
    public final HttpHelper.ResponseCallback listener;

    /**
     * The url argument is not stored; fetch takes the url again.
     */
    public HttpGetRequest(String url, HttpHelper.ResponseCallback responseCallback) {
        this.listener = responseCallback;
    }

    /**
     * Performs a GET request and reports the result to the listener.
     * A timed-out request is retried while the attempt number is below 1.
     */
    public final synchronized void fetch(String url, int attempt) {
        InputStream inputStream = null;
        HttpResponse httpResponse = new HttpResponse();
        HttpURLConnection httpURLConnection = null;
        try {
            long nanoTime = System.nanoTime();
            httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setUseCaches(false);
            // 3-second connect and read limits; exceeding either raises SocketTimeoutException,
            // handled below.
            httpURLConnection.setConnectTimeout(3000);
            httpURLConnection.setReadTimeout(3000);
            httpURLConnection.setDoInput(true);
            Map map = this.headers;
            if (map != null) {
                map.put("Connection", "Keep-Alive");
                this.headers.put("Charset", "UTF-8");
                for (Map.Entry entry : (Set<Map.Entry>) this.headers.entrySet()) {
                    httpURLConnection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
                }
            }
            TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - nanoTime);
            httpURLConnection.getResponseCode();
            httpURLConnection.getResponseMessage();
            httpURLConnection.getResponseCode();
            // Only HTTP 200 reads a body; any other status reports the HTTP code and message as an
            // error.
            if (httpURLConnection.getResponseCode() == 200) {
                inputStream = httpURLConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder sb = new StringBuilder();
                // Lines are joined without separators, which is enough for parsing the JSON.
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    sb.append(readLine);
                }
                JSONObject jSONObject = new JSONObject(sb.toString());
                // getInt and getString throw JSONException when code or msg is missing, which ends
                // in the generic -1 error.
                int code = jSONObject.getInt("code");
                String msg = jSONObject.getString("msg");
                if (code != 0) {
                    // Code 1708 marks the cache-time state as loaded and stamps the current epoch
                    // seconds. A msg of "5" gives a TTL of 300 seconds, and a non-numeric msg
                    // leaves the previous TTL.
                    if (code == 1708) {
                        CacheTimeState.getInstance().loaded = true;
                        CacheTimeState.lastUpdateSeconds = (System.currentTimeMillis() / 1000);
                        if (!TextUtils.isEmpty(msg)) {
                            try {
                                CacheTimeState.getInstance();
                                // msg carries the interval in minutes
                                CacheTimeState.cacheTtlSeconds = Integer.parseInt(msg) * 60;
                            } catch (Exception e) {
                            }
                        }
                    } else {
                        // Any other nonzero code clears the loaded flag but still stamps the time.
                        // Both paths then report the server code and msg as an error.
                        CacheTimeState.getInstance().loaded = false;
                        CacheTimeState.lastUpdateSeconds = (System.currentTimeMillis() / 1000);
                    }
                    httpResponse.message = msg;
                    httpResponse.code = code;
                    httpResponse.body = "";
                    if (this.listener != null) {
                        this.listener.onError(code, this.requestTag, msg);
                    }
                } else {
                    jSONObject.toString();
                    // sign is optional; when it is absent the error is printed and the response
                    // still succeeds.
                    try {
                        httpResponse.sign = jSONObject.getString("sign");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    httpResponse.message = httpURLConnection.getResponseMessage();
                    httpResponse.code = code;
                    // The listener receives the raw JSON text as the body.
                    httpResponse.body = sb.toString();
                    if (this.listener != null) {
                        this.listener.onResponse(this.requestTag, httpResponse);
                    }
                }
            } else {
                httpResponse.message = httpURLConnection.getResponseMessage();
                httpResponse.code = httpURLConnection.getResponseCode();
                httpResponse.body = "";
                if (this.listener != null) {
                    this.listener.onError(httpResponse.code, this.requestTag, httpResponse.message);
                }
            }
            httpURLConnection.disconnect();
            // On the normal path a non-null stream falls through to the close after the try.
            if (inputStream == null) {
                return;
            }
        } catch (SocketTimeoutException e2) {
            e2.getMessage();
            // Callers passing 1, as PostRequestTask does, get no retry.
            if (attempt < 1) {
                fetch(url, attempt + 1);
            } else {
                httpResponse.message = "请求超时,请稍稍检测网络后重试";
                httpResponse.code = -2;
                if (this.listener != null) {
                    this.listener.onError(-2, this.requestTag, "请求超时,请稍稍检测网络后重试");
                }
            }
            // The outer attempt disconnects its own connection after the retry has finished.
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            if (inputStream == null) {
                return;
            }
        } catch (Exception e3) {
            // Any other exception from the try, including malformed JSON, reports -1 with the
            // fixed network-error text.
            e3.printStackTrace();
            e3.getMessage();
            httpResponse.message = "网络异常,请检测网络后重试";
            httpResponse.code = -1;
            httpResponse.body = "";
            if (this.listener != null) {
                this.listener.onError(-1, this.requestTag, "网络异常,请检测网络后重试");
            }
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            if (inputStream == null) {
                return;
            }
        } catch (Throwable th) {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }
            throw th;
        }
        // Reached only with a non-null stream, since every null case returned above.
        try {
            inputStream.close();
        } catch (IOException closeError) {
            closeError.printStackTrace();
        }
    }
}
