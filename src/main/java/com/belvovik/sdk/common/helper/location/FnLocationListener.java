package com.belvovik.sdk.common.helper.location;

import android.os.Bundle;

/**
 * Receives LocationHelper results. onLocation is fired only by the periodic listener; once mode
 * leaves the fix in getOneLocationData instead.
 */
public interface FnLocationListener {
    /**
     * 定位回调
     *
     * @param locationData
     */
    void onLocation(LocationData locationData);

    /**
     * 错误回调
     *
     * @param code
     * @param msg
     */
    void onError(int code, String msg);

    /**
     * 状态改变回调
     *
     * @param provider
     * @param status
     * @param extras
     */
    void onChangeProvider(String provider, int status, Bundle extras);

    /**
     * 打开gps回调
     *
     * @param provider
     * @param enable
     */
    void onProvider(String provider, boolean enable);
}
