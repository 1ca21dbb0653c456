/*
 * Sends ad lifecycle reports and the ad query to server endpoints. Each method builds a string
 * parameter map, encodes it with ParamEncoder and posts it through HttpApi to a URL built from a
 * relative path. reportEvent routes a ReportData by an integer code to the success, error, click
 * or request reporter. The report methods pass a null listener, so their results are not handed
 * back. Only postAdsQuery gives the caller a listener, and only it checks that the SDK config
 * exists and is initialized before sending.
 */
package ad.report;

import android.content.Context;
import android.text.TextUtils;

import com.belvovik.sdk.common.network.HttpApi;
import com.belvovik.sdk.common.network.OnHttpListener;
import com.belvovik.sdk.common.network.databean.ReportData;
import com.belvovik.sdk.config.BelvoVikConfig;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import model.AdInfo2;
import param.ParamEncoder;
import url.UrlBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AdReporter {
    /**
     * Codes 1 to 4 go to success, error, click and request; any other code sends nothing. Code 2
     * reads order id, code, message and ads id from the data rather than from the ad bean.
     */
    public static void reportEvent(int event, ReportData data) {
        switch (event) {
            case 1:
                reportSuccess(data.getAdBean());
                break;
            case 2:
                reportError(data.getOrderId(), data.getCode(), data.getMessage(), data.getAdsId());
                break;
            case 3:
                reportClick(data.getAdBean());
                break;
            case 4:
                reportRequest(data.getAdBean());
                break;

        }
    }

    /**
     * 获取广告
     */
    public static void postAdsQuery(Context context, String bannerId, OnHttpListener httpListener) {
        // When the config is missing or not yet initialized, the listener, if given, gets code 102
        // and no request is made.
        if (BelvoVikConfig.config() == null || !BelvoVikConfig.config().getIsInitializeSkd()) {
            if (httpListener != null)
                httpListener.onError("", 102, "sdk 未正常初始化");
            return;
        }
        String appId = BelvoVikConfig.config().getAppId();
        String url = UrlBuilder.build("v6/banner/en64");
        Map<String, String> params = new HashMap<>();
        params.put("app_id", appId);
        params.put("ads_id", bannerId);
        // The caller's listener goes to the post here, while every report method below passes
        // null.
        HttpApi.post(url, ParamEncoder.encode(params), httpListener);
    }

    /**
     * 上报点击
     */
    public static void reportClick(AdInfo2 adInfo) {
        String url = UrlBuilder.build("v6/common/click");
        Map<String, String> params;
        // A null ad still posts a click, with an empty map. Otherwise the order id is added to the
        // map returned by getReportParams, and that map is what gets sent.
        if (adInfo == null) {
            params = new HashMap<>();
        } else {
            params = adInfo.getReportParams();
            params.put("order_id", adInfo.getOrderId());
        }
        if (adInfo != null) {
            // The ad's recorded events are wrapped in a JSON object and sent as one serialized
            // string under event.
            JSONObject event = new JSONObject(adInfo.getEvents());
            params.put("event", event.toJSONString());
        }
        HttpApi.post(url, ParamEncoder.encode(params), null);
    }

    /**
     * 上报请求
     */
    public static void reportRequest(AdInfo2 adInfo) {
        String url = UrlBuilder.build("v6/banner/request");
        Map<String, String> params;
        if (adInfo == null) {
            params = new HashMap<>();
        } else {
            params = adInfo.getReportParams();
            params.put("order_id", adInfo.getOrderId());
        }
        HttpApi.post(url, ParamEncoder.encode(params), null);
    }

    /**
     * 上报统计数据（渠道上报数据）
     */
    public static void reportChannelData(String orderId, String adsId, List<AdInfo2> list, Map<String, Object> event) {
        // A null or empty order id ends the method before any URL or parameters are built.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        String url = UrlBuilder.build("v6/common/report");
        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("app_id", BelvoVikConfig.config().getAppId());
        params.put("ads_id", adsId);
        JSONObject data = new JSONObject();
        /**
         * is_exposure: 1 有渠道展示成功
         *              2 展示失败
         */
        int isExposure = 2;
        // The overall flag starts at 2 and becomes 1 once any channel has status 1. For example,
        // statuses 0, 1, 0 give 1, while a null or empty list leaves 2.
        JSONArray array = new JSONArray();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Each channel adds one entry with its channel, app and ad ids, its own exposure
                // flag, error text, index as pull level, price and events.
                JSONObject temp = new JSONObject();
                AdInfo2 info = list.get(i);
                temp.put("channel_number", info.getChannelId());
                temp.put("third_app_id", info.getAppId());
                temp.put("third_ads_id", info.getAdId());
                boolean isExposureBoolean = info.getStatus() == 1;
                temp.put("is_exposure", isExposureBoolean ? 1 : 2);
                if (isExposureBoolean) {
                    //渠道是否有曝光成功
                    isExposure = 1;
                }
                temp.put("err_info", info.errorMessage);
                temp.put("pull_level", info.getIndex());
                temp.put("price", info.getPrice());
                temp.put("event", info.getEvents());
                array.add(temp);
            }

        }
        data.put("channel_data", array);
        data.put("event", event);
        data.put("is_exposure", isExposure);
        // The channel array, the caller's event map and the overall flag go out together as a
        // single JSON string under data.
        params.put("data", data.toJSONString());
        HttpApi.post(url, ParamEncoder.encode(params), null);
    }


    public static void reportSuccess(AdInfo2 adInfo) {
        // Builds its parameters like reportClick: an empty map for a null ad, otherwise the ad's
        // report parameters plus order id and the events as a JSON string.
        String url = UrlBuilder.build("v6/common/success");
        Map<String, String> params;
        if (adInfo == null) {
            params = new HashMap<>();
        } else {
            params = adInfo.getReportParams();
            params.put("order_id", adInfo.getOrderId());
        }
        if (adInfo != null) {
            JSONObject event = new JSONObject(adInfo.getEvents());
            params.put("event", event.toJSONString());
        }
        HttpApi.post(url, ParamEncoder.encode(params), null);
    }

    /**
     * 上报错误
     */
    public static void reportError(String orderId, int error, String msg, String adsId) {
        // Parameters come straight from the arguments rather than from an ad. The channel number,
        // channel version and extra info fields are always sent as empty strings.
        String url = UrlBuilder.build("v6/banner/error");
        Map<String, String> params = new HashMap<>();
        params.put("code", String.valueOf(error));
        params.put("order_id", orderId);
        params.put("err_info", msg);
        params.put("app_id", BelvoVikConfig.config().getAppId());
        params.put("ads_id", adsId);
        params.put("channelNumber", "");
        params.put("channelVersion", "");
        params.put("extraInfo", "");
        HttpApi.post(url, ParamEncoder.encode(params), null);
    }
}
