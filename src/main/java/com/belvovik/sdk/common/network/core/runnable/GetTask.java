/*
 * Performs one blocking HTTP GET. It reports the outcome to an optional Android Handler, as a
 * Message whose what is an HttpCode value and whose obj is the HttpData, and to an optional
 * OnHttpUtilListener. setHeader and setRequestId must be called before run, since send reads both
 * fields. A 200 body is parsed as JSON and accepted only when its code field equals
 * HttpConf.codeResponseSuccess. Socket timeouts are retried by calling send again, up to
 * HttpConf.maxRetry times.
 */
package com.belvovik.sdk.common.network.core.runnable;

import android.os.Handler;
import android.os.Message;

import com.belvovik.sdk.common.network.core.HttpClient;
import com.belvovik.sdk.common.network.core.HttpCode;
import com.belvovik.sdk.common.network.core.HttpConf;
import com.belvovik.sdk.common.network.databean.HttpData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class GetTask {
    private static final String TAG = GetTask.class.getName();
    private Map<String, String> header;
    String urlPath;
    Handler handler;
    HttpClient.OnHttpUtilListener onHttpUtilListener;
    String requestId;

    /**
     * The listener stays null here, so results reach only the handler.
     */
    public GetTask(String urlPath, Handler handler) {
        this.urlPath = urlPath;
        this.handler = handler;
    }

    /**
     * The constructor HttpClient uses: the handler stays null, so only the listener is notified.
     */
    public GetTask(String urlPath, HttpClient.OnHttpUtilListener onHttpUtilListener) {
        this.urlPath = urlPath;
        this.onHttpUtilListener = onHttpUtilListener;
    }


    /**
     * Puts Connection and Charset into the map given to setHeader, replacing any same keys, then
     * copies every entry onto the request; with no map, no properties are set.
     */
    private void addHeader(HttpURLConnection connection) {
        if (connection == null || header == null) {
            return;
        }
        header.put("Connection", "Keep-Alive");
        header.put("Charset", "UTF-8");
        for (Map.Entry<String, String> entry : header.entrySet()) {
            connection.setRequestProperty(entry.getKey(), entry.getValue());
        }

    }


    /**
     * synchronized on this task; the recursive retry call re-enters the same monitor without
     * blocking.
     */
    private synchronized void send(String urlPath, Handler handler, int retryCount) {
        HttpURLConnection connection = null;
        InputStream is = null;
        long startTime = 0L;
        long costTime = 0L;
        HttpData httpData = null;
        try {
            httpData = new HttpData();
            startTime = System.nanoTime();
            URL url = new URL(urlPath);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setUseCaches(false);
            connection.setConnectTimeout(HttpConf.connectionTime);
            connection.setReadTimeout(HttpConf.readTimeout);
            connection.setDoInput(true);
            addHeader(connection);
            long endTime = System.nanoTime();
            costTime = TimeUnit.NANOSECONDS.toMillis(endTime - startTime);
            // The first getResponseCode call, made while building this log text, sends the request
            // and waits for the reply, so connect and read timeouts of 3000 ms each surface from
            // here.
            HttpClient.debug(TAG, new StringBuilder()
                    .append("<-- method: [get] url=[")
                    .append(urlPath)
                    .append("]  ")
                    .append(connection.getResponseCode())
                    .append(" ")
                    .append(connection.getResponseMessage())
                    .append(" (" + costTime + "ms）")
                    .toString());
            HttpClient.debug(TAG, "xxxxxxxxxx=>" + connection.getResponseCode());
            // Any status but exactly 200, such as 201 or 404, goes to the handler as CODE_ERROR
            // with the HTTP status as the code.
            if (connection.getResponseCode() != 200) {
                httpData.setDetail(connection.getResponseMessage());
                httpData.setResponseCode(connection.getResponseCode());
                httpData.setJsonStr("");
                if (handler != null) {
                    Message obtain = new Message();
                    obtain.obj = httpData;
                    obtain.what = HttpCode.CODE_ERROR;
                    handler.sendMessage(obtain);
                }
                if (onHttpUtilListener != null) {
                    onHttpUtilListener.onError(requestId, httpData.getResponseCode(), httpData.getDetail());
                }
                return;
            } else {
                // 返回成功的情况
                is = connection.getInputStream();
                int code = HttpCode.CODE_OK;
                // Lines are joined without their line breaks, which JSON parsing tolerates.
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                StringBuilder builder = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
                // A body that is not JSON, or that lacks the code or message field, throws
                // JSONException and lands in the generic catch with code -1.
                JSONObject jsonObject = new JSONObject(builder.toString());
                code = jsonObject.getInt(HttpConf.codeField);
                String message = jsonObject.getString(HttpConf.messageField);
                // Example: a body code of 1001 reaches the handler as CODE_RESPONSE_ERROR, but the
                // listener only through onError, with 1001 and the body's message.
                if (HttpConf.codeResponseSuccess != code) {
                    httpData.setDetail(message);
                    httpData.setResponseCode(code);
                    httpData.setJsonStr("");
                    if (handler != null) {
                        Message obtain = new Message();
                        obtain.obj = httpData;
                        obtain.what = HttpCode.CODE_RESPONSE_ERROR;
                        handler.sendMessage(obtain);
                    }
                    if (onHttpUtilListener != null) {
                        onHttpUtilListener.onError(requestId, httpData.getResponseCode(), httpData.getDetail());
                    }
                    return;
                }
                HttpClient.error(TAG, jsonObject.toString());
                // sign is optional: a missing field is printed and ignored, and the success path
                // continues.
                try {
                    httpData.setSign(jsonObject.getString(HttpConf.signField));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                httpData.setDetail(connection.getResponseMessage());
                httpData.setResponseCode(code);
                httpData.setJsonStr(builder.toString());
                if (handler != null) {
                    Message obtain = new Message();
                    obtain.obj = httpData;
                    obtain.what = HttpCode.CODE_OK;
                    handler.sendMessage(obtain);
                }
                if (onHttpUtilListener != null) {
                    onHttpUtilListener.onSuccess(requestId, httpData);
                }
            }
        } catch (SocketTimeoutException e) {
            // With maxRetry 1, a first timeout at retryCount 0 retries with 1; a second timeout
            // fails the test 1 < 1 and is reported, so there are at most two attempts.
            if (retryCount < HttpConf.maxRetry) {
                HttpClient.debug(TAG, "超时重试[" + (++retryCount) + "]");
                // The retry opens a new connection; this attempt's connection is still closed by
                // the finally block once the nested call returns.
                send(urlPath, handler, retryCount);
            } else {
                HttpClient.error(TAG, "请求超时" + e.getMessage());
                // A timeout reaches the handler as CODE_TIME_OUT, but the listener through onError
                // with code -2.
                httpData.setDetail("请求超时,请稍稍检测网络后重试");
                httpData.setResponseCode(-2);
                if (handler != null) {
                    Message obtain = new Message();
                    obtain.obj = httpData;
                    obtain.what = HttpCode.CODE_TIME_OUT;
                    handler.sendMessage(obtain);
                }
                if (onHttpUtilListener != null) {
                    onHttpUtilListener.onError(requestId, httpData.getResponseCode(), httpData.getDetail());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            HttpClient.debug(TAG, "Network exception, please try again later:" + e.getMessage());
            httpData.setDetail("网络异常,请稍后重试");
            httpData.setResponseCode(-1);
            httpData.setJsonStr("");
            if (handler != null) {
                Message obtain = new Message();
                obtain.obj = httpData;
                obtain.what = HttpCode.CODE_ERROR;
                handler.sendMessage(obtain);
            }
            if (onHttpUtilListener != null) {
                onHttpUtilListener.onError(requestId, httpData.getResponseCode(), httpData.getDetail());
            }
        } finally {
            // Both are null-checked because a failure can happen before either is assigned.
            if (connection != null) {
                connection.disconnect();
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Runs synchronously on the calling thread, which is a pool thread when started by HttpClient,
     * beginning at retryCount 0.
     */
    public void run() {
        HttpClient.error(TAG, "开始请求");
        send(urlPath, handler, 0);
    }

    /**
     * Keeps the map by reference, so the entries addHeader adds appear in the caller's map;
     * returns this for chaining.
     */
    public GetTask setHeader(Map<String, String> header) {
        if (header == null) {
            this.header = new HashMap<>();
        }
        this.header = header;
        return this;
    }

    /**
     * The id is only handed back through listener callbacks; the request itself does not carry it.
     */
    public GetTask setRequestId(String requestId) {
        this.requestId = requestId;
        return this;
    }
}
