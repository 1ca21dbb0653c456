package cn.jl.ad.sdk.controller;

import java.util.List;

/**
 * 隐私信息控制：媒体可重写以下方法，控制sdk可获取的设备信息
 */
public abstract class CustomController {
    public boolean isCanReadInstalledPackages() {
        return true;
    }

    public boolean isCanUseLocation() {
        return true;
    }

    public JlLocation getLocation() {
        return null;
    }

    public boolean isCanUseWifiState() {
        return true;
    }

    public boolean isCanUseAndroidId() {
        return true;
    }

    public String getImei() {
        return null;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public String getOaid() {
        return null;
    }

    public List<String> getInstalledPackages() {
        return null;
    }

    public String getMacAddress() {
        return null;
    }
}
