package com.belroto.core;

import android.content.Context;
import android.content.pm.PackageInfo;

/** The JJ SDK's state from init: the host app and its JJ app id. */
public final class SdkInitializer {

    public static Context context;
    public static String rewardAppId;
    public static String packageName;
    public static int versionCode;
    public static String versionName;
    public static String releaseTime;
    public static String defaultChannel;
    public static int buildFlag;
    public static String localCity;
    public static String extraJson;
    public static String tbsSdkVersion;
    public static String tbsVersion;

    public static void init(Context ctx, String appId) {
        context = ctx.getApplicationContext();
        rewardAppId = appId;
        packageName = context.getPackageName();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            versionCode = info.versionCode;
            versionName = info.versionName;
        } catch (Exception e) {
        }
    }
}
