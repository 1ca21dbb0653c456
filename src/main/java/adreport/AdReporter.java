/*
 * Sends ad statistics to the SDK's backend: each reporter builds a string parameter map, runs it
 * through ParamEncoder.encode and posts it with HttpApi.post to a path from UrlBuilder.build, and
 * every post except fetchAdFlow's passes a null listener, so replies are ignored. reportByType is
 * a dispatcher that maps an integer event type onto the request, success, error and click
 * reporters. fetchAdFlow is the one call whose response reaches a caller's listener. The exposure
 * and bid reporters flatten AdInfo2 lists into a channel_data JSON array and in some cases remove
 * event key "6" from the caller's event map, changing that map in place. Except in fetchAdFlow,
 * app_id is read from BelvoVikConfig.config() with no null check, so those reporters require the
 * configuration to exist.
 */
package adreport;

import android.content.Context;
import android.text.TextUtils;

import model.AdInfo2;
import model.AdResult;

import com.belvovik.sdk.common.network.HttpApi;
import com.belvovik.sdk.common.network.OnHttpListener;
import com.belvovik.sdk.common.network.databean.ReportData;
import com.belvovik.sdk.config.BelvoVikConfig;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import url.UrlBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import param.ParamEncoder;

/**
 * 统计汇报相关
 * 不区分渠道的广告统计汇报
 *
 */
public abstract class AdReporter {


    // 按类型分发上报
    public static void reportByType(int type, int errcode, ReportData reportData) {
        // Type 1 reports success, 2 an error, 3 a click and 4 a request; any other value is
        // ignored and nothing is posted. errcode is forwarded only to the success and click
        // reporters, while the error case takes its code from reportData instead.
        switch (type) {
            case 1:
                reportSuccess(reportData.getAdBean(), errcode);
                break;
            case 2:
                reportError(reportData.getOrderId(), reportData.getCode(), reportData.getMessage(), reportData.getAdsId());
                break;
            case 3:
                reportClick(reportData.getAdBean(), errcode);
                break;
            case 4:
                reportRequest(reportData.getAdBean());
                break;
            default:
                break;
        }
    }


    public static void reportErrorList(int guang, ReportData reportData, List<AdInfo2> adInfoList) {
        // Delegates with the fields of reportData, and adInfoList supplies the channelVersion list
        // that reportErrorWithChannels builds.
        reportErrorWithChannels(reportData.getOrderId(), reportData.getCode(), reportData.getMessage(), reportData.getAdsId(), adInfoList);
    }


    /**
     * 信息流拉取广告
     */
    public static void fetchAdFlow(Context context, String adsId, OnHttpListener onHttpListener) {
        // Without a configuration, or before initialization has finished, no request is made: the
        // listener, if given, receives an error with code 102 and the method returns.
        if (BelvoVikConfig.config() == null || !BelvoVikConfig.config().getIsInitializeSkd()) {
            if (onHttpListener != null) {
                onHttpListener.onError("-1", 102, "sdk \u672a\u6b63\u5e38\u521d\u59cb\u5316");
            }
            return;
        }
        String appId = BelvoVikConfig.config().getAppId();
        String url = UrlBuilder.build("v6/infoflow/en64");
        // app_id and ads_id are the only plain parameters; ParamEncoder.encode turns them into the
        // map that is actually posted, and the response goes to onHttpListener.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("app_id", appId);
        paramMap.put("ads_id", adsId);
        Map<String, String> paramData = ParamEncoder.encode(paramMap);
        HttpApi.post(url, paramData, onHttpListener);
    }


    /**
     * 上报广告请求
     */

    public static void reportRequest(AdInfo2 adInfo) {
        String url = UrlBuilder.build("v6/infoflow/request");
        // With a null adInfo an empty map is encoded and still posted; otherwise order_id is added
        // to the map returned by getReportParams.
        Map<String, String> paramMap = adInfo == null ? new HashMap<>() : adInfo.getReportParams();
        if (adInfo != null) paramMap.put("order_id", adInfo.getOrderId());
        Map<String, String> paramData = ParamEncoder.encode(paramMap);
        HttpApi.post(url, paramData, null);
    }


    /**
     * 点击上送
     */

    public static void reportClick(AdInfo2 adInfo, int codeTag) {
        String url = UrlBuilder.build("v6/common/click");
        Map<String, String> paramMap = adInfo == null ? new HashMap<>() : adInfo.getReportParams();
        if (adInfo != null)
            paramMap.put("order_id", adInfo.getOrderId());
        // event carries the events of adInfo serialized as one JSON string, so the server receives
        // nested JSON inside a string parameter.
        if (adInfo != null) paramMap.put("event", new JSONObject(adInfo.getEvents()).toJSONString());
        Map<String, String> paramData = ParamEncoder.encode(paramMap);
        HttpApi.post(url, paramData, null);
    }

