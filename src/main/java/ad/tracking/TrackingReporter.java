package ad.tracking;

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
 * draw 视频信息流的统计汇报
 */
public abstract class TrackingReporter {

    // 按类型分发上报: 1 展示成功, 3 点击 (position: 广告在列表中的位置)
    public static void reportEvent(int type, int position, ReportData reportData) {
        switch (type) {
            case 1:
                report("v6/common/success", reportData.getAdBean());
                break;
            case 3:
                report("v6/common/click", reportData.getAdBean());
                break;
            default:
                break;
        }
    }

    /**
     * draw 视频信息流拉取广告
     */
    public static void fetchDrawFlow(Context context, String adsId, OnHttpListener onHttpListener) {
        if (BelvoVikConfig.config() == null || !BelvoVikConfig.config().getIsInitializeSkd()) {
            if (onHttpListener != null) {
                onHttpListener.onError("-1", 102, "sdk \u672a\u6b63\u5e38\u521d\u59cb\u5316");
            }
            return;
        }
        String url = UrlBuilder.build("v6/drawflow/en64");
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("app_id", BelvoVikConfig.config().getAppId());
        paramMap.put("ads_id", adsId);
        HttpApi.post(url, ParamEncoder.encode(paramMap), onHttpListener);
    }

    public static void report(String path, AdInfo2 adInfo) {
        Map<String, String> paramMap = adInfo == null ? new HashMap<>() : adInfo.getReportParams();
        if (adInfo != null) {
            paramMap.put("order_id", adInfo.getOrderId());
            paramMap.put("event", new JSONObject(adInfo.getEvents()).toJSONString());
        }
        HttpApi.post(UrlBuilder.build(path), ParamEncoder.encode(paramMap), null);
    }

    /**
     * 日志统计上报: 各渠道的结果与事件时间
     */
    public static void reportResult(String orderId, String adsId, List<AdInfo2> adInfoList, Map eventMap) {
        if (TextUtils.isEmpty(orderId)) return;
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("order_id", orderId);
        paramMap.put("app_id", BelvoVikConfig.config().getAppId());
        paramMap.put("ads_id", adsId);
        int isExposure = 2;
        JSONArray channelData = new JSONArray();
        if (adInfoList != null) {
            for (AdInfo2 adInfo : adInfoList) {
                JSONObject channel = new JSONObject();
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
                channelData.add(channel);
            }
        }
        JSONObject data = new JSONObject();
        data.put("channel_data", channelData);
        data.put("event", eventMap);
        data.put("is_exposure", isExposure);
        paramMap.put("data", data.toJSONString());
        HttpApi.post(UrlBuilder.build("v6/common/report"), ParamEncoder.encode(paramMap), null);
    }
}
