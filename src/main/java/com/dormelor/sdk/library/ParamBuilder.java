package com.dormelor.sdk.library;

import java.util.Map;

public abstract class ParamBuilder {
    /** 存入宏, 返回一个新的 StringBuilder 供拼下一个值 */
    public static StringBuilder appendParam(Map map, String key, String value) {
        map.put(key, value);
        return new StringBuilder();
    }
}
