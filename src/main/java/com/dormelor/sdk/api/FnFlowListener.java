package com.dormelor.sdk.api;

import android.view.View;

import java.util.List;

/**
 * Callbacks for FnFlow.loadAd. The number of ads requested is always between 1 and 3.
 */
public interface FnFlowListener {
    /**
     * @param views api要求加载的原生view，可直接add入容器中
     */
    void onLoaded(List<View> views);

    /**曝光广告*/
    void onExposure();

    /**点击广告*/
    void onClick();

    /**关闭广告*/
    void onClose(View v);

    /**
     * 请求失败
     * @param code 状态码
     * @param reqId 请求ID
     * @param msg 错误信息
     */
    void onError(int code, String reqId, String msg);
}
