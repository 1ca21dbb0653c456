package com.dormelor.sdk.library;

import android.content.Context;
import android.telephony.TelephonyManager;

public abstract class DeviceUtil {
    /** IMEI, 无 READ_PHONE_STATE 权限时为空 */
    public static String getImei(Context context) {
        try {
            if (context.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") == 0) {
                String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                return imei == null ? "" : imei;
            }
        } catch (Exception e) {
        }
        return "";
    }
}
