/*
 * Sends GET and POST requests through the shared HttpClient and converts each successful response
 * before handing it to an OnHttpListener. The conversion depends on the method and on flags. In
 * get and post, the body goes through parseProbuf into bytes when BelvoVikConfig.DataBindBytes is
 * "1" or the URL contains "/v5/". Otherwise it becomes an object whose class is read by reflection
 * from the listener's generic type argument. Response errors and transport errors both reach
 * onError, JSON failures arrive as onError with code -1, and timeouts go to onTimeOut.
 * getDeviceParam separately builds a map of device, app and location values under header-style
 * names.
 */
package com.belvovik.sdk.common.network;

import com.belvovik.sdk.common.helper.location.LocationData;
import com.belvovik.sdk.common.network.core.HttpClient;
import com.belvovik.sdk.common.network.core.HttpResponse;
import com.belvovik.sdk.common.network.databean.HttpData;
import com.belvovik.sdk.config.BelvoVikConfig;
import com.belvovik.sdk.config.LocationConfig;

import device.info.NetworkUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Holds no state; every member is static.
 */
public class HttpApi {

    /**
     * Resolves a Type to a Class, descending into generic arguments and reusing code as the
     * argument index at every level. For example, with code 0, List<Map<String,User>> becomes
     * Map<String,User> and then String. Type variables, wildcards, generic arrays and null throw
     * IllegalArgumentException. Too few type arguments throw ArrayIndexOutOfBoundsException.
     */
    private static Class<?> checkType(Type type, int code) {
        if (type instanceof Class) {
            return (Class<?>) type;
        } else if (type instanceof ParameterizedType) {
            ParameterizedType param = (ParameterizedType) type;
            Type[] params = param.getActualTypeArguments();

            return checkType(params[code], code);
        } else {
            String className;

            if (type == null) {
                className = "null";
            } else {
                className = type.getClass().getName();
            }

            throw new IllegalArgumentException("Expected a Class, ParameterizedType, but <" + type + "> is of type " + className);
        }
    }

    /**
     * 取得对象所实现的泛型接口的类型参数
     *
     * @param t     实现泛型接口的对象
     * @param index 接口及类型参数的下标
     * @return 类型参数对应的 Class
     */
    public static Class<?> getInterfaceT(Object t, int index) {
        // 获取 当前的 class 类型
        Class<?> klass = t.getClass();
        // 获取当前类声明的引用类型
        Type type = klass.getGenericInterfaces()[index];
        // The same index picks both the interface and its type argument, so index 1 reads the
        // second argument of the second declared interface. Only interfaces declared directly on
        // t's own class are seen, not a superclass's. A raw interface makes this cast throw
        // ClassCastException. Example: for new OnHttpListener<UserBean>(){...} with index 0, type2
        // is UserBean.
        Type type2 = ((ParameterizedType) type).getActualTypeArguments()[index];

        // type2 may itself be generic; for OnHttpListener<List<Item>>, checkType descends to Item.
        return checkType(type2, index);
    }

    /**
     * The listener may be null; the request is still sent, but every callback then does nothing.
     */
    public static <T> void get(final String url, final OnHttpListener<T> listener) {
        HttpClient httpClient = HttpClient.getInstance();
        // 开始请求
        httpClient.get(url, new HttpClient.OnHttpUtilListener() {

            @Override
            public void onSuccess(String requestId, HttpData responseData) {
                try {
                    if (null != listener) {
                        HttpResponse hp = HttpResponse.getInstance();

                        // Compared as a string, so only exactly "1" selects byte output;
                        // getDeviceParam sends the same value in the Data-Bind-Bytes header.
                        if (BelvoVikConfig.DataBindBytes.equals("1")) {
                            byte[] obj = hp.parseProbuf(responseData.getJsonStr());
                            // Calls the byte[] overload of onSuccess, so the listener's T-typed
                            // overload does not run for this response.
                            listener.onSuccess(requestId, obj, responseData.getSign());
                        } else {
                            // Without the flag, a URL containing "/v5/" anywhere, in the path or
                            // the query, still gets bytes.
                            if (url.contains("/v5/")) {
                                byte[] obj = hp.parseProbuf(responseData.getJsonStr());
                                listener.onSuccess(requestId, obj, responseData.getSign());
                            } else {
                                // Needs the listener's class to declare OnHttpListener with a
                                // concrete type argument as its first interface.
                                Class<?> clz = getInterfaceT(listener, 0);
                                Object obj = hp.parseToObject(responseData.getJsonStr(), clz);
                                // The cast is unchecked because of erasure, so a type mismatch
                                // surfaces only where the listener uses the value.
                                listener.onSuccess(requestId, (T) obj, responseData.getSign());
                            }

                        }
                    }

                } catch (JSONException e) {
                    // Only JSONException is caught here; exceptions from getInterfaceT or
                    // checkType propagate out of onSuccess into HttpClient's callback.
                    e.printStackTrace();
                    if (null != listener) {
                        // Parse failures are reported with code -1.
                        listener.onError(requestId, -1, e.getMessage());
                    }
                }
            }

            @Override
            public void onResponseError(String requestId, int code, String message) {
                // Server response errors and transport errors both become onError, so the listener
                // cannot tell them apart by callback.
                if (null != listener) {
                    listener.onError(requestId, code, message);
                }
            }

            @Override
            public void onError(String requestId, int code, String message) {
                if (null != listener) {
                    listener.onError(requestId, code, message);
                }
            }

            @Override
            public void onTimeOut(String requestId, int code, String message) {
                // Timeouts keep their own callback.
                if (null != listener) {
                    listener.onTimeOut(requestId, code, message);
                }
            }
        });
    }

