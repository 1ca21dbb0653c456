/*
 * Builds and sends report requests for interstitial ads: the ad request itself, plus exposure,
 * click, request and error events, and aggregated per-channel results. Each method fills a string
 * map, runs it through ParamEncoder.encode, logs the raw map under a "TTTT_Inters_" tag, and posts
 * the encoded map with HttpApi.post. Only requestInterstitial passes a listener. Every report call
 * passes null, so their responses are not handled here. Most methods read the app id from the
 * shared global config returned by BelvoVikConfig.config(). reportByType and reportDirectError
 * unpack a ReportData and forward its fields to the matching event method.
 */
package app.ads.report;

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

import url.UrlBuilder;

import param.ParamEncoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract and made only of static methods, so callers use it without creating an instance.
 */
public abstract class AdReporter {

    /**
     * 上报show等下行信息(request,error,show,click)
     *
     * @param operate        (曝光1,错误2,点击3,请求4)
     */
    public static void reportByType(int operate, ReportData adReportInfo) {
        // Codes outside 1–4 match no case and send nothing. For codes 1–4 adReportInfo is
        // dereferenced, so it must be non-null.
        switch (operate) {
            case 1:
                reportExposure(adReportInfo.getAdBean());
                break;
            case 2:
                reportError(adReportInfo.getOrderId(), adReportInfo.getCode(), adReportInfo.getMessage(), adReportInfo.getAdsId());
                break;
            case 3:
                reportClick(adReportInfo.getAdBean());
                break;
            case 4:
                reportRequest(adReportInfo.getAdBean());
                break;
        }
    }

    /**
     * 直接上报
     */
    public static void reportDirectError(int state, ReportData adReportInfo, List<AdInfo2> loadResults) {
        // Unpacks the ReportData into the five-argument overload, which also fills channelVersion
        // from loadResults.
        reportDirectError(adReportInfo.getOrderId(), adReportInfo.getCode(), adReportInfo.getMessage(), adReportInfo.getAdsId(),loadResults);
    }


    public static void requestInterstitial(Context context, String adsId, OnHttpListener listener) {
        // If the config is missing or not initialized, no request is made. A non-null listener
        // gets onError with "-1", code 102 and a message; a null listener gets nothing.
        if (BelvoVikConfig.config() == null || !BelvoVikConfig.config().getIsInitializeSkd()) {
            if (listener != null) {
                listener.onError("-1", 102, "sdk 未正常初始化");
            }
            return;
        }
        String appId = BelvoVikConfig.config().getAppId();
        // The app id and ads id go through encode before posting, but the log shows the unencoded
        // map.
        String adBeanUrl = UrlBuilder.build("v6/interstitial/en64");
        Map<String, String> map = new HashMap<>();
        map.put("app_id", appId);
        map.put("ads_id", adsId);
        Map<String, String> reqBean = ParamEncoder.encode(map);
        log("request", map.toString());
        // The listener receives the server's response to this ad request.
        HttpApi.post(adBeanUrl, reqBean, listener);
    }

    ///请求
    public static void reportRequest(AdInfo2 adBean) {
        String url = UrlBuilder.build("v6/interstitial/request");
        Map<String, String> requestInfo;
        // A null adBean still sends a post, built from an empty map.
        if (adBean == null) {
            requestInfo = new HashMap<>();
        } else {
            requestInfo = adBean.getReportParams();
            // Writes order_id into the map returned by getReportParams, replacing any order_id
            // entry already there.
            requestInfo.put("order_id", adBean.getOrderId());
        }
        Map<String, String> reportInfo = ParamEncoder.encode(requestInfo);
        log("reportRequest", requestInfo.toString());
        HttpApi.post(url, reportInfo, null);
    }


    /// 曝光
    public static void reportExposure(AdInfo2 adBean) {
        String url = UrlBuilder.build("v6/common/success");
        Map<String, String> requestInfo;
        if (adBean == null) {
            requestInfo = new HashMap<>();
        } else {
            requestInfo = adBean.getReportParams();
            requestInfo.put("order_id", adBean.getOrderId());
        }
        // Adds "event", the bean's events map serialized to one JSON string. A null bean skips
        // this and posts an empty map.
        if (adBean != null) {
            requestInfo.put("event", new JSONObject(adBean.getEvents()).toJSONString());
        }
        Map<String, String> reportInfo = ParamEncoder.encode(requestInfo);
        log("reportExposure", requestInfo.toString());
        HttpApi.post(url, reportInfo, null);
    }

