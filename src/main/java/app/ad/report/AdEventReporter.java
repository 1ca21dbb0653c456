/*
 * Sends ad lifecycle reports to fixed relative endpoints resolved by UrlBuilder: request, success,
 * click, error and a per-order exposure summary, plus the ad request itself. Each report builds a
 * string map, encodes it with ParamEncoder and posts it through HttpApi. All reports go through
 * stat with no listener, so their responses go unobserved; only postAdsRequest passes a caller's
 * listener. Ad-based reports start from getReportParams and add order_id, and success and click
 * also attach the ad's events as a JSON string.
 */
package app.ad.report;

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

/**
 * 上报
 */
public abstract class AdEventReporter {

    /**
     * 请求上报
     * @param reportType 1:广告成功,2:广告报错，3:广告点击，4:请求上报
     */
    public static void dispatchReport(int reportType,int statusExposure,ReportData adReportBean){
        // A type outside 1 to 4 matches no case and sends nothing. statusExposure is used only by
        // type 1.
        switch (reportType){
            case 1:
                reportSuccess(adReportBean.getAdBean(),statusExposure);
                break;
            case 2:
                reportError(adReportBean.getOrderId(),adReportBean.getCode(),adReportBean.getMessage());
                break;
            case 3:
                reportClick(adReportBean.getAdBean());
                break;
            case 4:
                reportRequest(adReportBean.getAdBean());
                break;
        }
    }
    /**
     * 广告请求
     *
     * @param adsId 广告代码位
     * @param listener 回调
     */
    public static void postAdsRequest(Context mContext, String adsId, OnHttpListener listener) {
        BelvoVikConfig acConfig = BelvoVikConfig.config();
        // If there is no config, or the SDK has not finished initializing, the listener gets code
        // 102 and no request is sent. A null listener simply returns.
        if (acConfig == null || !acConfig.getIsInitializeSkd()) {
            if (listener != null) {
                listener.onError("-1", 102, "sdk \u672a\u6b63\u5e38\u521d\u59cb\u5316");
            }
            return;
        }
        String appId = BelvoVikConfig.config().getAppId();
        String requestUrl = UrlBuilder.build("v6/video/en64");

        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("app_id", appId);
        requestParams.put("ads_id", adsId);
        // The caller's listener receives the response of this post.
        HttpApi.post(requestUrl, ParamEncoder.encode(requestParams), listener);
    }
    /**
     * 点击
     *
     * @param adBean adinfo
     */
    public static void reportClick(AdInfo2 adBean) {
        String path = "v6/common/click";
        String requestUrl = UrlBuilder.build(path);

        Map<String, String> requestParams;
        // A null ad still posts, with an empty map and no order_id or event.
        if (adBean == null) {
            requestParams = new HashMap<>();
        } else {
            requestParams = adBean.getReportParams();
            requestParams.put("order_id", adBean.getOrderId());
        }

        // 上报用户事件
        if (adBean != null) {
            // The events map is wrapped in a fastjson object so it travels as one JSON string
            // under the event key.
            JSONObject eventObject = new JSONObject(adBean.getEvents());
            requestParams.put("event", eventObject.toJSONString());
        }

        stat(path, requestUrl, requestParams);
    }
    /**
     * 请求上报。
     *
     * @param adBean adBean
     */
    public static void reportRequest(AdInfo2 adBean) {
        String path = "v6/video/request";
        String requestUrl = UrlBuilder.build(path);

        Map<String, String> requestParams;
        if (adBean == null) {
            requestParams = new HashMap<>();
        } else {
            requestParams = adBean.getReportParams();
            requestParams.put("order_id", adBean.getOrderId());
        }
        stat(path, requestUrl, requestParams);
    }
    /**
     * 广告成功
     *
     * @param adBean adBean
     * @param statusExposure 拼接在 order_id 之后的值
     */
    public static void reportSuccess(AdInfo2 adBean, int statusExposure) {
        String path = "v6/common/success";
        String requestUrl = UrlBuilder.build(path);

        Map<String, String> requestParams;
        if (adBean == null) {
            requestParams = new HashMap<>();
        } else {
            requestParams = adBean.getReportParams();
            // The status is appended after a dash; for example, order id A1 with statusExposure 3
            // sends order_id A1-3.
            requestParams.put("order_id", adBean.getOrderId() + "-" + statusExposure);
        }

        // 上报用户事件
        if (adBean != null) {
            JSONObject eventObject = new JSONObject(adBean.getEvents());
            requestParams.put("event", eventObject.toJSONString());
        }

        stat(path, requestUrl, requestParams);
    }
    /**
     * 广告错误/失败。
     * 无渠道维度，直接上报
     *
     * @param errorMsg errorMsg
     * @param code code
     * @param orderId 订单id
     */
    public static void reportError(String orderId, int code, String errorMsg) {
        String path = "v6/video/error";
        String requestUrl = UrlBuilder.build(path);

        // Built from scratch, so an error report carries only code, order_id and err_info.
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("code", String.valueOf(code));
        requestParams.put("order_id", orderId);
        requestParams.put("err_info", errorMsg);
        stat(path, requestUrl, requestParams);
    }

