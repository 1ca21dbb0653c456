package com.dormelor.sdk.library;

import java.util.AbstractMap;
import java.util.HashMap;

/** 设备信息, 请求与上报都带上它的请求头 */
public final class DeviceInfo {
    public String deviceId = "";
    public String androidId = "";
    public String oaid = "";
    public String macAddress = "";
    public String imei = "";

    public AbstractMap headers() {
        HashMap map = new HashMap();
        map.put("Device-Id", deviceId);
        map.put("Android-Id", androidId);
        map.put("Oaid", oaid);
        map.put("Mac", macAddress);
        map.put("Imei", imei);
        return map;
    }
}
