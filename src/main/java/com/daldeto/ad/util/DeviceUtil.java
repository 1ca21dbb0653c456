package com.daldeto.ad.util;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.webkit.WebSettings;

import com.daldeto.ad.ZFAdSdk;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.UUID;

public class DeviceUtil {

    /** 一次广告请求的id */
    public static String getReqId(Context context) {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String getDefaultUAString(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (Throwable t) {
            return System.getProperty("http.agent", "");
        }
    }

    public static String getAndroidId(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Throwable t) {
            return "";
        }
    }

    /** 系统更新标识：系统构建时间（秒） */
    public static String getUpdateMark() {
        return String.valueOf(Build.TIME / 1000);
    }

    /** 开机标识：内核的 boot_id */
    public static String getSysBootMark() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/sys/kernel/random/boot_id"))) {
            String line = reader.readLine();
            return line == null ? "" : line.trim();
        } catch (Throwable t) {
            return "";
        }
    }

    public static long getBootTime() {
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    public static long getOsUpdateTime() {
        return Build.TIME;
    }

    public static String getSsid() {
        try {
            WifiManager wm = (WifiManager) ZFAdSdk.getInstance().getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            String ssid = wm.getConnectionInfo().getSSID();
            return ssid == null ? "" : ssid.replace("\"", "");
        } catch (Throwable t) {
            return "";
        }
    }

    public static String getOperator() {
        try {
            TelephonyManager tm = (TelephonyManager) ZFAdSdk.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE);
            String op = tm.getSimOperator();
            return op == null ? "" : op;
        } catch (Throwable t) {
            return "";
        }
    }
}
