/*
 * Fetches per-placement ad configuration from a config server, turns its JSON into AdPlace and
 * AdSource objects, and also posts server-bidding and reward-verification requests. requestConfig
 * reads any cached config for the placement to choose a timeout, then startReq posts the encrypted
 * request. A main-thread timer may answer the listener from cache if the reply is slow, and the
 * HTTP callbacks parse the reply or fall back to the cache through parseConfig. Fresh configs are
 * stored through SPUtil as a comma-joined record under the placement id plus "_config", and that
 * record's ids and time are sent back on the next request. handleData also fills per-placement
 * quick-app and mute maps kept on the singleton.
 */
package com.fl.saas.base.rest;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fl.saas.base.interfaces.VideoVerifyRequstListener;
import com.fl.saas.common.crash.CrashHandler;
import com.fl.saas.common.listener.ApiSaaSListener;
import com.fl.saas.common.listener.SdkBidListener;
import com.fl.saas.common.rest.AdHttpUtils;
import com.fl.saas.common.saas.bean.AdPlace;
import com.fl.saas.common.saas.bean.AdSource;
import com.fl.saas.config.ConfigLib;
import com.fl.saas.config.http.HttpCallbackStringListener;
import com.fl.saas.config.http.NetDataUtils;
import com.fl.saas.config.utils.AesUtils;
import com.fl.saas.config.utils.DeviceUtil;
import com.fl.saas.config.utils.LogcatUtil;
import com.fl.saas.config.utils.SPUtil;
import com.fl.saas.config.utils.YdAppBackgroundUtil;
import com.fl.saas.ydsdk.manager.YdConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigHelper {

    private static ConfigHelper sInstance;
    public AdSource adSource;
    /**
     * Stays null until requestParam runs while YdConfig reports app-list access disabled, which
     * creates and clears it; from then on any existing list gets each bundle that checkApkExist
     * confirms during an upload.
     */
    private List<String> installeds;
    /**
     * Loaded from the "showCount" key by initShowCount, raised by addShowCount, and sent as
     * cycle_limit in every config request.
     */
    private long showCount;
    /**
     * Keyed by place_id, created on first write; a true value means enableQuickApp answers true
     * for that place.
     */
    private Map<String, Boolean> enableQuickAppConfig; //发现快应用开关
    /**
     * Keyed by place_id, created on first write; true means the place's video plays muted.
     */
    private Map<String, Boolean> videoMutePlay; //视频静音播放

    /**
     * Creates the shared instance under the class lock when none exists yet; all state below lives
     * on this one object.
     */
    public static ConfigHelper getInstance() {
        if (sInstance == null) {
            synchronized (ConfigHelper.class) {
                sInstance = new ConfigHelper();
            }
        }
        return sInstance;
    }

    /**
     * Never returns null: a missing or empty array under key yields an empty list. Each element
     * must be a JSON object, otherwise adv is null and the exception surfaces in handleData's
     * catch, which then returns null.
     */
    private synchronized List<AdSource> buildAdSourceList(String id, JSONObject adResp, String key, String trackId) {
        JSONArray jSources = adResp.optJSONArray(key);
        List<AdSource> adSources = new ArrayList<AdSource>();
        if (jSources == null || jSources.length() == 0) {
            return adSources;
        }
        for (int i = 0; i < jSources.length(); i++) {
            AdSource source = new AdSource();
            JSONObject adv = jSources.optJSONObject(i);
            source.adv_id = adv.optInt("adv_id");
            source.mAdv_id = adv.optInt("adv_id");
            source.app_id = adv.optString("app_id");
            source.app_key = adv.optString("app_key");
            source.slot_id = adv.optString("slot_id");
            source.bidfloor = adv.optInt("bidfloor");
            // String flags default to "S" when absent; elsewhere in this class "A" is the value
            // that switches a feature on.
            source.bidfloor_filter_sts = adv.optString("bidfloor_filter_sts","S");
            source.tagid = adv.optString("tagid");
            source.mTagid = adv.optString("tagid");
            source.price = adv.optInt("price");
            source.skip = adv.optString("skip", "S");
            source.is_download = adv.optString("is_download", "S");
            source.setCloseButtonShow(adv.optString("close_button_type","A"));
            // Numeric defaults apply only when the field is missing, e.g. no count_down gives 5
            // and no button_size gives 50.
            source.count_down = adv.optInt("count_down", 5);
            source.button_size = adv.optInt("button_size", 50);
            source.sensitivity = adv.optInt("sensitivity", 50);
            // Keeps the server's order, so the third entry of the array gets sequence 2.
            source.sequence = i;
            source.advName = adv.optString("adv_name", "广告");
            // Takes the req_id passed in as is, even when empty; handleData generates a fresh id
            // only for the AdPlace itself.
            source.req_id = id;
            source.group_id = adResp.optString("group_id");
            source.place_id = adResp.optString("place_id");
            source.test_id = adResp.optString("test_id");
            source.parseJson(adv);
            source.track_id = trackId;
            source.customClassName = adv.optString("adapter_class");
            source.customParameJson = adv.optString("ext");

            adSources.add(source);

            // Each source with adv_id 3 pushes its raw JSON into ConfigLib, so when several such
            // sources appear the last one processed is what ConfigLib keeps.
            if(source.adv_id == 3){ //如果是快手的 直接获取到配置
                ConfigLib.getInstance().setKsSensorConfig(adv);
                ConfigLib.getInstance().setKsAppConfig(adv);
            }
        }
        return adSources;
    }

    /**
     * Returns the fourth comma field of the stored record, the raw config string; returns "" when
     * the key is empty, nothing is stored, or the record does not split into exactly four parts.
     * Example: "g1,t1,12345,{...}" gives "{...}".
     */
    private String getConfig(String placeKey){
        if (!TextUtils.isEmpty(placeKey)) {
            String placeConfig = SPUtil.getInstance().getString(placeKey + "_config");
            if (!TextUtils.isEmpty(placeConfig)){
                String[] arr = placeConfig.split(",");
                if (arr.length == 4){
                    return arr[3];
                }
            }
        }
        return "";
    }

    /**
     * Parses the same four-part record into a bean; an unparsable time field is swallowed and
     * leaves time at 0. Returns null in every case where getConfig would return "", and never sets
     * the key.
     */
    private ConfigSaveBean getConfigBean(String placeKey){
        if (!TextUtils.isEmpty(placeKey)) {
            String placeConfig = SPUtil.getInstance().getString(placeKey + "_config");
            if (!TextUtils.isEmpty(placeConfig)){
                String[] arr = placeConfig.split(",");
                if (arr.length == 4){
                    ConfigSaveBean saveBean = new ConfigSaveBean();
                    saveBean.setGroupId(arr[0]);
                    saveBean.setTestId(arr[1]);
                    try {
                        saveBean.setTime(Long.parseLong(arr[2]));
                    } catch (Exception e) {
                    }
                    saveBean.setConfig(arr[3]);
                    return saveBean;
                }
            }
        }
        return null;
    }

    /**
     * Only "A" enables crash collection and upload; any other value, including a missing field
     * defaulting to "S", deletes stored crash logs.
     */
    private void handleCrashReport(JSONObject rootJson) {
        if ("A".equals(rootJson.optString("crash_log_sts", "S"))) // SDK异常采集
        {
            CrashHandler.getInstance().init(DeviceUtil.getContext());
            CrashHandler.getInstance().uploadCrashLog();
        } else {
            CrashHandler.getInstance().removeCrashLog(DeviceUtil.getContext()); //客户后台反向控制，删除之前的日志文件
        }
    }

    /**
     * timeoutFlag is startReq's shared array; when the timer has already served a cached AdPlace,
     * the listener is not called again but a fresh config is still saved. Every failure path
     * reports a traffic request with empty ids and then calls onFailed.
     */
    private void parseConfig(boolean isSave, String configStr, String reqId, JSONObject rootJson, String posId, final ApiSaaSListener listener, long costTime, final boolean[] timeoutFlag){
        if(null != rootJson){
            // A reply counts as usable only when it has a code other than -1. A missing "adplace"
            // object makes handleData fail on null and return null, which lands in the failure
            // branch below.
            if(rootJson.has("code") && rootJson.optInt("code",-1) != -1){
                AdPlace adPlace = handleData(rootJson.optJSONObject("adplace"), reqId, posId);
                if (null != adPlace) {
                    // Defaults to 0 when the reply does not set request_logic.
                    adPlace.request_logic = rootJson.optInt("request_logic",0); //服务端控制的请求策略
                    LogcatUtil.d("YdSDK-API","请求策略成功");
                    //超时未触发回调才回调给客户端
                    if (!timeoutFlag[0]){
                        listener.onSuccess(adPlace);
                        sdkTrafficReq(adPlace.req_id, posId, adPlace.group_id, adPlace.test_id, adPlace.track_id, false, costTime);
                    }

                    // Only fresh server replies are saved; cache replays pass false and an empty
                    // string so the stored record is not rewritten. The saved time is update_time,
                    // which requestParam later sends back.
                    if (isSave){
                        ConfigSaveBean saveBean = new ConfigSaveBean();
                        saveBean.setKey(posId);
                        saveBean.setGroupId(adPlace.group_id);
                        saveBean.setTestId(adPlace.test_id);
                        saveBean.setTime(adPlace.update_time);
                        saveBean.setConfig(configStr);
                        saveConfigToSP(saveBean);
                        LogcatUtil.d("YdSDK-API","保存策略成功");
                    }
                } else {
                    sdkTrafficReq("", posId, "", "", "", false, costTime);
                    listener.onFailed("Incorrect configuration information");
                }
                // Runs for any reply with a usable code, whether or not the adplace parsed.
                handleCrashReport(rootJson);
            } else {
                sdkTrafficReq("", posId, "", "", "", false, costTime);
                if (rootJson.has("msg")){
                    listener.onFailed("Incorrect configuration information. msg:" + rootJson.optString("msg"));
                } else {
                    listener.onFailed("Incorrect configuration information.");
                }
            }
        } else {
            sdkTrafficReq("", posId, "", "", "", false, costTime);
            listener.onFailed("Incorrect configuration information,check config");
        }
    }

    /**
     * reqID is generated once and shared by the request body, the timer and every callback. The
     * single-element arrays let the anonymous classes change shared flags, and reqTimeout also
     * serves as the lock between timer and reply.
     */
    private void startReq(final String posId, final ApiSaaSListener listener, int timeout, final long startTime){
        LogcatUtil.d("YdSDK-API", "URL: http://ads.sdk-server.example:8080/server/newConfig");
        LogcatUtil.d("YdSDK-API", "请求的: appId:" + DeviceUtil.appId + "   posId:" + posId);
        final String reqID = DeviceUtil.getReqID(posId);
        final boolean[] reqTimeout = {false};
        final boolean[] reqDone = {false};

        // The timer exists only for a positive timeout in milliseconds. Example: config_timeout
        // 800 and a reply at 1200 ms means the listener gets the cached AdPlace at about 800 ms
        // and the reply is then only saved.
        if (timeout > 0){
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    synchronized (reqTimeout) {
                    // Acts only if no reply has arrived; reqTimeout is set only after the cache
                    // parses into an AdPlace, so a failed cache read leaves the network reply free
                    // to answer the listener.
                    if (!reqDone[0]){
                        LogcatUtil.d("YdSDK-API","Configure timeout and use the local policy");
                        String result = getConfig(posId);
                        if (!TextUtils.isEmpty(result)){
                            JSONObject rootJson = NetDataUtils.parseResponseNew(result);
                            if (null != rootJson){
                                JSONObject adJson = rootJson.optJSONObject("adplace");
                                final AdPlace adPlace = handleData(adJson, reqID, posId);
                                if (null != adPlace){
                                    reqTimeout[0] = true;
                                    LogcatUtil.d("YdSDK-API","超时使用缓存策略成功");
                                    // startTime comes from System.nanoTime, so dividing by
                                    // 1,000,000 gives milliseconds, e.g. 750,000,000 ns becomes
                                    // 750.
                                    long costTime = (System.nanoTime() - startTime) / 1000000;
                                    listener.onSuccess(adPlace);
                                    sdkTrafficReq(adPlace.req_id, posId, adPlace.group_id, adPlace.test_id, adPlace.track_id, false, costTime);
                                }
                            }
                        }
                    }
                    }
                }
            }, timeout);
        }

        // The base address can be overridden with the "fl.config.server" system property. The body
        // is built and AES-encrypted here on the calling thread, before the post starts.
        AdHttpUtils.getInstance().doPost(System.getProperty("fl.config.server", "http://ads.sdk-server.example:8080") + "/server/newConfig", AesUtils.encrypt(requestParam(posId, reqID).toString()), new HttpCallbackStringListener() {
            @Override
            public void onSuccess(String result) {
                synchronized (reqTimeout) {
                    // Marking the reply under the same lock as the timer ensures the timer either
                    // finishes its cached answer first or sees the reply and does nothing.
                    reqDone[0] = true;
                }
                LogcatUtil.d("YdSDK-API", "ResponseData: " + result);
                long costTime = (System.nanoTime() - startTime) / 1000000;
                if(!TextUtils.isEmpty(result)){
                    JSONObject rootJson = NetDataUtils.parseResponseNew(result);
                    // Only a parsed reply with code 0 and no adplace means no new config, which
                    // falls back to the cache. Example: {"code":0} uses the cache;
                    // {"code":0,"adplace":{...}} is parsed and saved; {"code":-1,"msg":"x"} fails
                    // with that msg; an unparsable reply fails as "check config".
                    if (null == rootJson || !rootJson.has("code") || rootJson.optInt("code",-1) != 0 || rootJson.has("adplace")){
                        parseConfig(true, result, reqID, rootJson, posId, listener, costTime, reqTimeout);
                    } else { //服务端未下发策略，拿本地
                        //读取缓存数据
                        String config_str = getConfig(posId);
                        if (!TextUtils.isEmpty(config_str)){
                            rootJson = NetDataUtils.parseResponseNew(config_str);
                            // Cache replays pass isSave false, so the stored record keeps its
                            // original time.
                            parseConfig(false, "", reqID, rootJson, posId, listener, costTime, reqTimeout);
                        } else {
                            // Unlike parseConfig's failures, these reports carry the real reqID.
                            sdkTrafficReq(reqID, posId, "", "", "", false, costTime);
                            listener.onFailed("Incorrect configuration information");
                        }
                    }
                } else {
                    //读取缓存数据
                    String config_str = getConfig(posId);
                    if (!TextUtils.isEmpty(config_str)){
                        JSONObject rootJson = NetDataUtils.parseResponseNew(config_str);
                        parseConfig(false, "", reqID, rootJson, posId, listener, costTime, reqTimeout);
                    } else {
                        sdkTrafficReq(reqID, posId, "", "", "", false, costTime);
                        listener.onFailed("Incorrect configuration information");
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                synchronized (reqTimeout) {
                    reqDone[0] = true;
                }
                LogcatUtil.d("YdSDK-API", "req onError: " + e.getMessage());
                long costTime = (System.nanoTime() - startTime) / 1000000;
                //读取缓存数据
                String result = getConfig(posId);
                if (!TextUtils.isEmpty(result)){
                    JSONObject rootJson = NetDataUtils.parseResponseNew(result);
                    parseConfig(false, "", reqID, rootJson, posId, listener, costTime, reqTimeout);
                } else {
                    sdkTrafficReq(reqID, posId, "", "", "", false, costTime);
                    listener.onFailed("config response error:" + e.getMessage());
                }
            }

            @Override
            public void onJump(String url) {

            }
        });
    }

    /**
     * Overwrites any earlier record for the key; the four fields are joined in the order group_id,
     * test_id, time, config, which getConfig and getConfigBean split back apart.
     */
    private void saveConfigToSP(ConfigSaveBean saveBean){
        if(null != saveBean){
            SPUtil.getInstance().putString(saveBean.getKey() + "_config", saveBean.getGroupId() + "," + saveBean.getTestId() + "," + saveBean.getTime() + ","+ saveBean.getConfig());//group_id,test_id,time,config
        }
    }

    /**
     * Sends the last stored group, test and update_time so the server can judge the cached config;
     * with nothing stored it sends empty ids and 0. Any exception is only printed, so the body
     * holds whatever fields were set before it.
     */
    private JSONObject requestParam(String posId, String req_id) {
        JSONObject jSubmitParam = new JSONObject();
        try {
            jSubmitParam.putOpt("id", req_id);
            jSubmitParam.putOpt("version", "2.8.4");
            jSubmitParam.putOpt("app_id", DeviceUtil.appId);
            jSubmitParam.putOpt("place_id", posId);

            ConfigSaveBean configBean = getConfigBean(posId);
            if (null != configBean){
                LogcatUtil.d("YdSDK-API","req update_time: " + configBean.getTime());
                jSubmitParam.putOpt("group_id", configBean.getGroupId());
                jSubmitParam.putOpt("test_id", configBean.getTestId());
                jSubmitParam.putOpt("update_time", configBean.getTime());
            } else {
                LogcatUtil.d("YdSDK-API","req update_time: 0");
                jSubmitParam.putOpt("group_id", "");
                jSubmitParam.putOpt("test_id", "");
                jSubmitParam.putOpt("update_time", 0);
            }
            jSubmitParam.putOpt("app", DeviceUtil.getAppInfo());
            jSubmitParam.putOpt("device", DeviceUtil.getDeviceInfo());

            if(DeviceUtil.customMap != null){
                JSONObject customJson = new JSONObject(DeviceUtil.customMap);
                jSubmitParam.putOpt("user_defined", customJson);
            }

            if (DeviceUtil.appList != null){
                // The app list is uploaded once: it is nulled after use, so later requests send
                // none until DeviceUtil fills it again.
                if (DeviceUtil.appList.length() > 0){
                    if (YdConfig.getInstance().hasDisableAppListAccess()){
                        if (installeds == null){
                            installeds = new ArrayList<>();
                        }
                        installeds.clear();
                    }

                    JSONArray app_list = new JSONArray();
                    for (int i = 0; i < DeviceUtil.appList.length(); i++){
                        JSONObject appObj = DeviceUtil.appList.optJSONObject(i);
                        if (appObj != null){
                            String bundle = appObj.optString("bundle");
                            // Only bundles that checkApkExist confirms go into app_list, and the
                            // field is left out when none are confirmed.
                            if (DeviceUtil.checkApkExist(bundle)) {
                                if (installeds != null){
                                    installeds.add(bundle);
                                }
                                app_list.put(bundle);
                            }
                        }
                    }
                    if (app_list.length() > 0){
                        jSubmitParam.putOpt("app_list", app_list);
                    }

                    // Records the upload date under SPUtil.UPLOAD_DATE whenever a non-empty list
                    // was processed, even if no bundle was confirmed.
                    SPUtil.getInstance().put(SPUtil.UPLOAD_DATE, DeviceUtil.getDate());

                    //上报完清除容器
                    DeviceUtil.appList = null;
                }
            }

            jSubmitParam.putOpt("cycle_limit",showCount);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return jSubmitParam;
    }

    /**
     * Builds one imp entry per source with a fixed 1920x1080 video of 5 to 60 seconds, priced in
     * CNY. The top-level group_id and test_id come from the last source, and an empty list gives
     * an empty imp and empty ids.
     */
    private JSONObject requestSdkBidParam(List<AdSource> adSourceList, String posId, String req_id, int timeOut) {
        JSONObject jSubmitParam = new JSONObject();
        try {
            jSubmitParam.putOpt("place_id", posId);

            String group_id = "";
            String test_id = "";
            JSONArray imp = new JSONArray();
            for (AdSource source : adSourceList) {
                group_id = source.group_id;
                test_id = source.test_id;

                JSONObject sourceItem = new JSONObject();
                sourceItem.putOpt("bidfloor", source.bidfloor);
                sourceItem.putOpt("bidfloorcur", "CNY");

                JSONObject videoObj = new JSONObject();
                videoObj.putOpt("h", 1920);
                videoObj.putOpt("w", 1080);
                videoObj.putOpt("minduration", 5);
                videoObj.putOpt("maxduration", 60);

                sourceItem.putOpt("video", videoObj);
                sourceItem.putOpt("app_id", source.app_id);
                sourceItem.putOpt("tagid", source.tagid);
                sourceItem.putOpt("adv_id", source.adv_id);
                sourceItem.putOpt("slot_id", source.slot_id);
                sourceItem.putOpt("buyer_id", source.buyer_id);

                sourceItem.putOpt("support_h265", true);
                sourceItem.putOpt("support_splash_zoomout", false);
                sourceItem.putOpt("sdk_info", source.sdk_info);
                sourceItem.putOpt("opensdk_ver", source.opensdk_ver);

                sourceItem.putOpt("h", source.adSizeH);
                sourceItem.putOpt("w", source.adSizeW);

                imp.put(sourceItem);
            }

            jSubmitParam.putOpt("imp", imp);
            jSubmitParam.putOpt("app", DeviceUtil.getAppInfo());
            jSubmitParam.putOpt("device", DeviceUtil.getDeviceInfo());

            JSONArray cur = new JSONArray();
            cur.put("CNY");
            jSubmitParam.putOpt("cur", cur);

            // timeOut only informs the server here; reqSDKBid sets no client-side timer of its
            // own.
            jSubmitParam.putOpt("api_timeout", timeOut);
            jSubmitParam.putOpt("version", "2.8.4");
            jSubmitParam.putOpt("group_id", group_id);
            jSubmitParam.putOpt("test_id", test_id);
            jSubmitParam.putOpt("id", req_id);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jSubmitParam;
    }

    /**
     * putOpt leaves out any parameter whose value is null, and any exception is swallowed so a
     * partial body is returned.
     */
    private JSONObject requestServerVerifyParam(String user_id,String custom_params,String app_id,
                                                String place_id,String transaction_id,String reward_ecpm) {
        JSONObject jSubmitParam = new JSONObject();
        try {
            jSubmitParam.putOpt("user_id", user_id);
            jSubmitParam.putOpt("custom_parameters", custom_params);
            jSubmitParam.putOpt("app_id", app_id);
            jSubmitParam.putOpt("place_id", place_id);
            jSubmitParam.putOpt("transaction_id", transaction_id);
            jSubmitParam.putOpt("reward_ecpm", reward_ecpm);
        } catch (Exception e) {
        }
        return jSubmitParam;
    }

    /**
     * Synchronized so concurrent shows do not lose increments; each increment is persisted at
     * once. Without an earlier initShowCount the count starts at 0 and the first call stores 1
     * over the saved value.
     */
    public synchronized void addShowCount(){
        showCount++;
        SPUtil.getInstance().putLong("showCount",showCount);
    }

    /**
     * Returns the live list or null; it changes on each request that uploads an app list.
     */
    public List<String> getInstalleds() {
        return installeds;
    }

    public void initShowCount(){
        showCount = SPUtil.getInstance().getLong("showCount",0L);
    }

    /**
     * Clears the placement's "_cs" entry first. The cached adplace's config_timeout sets the
     * timer; a missing or 0 value, no cache, no adplace or any exception passes -1, so startReq
     * sets no timer.
     */
    public void requestConfig(final String posId, final ApiSaaSListener listener, final long startTime) {
        try {
            SPUtil.getInstance().remove(posId + "_cs");
            String result = getConfig(posId);
            if (!TextUtils.isEmpty(result)){
                JSONObject rootJson = NetDataUtils.parseResponseNew(result);
                JSONObject adplaceJson = rootJson.optJSONObject("adplace");
                if (null != adplaceJson){
                    int timeout = adplaceJson.optInt("config_timeout");
                    startReq(posId, listener, timeout, startTime);
                } else {
                    startReq(posId, listener, -1, startTime);
                }
            } else {
                startReq(posId, listener, -1, startTime);
            }
        } catch (Throwable e) {
            startReq(posId, listener, -1, startTime);
        }
    }

    /**
     * A null adJson throws inside the try and the method returns null, which callers treat as bad
     * configuration. track_id is freshly generated on every call, even for cache replays.
     */
    public AdPlace handleData(JSONObject adJson, String req_id, String posId) {
        try{
            AdPlace adPlace = new AdPlace();
            String track_id = DeviceUtil.getReqID(posId);
            adPlace.all_time = adJson.optInt("all_time");
            adPlace.group_id = adJson.optString("group_id");
            adPlace.place_id = adJson.optString("place_id");
            // An empty req_id gets a newly generated id so the AdPlace always has one.
            adPlace.req_id = TextUtils.isEmpty(req_id)?DeviceUtil.getReqID(posId):req_id;
            adPlace.test_id = adJson.optString("test_id");
            adPlace.request_num = adJson.optInt("request_num");
            adPlace.timeout = adJson.optInt("timeout");
            adPlace.requestInterval = adJson.optInt("request_interval", 500);
            adPlace.has_api_bid = adJson.optBoolean("has_api_bid");
            adPlace.api_timeout = adJson.optInt("api_timeout", 3000);
            adPlace.client_timeout = adJson.optInt("client_timeout",5000);
            adPlace.server_verify = adJson.optBoolean("server_verify",false);

            if ("A".equals(adJson.optString("adv_cache_sts", "S"))) {
                adPlace.isOpenCache = true;
            }

            adPlace.enhanceTarget = adJson.optInt("enhance_target",0);
            // Converts minutes to milliseconds: the default 30 gives 1,800,000.
            adPlace.cacheValidTime = adJson.optInt("adv_cache_time",30) * 60 * 1000L;
            adPlace.floatingRatio = adJson.optDouble("floating_ratio",1.0);
            JSONArray advCacheableListArray = adJson.optJSONArray("adv_cacheabled_list");
            if (null != advCacheableListArray && advCacheableListArray.length() > 0){
                adPlace.advCacheabledList = new ArrayList<>();
                for (int i = 0; i < advCacheableListArray.length(); i++) {
                    adPlace.advCacheabledList.add(advCacheableListArray.optInt(i));
                }
            }
            adPlace.track_id = track_id;
            adPlace.refresh_num = adJson.optInt("refresh_num",0);
            adPlace.bid_notice_type = adJson.optInt("bid_notice_type",0);

            adPlace.impress_freq_hour = adJson.optInt("impress_freq_hour",0);
            adPlace.impress_freq_day = adJson.optInt("impress_freq_day",0);
            adPlace.impress_interval = adJson.optInt("impress_interval",0);

            adPlace.update_time = adJson.optLong("update_time",0L);
            adPlace.cache_queue_length = adJson.optInt("cache_queue_length",1); //缓存队列的长度
            adPlace.use_public_adplace = adJson.optInt("use_public_adplace",1); //是否使用公共广告位配置

            adPlace.lbs = adJson.optInt("lbs", 0);
            adPlace.lbjg = adJson.optInt("lbjg",5);
            adPlace.lbsx = adJson.optInt("lbsx",3);

            adPlace.highest_bid_difference = adJson.optInt("highest_bid_difference",0); //头部竞价，最高价和次高价的差值

            adPlace.refresh = adJson.optInt("refresh",0);
            adPlace.refresh_time = adJson.optInt("refresh_time",30);

            // setEnableQuickApp stores enable == 0, so a field value of 0 makes enableQuickApp
            // return true, and the default 1 makes it false.
            int enableQuickApp = adJson.optInt("enable_quick_app", 1);
            setEnableQuickApp(adPlace.place_id, enableQuickApp);

            int muteVideo = adJson.optInt("video_mute_playback", 1);
            // The default 1 stores true, so video plays muted unless the server sends another
            // value.
            setVideoMutePlay(adPlace.place_id, muteVideo == 1);

            int bg_wake_up = adJson.optInt("bg_wake_up", 0);
            int bg_wake_up_time = adJson.optInt("bg_wake_up_time", 300);
            // Converts seconds to milliseconds, e.g. 300 gives 300,000; when the switch is off or
            // the time is not positive, the earlier background setting stays as it was.
            if (bg_wake_up == 1 && bg_wake_up_time > 0) {
                YdAppBackgroundUtil.getInstance().setPlaceId(adPlace.place_id);
                YdAppBackgroundUtil.getInstance().setWakeUpTime(bg_wake_up_time * 1000L);
            }

            // Each of the four lists is non-empty only when its key holds an array in the reply;
            // otherwise it is an empty list, never null.
            adPlace.ad_sources = buildAdSourceList(req_id, adJson, "ad_sources", track_id);
            adPlace.bid_ad_sources = buildAdSourceList(req_id, adJson, "bid_ad_sources", track_id);
            adPlace.bottom_ad_sources = buildAdSourceList(req_id, adJson, "bottom_ad_sources", track_id);

            adPlace.c2s_bid_ad_sources = buildAdSourceList(req_id, adJson, "client_bid_ad_sources", track_id);
            return adPlace;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Wraps the values in a throwaway AdSource only to hand them to ReportHelper; the public
     * adSource field is not touched.
     */
    public void sdkTrafficReq(String req_id, String place_id, String group_id, String test_id,String track_id,boolean isPreload,long cost_time) {
        AdSource adSource = new AdSource();
        adSource.req_id = req_id;
        adSource.place_id = place_id;
        adSource.group_id = group_id;
        adSource.test_id = test_id;
        adSource.isPreload = isPreload;
        adSource.track_id = track_id;
        adSource.cost_time = cost_time;
        ReportHelper.getInstance().reportRequestAd(adSource);
    }

    /**
     * The listener receives the parsed root JSON unchanged, or a failure when the reply cannot be
     * parsed or the transport fails.
     */
    public void reqSDKBid(final List<AdSource> adSourceList, String posId, String req_id, int timeOut, final SdkBidListener listener) {
        AdHttpUtils.getInstance().doPost(System.getProperty("fl.config.server", "http://ads.sdk-server.example:8080") + "/api/server_bidding", AesUtils.encrypt(requestSdkBidParam(adSourceList, posId, req_id, timeOut).toString()), new HttpCallbackStringListener() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("YdSDK-API", "ResponseData: " + result);
                JSONObject rootJson = NetDataUtils.parseResponseNew(result);
                if (null != rootJson){
                    listener.onSuccess(rootJson);
                } else {
                    listener.onFailed("config response is null");
                }
            }

            @Override
            public void onError(Exception e) {
                LogcatUtil.d("YdSDK-API", "req onError: " + e.getMessage());
                listener.onFailed("config response error:" + e.getMessage());
            }

            @Override
            public void onJump(String url) {

            }
        });
    }

    /**
     * The listener is called only for a reply that equals "success" exactly; any other reply or an
     * error produces no callback.
     */
    public void reqVideoVerify(String user_id,String custom_params,String app_id,String place_id,String transaction_id, String reward_ecpm,final VideoVerifyRequstListener listener) {
        AdHttpUtils.getInstance().doPost(System.getProperty("fl.config.server", "http://ads.sdk-server.example:8080") + "/server/serverVerify", AesUtils.encrypt(requestServerVerifyParam(user_id,custom_params,app_id,place_id,transaction_id,reward_ecpm).toString()), new HttpCallbackStringListener() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("YdSDK-API", "VideoVerify:" + result);
                if(!TextUtils.isEmpty(result) && result.equals("success")){
                    listener.onResult();
                }
            }

            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onJump(String url) {

            }
        });
    }

    private void setEnableQuickApp(String placeId,int enable ){
        if(enableQuickAppConfig == null){
            enableQuickAppConfig = new HashMap<>();
        }
        enableQuickAppConfig.put(placeId,enable == 0);
    }

    /**
     * Returns false when no map exists yet or the place has never been configured.
     */
    public boolean enableQuickApp(String placeId){
       if(enableQuickAppConfig != null){
            return Boolean.TRUE.equals(enableQuickAppConfig.get(placeId));
        }
        return false;
    }

    private void setVideoMutePlay(String placeId, boolean enable) {
        if (videoMutePlay == null) {
            videoMutePlay = new HashMap<>();
        }
        videoMutePlay.put(placeId, enable);
    }

    /**
     * Returns the inverse of the stored mute flag. With no map at all it returns false, while a
     * map lacking this place returns true.
     */
    public boolean getVideoSoundEnable(String placeId) {
        if (videoMutePlay != null) {
            return !Boolean.TRUE.equals(videoMutePlay.get(placeId));
        }
        return false;
    }

    /**
     * An inner class, so each instance is bound to a ConfigHelper. key is set only when saving;
     * beans read back by getConfigBean leave it null.
     */
    public class ConfigSaveBean{
        private String key;
        private String groupId;
        private String testId;
        private long time;
        private String config;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getTestId() {
            return testId;
        }

        public void setTestId(String testId) {
            this.testId = testId;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getConfig() {
            return config;
        }

        public void setConfig(String config) {
            this.config = config;
        }
    }
}
