package com.dormelor.sdk.library;

import android.net.Uri;

import java.util.Map;

public abstract class ParamEncoder {
    /** 请求参数编成查询串 k=v&k=v (值做 URL 编码) */
    public static String encode(Map map) {
        Uri.Builder builder = new Uri.Builder();
        for (Object key : map.keySet()) {
            Object value = map.get(key);
            builder.appendQueryParameter(String.valueOf(key), value == null ? "" : String.valueOf(value));
        }
        String query = builder.build().getEncodedQuery();
        return query == null ? "" : query;
    }
}
