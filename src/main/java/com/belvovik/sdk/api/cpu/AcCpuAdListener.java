/*
 * Listener for content-feed loads. onLoad delivers an AcCpuData wrapping the loaded view, and
 * onError reports a code, a message and a request id. The remaining methods report clicks,
 * impressions given as JSON strings, exit, and landing-page status maps.
 */
package com.belvovik.sdk.api.cpu;

import com.belvovik.sdk.api.cpu.model.AcCpuData;

import java.util.Map;

public interface AcCpuAdListener {
    /**
     * 专题加载成功。<br>
     */
    void onLoad(AcCpuData cpuAdView);

    /**
     * 专题加载失败。<br>
     */
    void onError(int errorCode, String message, String reqId);


    /**
     * 广告点击事件。<br>
     */
    void onAdClicked();


    /**
     * 曝光广告。<br>
     *  @param json 广告数据
     */
    void onAdImpression(String json);


    /**
     * 内容曝光。<br>
     *  @param json 每条内容的信息
     */
    void onContentImpression(String json);


    /**
     * Receives no data, unlike onContentImpression, which is given the item's JSON.
     */
    void onContentClicked();

    /***
     * 专题信息流主动退出回调<br>
     */
    void onExit();

    /**
     * 落地页弹窗了解更多的通用回调接口<br>
     */
    void onContentStatus(Map<String, Object> status);
}
