/*
 * Builds the init and ad endpoint URLs from the ApiManager server URL, or from a built-in host
 * when that URL is empty.
 */
package com.daldeto.ad;

import android.text.TextUtils;

import com.daldeto.ad.api.ApiManager;

public abstract class ApiUrls {

    public static String getBaseUrl() {
        String baseUrl = ApiManager.getServerUrl();
        if (TextUtils.isEmpty(baseUrl)) {
            LogUtil.logWarning("使用默认 host");
            baseUrl = "http://api.example";
        }
        return baseUrl;
    }

    /**
     * Fixed when the class initializes, so later changes to the server URL are not seen here.
     */
    public static final String initUrl = getBaseUrl() +  "/init2";
    public static final String adUrl =  getBaseUrl() + "/ad2";
}
