package com.belroto.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Point;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.belroto.core.SdkInitializer;

/** Device facts for the request headers; what the app may not read is left empty. */
public final class DeviceUtils {

    private static TelephonyManager telephony() {
        return (TelephonyManager) SdkInitializer.context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static String getImei() {
        try {
            return telephony().getImei();
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getImsi() {
        try {
            return telephony().getSubscriberId();
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getMccMnc() {
        return telephony().getNetworkOperator();
    }

    public static String getMacAddress() {
        try {
            return ((WifiManager) SdkInitializer.context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getAndroidId() {
        return Settings.Secure.getString(SdkInitializer.context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** No OAID provider serves the JJ SDK. */
    public static String getOaid() {
        return "";
    }

    public static long getTotalRam() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) SdkInitializer.context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info.totalMem;
    }

    public static long getTotalRom() {
        return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
    }

    public static Point getScreenSize() {
        DisplayMetrics metrics = SdkInitializer.context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public static double getScreenInches() {
        DisplayMetrics metrics = SdkInitializer.context.getResources().getDisplayMetrics();
        return Math.hypot(metrics.widthPixels / metrics.xdpi, metrics.heightPixels / metrics.ydpi);
    }
}
