package com.dormelor.sdk.api;

/**
 * @description: 通用常规事件监听
 */
public interface FnH5Listener {

    /**H5支付事件上报*/
    void alipayReport();

    /**H5点击事件上报*/
    void openUrlReport();

}
