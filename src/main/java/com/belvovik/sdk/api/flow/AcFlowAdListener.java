package com.belvovik.sdk.api.flow;

import com.belvovik.sdk.api.flow.model.AcFlowData;

import java.util.List;

/**
 * 信息流广告回调
 */
public interface AcFlowAdListener {

    /** 广告加载成功回调, 每条广告一个 AcFlowData */
    void onLoaded(List<AcFlowData> list);

    /** 广告曝光回调 */
    void onExposure();

    /** 广告点击回调 */
    void onClick();

    /** 广告关闭回调 */
    void onClose(AcFlowData flowData);

    /** 广告错误回调 */
    void onError(int errorCode, String errorMsg, String requestId);
}