    /**
     * 广告上报
     *
     * @param orderId   order id
     * @param adId      广告id
     * @param channels  渠道
     * @param behavior  动作
     */
    public static void reportExposure(String orderId, String adId, List<AdInfo2> channels, Map behavior) {

        // A null or empty orderId sends nothing.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }

        String path = "v6/common/report";
        String requestUrl = UrlBuilder.build(path);
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("order_id", orderId);
        requestParams.put("app_id", BelvoVikConfig.config().getAppId());
        requestParams.put("ads_id", adId);

        JSONObject reportData = new JSONObject();

        JSONArray arrays = new JSONArray();
        // Stays 2 unless some channel has status 1. For example, statuses 0, 1, 3 give per-channel
        // is_exposure 2, 1, 2 and an overall value of 1.
        int isExposure = 2;
        if (channels != null && channels.size() > 0) {

            for (int index = 0; index < channels.size(); index++) {
                JSONObject jsonChannel = new JSONObject();
                AdInfo2 tempChannel = channels.get(index);

                jsonChannel.put("channel_number", tempChannel.getChannelId());
                jsonChannel.put("third_app_id", tempChannel.getAppId());
                jsonChannel.put("third_ads_id", tempChannel.getAdId());

                // 曝光状态为 1 时按 1 上报，其余按 2 上报
                int isShow = tempChannel.getStatus() == 1 ? 1 : 2;
                jsonChannel.put("is_exposure", isShow);
                if (tempChannel.getStatus() == 1){
                    isExposure = 1;
                }
                jsonChannel.put("err_info", tempChannel.errorMessage);
                // pull_level takes the channel's index, and price and event come from the same
                // channel object.
                jsonChannel.put("pull_level", tempChannel.getIndex());
                jsonChannel.put("price", tempChannel.getPrice());
                jsonChannel.put("event", tempChannel.getEvents());

                arrays.add(jsonChannel);
            }
        }

        // 上报渠道维度的数据
        reportData.put("channel_data", arrays);

        // 上报用户事件
        reportData.put("event", behavior);

        // With no channels, channel_data is an empty array and is_exposure stays 2.
        reportData.put("is_exposure", isExposure);

        // 参数转json
        requestParams.put("data", reportData.toJSONString());
        stat(path, requestUrl, requestParams);
    }

    /**
     * 上报
     *
     * @param path          path
     * @param requestUrl    url
     * @param requestParams 参数
     */
    private static void stat(String path, String requestUrl, Map<String, String> requestParams) {
        // Passing a null listener means callers of the report methods never see the result of the
        // post.
        HttpApi.post(requestUrl, ParamEncoder.encode(requestParams), null);
    }

}
