/*
 * Builds and posts ad-reporting requests. Each report method fills a string map of parameters,
 * runs it through ParamEncoder.encode, logs the unencoded map and posts the encoded map with
 * HttpApi to a path from UrlBuilder. dispatchReport routes a ReportData by numeric type to the
 * request, exposure, error or click report. The bid and unified reports serialise per-channel
 * AdInfo2 data as JSON under a single data parameter. requestSplash is the only method that passes
 * a listener to receive the response; the others post with a null listener.
 */
package app.report;

import android.content.Context;
import android.text.TextUtils;

import model.AdResult;
import model.AdInfo2;

import com.belvovik.sdk.common.helper.LogUtils;
import com.belvovik.sdk.common.network.HttpApi;
import com.belvovik.sdk.common.network.OnHttpListener;
import com.belvovik.sdk.common.network.databean.ReportData;
import com.belvovik.sdk.config.BelvoVikConfig;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import param.ParamEncoder;
import url.UrlBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Declared abstract and holding only static methods, so it is never instantiated.
 */
public abstract class AdReportApi {

    /**
     * Type 4 sends request, 1 exposure, 2 error and 3 click; any other value falls through the
     * switch and nothing is sent.
     */
    public static void dispatchReport(int reportType, ReportData reportData) {
        switch (reportType) {
            case 4:
                reportRequest(reportData.getAdBean());
                break;
            case 1:
                reportExposure(reportData.getAdBean());
                break;
            case 2:
                reportError(reportData.getOrderId(), reportData.getCode(), reportData.getMessage(), reportData.getAdsId());
                break;
            case 3:
                reportClick(reportData.getAdBean());
                break;
        }
    }

    /**
     * Routes straight to reportErrorWithChannels, so this error report also carries the version
     * list of the lost channels.
     */
    public static void dispatchErrorReport(int reportType, ReportData reportData, List lostChannels) {
        reportErrorWithChannels(reportData.getOrderId(), reportData.getCode(), reportData.getMessage(), reportData.getAdsId(), lostChannels);
    }

    /**
     * Returns without sending when orderId is null or empty. Bids arrive wrapped in AdResult and
     * calls arrive as bare AdInfo2, and both go into one channel_data array. The top-level
     * is_exposure becomes 1 if any entry has status 1. For example, bid statuses 0 and 1 plus a
     * call with status 2 give entries 2, 1, 2 and a top-level value of 1.
     */
    public static void reportUnifyRequest(String orderId, String adsId, List bids, List calls, Map requestEvents, boolean isSuccess) {
        if (TextUtils.isEmpty(orderId)) return;
        String url = UrlBuilder.build("v6/common/report");
        Map<String, String> param = new HashMap<>();
        param.put("order_id", orderId);
        param.put("app_id", BelvoVikConfig.config().getAppId());
        param.put("ads_id", adsId);

        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        int isExposure = 2;
        if (bids != null && bids.size() > 0) {
            isExposure = 2;
            for (int i = 0; i < bids.size(); i++) {
                JSONObject object = new JSONObject();
                // The casts require bids to hold AdResult and calls to hold AdInfo2; any other
                // element type throws ClassCastException.
                AdResult wrapper = (AdResult) bids.get(i);
                AdInfo2 bid = wrapper.getAdInfo();
                object.put("channel_number", bid.getChannelId());
                object.put("third_app_id", bid.getAppId());
                object.put("third_ads_id", bid.getAdId());
                object.put("is_exposure", bid.getStatus() == 1 ? 1 : 2);
                // Once set to 1 it stays 1, because a non-1 status keeps the previous value
                // instead of resetting it.
                isExposure = bid.getStatus() == 1 ? 1 : isExposure;
                object.put("err_info", bid.errorMessage);
                object.put("pull_level", bid.getIndex());
                object.put("price", bid.getPrice());
                object.put("event", bid.getEvents());
                jsonArray.add(object);
            }
        }
        if (calls != null && calls.size() > 0) {
            for (int i = 0; i < calls.size(); i++) {
                JSONObject object = new JSONObject();
                AdInfo2 call = (AdInfo2) calls.get(i);
                object.put("channel_number", call.getChannelId());
                object.put("third_app_id", call.getAppId());
                object.put("third_ads_id", call.getAdId());
                object.put("is_exposure", call.getStatus() == 1 ? 1 : 2);
                isExposure = call.getStatus() == 1 ? 1 : isExposure;
                object.put("err_info", call.errorMessage);
                object.put("pull_level", call.getIndex());
                object.put("price", call.getPrice());
                object.put("event", call.getEvents());
                jsonArray.add(object);
            }
        }
        jsonObject.put("channel_data", jsonArray);
        // once an ad was exposed, the failure event is left out
        if (isExposure == 1) {
            // This removes the entry from the caller's own map, so requestEvents must be non-null
            // and modifiable, and the caller sees the removal afterwards.
            requestEvents.remove("6");
        }
        jsonObject.put("event", requestEvents);
        jsonObject.put("is_exposure", isExposure);
        // The whole JSON body travels as one string field, which ParamEncoder then encodes along
        // with the plain ids.
        param.put("data", jsonObject.toJSONString());
        Map<String, String> result = ParamEncoder.encode(param);
        logReport("reportUnifyRequest", param.toString());
        HttpApi.post(url, result, null);
    }

