/*
 * Starts the KsAdSDK with a config built from the given app id. The config names the night-theme
 * styles asset ks_adsdk_night_styles.xml, shows notifications and turns debug mode on.
 */
package com.belvovik.sdk.api.brisazo;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

/**
 * 快手联盟初始化
 */
public class AdSDKInitUtil {

    /**
     * 快手sdk初始化
     */
    public static void initSDK(Context context, String appId) {
        KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(appId)
                .nightThemeStyleAssetsFileName("ks_adsdk_night_styles.xml")
                .showNotification(true)
                .debug(true)
                .build());
    }


}
