/*
 * Holds one outgoing HTTP request's settings and, once it has run, its outcome for a
 * ResponseListener. The constructors normalize the URL and fill the header map with fixed Accept
 * headers plus a seconds timestamp and its signature. Callers then add headers, a body, extra
 * params, a timeout and a retry count, and may call addDeviceInfo to attach device data either as
 * one encrypted j-data header or as many plain info-* headers. The status code and body object
 * live in a Hashtable under fixed keys, so their getters return -1 or null until the setters run.
 */
package com.belroto.request;

import android.location.Location;
import android.os.Build;
import android.text.format.Time;

import com.belroto.config.RemoteConfig;
import com.belroto.core.SdkInitializer;
import com.belroto.utils.AppUtils2;
import com.belroto.utils.BatteryUtils;
import com.belroto.utils.DeviceUtils;
import com.belroto.utils.LocationUtils2;
import com.belroto.utils.SignUtils;
import com.belroto.utils.StringUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.json.JSONObject;

public class HttpRequest {

    private int timeout;
    private String url;
    private String body;
    /**
     * Stays -1 until setRetryCount is called, and getRetryCount reports that -1 unchanged.
     */
    private int retryCount = -1;
    private int requestId;
    private ResponseListener listener;
    private Map<String, String> extraParams;
    /**
     * Initialized at declaration because field initializers run before the constructor body, which
     * calls addDefaultHeaders and writes into this map; getHeaders hands out this same map, not a
     * copy.
     */
    private Map<String, String> headers = new HashMap<>();
    private String responseText;
    private boolean cancelled = false;
    private HttpMethod method;

    /**
     * Set only by the five-argument constructor and left null by the others.
     */
    public Object tag = null;

    public static enum HttpMethod {
        METHOD_GET(0), METHOD_POST(1);

        HttpMethod(int value) {
        }
    }

    /**
     * Hashtable rejects null values, so setBodyObj(null) throws NullPointerException instead of
     * clearing the entry.
     */
    private Hashtable<String, Object> _result;

    public int getTimeout() {
        return timeout;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * The method defaults to GET.
     */
    public HttpRequest(int requestId, String url, ResponseListener listener) {
        this(requestId, url, HttpMethod.METHOD_GET, listener);
    }

    public ResponseListener getListener() {
        return listener;
    }

    /**
     * The request id defaults to -1.
     */
    public HttpRequest(String url, ResponseListener listener) {
        this(-1, url, HttpMethod.METHOD_GET, listener);
    }

    public HttpRequest(int requestId, String url, HttpRequest.HttpMethod method, ResponseListener listener) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        this.requestId = requestId;
        this.method = method;
        this.listener = listener;
        this.url = url.replaceAll(" ", "%20");
        this._result = new Hashtable<>();
        // Runs last, so every new request already carries the signed timestamp taken at
        // construction time.
        addDefaultHeaders();
    }

    /**
     * The tag is assigned only after the delegated constructor has finished the URL and header
     * setup.
     */
    public HttpRequest(int requestId, String url, HttpRequest.HttpMethod method, ResponseListener listener, Object tag) {
        this(requestId, url, method, listener);
        this.tag = tag;
    }

    /**
     * Until this is called the timeout stays at the int default of 0.
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setStatusCode(int statusCode) {
        if (_result != null) {
            _result.put("status_code", statusCode);
        }
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void removeHeader(String key) {
        headers.remove(key);
    }

    public void setBodyObj(Object bodyObj) {
        if (_result != null) {
            _result.put("body_obj", bodyObj);
        }
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void putHeader(String key, String value) {
        headers.put(key, value);
    }

    /**
     * Later calls merge into the same map, and a repeated key takes the newer value;
     * getExtraParams returns null until the first call.
     */
    public void putExtraParams(Map<String, String> params) {
        if (extraParams == null) {
            extraParams = new HashMap<String, String>();
        }
        extraParams.putAll(params);
    }

