/*
 * Builds and sends tracking reports for each stage of an ad's life: SDK initialization, request,
 * response, trigger-show, display, click, C2S bid, fill failure and full traffic response. Each
 * report serializes a JSONObject of ad identifiers plus device and app info, encrypts it with
 * AesUtils, and sends it as the e query parameter under a base URL read from the fl.tracker.server
 * system property. Single-ad reports go through doRequest, which picks a URL builder by an integer
 * type code and runs it on the ThreadPoolManager pool. List, failure and full-ad reports call
 * requestUrl directly, and S2S results are POSTed. reportSDKInit also parses the init response to
 * seed app lists, preload placements, global cache order and resource downloads, with a status
 * field that blocks repeat runs unless the last one failed.
 */
package com.fl.saas.base.rest;

import android.text.TextUtils;

import com.fl.saas.base.cache.AdCacheManager;
import com.fl.saas.base.cache.PreloadHelper;
import com.fl.saas.base.widget.ErrorInfo;
import com.fl.saas.common.rest.AdHttpUtils;
import com.fl.saas.common.saas.bean.AdPlace;
import com.fl.saas.common.saas.bean.AdSource;
import com.fl.saas.common.saas.bean.PreAdPlace;
import com.fl.saas.common.util.JSONUtil;
import com.fl.saas.config.http.HttpCallbackStringListener;
import com.fl.saas.config.http.NetDataUtils;
import com.fl.saas.config.utils.AesUtils;
import com.fl.saas.config.utils.DeviceUtil;
import com.fl.saas.config.utils.LogcatUtil;
import com.fl.saas.config.utils.OaidUtils;
import com.fl.saas.config.utils.net.ThreadPoolManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报接口：
 * 请求、响应、展示、点击、错误几个接口
 * 媒体与我方服务端交互、我方服务端与广告商交互
 */
public class ReportHelper {

    /**
     * Init report states: INIT before the first call, ING while the init GET is in flight, FINISH
     * after any successful HTTP response, and FAILED after an HTTP error, which lets reportSDKInit
     * run again.
     */
    private static final int INIT_REP_INIT = 0;
    private static final int INIT_REP_ING = 1;
    private static final int INIT_REP_FINISH = 2;
    private static final int INIT_REP_FAILED = -1;
    /**
     * Read and set inside the synchronized reportSDKInit, and written again from the HTTP
     * callbacks when the init request completes.
     */
    private int initReportStatus = INIT_REP_INIT;
    private static ReportHelper sInstance;

