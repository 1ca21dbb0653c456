package com.daldeto.ad;

/**
 * 应用信息：SDK 加在 WebView UA 后的后缀（本 SDK 不加后缀）
 */
public class AppInfo {
    private static final AppInfo sInstance = new AppInfo();
    private String mUaSuffix = "";

    public static AppInfo getInstance() {
        return sInstance;
    }

    public String getUaSuffix() {
        return mUaSuffix;
    }
}
