package com.fl.saas.common.util;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class JSONUtil {

    /**
     * JSON数组转列表，转换结果为null的元素跳过
     */
    public static <T> List<T> jsonArrayToList(JSONArray array, Function<Object, T> fn) {
        List<T> list = new ArrayList<>();
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.length(); i++) {
            T item = fn.apply(array.opt(i));
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }
}
