package com.daldeto.ad;

/**
 * 设备参数：请求时上报的设备信息
 */
public class DeviceInfo extends BaseParams {

    public void setDeviceId(String value) {
        put("deviceId", trimOrEmpty(value));
    }

    public void setImsi(String value) {
        put("imsi", trimOrEmpty(value));
    }

    public void setImei(String value) {
        put("imei", trimOrEmpty(value));
    }

    public void setMac(String value) {
        put("mac", trimOrEmpty(value));
    }

    public void setMemSize(float value) {
        put("memSize", value);
    }

    public void setDiskSize(float value) {
        put("diskSize", value);
    }

    public void setCpuNum(int value) {
        put("cpuNum", value);
    }

    public void setWifiName(String value) {
        put("wifiName", trimOrEmpty(value));
    }

    public void setUa(String value) {
        put("ua", trimOrEmpty(value));
    }

    public void setScreenWidth(int value) {
        put("screenWidth", value);
    }

    public void setScreenHeight(int value) {
        put("screenHeight", value);
    }

    public void setOrientation(int value) {
        put("orientation", value);
    }

    public void setCpuFrequency(float value) {
        put("cpuFrequency", value);
    }

    public void setModel(String value) {
        put("model", trimOrEmpty(value));
    }

    public void setVendor(String value) {
        put("vendor", trimOrEmpty(value));
    }

    public void setAndroidId(String value) {
        put("androidId", trimOrEmpty(value));
    }

    public void setDensity(float value) {
        put("density", value);
    }

    public void setScreenSize(float value) {
        put("screenSize", value);
    }

    public void setDensityDpi(int value) {
        put("densityDpi", value);
    }

    public void setNetwork(int value) {
        put("network", value);
    }

    public void setWebviewW(int value) {
        put("webviewW", value);
    }

    public void setWebviewH(int value) {
        put("webviewH", value);
    }

    public void setOperator(int value) {
        put("operator", value);
    }

    public void setSysUpdateMark(String value) {
        put("sysUpdateMark", trimOrEmpty(value));
    }

    public void setSysBootMark(String value) {
        put("sysBootMark", trimOrEmpty(value));
    }

    private void put(String key, Object value) {
        try {
            params.put(key, value);
        } catch (Throwable ignored) {
        }
    }
}