    /**
     * The flag gates both the MAC address and the last known location. In the encrypted branch the
     * header map is touched only by the final put, so a Throwable anywhere before it leaves the
     * headers unchanged before the plain fallback runs.
     */
    public void addDeviceInfo(boolean containMacAddress) {
        // Encrypted form: all info goes into a single "j-data" header; on any failure fall back to plain headers
        if (RemoteConfig.isHeaderEncrypt()) {
            try {
                JSONObject obj = new JSONObject();
                obj.put("info-supgdt", "1");
                obj.put("info-source", "sdk");
                obj.put("info-adver", String.valueOf(202));
                obj.put("info-readerver", "7.3");
                obj.put("info-releasetime", SdkInitializer.releaseTime);
                obj.put("info-imei", DeviceUtils.getImei());
                obj.put("info-channel", SdkInitializer.defaultChannel);
                if (containMacAddress) {
                    obj.put("info-mac", DeviceUtils.getMacAddress());
                }
                obj.put("info-imsi", DeviceUtils.getImsi());
                obj.put("info-mccmnc", DeviceUtils.getMccMnc());
                obj.put("info-androiid", DeviceUtils.getAndroidId());
                obj.put("info-version", String.valueOf(SdkInitializer.versionCode));
                obj.put("info-versionName", SdkInitializer.versionName);
                obj.put("info-subversion", String.valueOf(SdkInitializer.buildFlag));
                // Build strings are URL-encoded even inside the JSON, so each value has the same
                // format in both branches.
                obj.put("info-model", URLEncoder.encode(Build.MODEL));
                obj.put("info-os", URLEncoder.encode(Build.VERSION.RELEASE));
                obj.put("info-sdkint", String.valueOf(Build.VERSION.SDK_INT));
                obj.put("info-manufacturer", URLEncoder.encode(Build.MANUFACTURER));
                obj.put("info-brand", URLEncoder.encode(Build.BRAND));
                obj.put("info-vendor", URLEncoder.encode(Build.PRODUCT));
                obj.put("info-device", URLEncoder.encode(Build.DEVICE));
                obj.put("info-board", URLEncoder.encode(Build.BOARD));
                obj.put("info-hardware", URLEncoder.encode(Build.HARDWARE));
                obj.put("info-totalRam", String.valueOf(DeviceUtils.getTotalRam()));
                obj.put("info-totalRom", String.valueOf(DeviceUtils.getTotalRom()));
                obj.put("info-display", Build.DISPLAY);
                obj.put("info-platform", "android");
                obj.put("info-dt", "phone");
                if (StringUtils.isNotEmpty(DeviceUtils.getOaid())) {
                    obj.put("info-oaid", URLEncoder.encode(DeviceUtils.getOaid()));
                }
                Time t = new Time();
                t.setToNow();
                // Wall-clock milliseconds as a decimal string; the same string feeds info-vcode
                // below.
                String now = String.valueOf(t.toMillis(true));
                obj.put("info-time", now);
                // The hash input is the time string followed by the version code, so a time of
                // "1000" and version code 5 hash "10005"; the empty string changes nothing.
                obj.put("info-vcode", Md5Utils.md5(now + "" + SdkInitializer.versionCode));
                obj.put("info-product", SdkInitializer.rewardAppId);
                obj.put("info-sv", String.valueOf(7603));
                obj.put("info-network", String.valueOf(AppUtils2.getNetworkType()));
                obj.put("screen-width", String.valueOf(DeviceUtils.getScreenSize().x));
                obj.put("screen-height", String.valueOf(DeviceUtils.getScreenSize().y));
                // One decimal place, so 6.08 becomes "6.1"; the format uses the default locale's
                // decimal separator.
                obj.put("screen-inches", String.format("%.1f", DeviceUtils.getScreenInches()));
                obj.put("info-pkg", SdkInitializer.packageName);
                if (containMacAddress) {
                    Location loc = LocationUtils2.getLastLocation();
                    if (loc != null) {
                        // Coordinates are rounded to two decimals, so a longitude of 116.4074 is
                        // sent as "116.41".
                        obj.put("info-lon", String.format("%.2f", loc.getLongitude()));
                        obj.put("info-lat", String.format("%.2f", loc.getLatitude()));
                    }
                }
                if (StringUtils.isNotEmpty(SdkInitializer.localCity)) {
                    obj.put("info-city", URLEncoder.encode(SdkInitializer.localCity));
                }
                if (StringUtils.isNotEmpty(SdkInitializer.extraJson)) {
                    obj.put("info-thirdsdk", URLEncoder.encode(SdkInitializer.extraJson));
                }
                obj.put("info-battery", URLEncoder.encode(BatteryUtils.getBatteryInfo()));
                if (StringUtils.isNotEmpty(SdkInitializer.tbsSdkVersion)) {
                    obj.put("info-tsv", SdkInitializer.tbsSdkVersion);
                }
                if (StringUtils.isNotEmpty(SdkInitializer.tbsVersion)) {
                    obj.put("info-tv", SdkInitializer.tbsVersion);
                }
                // The encrypted JSON is URL-encoded so that it can travel as header text. The
                // return skips the plain headers below, so only j-data is added on success.
                headers.put("j-data", URLEncoder.encode(AppUtils2.encrypt(obj.toString(), RemoteConfig.getToken())));
                return;
            } catch (Throwable e) {
            }
        }
        // In this branch each header is written as soon as it is computed, so a failure part-way
        // keeps the headers already added.
        headers.put("info-supgdt", "1");
        headers.put("info-source", "sdk");
        headers.put("info-adver", String.valueOf(202));
        headers.put("info-readerver", "7.3");
        headers.put("info-releasetime", SdkInitializer.releaseTime);
        headers.put("info-imei", DeviceUtils.getImei());
        headers.put("info-channel", SdkInitializer.defaultChannel);
        if (containMacAddress) {
            headers.put("info-mac", DeviceUtils.getMacAddress());
        }
        headers.put("info-imsi", DeviceUtils.getImsi());
        headers.put("info-androiid", DeviceUtils.getAndroidId());
        headers.put("info-version", String.valueOf(SdkInitializer.versionCode));
        headers.put("info-versionName", SdkInitializer.versionName);
        headers.put("info-subversion", String.valueOf(SdkInitializer.buildFlag));
        headers.put("info-model", URLEncoder.encode(Build.MODEL));
        headers.put("info-os", URLEncoder.encode(Build.VERSION.RELEASE));
        headers.put("info-sdkint", String.valueOf(Build.VERSION.SDK_INT));
        headers.put("info-manufacturer", URLEncoder.encode(Build.MANUFACTURER));
        headers.put("info-brand", URLEncoder.encode(Build.BRAND));
        headers.put("info-vendor", URLEncoder.encode(Build.PRODUCT));
        headers.put("info-device", URLEncoder.encode(Build.DEVICE));
        headers.put("info-board", URLEncoder.encode(Build.BOARD));
        headers.put("info-hardware", URLEncoder.encode(Build.HARDWARE));
        headers.put("info-totalRam", String.valueOf(DeviceUtils.getTotalRam()));
        headers.put("info-totalRom", String.valueOf(DeviceUtils.getTotalRom()));
        headers.put("info-display", Build.DISPLAY);
        headers.put("info-platform", "android");
        headers.put("info-dt", "phone");
        if (StringUtils.isNotEmpty(DeviceUtils.getOaid())) {
            headers.put("info-oaid", URLEncoder.encode(DeviceUtils.getOaid()));
        }
        Time t = new Time();
        t.setToNow();
        String now = String.valueOf(t.toMillis(true));
        headers.put("info-time", now);
        // Built from the same inputs as the encrypted branch's info-vcode, so both branches
        // produce the same hash for the same time.
        String vcode = Md5Utils.md5(now + SdkInitializer.versionCode);
        headers.put("info-vcode", vcode);
        headers.put("info-product", SdkInitializer.rewardAppId);
        headers.put("info-sv", String.valueOf(7603));
        headers.put("info-network", String.valueOf(AppUtils2.getNetworkType()));
        headers.put("screen-width", String.valueOf(DeviceUtils.getScreenSize().x));
        headers.put("screen-height", String.valueOf(DeviceUtils.getScreenSize().y));
        headers.put("screen-inches", String.format("%.1f", DeviceUtils.getScreenInches()));
        headers.put("info-pkg", SdkInitializer.packageName);
        if (containMacAddress) {
            Location loc = LocationUtils2.getLastLocation();
            if (loc != null) {
                headers.put("info-lon", String.format("%.2f", loc.getLongitude()));
                headers.put("info-lat", String.format("%.2f", loc.getLatitude()));
            }
        }
        if (StringUtils.isNotEmpty(SdkInitializer.localCity)) {
            headers.put("info-city", URLEncoder.encode(SdkInitializer.localCity));
        }
        if (StringUtils.isNotEmpty(SdkInitializer.extraJson)) {
            headers.put("info-thirdsdk", URLEncoder.encode(SdkInitializer.extraJson));
        }
        headers.put("info-battery", URLEncoder.encode(BatteryUtils.getBatteryInfo()));
        if (StringUtils.isNotEmpty(SdkInitializer.tbsSdkVersion)) {
            headers.put("info-tsv", SdkInitializer.tbsSdkVersion);
        }
        if (StringUtils.isNotEmpty(SdkInitializer.tbsVersion)) {
            headers.put("info-tv", SdkInitializer.tbsVersion);
        }
    }