    ////点击
    public static void reportClick(AdInfo2 adBean) {
        String url = UrlBuilder.build("v6/common/click");
        Map<String, String> requestInfo;
        if (adBean == null) {
            requestInfo = new HashMap<>();
        } else {
            requestInfo = adBean.getReportParams();
            requestInfo.put("order_id", adBean.getOrderId());
        }
        if (adBean != null) {
            // Same fields as reportExposure; only the endpoint and log tag differ.
            requestInfo.put("event", new JSONObject(adBean.getEvents()).toJSONString());
        }
        Map<String, String> reportInfo = ParamEncoder.encode(requestInfo);
        log("reportClick", requestInfo.toString());
        HttpApi.post(url, reportInfo, null);
    }
    ///错误
    public static void reportError(String orderId, int code, String errorMessage, String unitId) {
        // Always builds a fresh map. The channel fields are sent as empty strings, and null
        // orderId or message values stay in the map as null entries.
        String url = UrlBuilder.build("v6/interstitial/error");
        Map<String, String> requestInfo = new HashMap<>();
        requestInfo.put("code", String.valueOf(code));
        requestInfo.put("order_id", orderId);
        requestInfo.put("err_info", errorMessage);

        // config() is dereferenced without a check, so the config must be set before any error
        // report.
        String appId = BelvoVikConfig.config().getAppId();
        requestInfo.put("app_id", appId);

        requestInfo.put("ads_id", unitId);
        requestInfo.put("channelNumber", "");
        requestInfo.put("channelVersion", "");
        requestInfo.put("extraInfo", "");
        Map<String, String> reportInfo = ParamEncoder.encode(requestInfo);
        log("reportError", requestInfo.toString());
        HttpApi.post(url, reportInfo, null);
    }


    ///直接上报错误，channelVersion 中带上各渠道的版本
    public static void reportDirectError(String orderId, int code, String errorMessage, String unitId,List<AdInfo2> loadResults) {
        String url = UrlBuilder.build("v6/interstitial/error");
        Map<String, String> requestInfo = new HashMap<>();
        requestInfo.put("code", String.valueOf(code));
        requestInfo.put("order_id", orderId);
        requestInfo.put("err_info", errorMessage);

        String appId = BelvoVikConfig.config().getAppId();
        requestInfo.put("app_id", appId);

        requestInfo.put("ads_id", unitId);
        requestInfo.put("channelNumber", "");
        // Joins each channel as name=version. For example, entries ("a","1.0") and ("b","2.0")
        // give "a=1.0,b=2.0". A null or empty list leaves channelVersion as "".
        StringBuffer infoSb = new StringBuffer();
        if(loadResults != null && loadResults.size() > 0){
            for(int i = 0;i < loadResults.size();i++){
                AdInfo2 adInfo2 = loadResults.get(i);
                infoSb.append(adInfo2.getChannelName() + "=" + adInfo2.getSdkVersion());
                // Appends a comma after every item except the last, so the string has no trailing
                // separator.
                if(i != loadResults.size() - 1){
                    infoSb.append(",");
                }
            }
        }
        requestInfo.put("channelVersion", infoSb.toString());
        requestInfo.put("extraInfo", "");
        Map<String, String> reportInfo = ParamEncoder.encode(requestInfo);
        log("directReportError", requestInfo.toString());
        HttpApi.post(url, reportInfo, null);
    }


    public static void log(String typeStr, String msg) {
        // Prefixes the tag so interstitial logs can be filtered apart from other report logs.
        LogUtils.debug("TTTT_Inters_" + typeStr, msg);
    }


