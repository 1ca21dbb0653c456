package com.fl.saas.config.http;

import com.fl.saas.config.utils.AesUtils;
import com.fl.saas.config.utils.LogcatUtil;

import org.json.JSONObject;

public class NetDataUtils {

    /**
     * 解密服务端响应并解析为JSON，失败返回null
     */
    public static JSONObject parseResponseNew(String response) {
        try {
            return new JSONObject(AesUtils.decrypt(response));
        } catch (Exception e) {
            LogcatUtil.d("YdSDK-API", "parse response error: " + e.getMessage());
            return null;
        }
    }
}
