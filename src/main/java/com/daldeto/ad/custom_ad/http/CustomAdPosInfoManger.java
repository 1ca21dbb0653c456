/*
 * Builds and sends ad requests for this ad channel. requestAdPosInfo and
 * requestOutFunctionAdPosInfo take a URL from CustomApiConstant and call executeRequest.
 * executeRequest builds a JSON body (slot, app, device, network, location, request id and optional
 * scene entries), AES-encrypts it through sign, and posts the Base64 text with HttpManager.
 * requestInFunctionAdPosInfo issues a plain GET instead. One lazily created instance is shared,
 * and its constructor sets the static TAG used in logs.
 */
package com.daldeto.ad.custom_ad.http;

import android.content.Context;
import android.os.Build;

import com.daldeto.ad.ZFAdSdk;
import com.daldeto.ad.api.bean.PosInfoBean;
import com.daldeto.ad.http.HttpManager;
import com.daldeto.ad.util.ALog;
import com.daldeto.ad.util.AppStoreInfoUtils;
import com.daldeto.ad.util.DeviceUtil;
import com.daldeto.ad.util.DisplayUtil;
import com.daldeto.ad.util.LocationUtils;
import com.daldeto.ad.util.NetworkTypeUtils;
import com.daldeto.ad.util.OAIDUtil;
import com.daldeto.ad.util.PackageUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomAdPosInfoManger {

    /**
     * 开屏广告
     */
    public static final int TYPE_SPLASH = 0x01;
    /**
     * 信息流广告
     */
    public static final int TYPE_NATIVE = 0x02;
    /**
     * banner
     */
    public static final int TYPE_BANNER = 0x03;
    /**
     * 插屏广告
     */
    public static final int TYPE_INTERSTITIAL = 0x04;

    private static String TAG = "";

    private static CustomAdPosInfoManger instance;

    private CustomAdPosInfoManger() {
        TAG = getClass().getSimpleName();
    }

    /**
     * Builds the device section: OS, screen, model and brand, user agent, Android ID, boot and
     * update marks, density, app-store version fields and OAID.
     */
    private JSONObject buildDeviceJson(Context context) throws JSONException {
        JSONObject deviceJsonObject = new JSONObject();
        //系统类型, 这里固定为1 (android)
        deviceJsonObject.put("os_type", 1);
        //系统版本
        deviceJsonObject.put("os_version", Build.VERSION.RELEASE);
        //安卓系统sdk版本
        deviceJsonObject.put("os_sdk", Build.VERSION.SDK_INT);
        //屏幕的宽度
        int width = DisplayUtil.screenWidth(context);
        //屏幕的高度
        int height = DisplayUtil.screenHeight(context);
        // Concatenating with "" sends the pixel sizes as JSON strings (1080 becomes "1080"), while
        // os_sdk above is sent as a number.
        deviceJsonObject.put("screen_width", "" + width);
        deviceJsonObject.put("screen_height", "" + height);
        //手机型号
        deviceJsonObject.put("model", Build.MODEL);
        //手机品牌
        deviceJsonObject.put("product", Build.BRAND);
        //手机的UA
        deviceJsonObject.put("ua", DeviceUtil.getDefaultUAString(context));
        //AndroidId
        deviceJsonObject.put("androidid", DeviceUtil.getAndroidId(context));
        //屏幕尺寸
        deviceJsonObject.put("screenSize", DisplayUtil.screenSize(context));
        //系统更新标识
        deviceJsonObject.put("update_mark", DeviceUtil.getUpdateMark());
        //开机标识
        deviceJsonObject.put("boot_mark", DeviceUtil.getSysBootMark());
        //开机时间
        deviceJsonObject.put("boot_time", DeviceUtil.getBootTime());
        deviceJsonObject.put("os_update_time", DeviceUtil.getOsUpdateTime());
        //设备像素密度
        deviceJsonObject.put("density", ZFAdSdk.getInstance().getDensity());
        //设备像素密度dpi
        deviceJsonObject.put("ppi", ZFAdSdk.getInstance().getDensityDpi());

        deviceJsonObject.put("vendor", Build.MANUFACTURER);//设备制造商

        deviceJsonObject.put("storeVer", AppStoreInfoUtils.getStoreVersion());
        deviceJsonObject.put("storeVerCode", AppStoreInfoUtils.getStoreVersionCode());
        deviceJsonObject.put("hmsCoreVerCode", AppStoreInfoUtils.getHmCoreVersionCode());
        deviceJsonObject.put("hmsCoreVer", AppStoreInfoUtils.getHmCoreVersion());

        //OAID传入这里
        deviceJsonObject.put("oaid", OAIDUtil.getOaid(context));

        ALog.d(TAG, "device params:" + deviceJsonObject);
        return deviceJsonObject;
    }

    /**
     * ad_type goes into the adslot section together with the third-party app and slot ids, and
     * reqId sits at the top level. Location takes its longitude and latitude from LocationUtils,
     * uses the current time as its timestamp and always sets accuracy to 0.
     */
    private JSONObject buildRequestJson(Context context, PosInfoBean posInfoBean, int ad_type, Map<String, String> scenes) throws JSONException {
        //adslot
        JSONObject adslot = new JSONObject();
        adslot.put("appid", posInfoBean.getThirdAppId());
        adslot.put("adid", posInfoBean.getThirdPosId());
        adslot.put("ad_type", ad_type);

        //app
        JSONObject app = new JSONObject();
        app.put("name", PackageUtil.getAppName(context));
        app.put("pkg", PackageUtil.getPackageName(context));
        app.put("version", PackageUtil.getAppVersion(context));

        //device
        JSONObject device = buildDeviceJson(context);

        //network
        JSONObject network = new JSONObject();
        //ssid
        network.put("ssid", DeviceUtil.getSsid());
        //连接类型
        network.put("connect_type", NetworkTypeUtils.getNetworkType());
        //运营商
        network.put("operator", DeviceUtil.getOperator());

        //location
        JSONObject location = new JSONObject();
        location.put("lng", LocationUtils.getInstance().getLongitude());
        location.put("lat", LocationUtils.getInstance().getLatitude());
        location.put("timestamp", System.currentTimeMillis());
        location.put("laccu", 0);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("adslot", adslot);
        jsonObject.put("app", app);
        jsonObject.put("device", device);
        jsonObject.put("network", network);
        jsonObject.put("location", location);
        jsonObject.put("reqId", posInfoBean.getReqId());
        // 扩展参数
        if (scenes != null && !scenes.isEmpty()) {
            // scenes is added only when it has entries; a null or empty map leaves the key out
            // entirely.
            JSONObject scenesJo = new JSONObject();
            for (Map.Entry<String, String> entry : scenes.entrySet()) {
                scenesJo.put(entry.getKey(), entry.getValue());
            }
            jsonObject.put("scenes", scenesJo);
        }

        return jsonObject;
    }

    /**
     * Any exception while building, encrypting or starting the post, including the
     * IllegalArgumentException from sign, is reported through callback.onFail instead of being
     * thrown; with a null callback the failure is dropped.
     */
    private void executeRequest(String requestUrl, PosInfoBean posInfoBean, int ad_type, Map<String, String> scenes, CustomRequestCallback callback) {
        ALog.i(TAG, "请求广告 url: ===" + requestUrl);
        try {
            JSONObject object = buildRequestJson(ZFAdSdk.getInstance().getContext(), posInfoBean, ad_type, scenes);
            String jsonStr = object.toString();
            ALog.innerD(TAG, "jsonStr:" + jsonStr);
            // The body sent is the Base64 ciphertext of the JSON text, not the JSON itself.
            String input = sign(jsonStr);
            ALog.d(TAG, "--:" + input);
            HttpManager.instance().postString(requestUrl, input, null, callback);
        } catch (Throwable throwable) {
            if (callback != null) {
                callback.onFail(throwable);
            }
        }
    }

    /**
     * Creates the shared instance on the first call; the second null check inside the lock stops
     * two threads that both saw null from each building one.
     */
    public static CustomAdPosInfoManger instance() {
        if (instance == null) {
            synchronized (CustomAdPosInfoManger.class) {
                if (instance == null) {
                    instance = new CustomAdPosInfoManger();
                }
            }
        }
        return instance;
    }

    /**
     * Wraps any encryption failure, such as a key of the wrong length, in IllegalArgumentException
     * so that executeRequest reports it to the callback.
     */
    private String sign(String data) {
        try {
            return AESUtil.encrypt(data, CustomApiConstant.getKey());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            throw new IllegalArgumentException(TAG + " channel sign error, error key", throwable);
        }
    }

    /**
     * 请求直投广告信息
     *
     * @param posInfoBean
     * @param adType
     * @param scenes
     * @param callback
     */
    public void requestAdPosInfo(PosInfoBean posInfoBean, int adType, Map<String, String> scenes, CustomRequestCallback callback) {
        // The URL depends on the slot's platform. posInfoBean must be non-null, because it is
        // dereferenced here, outside executeRequest's try block.
        String url = CustomApiConstant.getUrl(posInfoBean.getPosPlatform());
        executeRequest(url, posInfoBean, adType, scenes, callback);
    }

    /**
     * Sends a GET to a URL built from the given position string, with no JSON body and no
     * encryption. If building the URL or starting the request throws, the error is swallowed and
     * the callback is never called.
     */
    public void requestInFunctionAdPosInfo(String channleAdPos, CustomRequestCallback callback) {
        try {
            String url = CustomApiConstant.getOutFunctionInsertScreenUrl(channleAdPos);
            HttpManager.instance().get(url, null, null, callback);
        } catch (Throwable throwable) {

        }
    }

    /**
     * Sends the same encrypted POST as requestAdPosInfo, but to the out-function URL and always
     * with ad type TYPE_BANNER (3).
     */
    public void requestOutFunctionAdPosInfo(PosInfoBean posInfoBean, Map<String, String> scenes, CustomRequestCallback callback) {
        String url = CustomApiConstant.getOutFunctionUrl(posInfoBean.getPosPlatform());
        executeRequest(url, posInfoBean, TYPE_BANNER, scenes, callback);
    }

}
