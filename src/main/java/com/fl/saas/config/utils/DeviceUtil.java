package com.fl.saas.config.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.fl.saas.ydsdk.manager.YdConfig;
import com.fl.saas.ydsdk.manager.YdParamConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * 设备与应用信息
 */
public class DeviceUtil {

    public static String appId = "";
    public static Map<String, String> customMap;
    public static JSONArray appList;
    public static boolean isCanUseSensor = true;
    public static boolean deviceHasAccelerometerSensor = false;
    public static String oaid = "";

    private static Context sContext;
    private static List<String> materialAdv = new ArrayList<>();
    private static final Handler uiHandler = new Handler(Looper.getMainLooper());

    public static void init(Context context, String id) {
        sContext = context.getApplicationContext();
        appId = id;
    }

    public static Context getContext() {
        return sContext;
    }

    public static void postUI(Runnable runnable) {
        uiHandler.post(runnable);
    }

    public static int dip2px(int dp) {
        return (int) (dp * sContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(int px) {
        return (int) (px / sContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getMobileWidth() {
        return sContext.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getMobileHeight() {
        return sContext.getResources().getDisplayMetrics().heightPixels;
    }

    public static long getBootTime() {
        return SystemClock.elapsedRealtime();
    }

    public static String getReqID(String posId) {
        return UUID.nameUUIDFromBytes((posId + System.nanoTime()).getBytes()).toString().replace("-", "");
    }

    public static String getDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    public static JSONObject getAppInfo() {
        JSONObject app = new JSONObject();
        try {
            app.putOpt("app_id", appId);
            if (sContext != null) {
                app.putOpt("bundle", sContext.getPackageName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return app;
    }

    public static JSONObject getDeviceInfo() {
        JSONObject device = new JSONObject();
        try {
            device.putOpt("os", "android");
            device.putOpt("osv", Build.VERSION.RELEASE);
            device.putOpt("make", Build.MANUFACTURER);
            device.putOpt("model", Build.MODEL);
            device.putOpt("oaid", oaid);
            YdParamConfig param = YdConfig.getInstance().getParamConfig();
            if (param.canUseUserAgent()) {
                device.putOpt("ua", System.getProperty("http.agent"));
            }
            if (param.canUseBootID()) {
                device.putOpt("boot_id", readBootId());
            }
            if (sContext != null) {
                device.putOpt("w", sContext.getResources().getDisplayMetrics().widthPixels);
                device.putOpt("h", sContext.getResources().getDisplayMetrics().heightPixels);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return device;
    }

    private static String readBootId() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/sys/kernel/random/boot_id"))) {
            return reader.readLine();
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean checkApkExist(String packageName) {
        try {
            sContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return false;
        }
    }

    /**
     * 当天是否还未上报过应用列表
     */
    public static boolean isAppList() {
        return !getDate().equals(SPUtil.getInstance().getString(SPUtil.UPLOAD_DATE));
    }

    public static boolean checkAccelerometerSensor(Context context) {
        SensorManager sm = context == null ? null : (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        return sm != null && sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null;
    }

    public static void setMaterialAdv(List<String> advIds) {
        materialAdv = advIds;
    }
}
