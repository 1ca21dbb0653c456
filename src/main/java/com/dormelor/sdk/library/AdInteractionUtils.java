package com.dormelor.sdk.library;

import android.content.Context;
import android.text.TextUtils;

import com.dormelor.sdk.DormeLorConf;

import java.util.HashMap;

/** 广告请求与监测: 取广告, 发曝光/点击/关闭的监测地址 */
public abstract class AdInteractionUtils {

    public static void requestAd(Context context, String posId, String path, DataCallback callback) {
        String url = ApiUrls.buildUrl(path);
        HashMap map = new HashMap<>();
        map.put("app_id", DormeLorConf.config().getAppId());
        map.put("ads_id", posId);
        StringBuilder builder = new StringBuilder().append(AppLinkUtils.randomId());
        String packages;
        synchronized (CacheManager.getLock()) {
            packages = context.getSharedPreferences("package_data", 0).getString("package_list", "");
        }
        map.put("check_package", builder.append(packages).toString());
        HttpClient2.post(url, ParamEncoder.encode(map), callback);
    }

    public static void sendTrackingUrl(String url) {
        new Thread(new PostRequestTask(url, new NoOpCallback(), url)).start();
    }

    public static void trackExpose(AdData adData) {
        for (String url : adData.getTrackingUrls("1")) {
            if (!TextUtils.isEmpty(url)) {
                sendTrackingUrl(url);
            }
        }
    }

    public static void handleClick(AdData adData) {
        for (String url : adData.getTrackingUrls("2")) {
            if (!TextUtils.isEmpty(url)) {
                sendTrackingUrl(url);
            }
        }
    }
}
