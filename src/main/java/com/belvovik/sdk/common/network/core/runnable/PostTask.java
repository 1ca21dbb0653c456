package com.belvovik.sdk.common.network.core.runnable;

import com.belvovik.sdk.common.network.core.HttpClient;
import com.belvovik.sdk.common.network.core.HttpConf;
import com.belvovik.sdk.common.network.databean.HttpData;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/** The POST twin of GetTask: sends the params as a form with the device headers and reads the JSON envelope. */
public class PostTask {
    private static final String TAG = PostTask.class.getName();
    private Map<String, String> header;
    String urlPath;
    Map<String, String> params;
    HttpClient.OnHttpUtilListener onHttpUtilListener;
    String requestId;

    public PostTask(String urlPath, Map<String, String> params, HttpClient.OnHttpUtilListener onHttpUtilListener) {
        this.urlPath = urlPath;
        this.params = params;
        this.onHttpUtilListener = onHttpUtilListener;
    }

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

    private String body() throws Exception {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (body.length() > 0) body.append("&");
            body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append("=")
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        return body.toString();
    }

    private synchronized void send(String urlPath, int retryCount) {
        HttpURLConnection connection = null;
        HttpData httpData = new HttpData();
        try {
            connection = (HttpURLConnection) new URL(urlPath).openConnection();
            connection.setRequestMethod("POST");
            connection.setUseCaches(false);
            connection.setConnectTimeout(HttpConf.connectionTime);
            connection.setReadTimeout(HttpConf.readTimeout);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            addHeader(connection);
            try (OutputStream os = connection.getOutputStream()) {
                os.write(body().getBytes("UTF-8"));
            }
            HttpClient.debug(TAG, "<-- method: [post] url=[" + urlPath + "]  " + connection.getResponseCode());
            if (connection.getResponseCode() != 200) {
                httpData.setDetail(connection.getResponseMessage());
                httpData.setResponseCode(connection.getResponseCode());
                httpData.setJsonStr("");
                if (onHttpUtilListener != null) {
                    onHttpUtilListener.onError(requestId, httpData.getResponseCode(), httpData.getDetail());
                }
                return;
            }
            StringBuilder builder = new StringBuilder();
            try (InputStream is = connection.getInputStream()) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
            }
            JSONObject jsonObject = new JSONObject(builder.toString());
            int code = jsonObject.getInt(HttpConf.codeField);
            String message = jsonObject.getString(HttpConf.messageField);
            if (HttpConf.codeResponseSuccess != code) {
                httpData.setDetail(message);
                httpData.setResponseCode(code);
                httpData.setJsonStr("");
                if (onHttpUtilListener != null) {
                    onHttpUtilListener.onError(requestId, httpData.getResponseCode(), httpData.getDetail());
                }
                return;
            }
            httpData.setSign(jsonObject.optString(HttpConf.signField));
            httpData.setDetail(connection.getResponseMessage());
            httpData.setResponseCode(code);
            httpData.setJsonStr(builder.toString());
            if (onHttpUtilListener != null) {
                onHttpUtilListener.onSuccess(requestId, httpData);
            }
        } catch (SocketTimeoutException e) {
            if (retryCount < HttpConf.maxRetry) {
                HttpClient.debug(TAG, "超时重试[" + (++retryCount) + "]");
                send(urlPath, retryCount);
            } else {
                HttpClient.error(TAG, "请求超时" + e.getMessage());
                httpData.setDetail("请求超时,请稍稍检测网络后重试");
                httpData.setResponseCode(-2);
                if (onHttpUtilListener != null) {
                    onHttpUtilListener.onError(requestId, httpData.getResponseCode(), httpData.getDetail());
                }
            }
        } catch (Exception e) {
            HttpClient.debug(TAG, "Network exception, please try again later:" + e.getMessage());
            httpData.setDetail("网络异常,请稍后重试");
            httpData.setResponseCode(-1);
            httpData.setJsonStr("");
            if (onHttpUtilListener != null) {
                onHttpUtilListener.onError(requestId, httpData.getResponseCode(), httpData.getDetail());
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public void run() {
        HttpClient.error(TAG, "开始请求");
        send(urlPath, 0);
    }

    public PostTask setHeader(Map<String, String> header) {
        this.header = header == null ? new HashMap<>() : header;
        return this;
    }

    public PostTask setRequestId(String requestId) {
        this.requestId = requestId;
        return this;
    }
}