    /**
     * Returns without sending when orderId is empty, and sends nothing when bids is null or empty.
     * Unlike the unified report, the top-level is_exposure comes from isSuccess, not from the
     * entries' statuses.
     */
    public static void reportBidExposure(String orderId, String adsId, List bids, Map requestEvents, boolean isSuccess) {
        if (TextUtils.isEmpty(orderId)) return;
        JSONObject jsonObject = new JSONObject();
        if (bids != null && bids.size() > 0) {
            String url = UrlBuilder.build("v6/common/bid");
            Map<String, String> param = new HashMap<>();
            param.put("order_id", orderId);
            param.put("app_id", BelvoVikConfig.config().getAppId());
            param.put("ads_id", adsId);
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < bids.size(); i++) {
                JSONObject object = new JSONObject();
                AdResult wrapper = (AdResult) bids.get(i);
                AdInfo2 bid = wrapper.getAdInfo();
                object.put("channel_number", bid.getChannelId());
                object.put("third_app_id", bid.getAppId());
                object.put("third_ads_id", bid.getAdId());
                object.put("is_exposure", bid.getStatus() == 1 ? 1 : 2);
                object.put("err_info", bid.errorMessage);
                object.put("pull_level", bid.getIndex());
                object.put("price", bid.getPrice());
                object.put("event", bid.getEvents());
                jsonArray.add(object);
            }
            jsonObject.put("channel_data", jsonArray);
            jsonObject.put("event", requestEvents);
            jsonObject.put("is_exposure", isSuccess ? 1 : 2);
            param.put("data", jsonObject.toJSONString());
            Map<String, String> result = ParamEncoder.encode(param);
            logReport("reportBidExposure", param.toString());
            HttpApi.post(url, result, null);
        }
    }

    /**
     * A null order still produces a post, with an empty parameter map.
     */
    public static void reportRequest(AdInfo2 order) {
        String url = UrlBuilder.build("v6/splash/request");
        Map<String, String> param;
        if (order == null) {
            param = new HashMap<>();
        } else {
            param = order.getReportParams();
            param.put("order_id", order.getOrderId());
        }
        Map<String, String> result = ParamEncoder.encode(param);
        logReport("reportRequest", param.toString());
        HttpApi.post(url, result, null);
    }

    /**
     * channelNumber, channelVersion and extraInfo are always sent, as empty strings.
     */
    public static void reportError(String orderId, int code, String err, String adsId) {
        String url = UrlBuilder.build("v6/splash/error");
        Map<String, String> param = new HashMap<>();
        param.put("code", String.valueOf(code));
        param.put("order_id", orderId);
        param.put("err_info", err);
        param.put("app_id", BelvoVikConfig.config().getAppId());
        param.put("ads_id", adsId);
        param.put("channelNumber", "");
        param.put("channelVersion", "");
        param.put("extraInfo", "");
        Map<String, String> result = ParamEncoder.encode(param);
        logReport("reportError", param.toString());
        HttpApi.post(url, result, null);
    }

    public static void reportExposure(AdInfo2 order) {
        String url = UrlBuilder.build("v6/common/success");
        Map<String, String> param;
        if (order == null) {
            param = new HashMap<>();
        } else {
            param = order.getReportParams();
            param.put("order_id", order.getOrderId());
        }
        if (order != null) {
            // The events map is wrapped in a JSONObject and sent as its JSON text under the event
            // parameter.
            param.put("event", new JSONObject(order.getEvents()).toJSONString());
        }
        Map<String, String> result = ParamEncoder.encode(param);
        logReport("reportExposure", param.toString());
        HttpApi.post(url, result, null);
    }

    public static void reportClick(AdInfo2 order) {
        String url = UrlBuilder.build("v6/common/click");
        Map<String, String> param;
        if (order == null) {
            param = new HashMap<>();
        } else {
            param = order.getReportParams();
            param.put("order_id", order.getOrderId());
        }
        if (order != null) {
            param.put("event", new JSONObject(order.getEvents()).toJSONString());
        }
        Map<String, String> result = ParamEncoder.encode(param);
        logReport("reportClick", param.toString());
        HttpApi.post(url, result, null);
    }

    /**
     * channelVersion becomes a comma-separated list of channelId=sdkVersion pairs. For example,
     * channels 3 and 5 with versions 1.2 and 4.0 give "3=1.2,5=4.0". A null or empty list gives
     * "". The log key here is directReportError, not the method name.
     */
    public static void reportErrorWithChannels(String orderId, int code, String err, String adsId, List lostChannels) {
        String url = UrlBuilder.build("v6/splash/error");
        Map<String, String> param = new HashMap<>();
        param.put("code", String.valueOf(code));
        param.put("order_id", orderId);
        param.put("err_info", err);
        param.put("app_id", BelvoVikConfig.config().getAppId());
        param.put("ads_id", adsId);
        param.put("channelNumber", "");
        StringBuffer infoBuffer = new StringBuffer();
        if (lostChannels != null && lostChannels.size() > 0) {
            for (int i = 0; i < lostChannels.size(); i++) {
                AdInfo2 info2 = (AdInfo2) lostChannels.get(i);
                infoBuffer.append(info2.getChannelId() + "=" + info2.getSdkVersion());
                // The comma is skipped after the last entry, so the list never ends with a
                // separator.
                if (i != lostChannels.size() - 1)
                    infoBuffer.append(",");
            }
        }
        param.put("channelVersion", infoBuffer.toString());
        param.put("extraInfo", "");
        Map<String, String> result = ParamEncoder.encode(param);
        logReport("directReportError", param.toString());
        HttpApi.post(url, result, null);
    }

    public static void requestSplash(Context context, String adsId, OnHttpListener listener) {
        // With no config, or an SDK not marked initialised, the listener (if any) gets onError
        // with "-1" and 102, and no request is made.
        if (BelvoVikConfig.config() == null || !BelvoVikConfig.config().getIsInitializeSkd()) {
            if (listener != null)
                listener.onError("-1", 102, "sdk 未正常初始化");
            return;
        }
        String appId = BelvoVikConfig.config().getAppId();
        String url = UrlBuilder.build("v6/splash/en64");
        Map<String, String> param = new HashMap<>();
        param.put("app_id", appId);
        param.put("ads_id", adsId);
        Map<String, String> result = ParamEncoder.encode(param);
        logReport("request", param.toString());
        HttpApi.post(url, result, listener);
    }

    /**
     * Each log tag is the fixed prefix plus the caller's key, so reportError logs under
     * "TTTT_Splash_reportError".
     */
    public static void logReport(String key, String log) {
        LogUtils.debug("TTTT_Splash_" + key, log);
    }

}
