package com.fl.saas.config.utils;

import com.bun.miitmdid.core.MdidSdkHelper;

/**
 * 通过MSA获取OAID
 */
public class OaidUtils {

    public static void init() {
        try {
            MdidSdkHelper.InitSdk(DeviceUtil.getContext(), false, (isSupport, supplier) -> {
                if (isSupport && supplier != null) {
                    DeviceUtil.oaid = supplier.getOAID();
                }
            });
        } catch (Throwable e) {
            LogcatUtil.d("YdSDK-Oaid", "oaid error: " + e.getMessage());
        }
    }
}
