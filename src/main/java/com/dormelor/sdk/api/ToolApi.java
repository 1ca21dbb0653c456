/*
 * Exposes three JavaScript-callable methods to a DSBridge web view. checkPackage answers whether a
 * named package is installed, while aliPay and openUrl open a URL with an ACTION_VIEW intent. Each
 * reads its argument as a JSONObject, does its work on the activity's UI thread and replies to the
 * page through the CompletionHandler as a JSON string. The H5 listener is told of each successful
 * open; the open methods reply only on failure, carrying the exception message.
 */
package com.dormelor.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

public class ToolApi extends BaseApi {
    public final Activity activity;
    public final FnH5Listener h5Listener;

    /**
     * The web view argument is not kept; only the activity and the optional listener are stored.
     */
    public ToolApi(DWebView webView, final Activity activity, FnH5Listener h5Listener) {
        super(activity);
        this.activity = activity;
        this.h5Listener = h5Listener;
    }

    /**
     * 应用市场包名查询
     * @param var 参数
     * @param handler json格式返回
     */
    @JavascriptInterface
    public void checkPackage(Object var, final CompletionHandler handler) {
        boolean check = false;
        // The cast assumes the bridge passed a JSONObject; a missing package key yields an empty
        // string, which counts as not installed.
        JSONObject jsonObject = (JSONObject) var;
        final String pkgName = jsonObject.optString("package");
        if (!TextUtils.isEmpty(pkgName)) {
            try {
                // getPackageInfo throws when the package is absent, so reaching the next line
                // means it is installed.
                activity.getPackageManager().getPackageInfo(pkgName, 0);
                check = true;
            } catch (Exception e) {
                // 未安装
            }
        }
        final boolean installed = check;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The reply has one key, for example {"installed":true}.
                TreeMap map = new TreeMap();
                map.put("installed", installed);
                JSONObject object = new JSONObject();
                try {
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        object.put((String) entry.getKey(), entry.getValue());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.complete(object.toString());
            }
        });
    }

    /**
     * 打开支付宝
     * @param var 参数
     * @param handler json格式返回
     */

    @JavascriptInterface
    public void aliPay(Object var, final CompletionHandler handler) {
        JSONObject jsonObject = (JSONObject) var;
        final String url = jsonObject.optString("url");
        // An empty or missing url returns without calling the handler, so the page gets no reply.
        if(TextUtils.isEmpty(url)) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // H5打开系统跳转
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    // Success sends no reply to the page; only the listener hears of it.
                    activity.startActivity(intent);
                    if (h5Listener != null) {
                        h5Listener.alipayReport();
                    }
                } catch (Exception e){
                    // Any failure, such as no activity able to handle the URI, is returned as
                    // {"msg": message}.
                    TreeMap map = new TreeMap();
                    map.put("msg", e.getMessage());
                    JSONObject object = new JSONObject();
                    try {
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            object.put((String) entry.getKey(), entry.getValue());
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    handler.complete(object.toString());
                }
            }
        });

    }

    @JavascriptInterface
    public void openUrl(Object var, final CompletionHandler handler) {
        JSONObject jsonObject = (JSONObject) var;
        final String url = jsonObject.optString("url");
        // Same contract as aliPay, but success notifies openUrlReport.
        if(TextUtils.isEmpty(url)) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // H5打开系统跳转
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    activity.startActivity(intent);
                    if (h5Listener != null) {
                        h5Listener.openUrlReport();
                    }
                } catch (Exception e){
                    TreeMap map = new TreeMap();
                    map.put("msg", e.getMessage());
                    JSONObject object = new JSONObject();
                    try {
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            object.put((String) entry.getKey(), entry.getValue());
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    handler.complete(object.toString());
                }
            }
        });

    }

}
