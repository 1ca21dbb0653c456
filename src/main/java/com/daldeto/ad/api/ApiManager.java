package com.daldeto.ad.api;

import android.os.Build;

import com.daldeto.ad.ZFAdSdk;
import com.daldeto.ad.api.bean.PriceNoticeBean;
import com.daldeto.ad.http.HttpManager;
import com.daldeto.ad.http.RequestCallback;
import com.daldeto.ad.util.ALog;
import com.daldeto.ad.util.PackageUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * ZF 服务器接口：初始化、错误上报、竞价通知、点击坐标上报；并记录初始化状态
 */
public class ApiManager {
    /** ZF 服务器地址，可用系统属性 zf.server 设置 */
    private static final String SERVER_PROPERTY = "zf.server";
    private static final String DEFAULT_SERVER = "https://api.service.example";

    private static final int INIT_NONE = 0;
    private static final int INIT_RUNNING = 1;
    private static final int INIT_SUCCESS = 2;
    private static final int INIT_FAILED = 3;
    private static volatile int sInitState = INIT_NONE;
    private static final Map<String, ZFAdSdk.ZFInitCallback> sInnerCallbacks = new ConcurrentHashMap<>();

    public static String getServerUrl() {
        return System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
    }

    public static void requestInit(String appId, RequestCallback callback) {
        sInitState = INIT_RUNNING;
        JSONObject params = new JSONObject();
        try {
            params.put("appid", appId);
            params.put("pkg", PackageUtil.getPackageName(ZFAdSdk.getInstance().getContext()));
            params.put("version", PackageUtil.getAppVersion(ZFAdSdk.getInstance().getContext()));
            params.put("os_type", 1);
            params.put("os_version", Build.VERSION.RELEASE);
        } catch (Throwable ignored) {
        }
        HttpManager.instance().postString(getServerUrl() + "/init/" + appId, params.toString(), null, callback);
    }

    /** 初始化结束：记录结果，继续等待初始化的广告请求 */
    public static void setInitResult(boolean success) {
        sInitState = success ? INIT_SUCCESS : INIT_FAILED;
        for (ZFAdSdk.ZFInitCallback callback : new ArrayList<>(sInnerCallbacks.values())) {
            callback.onInitResult(success);
        }
    }

    public static boolean checkAdSdkInitStatus() {
        return sInitState == INIT_SUCCESS;
    }

    /** 初始化已开始但未结束 */
    public static boolean isInitializing() {
        return sInitState == INIT_RUNNING;
    }

    public static void putInnerCallback(String posId, ZFAdSdk.ZFInitCallback callback) {
        sInnerCallbacks.put(String.valueOf(posId), callback);
    }

    public static void removeInnerCallback(String posId) {
        sInnerCallbacks.remove(String.valueOf(posId));
    }

    public static void reportError(String code, String posId) {
        post("/reportError", "code", code, "posid", posId);
    }

    public static void noticeBinPrice(PriceNoticeBean bean) {
        post("/priceNotice", "posid", bean.getPosid(), "winOrLoss", bean.getWinOrLoss(), "price", bean.getPrice());
    }

    public static void clickCoordinatesReport(String type, String size, String raw, String local) {
        post("/clickCoordinates", "type", type, "size", size, "raw", raw, "local", local);
    }

    /** 非渠道平台弹窗需按返回键的次数 */
    public static int dialogTouchKeenValue() {
        return 0;
    }

    private static void post(String path, String... keyValues) {
        try {
            JSONObject params = new JSONObject();
            params.put("appid", ZFAdSdk.getInstance().getAppId());
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                params.put(keyValues[i], keyValues[i + 1]);
            }
            HttpManager.instance().postString(getServerUrl() + path, params.toString(), null, new RequestCallback() {
                @Override
                public void onSuccess(String result) {
                    ALog.innerD("ApiManager", path + " " + result);
                }

                @Override
                public void onFail(Throwable t) {
                    ALog.innerE("ApiManager", path + " " + t.getMessage());
                }
            });
        } catch (Throwable ignored) {
        }
    }
}
