/*
 * Lazily created singleton that sends GET and POST requests on a cached thread pool. Each call
 * builds a request id from a random UUID with its dashes removed. A worker thread then reads
 * device headers from HttpApi and runs a GetTask or PostTask synchronously on that thread, and the
 * task reports back through the OnHttpUtilListener passed in. Every call also overwrites the
 * shared listener field. The static debug and error hooks are used across the package for logging.
 */
package com.belvovik.sdk.common.network.core;

import com.belvovik.sdk.common.network.HttpApi;
import com.belvovik.sdk.common.network.core.runnable.GetTask;
import com.belvovik.sdk.common.network.core.runnable.PostTask;
import com.belvovik.sdk.common.network.databean.HttpData;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpClient {
    private static final String TAG = HttpClient.class.getSimpleName();

    private static HttpClient instance;
    private OnHttpUtilListener onHttpUtilListener;
    /**
     * The cached pool makes threads on demand and reuses idle ones, so concurrent requests run in
     * parallel and GetTask callbacks arrive on pool threads, not the caller's thread.
     */
    private ExecutorService executorService = Executors.newCachedThreadPool();
    /**
     * 单例
     *
     * @return instance
     */
    public static HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    /**
     * 日志
     * @param title
     * @param msg
     */
    public static void debug(String title, String msg) {
    }

    /**
     * 错误日志
     * @param title
     * @param msg
     */
    public static void error(String title, String msg) {
    }

    /**
     * get方式请求
     *
     * @param urlPath          url
     * @param onHttpUtilListener 接口
     */
    public void get(String urlPath, OnHttpUtilListener onHttpUtilListener) {
        debug("请求url[get]", urlPath);
        debug(TAG, String.format("请求[get] url=>%s", urlPath));
        this.onHttpUtilListener = onHttpUtilListener;
        // A UUID string is 36 characters; removing its four dashes leaves a 32-character hex id,
        // made on the caller's thread and captured by the task.
        String requestId = UUID.randomUUID().toString().replace("-", "");
        executorService.execute(() -> {
            // Headers are read when the worker runs, not when get is called, and GetTask.addHeader
            // then adds Connection and Charset entries to this map.
            Map<String, String> headers = HttpApi.getDeviceParam();
            new GetTask(urlPath, onHttpUtilListener)
                    .setHeader(headers)
                    .setRequestId(requestId)
                    .run();
        });
    }

    /**
     * post方式请求
     *
     * @param urlPath            传URL
     * @param params             请求参数
     * @param onHttpUtilListener 回调
     */
    public void post(String urlPath, Map<String, String> params, OnHttpUtilListener onHttpUtilListener) {
        // params must be non-null, since it is formatted here and written to below.
        debug(TAG, String.format("请求[post] url=>%s , param=>%s", urlPath, params.toString()));
        String requestId = UUID.randomUUID().toString().replace("-", "");
        // The id is put into the caller's own map, so PostTask receives it among the parameters
        // and the map still holds it after post returns.
        params.put("requestId", requestId);
        this.onHttpUtilListener = onHttpUtilListener;
        executorService.execute(() -> {
            Map<String, String> headers = HttpApi.getDeviceParam();
            new PostTask(urlPath, params, onHttpUtilListener)
                    .setHeader(headers)
                    .setRequestId(requestId)
                    .run();
        });

    }

    /**
     * 请求回调
     */
    public interface OnHttpUtilListener {
        /**
         * GetTask reports every failure through onError: non-200 statuses, body codes other than
         * HttpConf.codeResponseSuccess, timeouts with code -2 and other exceptions with code -1.
         */
        void onError(String requestId, int code, String message);

        void onTimeOut(String requestId, int code, String message);

        void onResponseError(String requestId, int code, String message);

        void onSuccess(String requestId, HttpData data);
    }

    /**
     * Returns the text after the last dot, so "a.b.HttpClient" gives "HttpClient"; with no dot,
     * lastIndexOf gives -1 and the whole name is returned.
     */
    private static String _getSimpleClassName(String name) {
        int lastIndex = name.lastIndexOf(".");
        return name.substring(lastIndex + 1);
    }

    /**
     * Skips the first three frames, then walks past HttpClient's own frames and returns the index
     * just before the first frame of another class, or -1 if only HttpClient frames remain.
     */
    private static int _getStackOffset(StackTraceElement[] trace) {
        int i = 3; //上上级方法
        while (i < trace.length) {
            StackTraceElement e = trace[i];
            String name = e.getClassName();
            if (!name.equals(HttpClient.class.getName())) {
                return --i;
            }
            ++i;
        }
        return -1;
    }

    /**
     * Emits the frames at stackOffset+2, then stackOffset+1, each on a new line indented four
     * spaces deeper, as "Name.method (File.java:line)"; any exception yields an empty string.
     */
    private static String getTraceElement() {
        try {
            StackTraceElement[] st = Thread.currentThread().getStackTrace();
            int methodCount = 2;
            int stackOffset = _getStackOffset(st);
            int endLevel;

            // Near the end of the stack fewer frames are printed: with 5 frames and offset 4, 4+2
            // > 5 gives endLevel 0 and an empty result.
            if (stackOffset + methodCount > st.length) {
                endLevel = st.length - stackOffset - 1;
            } else {
                endLevel = methodCount;
            }

            StringBuilder builder = new StringBuilder();
            String level = "    ";
            for (int i = endLevel; i > 0; --i) {
                int stackIndex = i + stackOffset;
                if (stackIndex >= st.length) {
                    continue;
                }
                builder.append("\n");
                builder.append(level);
                String name = st[stackIndex].getClassName();
                builder.append(_getSimpleClassName(name));
                builder.append(".");
                builder.append(st[stackIndex].getMethodName());
                builder.append(" ");
                builder.append("(");
                builder.append(st[stackIndex].getFileName());
                builder.append(":");
                builder.append(st[stackIndex].getLineNumber());
                builder.append(")");
                level = level + "    ";
            }
            return builder.toString();
        } catch (Exception e) {

        }
        return "";
    }
}