    public static void reportUnify(String orderId,String adsId,List<AdResult> showSuccess,List<AdInfo2> error,Map<String, Object>serverReportInfo,boolean hadExposure){
        // A null or empty orderId returns at once, and nothing is sent.
        if(TextUtils.isEmpty(orderId))return;
        String url = UrlBuilder.build("v6/common/report");
        Map<String, String> requestInfo = new HashMap<>();
        requestInfo.put("order_id", orderId);
        String appId = BelvoVikConfig.config().getAppId();
        requestInfo.put("app_id", appId);
        requestInfo.put("ads_id", adsId);
        JSONObject body = new JSONObject();
        JSONArray channel_data = new JSONArray();
        // The top-level is_exposure starts at 2 and becomes 1 if any entry in either list has
        // status 1. For example, statuses [0,3] and [1] give 1, while two empty lists give 2.
        int is_exposure = 2;
        if(showSuccess != null && showSuccess.size() > 0){
            for(int j = 0;j < showSuccess.size();j++) {
                JSONObject channel = new JSONObject();
                // showSuccess holds AdResult wrappers, so each AdInfo2 is unwrapped. Successes are
                // added before errors, and both produce the same channel entry shape.
                AdInfo2 adInfo2 = showSuccess.get(j).getAdInfo();
                channel.put("channel_number", adInfo2.getChannelId());
                channel.put("third_app_id", adInfo2.getAppId());
                channel.put("third_ads_id", adInfo2.getAdId());
                channel.put("is_exposure", adInfo2.getStatus() == 1 ? 1 : 2);//是否曝光
                if(adInfo2.getStatus() == 1) is_exposure = 1;
                channel.put("err_info", adInfo2.errorMessage);
                channel.put("pull_level", adInfo2.getIndex());
                channel.put("price", adInfo2.getPrice());
                channel.put("event", adInfo2.getEvents());
                channel_data.add(channel);
            }
        }
        if(error != null && error.size() > 0){
            for(int i = 0;i < error.size();i++) {
                // Error entries are AdInfo2 directly, with no wrapper, and they are still checked
                // for status 1.
                AdInfo2 adInfo2 = error.get(i);
                JSONObject channel = new JSONObject();
                channel.put("channel_number", adInfo2.getChannelId());
                channel.put("third_app_id", adInfo2.getAppId());
                channel.put("third_ads_id", adInfo2.getAdId());
                channel.put("is_exposure", adInfo2.getStatus() == 1 ? 1 : 2);
                if(adInfo2.getStatus() == 1) is_exposure = 1;
                channel.put("err_info", adInfo2.errorMessage);
                channel.put("pull_level", adInfo2.getIndex());
                channel.put("price", adInfo2.getPrice());
                channel.put("event", adInfo2.getEvents());
                channel_data.add(channel);
            }
        }
        body.put("channel_data", channel_data);
        // Removes key "6" from the caller's own map, so the caller sees the change. When any
        // status is 1, serverReportInfo must be non-null here.
        if(is_exposure == 1) serverReportInfo.remove("6");//is_exposure = 1 时移除event中的"6"
        body.put("event", serverReportInfo);
        body.put("is_exposure", is_exposure);
        // The whole body is serialized to one JSON string and sent as the single "data" field.
        requestInfo.put("data", body.toJSONString());
        Map<String, String> reportInfo = ParamEncoder.encode(requestInfo);
        log("reportUnifyRequest", requestInfo.toString());
        HttpApi.post(url, reportInfo, null);
    }

    ////竞价场景下，展示的结果，上报竞价结果是否成功上报
    public static void reportBidExposure(String orderId,String adsId,List<AdResult> showSuccess,Map<String, Object>serverReportInfo,boolean hadExposure){
        if(TextUtils.isEmpty(orderId))return;
        JSONObject body = new JSONObject();
        // Sends nothing unless showSuccess holds at least one entry.
        if(showSuccess != null && showSuccess.size() > 0){
            String url = UrlBuilder.build("v6/common/bid");
            Map<String, String> requestInfo = new HashMap<>();
            requestInfo.put("order_id", orderId);
            String appId = BelvoVikConfig.config().getAppId();
            requestInfo.put("app_id", appId);
            requestInfo.put("ads_id", adsId);
            JSONArray channel_data = new JSONArray();
            for(int j = 0;j < showSuccess.size();j++) {
                JSONObject channel = new JSONObject();
                AdInfo2 adInfo2 = showSuccess.get(j).getAdInfo();
                channel.put("channel_number", adInfo2.getChannelId());
                channel.put("third_app_id", adInfo2.getAppId());
                channel.put("third_ads_id", adInfo2.getAdId());
                channel.put("is_exposure", adInfo2.getStatus() == 1 ? 1 : 2);//是否曝光
                channel.put("err_info", adInfo2.errorMessage);
                channel.put("pull_level", adInfo2.getIndex());
                channel.put("price", adInfo2.getPrice());
                channel.put("event", adInfo2.getEvents());
                channel_data.add(channel);
            }
            body.put("channel_data", channel_data);
            body.put("event", serverReportInfo);
            // Unlike reportUnify, the top-level flag comes from hadExposure rather than from
            // channel statuses, and serverReportInfo is left unchanged.
            body.put("is_exposure", hadExposure ? 1 : 2);//是否曝光
            requestInfo.put("data", body.toJSONString());
            Map<String, String> reportInfo = ParamEncoder.encode(requestInfo);
            log("reportBidExposure", requestInfo.toString());
            HttpApi.post(url, reportInfo, null);
        }
    }

}
