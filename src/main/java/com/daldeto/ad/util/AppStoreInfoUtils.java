package com.daldeto.ad.util;

import android.content.pm.PackageInfo;

import com.daldeto.ad.ZFAdSdk;

/**
 * 应用市场与 HMS Core 的版本（未安装时为空/0）
 */
public class AppStoreInfoUtils {
    private static final String STORE_PKG = "com.huawei.appmarket";
    private static final String HMS_CORE_PKG = "com.huawei.hwid";

    public static String getStoreVersion() {
        PackageInfo info = packageInfo(STORE_PKG);
        return info == null ? "" : info.versionName;
    }

    public static long getStoreVersionCode() {
        PackageInfo info = packageInfo(STORE_PKG);
        return info == null ? 0 : info.getLongVersionCode();
    }

    public static String getHmCoreVersion() {
        PackageInfo info = packageInfo(HMS_CORE_PKG);
        return info == null ? "" : info.versionName;
    }

    public static long getHmCoreVersionCode() {
        PackageInfo info = packageInfo(HMS_CORE_PKG);
        return info == null ? 0 : info.getLongVersionCode();
    }

    private static PackageInfo packageInfo(String pkg) {
        try {
            return ZFAdSdk.getInstance().getContext().getPackageManager().getPackageInfo(pkg, 0);
        } catch (Throwable t) {
            return null;
        }
    }
}
