/*
 * Deprecated static store for the application context, the app id, the user id and a confirm flag,
 * plus a helper that opens DelegateActivity. The init methods keep only the first non-empty value
 * they are given, so later init calls cannot replace an earlier one.
 */
package cn.jl.ad.sdk;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jl.ad.sdk.activity.DelegateActivity;

/**
 * 广告SDK初始化
 *
 * 已废弃，请跟据需要参考新的api获取方式
 */
@Deprecated
public class JlNative {
    public static String sTempAppId;

    public static String sTempCodeId;

    public static String sTempUserId;

    public static Context sContext;

    public static boolean sSecondaryConfirm = false;

    /**
     * 初始化SDK
     */
    public static void init(Context context) {
        if (sContext == null && context != null) {
            // The application context is stored rather than the one passed in, so an Activity is
            // not kept alive by this static field.
            sContext = context.getApplicationContext();
        }
    }

    /**
     * 获取Application
     */
    public static Context getContext() {
        return sContext;
    }

    /**
     * 去授权页面获取权限
     */
    public static void requestPermissionIfNecessary(Context context) {
        try {
            Intent intent = new Intent(context, DelegateActivity.class);
            // NEW_TASK is required because the caller may pass a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            //ignore
        }
    }


    /**
     * @param userId  用户账号，非必传
     */
    public static void init(Context context, String appId, String userId) {
        init(context);
        if (sTempAppId == null && !TextUtils.isEmpty(appId)) {
            // The app id is trimmed, while the user id is stored as given.
            sTempAppId = appId.trim();
        }

        if (sTempUserId == null && !TextUtils.isEmpty(userId)) {
            sTempUserId = userId;
        }
    }


}
