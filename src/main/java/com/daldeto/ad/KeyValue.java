/*
 * Holds a string key set at construction and a string value supplied later through setValue.
 */
package com.daldeto.ad;

public class KeyValue {
    /**
     * Null until setValue is called.
     */
    public String value;
    public String key;

    // 构造方法（单参数版本）
    public KeyValue(String key) {
        this.key = key;
    }

    // 获取value值
    public String getValue() {
        return value;
    }

    // 获取key值
    public String getKey() {
        return key;
    }

    // 设置value
    public void setValue(String value) {
        this.value = value;
    }
}
