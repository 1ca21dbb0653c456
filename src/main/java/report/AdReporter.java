/*
 * Static helpers that turn ad lifecycle data into POST requests. Each one builds an endpoint URL
 * with UrlBuilder, fills a string-to-string parameter map, encodes it with ParamEncoder and sends
 * it with HttpApi.post. dispatchReport() maps a numeric report type to the request, success, click
 * or error report. fetchFullInsertion() posts app_id and ads_id and is the only method that passes
 * the caller's listener; the report methods pass null.
 */
package report;

import android.content.Context;
import android.text.TextUtils;

import com.belvovik.sdk.common.network.HttpApi;
import com.belvovik.sdk.common.network.OnHttpListener;
import com.belvovik.sdk.common.network.databean.ReportData;
import com.belvovik.sdk.config.BelvoVikConfig;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import model.AdInfo2;
import url.UrlBuilder;
import param.ParamEncoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告查询及数据上报
 */
public abstract class AdReporter {

    /**
     * 事件上报
     */
    public static void dispatchReport(int reportType, ReportData data) {
        // Type 4 sends a request report, 1 a success report, 3 a click report and 2 an error
        // report; any other value sends nothing. Types 4, 1 and 3 read getAdBean(), while 2 reads
        // order id, code, message and ads id from the data directly.
        switch (reportType) {
            case 4:
                reportRequest(data.getAdBean());
                break;
            case 1:
                reportSuccess(data.getAdBean());
                break;
            case 3:
                reportClick(data.getAdBean());
                break;
            case 2:
                reportError(data.getOrderId(), data.getCode(), data.getMessage(), data.getAdsId());
                break;
        }
    }

    /**
     * Needs the SDK config to exist and report itself initialized; otherwise nothing is posted,
     * and the listener, if not null, gets onError with "-1" and code 102.
     */
    public static void fetchFullInsertion(Context context, String adsId, OnHttpListener listener) {
        if (BelvoVikConfig.config() != null && BelvoVikConfig.config().getIsInitializeSkd()) {
            String appId = BelvoVikConfig.config().getAppId();
            String url = UrlBuilder.build("v6/fullinsertion/en64");

            Map<String, String> params = new HashMap<>();
            params.put("app_id", appId);
            params.put("ads_id", adsId);

            HttpApi.post(url, ParamEncoder.encode(params), listener);
        } else {
            if (null != listener) {
                listener.onError("-1", 102, "sdk 未正常初始化");
            }
        }
    }

    /**
     * Ad request Report
     */
    public static void reportRequest(AdInfo2 adInfo) {
        String url = UrlBuilder.build("v6/fullinsertion/request");
        Map<String, String> params;
        // A null adInfo still sends the request, just with an empty parameter map.
        if (null == adInfo) {
            params = new HashMap<>();
        } else {
            // order_id is put into the map returned by getReportParams(), next to whatever
            // parameters that map already holds.
            params = adInfo.getReportParams();

            params.put("order_id", adInfo.getOrderId());
        }

        HttpApi.post(url, ParamEncoder.encode(params), null);
    }

    /**
     * Ad success Report
     */
    public static void reportSuccess(AdInfo2 adInfo) {
        String url = UrlBuilder.build("v6/common/success");

        Map<String, String> params;
        if (null == adInfo) {
            params = new HashMap<>();
        } else {
            params = adInfo.getReportParams();

            params.put("order_id", adInfo.getOrderId());
        }

        // The events map is turned into a JSON string with fastjson so it fits the string-valued
        // parameter map; a null adInfo sends no event parameter.
        if (null != adInfo) {
            params.put("event", new JSONObject(adInfo.getEvents()).toJSONString());
        }

        HttpApi.post(url, ParamEncoder.encode(params), null);
    }

    /**
     * Ad click Report
     */
    public static void reportClick(AdInfo2 adInfo) {
        String url = UrlBuilder.build("v6/common/click");
        Map<String, String> params;
        if (null == adInfo) {
            params = new HashMap<>();
        } else {
            params = adInfo.getReportParams();

            params.put("order_id", adInfo.getOrderId());
        }

        // Same handling as the success report: the events are serialized to JSON text only when
        // adInfo is present.
        if (null != adInfo) {
            params.put("event", new JSONObject(adInfo.getEvents()).toJSONString());
        }

        HttpApi.post(url, ParamEncoder.encode(params), null);
    }

    /**
     * Ad error Report
     */
    public static void reportError(String orderId, int code, String message, String adsId) {
        String url = UrlBuilder.build("v6/fullinsertion/error");

        Map<String, String> params = new HashMap<>();
        params.put("code", String.valueOf(code));
        params.put("order_id", orderId);
        params.put("err_info", message);
        // BelvoVikConfig.config() is used here without a null check, so the config must be set
        // before an error report is sent; the channel fields below are always sent as empty
        // strings.
        params.put("app_id", BelvoVikConfig.config().getAppId());
        params.put("ads_id", adsId);
        params.put("channelNumber", "");
        params.put("channelVersion", "");
        params.put("extraInfo", "");

        HttpApi.post(url, ParamEncoder.encode(params), null);
    }

    /**
     * Ad Exposure Report
     */
    public static void reportExposure(String orderId, String adsId, List<AdInfo2> adInfos, Map<?, ?> event) {
        // Nothing is sent when orderId is null or empty.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }

        String url = UrlBuilder.build("v6/common/report");
        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("app_id", BelvoVikConfig.config().getAppId());
        params.put("ads_id", adsId);

        JSONObject data = new JSONObject();

        JSONArray channelData = new JSONArray();
        // The overall flag starts at 2 and becomes 1 if any entry has status 1. For example,
        // statuses 0, 1 and 3 give per-entry is_exposure values 2, 1 and 2 and an overall 1, while
        // a null or empty list leaves channel_data empty and the flag at 2.
        int isExposure = 2;
        if (null != adInfos && adInfos.size() > 0) {
            for (int i = 0; i < adInfos.size(); i++) {
                JSONObject object = new JSONObject();
                AdInfo2 adInfo = adInfos.get(i);
                object.put("channel_number", adInfo.getChannelId());
                object.put("third_app_id", adInfo.getAppId());
                object.put("third_ads_id", adInfo.getAdId());
                object.put("is_exposure", adInfo.getStatus() == 1 ? 1 : 2);

                if (adInfo.getStatus() == 1) {
                    isExposure = 1;
                }
                // Each entry also carries the ad's error message, index, price and events map,
                // with the events nested as a JSON object rather than a string.
                object.put("err_info", adInfo.errorMessage);
                object.put("pull_level", adInfo.getIndex());
                object.put("price", adInfo.getPrice());
                object.put("event", adInfo.getEvents());
                channelData.add(object);
            }
        }

        data.put("channel_data", channelData);
        // The caller's event map is nested as an object inside data, and the whole data object is
        // then serialized into the single "data" parameter.
        data.put("event", event);
        data.put("is_exposure", isExposure);// 总标示 1 是 2 否
        params.put("data", data.toJSONString());

        HttpApi.post(url, ParamEncoder.encode(params), null);
    }
}
