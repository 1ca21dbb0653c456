package com.daldeto.ad.util;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;

/**
 * OAID：通过 MSA SDK 获取，不支持的设备为空
 */
public class OAIDUtil {
    private static String sOaid = "";

    public static String getOaid(Context context) {
        if (sOaid.isEmpty()) {
            try {
                MdidSdkHelper.InitSdk(context, false, (isSupport, supplier) -> {
                    if (isSupport && supplier != null && supplier.getOAID() != null) {
                        sOaid = supplier.getOAID();
                    }
                });
            } catch (Throwable t) {
            }
        }
        return sOaid;
    }
}