    public static void reportError(String orderId, int errcode, String msg, String adsId) {
        String url = UrlBuilder.build("v6/infoflow/error");
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("code", String.valueOf(errcode));
        paramMap.put("order_id", orderId);
        paramMap.put("err_info", msg);
        // config() is dereferenced without a check, so calling this before the SDK has a
        // configuration throws a NullPointerException.
        paramMap.put("app_id", BelvoVikConfig.config().getAppId());
        paramMap.put("ads_id", adsId);
        // The channel and extra fields are sent as empty strings so that the request has the same
        // keys as reportErrorWithChannels, which fills in channelVersion.
        paramMap.put("channelNumber", "");
        paramMap.put("channelVersion", "");
        paramMap.put("extraInfo", "");
        Map<String, String> paramData = ParamEncoder.encode(paramMap);
        HttpApi.post(url, paramData, null);
    }

    public static void reportErrorWithChannels(String orderId, int code, String msg, String adsId, List<AdInfo2> adInfoList) {
        String url = UrlBuilder.build("v6/infoflow/error");
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("code", String.valueOf(code));
        paramMap.put("order_id", orderId);
        paramMap.put("err_info", msg);
        paramMap.put("app_id", BelvoVikConfig.config().getAppId());
        paramMap.put("ads_id", adsId);
        paramMap.put("channelNumber", "");
        StringBuffer buffer = new StringBuffer();
        // channelVersion joins one channelId=sdkVersion pair per entry, with commas only between
        // pairs. For entries (a, 1.0) and (b, 2.1) the result is a=1.0,b=2.1, and a null or empty
        // list gives an empty string.
        if (adInfoList != null && adInfoList.size() > 0) {
            for (int i = 0; i < adInfoList.size(); i++) {
                AdInfo2 adInfo = adInfoList.get(i);
                buffer.append(adInfo.getChannelId() + "=" + adInfo.getSdkVersion());
                if (i != adInfoList.size() - 1) {
                    buffer.append(",");
                }
            }
        }
        paramMap.put("channelVersion", buffer.toString());
        paramMap.put("extraInfo", "");
        Map<String, String> paramData = ParamEncoder.encode(paramMap);
        HttpApi.post(url, paramData, null);
    }

    /**
     * 日志统计上报
     * 根据is_exposure 入行处理
     *
     * @param orderId    广告 order_id
     */
    public static void reportExposure(String orderId, String adsId, List<AdResult> platAdInfo, List<AdInfo2> remoteAdInfo, Map eventMap) {
        // A null or empty orderId sends nothing.
        if (TextUtils.isEmpty(orderId)) return;
        String url = UrlBuilder.build("v6/common/report");
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("order_id", orderId);
        paramMap.put("app_id", BelvoVikConfig.config().getAppId());
        paramMap.put("ads_id", adsId);
        // isExposure starts at 2 and becomes 1 as soon as any entry in either list has status 1.
        // Each entry's is_exposure follows the same rule, so statuses 0 and 1 give entries 2 and 1
        // and an overall value of 1.
        int isExposure = 2;
        JSONObject data = new JSONObject();
        JSONArray channel_data = new JSONArray();
        if (platAdInfo != null && platAdInfo.size() > 0) {
            for (int i = 0; i < platAdInfo.size(); i++) {
                JSONObject channel = new JSONObject();
                // Platform results are unwrapped through getAdInfo, while remoteAdInfo entries are
                // used directly. Both produce objects with the same keys, with the platform
                // entries placed first.
                AdInfo2 sortInfo = platAdInfo.get(i).getAdInfo();
                channel.put("channel_number", sortInfo.getChannelId());
                channel.put("third_app_id", sortInfo.getAppId());
                channel.put("third_ads_id", sortInfo.getAdId());
                channel.put("is_exposure", sortInfo.getStatus() == 1 ? 1 : 2);
                if (sortInfo.getStatus() == 1) {
                    isExposure = 1;
                }
                channel.put("err_info", sortInfo.errorMessage);
                channel.put("pull_level", sortInfo.getIndex());
                channel.put("price", sortInfo.getPrice());
                channel.put("event", sortInfo.getEvents());
                channel_data.add(channel);
            }
        }
        if (remoteAdInfo != null && remoteAdInfo.size() > 0) {
            for (int i = 0; i < remoteAdInfo.size(); i++) {
                JSONObject remote = new JSONObject();
                AdInfo2 adInfo = remoteAdInfo.get(i);
                remote.put("channel_number", adInfo.getChannelId());
                remote.put("third_app_id", adInfo.getAppId());
                remote.put("third_ads_id", adInfo.getAdId());
                remote.put("is_exposure", adInfo.getStatus() == 1 ? 1 : 2);
                if (adInfo.getStatus() == 1) {
                    isExposure = 1;
                }
                remote.put("err_info", adInfo.errorMessage);
                remote.put("pull_level", adInfo.getIndex());
                remote.put("price", adInfo.getPrice());
                remote.put("event", adInfo.getEvents());
                channel_data.add(remote);
            }
        }
        data.put("channel_data", channel_data);
        // When anything was exposed, key 6 is removed from the caller's eventMap itself. eventMap
        // may be null only if no entry has status 1, because remove is called only in that case.
        if (isExposure == 1) eventMap.remove("6");
        data.put("event", eventMap);
        data.put("is_exposure", isExposure);
        paramMap.put("data", data.toJSONString());
        Map<String, String> s = ParamEncoder.encode(paramMap);
        HttpApi.post(url, s, null);
    }