    /**
     * Lazily creates the single shared instance with a double-checked lock on the class. Every
     * report method is an instance method, so callers reach them through this accessor.
     */
    public static ReportHelper getInstance() {
        if (null == sInstance) {
            synchronized (ReportHelper.class) {
                if (null == sInstance) {
                    sInstance = new ReportHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * The body carries version, app, device and the is_applist flag. user_defined is added only
     * when DeviceUtil.customMap is non-null. A JSONException is only printed, and the URL is still
     * built from whatever keys were already added.
     */
    private String getSDKInitUrl() {
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.putOpt("version", "2.8.4");
            requestBody.putOpt("app", DeviceUtil.getAppInfo());
            requestBody.putOpt("device", DeviceUtil.getDeviceInfo());
            requestBody.putOpt("is_applist", DeviceUtil.isAppList());

            if (DeviceUtil.customMap != null) {
                requestBody.putOpt("user_defined", new JSONObject(DeviceUtil.customMap));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike the per-ad reports, no plain place_id is appended, because initialization is not
        // tied to a placement.
        return System.getProperty("fl.tracker.server", "http://tracker.example") + "/log/newInitialization" + "?e=" + AesUtils.encrypt(requestBody.toString());
    }

    /**
     * putOpt skips null values, so any identifier that is null on the AdSource is left out of the
     * body rather than sent as null.
     */
    private String getRequestUrl(AdSource adSource) {
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.putOpt("id", adSource.req_id);
            requestBody.putOpt("version", "2.8.4");
            requestBody.putOpt("place_id", adSource.place_id);
            requestBody.putOpt("group_id", adSource.group_id);
            requestBody.putOpt("adv_id", adSource.adv_id);
            requestBody.putOpt("tagid", adSource.tagid);
            requestBody.putOpt("test_id", adSource.test_id);
            requestBody.putOpt("track_id", adSource.track_id);

            requestBody.putOpt("device", DeviceUtil.getDeviceInfo());
            requestBody.putOpt("app", DeviceUtil.getAppInfo());
            // cost_time is the boot clock now minus adSource.reqTime, in the units of
            // DeviceUtil.getBootTime. For example, reqTime 10000 and now 10350 give 350. When this
            // runs inside doRequest's task, queue delay is included.
            long nowTime = DeviceUtil.getBootTime();
            long costTime = nowTime - adSource.reqTime;
            requestBody.putOpt("cost_time", costTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // place_id goes both inside the encrypted body and unencrypted as its own query parameter,
        // so it can be read without decrypting e.
        return System.getProperty("fl.tracker.server", "http://tracker.example") + "/log/adv_request" + "?e=" + AesUtils.encrypt(requestBody.toString()) + "&place_id=" + adSource.place_id;
    }

    private String getResponseUrl(AdSource adSource) {
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.putOpt("id", adSource.req_id);
            requestBody.putOpt("version", "2.8.4");
            requestBody.putOpt("place_id", adSource.place_id);
            requestBody.putOpt("group_id", adSource.group_id);
            requestBody.putOpt("adv_id", adSource.adv_id);
            requestBody.putOpt("tagid", adSource.tagid);
            requestBody.putOpt("test_id", adSource.test_id);
            requestBody.putOpt("track_id", adSource.track_id);

            // The reported price is the ad's price when it is positive, otherwise its bid floor.
            // For example, price 0 and bidfloor 5 report 5. A negative price also falls back to
            // the floor.
            requestBody.putOpt("price", adSource.price > 0 ? adSource.price : adSource.bidfloor);

            requestBody.putOpt("time", adSource.responseTime);

            requestBody.putOpt("device", DeviceUtil.getDeviceInfo());
            requestBody.putOpt("app", DeviceUtil.getAppInfo());

            long nowTime = DeviceUtil.getBootTime();
            long costTime = nowTime - adSource.reqTime;
            requestBody.putOpt("cost_time", costTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return System.getProperty("fl.tracker.server", "http://tracker.example") + "/log/adv_response" + "?e=" + AesUtils.encrypt(requestBody.toString()) + "&place_id=" + adSource.place_id;
    }

    /**
     * The display report is the richest single-ad body. It adds creative_id, a cached flag sent as
     * 1 or 0, two prices, optional API creative fields and public pool ids.
     */
    private String getDisplayUrl(AdSource adSource) {
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.putOpt("id", adSource.req_id);
            requestBody.putOpt("version", "2.8.4");
            requestBody.putOpt("place_id", adSource.place_id);
            requestBody.putOpt("group_id", adSource.group_id);
            requestBody.putOpt("adv_id", adSource.adv_id);
            requestBody.putOpt("tagid", adSource.tagid);
            requestBody.putOpt("test_id", adSource.test_id);
            requestBody.putOpt("track_id", adSource.track_id);
            requestBody.putOpt("creative_id", adSource.creative_id);
            requestBody.putOpt("is_cached", adSource.isCacheAd ? 1 : 0);

            // Two prices are sent: price comes from getAdvPrice(), and adv_price uses the same
            // price-or-floor fallback as the response report.
            requestBody.putOpt("price", adSource.getAdvPrice());
            requestBody.putOpt("adv_price", adSource.price > 0 ? adSource.price : adSource.bidfloor);

            requestBody.putOpt("time", adSource.responseTime);

            requestBody.putOpt("device", DeviceUtil.getDeviceInfo());
            requestBody.putOpt("app", DeviceUtil.getAppInfo());

            // Only API ads add creative type, title and description.
            if (adSource.isApiAd) {
                requestBody.putOpt("ctype", adSource.getCtype());
                requestBody.putOpt("title", adSource.getTitle());
                requestBody.putOpt("desc", adSource.getDesc());
            }

            long nowTime = DeviceUtil.getBootTime();
            long costTime = nowTime - adSource.reqTime;
            requestBody.putOpt("cost_time", costTime);
            requestBody.putOpt("public_ad_pool", adSource.adPool);
            // Any adPool value other than the string "0", including null, adds the three global
            // ids. putOpt then drops whichever of them are null.
            if (!"0".equals(adSource.adPool)) {
                requestBody.putOpt("global_place_id", adSource.global_place_id);
                requestBody.putOpt("global_group_id", adSource.global_group_id);
                requestBody.putOpt("global_test_id", adSource.global_test_id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return System.getProperty("fl.tracker.server", "http://tracker.example") + "/log/impress" + "?e=" + AesUtils.encrypt(requestBody.toString()) + "&place_id=" + adSource.place_id;
    }

    /**
     * The click body matches the display body but has no prices, cached flag or API creative
     * fields.
     */
    private String getClickUrl(AdSource adSource) {
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.putOpt("id", adSource.req_id);
            requestBody.putOpt("version", "2.8.4");
            requestBody.putOpt("place_id", adSource.place_id);
            requestBody.putOpt("group_id", adSource.group_id);
            requestBody.putOpt("adv_id", adSource.adv_id);
            requestBody.putOpt("tagid", adSource.tagid);
            requestBody.putOpt("test_id", adSource.test_id);
            requestBody.putOpt("track_id", adSource.track_id);
            requestBody.putOpt("creative_id", adSource.creative_id);

            requestBody.putOpt("device", DeviceUtil.getDeviceInfo());
            requestBody.putOpt("app", DeviceUtil.getAppInfo());

            long nowTime = DeviceUtil.getBootTime();
            long costTime = nowTime - adSource.reqTime;
            requestBody.putOpt("cost_time", costTime);
            requestBody.putOpt("public_ad_pool", adSource.adPool);
            if (!"0".equals(adSource.adPool)) {
                requestBody.putOpt("global_place_id", adSource.global_place_id);
                requestBody.putOpt("global_group_id", adSource.global_group_id);
                requestBody.putOpt("global_test_id", adSource.global_test_id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return System.getProperty("fl.tracker.server", "http://tracker.example") + "/log/click" + "?e=" + AesUtils.encrypt(requestBody.toString()) + "&place_id=" + adSource.place_id;
    }

    /**
     * Sends one combined failure report for a request, with one entry per ErrorInfo in error_info.
     * infos must be non-null, and reportFillFail only calls this with a non-empty list. cost_time
     * is passed in by the caller, not computed from the boot clock.
     */
    private String getErrorUrl(String request_id, String place_id, String group_id, String test_id, List<ErrorInfo> infos
            , String track_id, long costTime) {
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.putOpt("id", request_id);
            requestBody.putOpt("version", "2.8.4");
            requestBody.putOpt("place_id", place_id);
            requestBody.putOpt("group_id", group_id);
            requestBody.putOpt("test_id", test_id);
            requestBody.putOpt("track_id", track_id);

            requestBody.putOpt("device", DeviceUtil.getDeviceInfo());
            requestBody.putOpt("app", DeviceUtil.getAppInfo());

            JSONArray array = new JSONArray();
            for (ErrorInfo info : infos) {
                JSONObject object = new JSONObject();
                object.putOpt("adv_id", info.adv_id);
                object.putOpt("tagid", info.tagid);
                // The code starts as the reported one. When it equals 20412, errorType is used
                // instead, since the comment above says the built-in code can be abnormal.
                int ieCode = info.code;
                //自带的错误码有可能异常的
                if (ieCode == 20412) {
                    ieCode = info.errorType;
                }
                //adv_id=1 的 msg 中带有 reason 子码时拼接到 code 上
                if ("1".equals(info.adv_id) && !TextUtils.isEmpty(info.msg)
                        && info.msg.contains("reason:") && info.msg.contains("message:")) {
                    // indexOf finds the first "reason:" and the first "message:". The substring
                    // starts right after "reason:" (7 characters) and ends where "message:"
                    // begins. If "message:" appears before that point, the plain code is sent.
                    int reasonStart = info.msg.indexOf("reason:");
                    int messageStart = info.msg.indexOf("message:");
                    if (messageStart >= reasonStart + 7) {
                        // Example: msg "reason: 3 message: timeout" with ieCode 40020 gives " 3 ",
                        // which trims to 3. The code becomes the string "40020_3". A sub-code of 0
                        // keeps the plain int 40020.
                        String reasonCode = info.msg.substring(reasonStart + 7, messageStart);
                        try {
                            int subCode = Integer.parseInt(reasonCode.trim());
                            object.putOpt("code", subCode != 0 ? ieCode + "_" + subCode : ieCode);
                        } catch (NumberFormatException e2) {
                            object.putOpt("code", ieCode);
                        }
                    } else {
                        object.putOpt("code", ieCode);
                    }
                } else {
                    object.putOpt("code", ieCode);
                }
                array.put(object);
            }
            requestBody.putOpt("error_info", array);
            requestBody.putOpt("cost_time", costTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return System.getProperty("fl.tracker.server", "http://tracker.example") + "/log/error_response2" + "?e=" + AesUtils.encrypt(requestBody.toString()) + "&place_id=" + place_id;
    }

    /**
     * Fire-and-forget GET: the response body and any jump are ignored, and an error is only
     * logged, with no retry. The instance lock is held while the URL is handed to doGet.
     */
    private synchronized void requestUrl(String url) {
        AdHttpUtils.getInstance().doGet(url, new HttpCallbackStringListener() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onJump(String url) {
            }

            @Override
            public void onError(Exception e) {
                LogcatUtil.d("YdSDk-doRequest", "上报失败:" + e.toString());
            }
        });
    }

    /**
     * Type codes map to builders: 0 request, 5 response, 1 display, 2 click, 8 traffic request, 9
     * trigger-show, 10 C2S bid. A null adSource sends nothing. For ads flagged isApiBidAd, only
     * type 9 passes the filter.
     */
    private synchronized void doRequest(final int type, AdSource adSource) {
        if (adSource == null) return;
        //api预竞价的广告过滤上报
        if (adSource.isApiBidAd && 9 != type) {
            return;
        }
        // The URL is built inside the pool task rather than at call time. Device info and
        // cost_time therefore reflect the moment the task runs, and the JSON work stays off the
        // caller's thread.
        ThreadPoolManager.getInstance().addTask(() -> {
            final String url;
            if (0 == type) {
                url = getRequestUrl(adSource);
            } else if (1 == type) {
                url = getDisplayUrl(adSource);
            } else if (5 == type) {
                url = getResponseUrl(adSource);
            } else if (2 == type) {
                url = getClickUrl(adSource);
            } else if (8 == type) {
                url = getSdkRequestUrl(adSource);
            } else if (9 == type) {
                url = getRequestShowUrl(adSource);
            } else if (10 == type) {
                url = getRequestC2SBiddingUrl(adSource);
            } else {
                url = "";
            }
            requestUrl(url);
        });
    }

    /**
     * 媒体初始化sdk上报sdk初始化数据
     */
    public synchronized void reportSDKInit() {
        // Returns early while a run is in flight or after a successful one. Only the INIT and
        // FAILED states proceed, so a failed init can be retried by calling again.
        if (initReportStatus == INIT_REP_ING || initReportStatus == INIT_REP_FINISH) return;
        ConfigHelper.getInstance().initShowCount();
        // The status moves to ING before the asynchronous GET starts, so later calls return early
        // until a callback sets FINISH or FAILED.
        initReportStatus = INIT_REP_ING;
        //获取广告id
        OaidUtils.init();

        // The accelerometer check runs only when sensor use is allowed, and its result is stored
        // on DeviceUtil before the init URL is built.
        if (DeviceUtil.isCanUseSensor) { //可以使用传感器
            //检测加速计
            DeviceUtil.deviceHasAccelerometerSensor = DeviceUtil.checkAccelerometerSensor(DeviceUtil.getContext());
        }

        String url = getSDKInitUrl();
        AdHttpUtils.getInstance().doGet(url, new HttpCallbackStringListener() {
            @Override
            public void onSuccess(String response) {
                // FINISH is set on any successful HTTP response, even when the body is empty or
                // fails to parse. A bad body therefore does not reopen init.
                initReportStatus = INIT_REP_FINISH;
                if (!TextUtils.isEmpty(response)) {
                    try {
                        // A null parse result skips all the seeding below. Any exception inside
                        // the try aborts the remaining steps, while the status stays FINISH.
                        JSONObject jsonObject = NetDataUtils.parseResponseNew(response);
                        if (jsonObject != null) {
                            JSONArray appList = jsonObject.optJSONArray("app_list");
                            if (appList != null) {
                                // The app list on DeviceUtil is replaced only when the response
                                // carries one, so an absent key keeps the previous value.
                                DeviceUtil.appList = appList;
                            }
                            JSONArray configList = jsonObject.optJSONArray("public_config_list");
                            if (configList != null && configList.length() > 0) {
                                LogcatUtil.d("YdSDK-Preload", "configList:" + configList.length());

                                List<PreAdPlace> adPlaces = new ArrayList<>();
                                for (int i = 0; i < configList.length(); i++) {
                                    final String placeId = configList.optJSONObject(i).optString("place_id");
                                    final int position = configList.optJSONObject(i).optInt("position");
                                    // An entry is used only if it has a non-empty place_id and a
                                    // non-zero position. An entry without position reads as 0 and
                                    // is skipped.
                                    if (!TextUtils.isEmpty(placeId) && position != 0) {
                                        final JSONObject o = configList.optJSONObject(i);
                                        // handleData turns the raw entry into an AdPlace, with an
                                        // empty string as its second argument. A null result is
                                        // skipped. The raw JSON is kept on the place through
                                        // setSourceStr.
                                        final AdPlace adPlace = ConfigHelper.getInstance().handleData(o, "", placeId);
                                        if (adPlace != null) {
                                            adPlace.setSourceStr(o.toString());
                                            adPlaces.add(PreAdPlace.create(position, adPlace));
                                        }
                                    }
                                }
                                LogcatUtil.d("YdSDK-Preload", "preload adPlaces:" + adPlaces.size());
                                // PreloadHelper is called only when at least one placement
                                // survived the filters.
                                if (!adPlaces.isEmpty()) {
                                    PreloadHelper.getInstance().addAdPlace(adPlaces);
                                }
                            }

                            //公有预算池 本地缓存的兜底顺序
                            String globalCachePos = jsonObject.optString("global_cache_position");
                            if (!TextUtils.isEmpty(globalCachePos)) {
                                // The comma-separated order is passed on as split, with no
                                // trimming or validation. For example, "2,1,3" becomes
                                // ["2","1","3"].
                                String[] posarray = globalCachePos.split(",");
                                AdCacheManager.getInstance().setGlobalCachePosition(posarray);
                            }

                            final List<String> urls = new ArrayList<>();
                            // Server image URLs are collected only when the rain-red resource
                            // cache is empty. Otherwise the list starts empty.
                            if (PreResManager.isRainRedCacheEmpty()) {
                                JSONArray imgArray = jsonObject.optJSONArray("img_url_list");
                                if (imgArray != null) {
                                    for (int i = 0; i < imgArray.length(); i++) {
                                        urls.add(imgArray.optString(i));
                                    }
                                }
                            }
                            // The pool task appends five fixed images to the collected list and
                            // hands everything to handleDownload. The fixed images are requested
                            // even when the cache is not empty.
                            ThreadPoolManager.getInstance().addTask(() -> {
                                //预加载红包雨资源
                                urls.add("https://cdn.example/imgs/saas_icon_rain_1.webp");
                                urls.add("https://cdn.example/imgs/saas_icon_rain_2.webp");
                                urls.add("https://cdn.example/imgs/saas_icon_rain_3.webp");
                                urls.add("https://cdn.example/imgs/saas_icon_rain_4.webp");
                                urls.add("https://cdn.example/imgs/saas_icon_rain_5.webp");
                                PreResManager.handleDownload("RainRed", urls);
                            });

                            // Elements of adv_id_list that are not strings are mapped to null by
                            // the converter before the list is stored on DeviceUtil.
                            List<String> advId = JSONUtil.jsonArrayToList(jsonObject.optJSONArray("adv_id_list"), input -> input instanceof String ? (String) input : null);
                            DeviceUtil.setMaterialAdv(advId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onJump(String url) {
            }

            @Override
            public void onError(Exception e) {
                LogcatUtil.d("YdSDk-Preload", "上报失败:" + e.toString());
                // FAILED makes the next reportSDKInit call run the whole init sequence again,
                // including initShowCount and OaidUtils.init.
                initReportStatus = INIT_REP_FAILED;
            }
        });
    }

    //拼接广告资料url
    private String getAdFullUrl(AdSource adSource, long trafficRespTime) {
        // Builds the traffic_response report used by reportFullAd. Unlike the other bodies, price
        // comes from getPrice(), cost_time reuses responseTime instead of a boot-clock difference,
        // and traffic_resp_time is added with put, so it is always present.
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.putOpt("id", adSource.req_id);
            requestBody.putOpt("version", "2.8.4");
            requestBody.putOpt("place_id", adSource.place_id);
            requestBody.putOpt("group_id", adSource.group_id);
            requestBody.putOpt("adv_id", adSource.adv_id);
            requestBody.putOpt("tagid", adSource.tagid);
            requestBody.putOpt("test_id", adSource.test_id);
            requestBody.putOpt("track_id", adSource.track_id);

            requestBody.putOpt("price", adSource.getPrice());

            requestBody.putOpt("time", adSource.responseTime);

            requestBody.putOpt("device", DeviceUtil.getDeviceInfo());
            requestBody.putOpt("app", DeviceUtil.getAppInfo());

            requestBody.putOpt("is_proload", adSource.getPreLoadStr());
            requestBody.put("traffic_resp_time", trafficRespTime);
            requestBody.putOpt("cost_time", adSource.responseTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return System.getProperty("fl.tracker.server", "http://tracker.example") + "/log/traffic_response" + "?e=" + AesUtils.encrypt(requestBody.toString()) + "&place_id=" + adSource.place_id;
    }

    /**
     * 全量上报素材
     */
    public synchronized void reportFullAd(AdSource adSource, long trafficRespTime) {
        // Builds and sends on the caller's thread, bypassing doRequest's pool and isApiBidAd
        // filter. adSource must be non-null, because the builder reads its fields directly.
        final String url = getAdFullUrl(adSource, trafficRespTime);
        requestUrl(url);
    }

    /**
     * Queues a type 0 request report. API pre-bid ads are dropped by doRequest.
     */
    public synchronized void reportRequest(AdSource adSource) {
        //上报请求信息
        doRequest(0, adSource);
    }

    /**
     * Sends one merged request report for the whole list, built on the caller's thread. A null or
     * empty list sends nothing.
     */
    public synchronized void reportRequestList(List<AdSource> adSourceList) {
        //上报请求信息
        if (adSourceList != null && !adSourceList.isEmpty()) {
            requestUrl(getRequestUrl(adSourceList));
        }
    }

    /**
     * Header ids and the plain place_id are taken from the first element, so the list is assumed
     * to share one request. Per-source details go into adv_info_list. The list must be non-empty,
     * or get(0) throws.
     */
    private String getRequestUrl(List<AdSource> adSources) {
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.putOpt("id", adSources.get(0).req_id);
            requestBody.putOpt("version", "2.8.4");
            requestBody.putOpt("place_id", adSources.get(0).place_id);
            requestBody.putOpt("group_id", adSources.get(0).group_id);
            requestBody.putOpt("test_id", adSources.get(0).test_id);
            requestBody.putOpt("track_id", adSources.get(0).track_id);

            requestBody.putOpt("device", DeviceUtil.getDeviceInfo());
            requestBody.putOpt("app", DeviceUtil.getAppInfo());

            requestBody.putOpt("adv_info_list", getAdvInfoJsonArray(adSources));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return System.getProperty("fl.tracker.server", "http://tracker.example") + "/log/adv_request_merge_info" + "?e=" + AesUtils.encrypt(requestBody.toString()) + "&place_id=" + adSources.get(0).place_id;
    }

    private String getResponseUrl(List<AdSource> adSources) {
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.putOpt("id", adSources.get(0).req_id);
            requestBody.putOpt("version", "2.8.4");
            requestBody.putOpt("place_id", adSources.get(0).place_id);
            requestBody.putOpt("group_id", adSources.get(0).group_id);
            requestBody.putOpt("test_id", adSources.get(0).test_id);
            requestBody.putOpt("track_id", adSources.get(0).track_id);

            requestBody.putOpt("device", DeviceUtil.getDeviceInfo());
            requestBody.putOpt("app", DeviceUtil.getAppInfo());

            requestBody.putOpt("adv_info_list", getAdvInfoJsonArray(adSources));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return System.getProperty("fl.tracker.server", "http://tracker.example") + "/log/adv_response_merge_info" + "?e=" + AesUtils.encrypt(requestBody.toString()) + "&place_id=" + adSources.get(0).place_id;
    }

    /**
     * Builds one entry per source, in list order. The key here is tag_id, not the tagid used in
     * the single-ad bodies. cost_time is the stored field, and price uses the same price-or-floor
     * fallback.
     */
    private JSONArray getAdvInfoJsonArray(List<AdSource> adSources) throws JSONException {
        JSONArray array = new JSONArray();
        for (AdSource info : adSources) {
            JSONObject object = new JSONObject();
            object.putOpt("adv_id", info.adv_id);
            object.putOpt("tag_id", info.tagid);
            object.putOpt("time", info.responseTime);
            object.putOpt("cost_time", info.cost_time);
            object.putOpt("price", info.price > 0 ? info.price : info.bidfloor);
            array.put(object);
        }
        return array;
    }

    /**
     * Queues a type 5 response report through the pool.
     */
    public synchronized void reportResponse(AdSource adSource) {
        //上报响应信息
        doRequest(5, adSource);
    }

    /**
     * Merged response report for the whole list, sent on the caller's thread. A null or empty list
     * is ignored.
     */
    public synchronized void reportResponseList(List<AdSource> adSourceList) {
        if (adSourceList != null && !adSourceList.isEmpty()) {
            requestUrl(getResponseUrl(adSourceList));
        }
    }

    /**
     * @param adSource 响应广告类
     */
    public synchronized void reportDisplay(AdSource adSource) {
        // Queues a type 1 display (impression) report through doRequest.
        doRequest(1, adSource);
    }

    /**
     * Queues a type 2 click report through the pool.
     */
    public synchronized void reportClick(AdSource adSource) {
        //上报点击信息
        doRequest(2, adSource);
    }

    /**
     * Queues a type 8 traffic request report, built by getSdkRequestUrl.
     */
    public synchronized void reportRequestAd(AdSource adSource) {
        //上报流量请求信息
        doRequest(8, adSource);
    }

    /**
     * 媒体与我方服务端交互上报 无广填充 报错
     *
     * @param reqId    请求id
     * @param posid    广告位id
     * @param groupId  广告组
     * @param testId   流量实验
     * @param errors   具体错误信息（每个广告源一个错误码）
     * @param trackId  追踪id
     * @param costTime 耗时
     */
    public synchronized void reportFillFail(String reqId, String posid, String groupId, String testId,
                                            List<ErrorInfo> errors, String trackId, long costTime) {
        // Nothing is sent when the error list is null or empty, so a placement with no per-source
        // errors produces no failure report.
        if (errors != null && errors.size() > 0) {
            final String url = getErrorUrl(reqId, posid, groupId, testId, errors, trackId, costTime);
            requestUrl(url);
        }
    }

    /**
     * Traffic request body: it carries no adv_id or tagid, and its cost_time is the stored field
     * rather than a boot-clock difference.
     */
    private String getSdkRequestUrl(final AdSource adSource) {
        final JSONObject requestBody = new JSONObject();
        try {
            requestBody.putOpt("id", adSource.req_id);
            requestBody.putOpt("version", "2.8.4");
            requestBody.putOpt("place_id", adSource.place_id);
            requestBody.putOpt("group_id", adSource.group_id);
            requestBody.putOpt("test_id", adSource.test_id);
            requestBody.putOpt("track_id", adSource.track_id);
            requestBody.putOpt("device", DeviceUtil.getDeviceInfo());
            requestBody.putOpt("app", DeviceUtil.getAppInfo());
            requestBody.putOpt("is_proload", adSource.getPreLoadStr());
            requestBody.putOpt("cost_time", adSource.cost_time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return System.getProperty("fl.tracker.server", "http://tracker.example") + "/log/traffic_request" + "?e=" + AesUtils.encrypt(requestBody.toString()) + "&place_id=" + adSource.place_id;
    }


    /**
     * s2s 竞价结果上报
     */
    public synchronized void reportSDKBidding(JSONObject params) {
        // The encrypted params string is POSTed as the body rather than put in the query, with no
        // place_id parameter. params must be non-null. The request is issued on the caller's
        // thread, and failures are only logged.
        AdHttpUtils.getInstance().doPost(System.getProperty("fl.tracker.server", "http://tracker.example") + "/log/s2s_bidding_notice2", AesUtils.encrypt(params.toString()),
                new HttpCallbackStringListener() {
                    @Override
                    public void onSuccess(String response) {
                    }

                    @Override
                    public void onJump(String url) {
                    }

                    @Override
                    public void onError(Exception e) {
                        LogcatUtil.d("YdSDk-doRequest", "s2s上报失败:" + e.toString());
                    }
                });
    }


    //c2s 竞价上报
    public synchronized void reportC2SBiddingAd(AdSource adSource) {
        // Queues a type 10 C2S bidding report, built by getRequestC2SBiddingUrl.
        doRequest(10, adSource);
    }

    /**
     * C2S bid body: identifiers, the price-or-floor fallback and a boot-clock cost_time. Any
     * Throwable while building is printed, and the URL is still returned.
     */
    private String getRequestC2SBiddingUrl(AdSource adSource) {
        final JSONObject requestBody = new JSONObject();
        try {
            requestBody.putOpt("id", adSource.req_id);
            requestBody.putOpt("version", "2.8.4");
            requestBody.putOpt("place_id", adSource.place_id);
            requestBody.putOpt("group_id", adSource.group_id);
            requestBody.putOpt("adv_id", adSource.adv_id);
            requestBody.putOpt("tagid", adSource.tagid);
            requestBody.putOpt("test_id", adSource.test_id);
            requestBody.putOpt("track_id", adSource.track_id);

            requestBody.putOpt("price", adSource.price > 0 ? adSource.price : adSource.bidfloor);

            requestBody.putOpt("device", DeviceUtil.getDeviceInfo());
            requestBody.putOpt("app", DeviceUtil.getAppInfo());
            long nowTime = DeviceUtil.getBootTime();
            long costTime = nowTime - adSource.reqTime;
            requestBody.putOpt("cost_time", costTime);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return System.getProperty("fl.tracker.server", "http://tracker.example") + "/log/bid_response" + "?e=" + AesUtils.encrypt(requestBody.toString()) + "&place_id=" + adSource.place_id;
    }

    //触发展示上报
    public synchronized void reportRequestShow(AdSource adSource) {
        // Queues a type 9 trigger-show report. This is the only type that API pre-bid ads still
        // send.
        doRequest(9, adSource);
    }


    /**
     * The trigger-show body matches the C2S bid body and differs only in the endpoint path.
     */
    private String getRequestShowUrl(AdSource adSource) {
        final JSONObject requestBody = new JSONObject();
        try {
            requestBody.putOpt("id", adSource.req_id);
            requestBody.putOpt("version", "2.8.4");
            requestBody.putOpt("place_id", adSource.place_id);
            requestBody.putOpt("group_id", adSource.group_id);
            requestBody.putOpt("adv_id", adSource.adv_id);
            requestBody.putOpt("tagid", adSource.tagid);
            requestBody.putOpt("test_id", adSource.test_id);
            requestBody.putOpt("track_id", adSource.track_id);

            requestBody.putOpt("price", adSource.price > 0 ? adSource.price : adSource.bidfloor);

            requestBody.putOpt("device", DeviceUtil.getDeviceInfo());
            requestBody.putOpt("app", DeviceUtil.getAppInfo());
            long nowTime = DeviceUtil.getBootTime();
            long costTime = nowTime - adSource.reqTime;
            requestBody.putOpt("cost_time", costTime);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return System.getProperty("fl.tracker.server", "http://tracker.example") + "/log/trigger_impress" + "?e=" + AesUtils.encrypt(requestBody.toString()) + "&place_id=" + adSource.place_id;
    }

    /**
     * Only builds and returns one bidding result object; it sends nothing. Because putOpt skips
     * null values, a null price, URL, winner or tagid is simply left out of the object.
     */
    public JSONObject reqBidJson(int adv_id, int is_win, final String auctionPrice, String highestLossPrice, String winAdvId, String nurl, String lurl, String tagid, long costTime) {
        JSONObject object = new JSONObject();
        try {
            object.putOpt("adv_id", adv_id);
            object.putOpt("is_win", is_win);
            object.putOpt("auction_price", auctionPrice);  //竞胜价格
            object.putOpt("highest_loss_price", highestLossPrice);   //非胜利的最高出价
            object.putOpt("win_adv_id", winAdvId);  //胜出的adv_id
            object.putOpt("nurl", nurl);
            object.putOpt("lurl", lurl);
            object.putOpt("tagid", tagid);

            object.putOpt("cost_time", costTime); //耗时
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return object;
    }

}
