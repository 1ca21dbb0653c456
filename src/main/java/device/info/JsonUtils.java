/*
 * Parses JSON text into an instance of the given class using fastjson.
 */
package device.info;

import com.alibaba.fastjson.JSON;

public abstract class JsonUtils {
    public static Object parseObject(String json, Class<?> clazz) {
        return JSON.parseObject(json, clazz);
    }


}
