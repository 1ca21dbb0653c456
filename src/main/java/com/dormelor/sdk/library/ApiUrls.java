package com.dormelor.sdk.library;

import com.dormelor.sdk.DormeLorConf;

/**
 * API URL 构建。
 */
public abstract class ApiUrls {

    public static final String BASE_URL = "https://ads.example";
    public static final String API_URL = BASE_URL + "/v1";

    public static String buildUrl(String path) {
        String domain;
        if (DormeLorConf.config().isTest()) {
            domain = System.getProperty("dormelor.server", BASE_URL) + "/v1";
        } else {
            domain = System.getProperty("dormelor.server", BASE_URL) + "/v1";
        }
        return domain + path;
    }
}