    /**
     * Same dispatch as get, except that the object path parses with parseNoPbToObject instead of
     * parseToObject; params are passed to HttpClient.post as given.
     */
    public static <T> void post(String url, Map<String, String> params, final OnHttpListener<T> listener) {
        HttpClient httpClient = HttpClient.getInstance();
        // 开始请求
        httpClient.post(url, params, new HttpClient.OnHttpUtilListener() {

            @Override
            public void onSuccess(String requestId, HttpData responseData) {
                try {
                    if (null != listener) {
                        HttpResponse hp = HttpResponse.getInstance();
                        if (BelvoVikConfig.DataBindBytes.equals("1")) {
                            byte[] obj = hp.parseProbuf(responseData.getJsonStr());
                            listener.onSuccess(requestId, obj, responseData.getSign());
                        } else {
                            if (url.contains("/v5/")) {
                                byte[] obj = hp.parseProbuf(responseData.getJsonStr());
                                listener.onSuccess(requestId, obj, responseData.getSign());
                            } else {
                                Class<?> clz = getInterfaceT(listener, 0);
                                // The only step where post differs from get.
                                Object obj = hp.parseNoPbToObject(responseData.getJsonStr(), clz);
                                listener.onSuccess(requestId, (T) obj, responseData.getSign());
                            }
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (null != listener) {
                        listener.onError(requestId, -1, e.getMessage());
                    }
                }
            }

            @Override
            public void onResponseError(String requestId, int code, String message) {
                if (null != listener) {
                    listener.onError(requestId, code, message);
                }
            }

            @Override
            public void onError(String requestId, int code, String message) {
                if (null != listener) {
                    listener.onError(requestId, code, message);
                }
            }

            @Override
            public void onTimeOut(String requestId, int code, String message) {
                if (null != listener) {
                    listener.onTimeOut(requestId, code, message);
                }
            }
        });
    }

    /**
     * Ignores DataBindBytes and the "/v5/" rule. The response always goes through parseToObject
     * into T, and the byte[] onSuccess is never called.
     */
    public static <T> void postNoPB(String url, Map<String, String> params, final OnHttpListener<T> listener) {
        HttpClient httpClient = HttpClient.getInstance();
        // 开始请求
        httpClient.post(url, params, new HttpClient.OnHttpUtilListener() {

            @Override
            public void onSuccess(String requestId, HttpData responseData) {
                try {
                    if (null != listener) {
                        HttpResponse hp = HttpResponse.getInstance();

                        Class<?> clz = getInterfaceT(listener, 0);
                        // Same parser that get uses on its object path.
                        Object obj = hp.parseToObject(responseData.getJsonStr(), clz);
                        listener.onSuccess(requestId, (T) obj, responseData.getSign());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (null != listener) {
                        listener.onError(requestId, -1, e.getMessage());
                    }
                }
            }

            @Override
            public void onResponseError(String requestId, int code, String message) {
                if (null != listener) {
                    listener.onError(requestId, code, message);
                }
            }

            @Override
            public void onError(String requestId, int code, String message) {
                if (null != listener) {
                    listener.onError(requestId, code, message);
                }
            }

            @Override
            public void onTimeOut(String requestId, int code, String message) {
                if (null != listener) {
                    listener.onTimeOut(requestId, code, message);
                }
            }
        });
    }


    /**
     * Like postNoPB, but parses with parseNoPbToObject, the parser post uses on its object path.
     */
    public static <T> void postNoPBSign(String url, Map<String, String> params, final OnHttpListener<T> listener) {
        HttpClient httpClient = HttpClient.getInstance();
        // 开始请求
        httpClient.post(url, params, new HttpClient.OnHttpUtilListener() {

            @Override
            public void onSuccess(String requestId, HttpData responseData) {
                try {
                    if (null != listener) {
                        HttpResponse hp = HttpResponse.getInstance();

                        Class<?> clz = getInterfaceT(listener, 0);
                        // Unlike post, this runs even when DataBindBytes is "1" or the URL
                        // contains "/v5/".
                        Object obj = hp.parseNoPbToObject(responseData.getJsonStr(), clz);
                        listener.onSuccess(requestId, (T) obj, responseData.getSign());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (null != listener) {
                        listener.onError(requestId, -1, e.getMessage());
                    }
                }
            }

            @Override
            public void onResponseError(String requestId, int code, String message) {
                if (null != listener) {
                    listener.onError(requestId, code, message);
                }
            }

            @Override
            public void onError(String requestId, int code, String message) {
                if (null != listener) {
                    listener.onError(requestId, code, message);
                }
            }

            @Override
            public void onTimeOut(String requestId, int code, String message) {
                if (null != listener) {
                    listener.onTimeOut(requestId, code, message);
                }
            }
        });
    }

    /**
     * Returns an empty map when BelvoVikConfig.deviceInfo is null, so no IP or location entries
     * are added either.
     */
    public static Map<String, String> getDeviceParam() {
        Map<String, String> deviceParam = new HashMap<String, String>();
        if (null != BelvoVikConfig.deviceInfo) {
            // Only the app name is escaped; the other values are inserted exactly as the getters
            // return them, and HashMap stores a null result as a null value.
            deviceParam.put("App-Name", encodeHeadInfo(BelvoVikConfig.deviceInfo.getAppName()));
            deviceParam.put("App-Package", BelvoVikConfig.deviceInfo.getAppPackage());
            deviceParam.put("App-Version", BelvoVikConfig.deviceInfo.getVersionName());
            deviceParam.put("App-Version-Code", BelvoVikConfig.deviceInfo.getVersionCode());
            deviceParam.put("M-Brand", BelvoVikConfig.deviceInfo.getBrand());
            deviceParam.put("M-Model", BelvoVikConfig.deviceInfo.getModel());
            deviceParam.put("System-Version", BelvoVikConfig.deviceInfo.getSystemVersion());


            deviceParam.put("Device-Id", BelvoVikConfig.deviceInfo.getDeviceId());
            deviceParam.put("Sdk-Version", BelvoVikConfig.deviceInfo.getSdkVersionName());
            deviceParam.put("Imei-Id", BelvoVikConfig.deviceInfo.getImei());//IMEI
            deviceParam.put("Oaid-Id", BelvoVikConfig.deviceInfo.getDeviceId());//广告标识符
            deviceParam.put("Brand-Identifier", BelvoVikConfig.deviceInfo.getAndroidId());


            // The same flag that get and post use to choose byte parsing.
            deviceParam.put("Data-Bind-Bytes", BelvoVikConfig.DataBindBytes);

            deviceParam.put("System-Kernel-Version", BelvoVikConfig.deviceInfo.getKernelVersion());

            deviceParam.put("os", "android");
            // Always sent as an empty string.
            deviceParam.put("Ad-Id", "");
            deviceParam.put("mac", BelvoVikConfig.deviceInfo.getMac());
            // Requires BelvoVikConfig.config() to return a usable application context at this
            // point.
            deviceParam.put("Client-Ip", NetworkUtils.getIpAddress(BelvoVikConfig.config().getApplicationContext()));
            // A null location yields empty strings for both coordinates rather than missing keys.
            LocationData locationData = LocationConfig.getInstance().getLocation();
            // String.valueOf gives Java's double representation, for example 116.397 becomes
            // "116.397".
            deviceParam.put("Point-Lng", locationData != null ? String.valueOf(locationData.getLongitude()) : "");
            deviceParam.put("Point-Lat", locationData != null ? String.valueOf(locationData.getLatitude()) : "");
        }
        return deviceParam;
    }

    /**
     * 将非可打印ASCII字符转义为 \\uXXXX 形式，以便放入请求头
     *
     * @param str 需要转换的字符串
     * @return 转义后的字符串
     */
    private static String encodeHeadInfo(String str) {
        // str must be non-null; str.length() throws NullPointerException otherwise.
        StringBuffer sb = new StringBuffer();
        int len = str.length();
        for (int i = 0; i < len; i++) {
            char c = str.charAt(i);
            // 判断是否为可打印的ASCII字符
            if (c > 31 && c < 127) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }


}