    /**
     * 组装曝光数据，不发送请求
     */
    public static void reportExposureSilently(String orderId, String adsId, List<AdInfo2> platAdInfo, Map eventMap) {
        // Builds the same report as reportExposure from a flat AdInfo2 list, including the removal
        // of key 6 from eventMap, but the encoded map is never posted, so the only lasting effect
        // is the change to eventMap.
        if (TextUtils.isEmpty(orderId)) return;
        String url = UrlBuilder.build("v6/common/report");
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("order_id", orderId);
        paramMap.put("app_id", BelvoVikConfig.config().getAppId());
        paramMap.put("ads_id", adsId);
        int isExposure = 2;
        JSONObject data = new JSONObject();
        JSONArray channel_data = new JSONArray();
        if (platAdInfo != null && platAdInfo.size() > 0) {
            for (int i = 0; i < platAdInfo.size(); i++) {
                JSONObject channel = new JSONObject();
                AdInfo2 adInfo = platAdInfo.get(i);
                channel.put("channel_number", adInfo.getChannelId());
                channel.put("third_app_id", adInfo.getAppId());
                channel.put("third_ads_id", adInfo.getAdId());
                channel.put("is_exposure", adInfo.getStatus() == 1 ? 1 : 2);
                if (adInfo.getStatus() == 1) {
                    isExposure = 1;
                }
                channel.put("err_info", adInfo.errorMessage);
                channel.put("pull_level", adInfo.getIndex());
                channel.put("price", adInfo.getPrice());
                channel.put("event", adInfo.getEvents());
                channel_data.add(channel);
            }
        }
        if (isExposure == 1) eventMap.remove("6");
        data.put("channel_data", channel_data);
        data.put("event", eventMap);
        data.put("is_exposure", isExposure);
        paramMap.put("data", data.toJSONString());
        Map<String, String> s = ParamEncoder.encode(paramMap);
    }

    /**
     * bid reporting
     * 根据is_exposure 进行数据上报
     */
    public static void reportBid(String orderId, String adsId, List<AdResult> platAdInfo, Map eventMap, boolean isShow) {
        // Nothing is sent when orderId is empty or platAdInfo is null or empty, and eventMap is
        // then left untouched.
        if (TextUtils.isEmpty(orderId)) return;
        JSONObject data = new JSONObject();
        if (platAdInfo != null && platAdInfo.size() > 0) {
            String url = UrlBuilder.build("v6/common/bid");
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("order_id", orderId);
            paramMap.put("app_id", BelvoVikConfig.config().getAppId());
            paramMap.put("ads_id", adsId);
            int isExposure = 2;
            JSONArray channel_data = new JSONArray();
            for (int i = 0; i < platAdInfo.size(); i++) {
                JSONObject channel = new JSONObject();
                AdInfo2 adInfo = platAdInfo.get(i).getAdInfo();
                channel.put("channel_number", adInfo.getChannelId());
                channel.put("third_app_id", adInfo.getAppId());
                channel.put("third_ads_id", adInfo.getAdId());
                channel.put("is_exposure", adInfo.getStatus() == 1 ? 1 : 2);
                if (adInfo.getStatus() == 1) {
                    isExposure = 1;
                }
                channel.put("err_info", adInfo.errorMessage);
                channel.put("pull_level", adInfo.getIndex());
                channel.put("price", adInfo.getPrice());
                channel.put("event", adInfo.getEvents());
                channel_data.add(channel);
            }
            // Key 6 is dropped if any channel shows status 1 or the ad was not shown. For isShow
            // false with all statuses 0, key 6 is still removed and is_exposure is 2.
            if (isExposure == 1 || !isShow) eventMap.remove("6");
            data.put("channel_data", channel_data);
            data.put("event", eventMap);
            // Unlike reportExposure, the top-level is_exposure comes from isShow and not from the
            // channel statuses, which only steer the removal above.
            data.put("is_exposure", isShow ? 1 : 2);
            paramMap.put("data", data.toJSONString());
            Map<String, String> s = ParamEncoder.encode(paramMap);
            HttpApi.post(url, s, null);
        }
    }


    /**
     * 原生 open 成功
     */

    public static void reportSuccess(AdInfo2 adInfo, int code) {
        String url = UrlBuilder.build("v6/common/success");
        Map<String, String> paramMap = adInfo == null ? new HashMap<>() : adInfo.getReportParams();
        if (adInfo != null) paramMap.put("order_id", adInfo.getOrderId());
        // Key 6 is removed from the map returned by getEvents before that map is serialized into
        // event; with a null adInfo, only an empty map is posted.
        if (adInfo != null) {
            // success 上报不上传6
            adInfo.getEvents().remove("6");
        }
        if (adInfo != null) paramMap.put("event", new JSONObject(adInfo.getEvents()).toJSONString());
        Map<String, String> paramData = ParamEncoder.encode(paramMap);
        HttpApi.post(url, paramData, null);
    }


}