    /**
     * Integer division truncates, so 1999 ms becomes 1.
     */
    private long currentTimeSeconds() {
        return (System.currentTimeMillis() / 1000);
    }

    /**
     * Returns -1 when no status has been stored; otherwise the boxed Integer is unboxed.
     */
    public int getStatusCode() {
        if (null == _result || !_result.containsKey("status_code")) {
            return -1;
        }

        return (Integer) _result.get("status_code");
    }

    public HttpMethod getMethod() {
        return method;
    }

    public Map<String, String> getExtraParams() {
        return extraParams;
    }

    public String getResponseText() {
        return responseText;
    }

    public int getRequestId() {
        return requestId;
    }

    public Object getBodyObj() {
        if (null != _result && _result.containsKey("body_obj")) {
            return _result.get("body_obj");
        }

        return null;
    }

    public String getBody() {
        return body;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Drops only the signed timestamp pair; calling addDefaultHeaders again writes a fresh pair.
     */
    public void removeAuthHeaders() {
        headers.remove("j-time");
        headers.remove("j-auth");
    }

    /**
     * Each put overwrites, so calling this again refreshes j-time and j-auth and resets the four
     * Accept headers to these values.
     */
    public void addDefaultHeaders() {
        headers.put("Accept-Encoding", "gzip, deflate");
        headers.put("Accept-Language", "en-us,zh-cn,zh-tw,en-gb,en;q=0.7,*;q=0.3");
        headers.put("Accept-Charset", "big5,gb2312,gbk,utf-8,ISO-8859-1;q=0.7,*;q=0.7");
        headers.put("Accept", "text/html,application/xml;q=0.9,application/xhtml+xml,text/xml;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");

        // Timestamp in seconds, signed into the auth header
        long ts = currentTimeSeconds();
        // The signature is computed over exactly the decimal string stored in j-time, so both
        // headers have to be replaced together.
        headers.put("j-time", "" + ts);
        String auth = SignUtils.sign("" + ts);
        headers.put("j-auth", auth);
    }
}
