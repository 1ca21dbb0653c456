/*
 * Holds the ad SDK's init configuration. The server's init response is saved as a string in
 * AdPrefsHelper, and each getter first calls getLocalInitConfig, which lazily parses that string
 * into a cached InitConfigBean and rebuilds the static channel-name to base-url map. The cache is
 * kept only when the platform, position and channel url lists are all non-empty, so until then the
 * getters return null, false or 0. saveInitConfig drops the cache so the next getter reparses the
 * new data. Per-key platform init results are kept in memory, and a channel base url is kept in
 * preferences.
 */
package com.daldeto.ad.api;

import android.text.TextUtils;

import com.daldeto.ad.AdPrefsHelper;
import com.daldeto.ad.PosInfoTracker;
import com.daldeto.ad.ad.bean.AdPlatforms;
import com.daldeto.ad.api.bean.ChannelUrlBean;
import com.daldeto.ad.api.bean.InitConfigBean;
import com.daldeto.ad.api.bean.PlatformInfoBean;
import com.daldeto.ad.api.bean.PosInfoBean;
import com.daldeto.ad.api.bean.ReportInfoBean;
import com.daldeto.ad.util.ALog;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * @说明: 实现功能配置
 **/
public class FunctionConfig {
    // init 返回数据
    private static final String init_config_key = "init_config";
    /**
     * Preference key under which saveBaseUrl stores, and getBaseUrl reads, the channel base url.
     */
    private static final String init_base_url_key = "init_base_url";
    /**
     * Parsed cache of the saved init response. It is null until getLocalInitConfig accepts a
     * response, and saveInitConfig resets it to null so the next read reparses.
     */
    private InitConfigBean mInitConfig;
    // 不同渠道对应的前缀url映射表
    private static HashMap<String, String> mChannelUrlMap;
    private String TAG = "FunctionConfig";

    /**
     * Created eagerly at class load and never reassigned, so instance() always returns this one
     * object.
     */
    private static FunctionConfig instance = new FunctionConfig();

    public static FunctionConfig instance() {
        return instance;
    }

    /**
     * Maps a platform key to its init result and is filled by setInitResult. It is a plain HashMap
     * with no locking.
     */
    private HashMap<String, Boolean> mInitResults = new HashMap<>();


    private FunctionConfig() {

    }

    /**
     * 保存 所有广告平台请求结果
     */
    public void setInitResult(String key, boolean result) {
        try {
            mInitResults.put(key, result);
        } catch (Throwable e) {

        }
    }

    /**
     * 获取 网络初始化接口请求结果
     */
    public boolean getInitResult(String k) {
        // A key that was never set gives null, which throws when unboxed to boolean, and the catch
        // turns that into false.
        try {
            return mInitResults.get(k);
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * 保存 初始化接口响应数据
     */
    public void saveInitConfig(String v) {
        try {
            AdPrefsHelper.getInstance().putString(init_config_key, v);
            // Dropping the cache makes the next getter reparse the newly saved string through
            // getLocalInitConfig.
            mInitConfig = null;
        } catch (Throwable e) {
        }
    }

    /**
     * 保存渠道Base Url
     */
    public void saveBaseUrl(String baseUrl) {
        try {
            AdPrefsHelper.getInstance().putString(init_base_url_key, baseUrl);
        } catch (Throwable e) {
        }
    }

    /**
     * 获取渠道Base Url
     */
    public String getBaseUrl() {
        try {
            return AdPrefsHelper.getInstance().getString(init_base_url_key);
        } catch (Throwable ignored) {

        }
        // Reached only if the preference read throws.
        return null;
    }

    /**
     * 获取本地缓存的 初始化接口响应数据
     */
    public synchronized void getLocalInitConfig() {
        try {
            // The method is synchronized, so concurrent first reads parse only once. Later calls
            // return at once while the cache is set.
            if (mInitConfig != null) {
                return;
            }
            String result = AdPrefsHelper.getInstance().getString(init_config_key);
            if (TextUtils.isEmpty(result)) {
                ALog.e(TAG, "获取本地InitConfig 失败");
                return;
            }
            // mInitConfig is set before validation and each check below puts it back to null. A
            // response missing platforms, positions or channel urls is therefore never cached and
            // is parsed again on every call.
            mInitConfig = InitConfigBean.toBean(result);
            List<PlatformInfoBean> platformInfo = mInitConfig.getPlatformInfoList();
            if (platformInfo == null || platformInfo.isEmpty()) {
                mInitConfig = null;
                return;
            }
            List<PosInfoBean> posInfo = mInitConfig.getPosInfoList();
            if (posInfo == null || posInfo.isEmpty()) {
                mInitConfig = null;
                return;
            }

            List<ChannelUrlBean> channelUrlList = mInitConfig.getChannelUrlList();
            if (channelUrlList == null || channelUrlList.isEmpty()) {
                mInitConfig = null;
                return;
            }
            parseChannelUrlList(channelUrlList);
        } catch (Throwable e) {
        }
    }

    /**
     * 解析服务器返回的渠道域名列表
     */
    private static void parseChannelUrlList(List<ChannelUrlBean> list) {
        if (list == null || list.size() <= 0) {
            ALog.e("", "parseChannelUrlList list is empty");
            return;
        }
        // A fresh map replaces the old one, so channels missing from the new response no longer
        // resolve.
        mChannelUrlMap = new HashMap<>();
        for (ChannelUrlBean bean : list) {
            String name = bean.getName();
            String url = bean.getBaseUrl();
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(url)) {
                ALog.e("", "parseChannelUrlList name or url is empty,name" + name + "--url: " + url);
                // Stops at the first entry with an empty name or url. Entries put before it stay
                // in the new map and later ones are skipped; for example [a→u1, b→empty, c→u3]
                // leaves only a.
                return;
            }
            mChannelUrlMap.put(name, url);
        }
    }

    /**
     * 获取初始化配置 信息
     */
    public List<PlatformInfoBean> getPlatformInfo() {
        getLocalInitConfig();
        if (mInitConfig != null) {
            return mInitConfig.getPlatformInfoList();
        }
        return null;
    }

    public List<PosInfoBean> getPosInfo(String posId) {
        getLocalInitConfig();
        // An empty posId returns null rather than an empty list, as does a missing config.
        if (TextUtils.isEmpty(posId)) {
            return null;
        }
        if (mInitConfig != null) {

            List<PosInfoBean> posBeans = new LinkedList<>();
            // Collects every entry for posId in server order, possibly none. Every entry scanned,
            // matched or not, is passed to PosInfoTracker.track.
            for (PosInfoBean posInfo : mInitConfig.getPosInfoList()) {
                if (posId.equals(posInfo.getPosId())) {
                    posBeans.add(posInfo);
                }
                PosInfoTracker.track(posInfo);
            }
            return posBeans;
        }
        return null;
    }

    /**
     * 获取 平台+posId 信息
     */
    public PosInfoBean getPosInfo(String posId, String type) {
        getLocalInitConfig();

        if (posId == null || posId.length() == 0) {
            return null;
        }
        if (type == null || type.length() == 0) {
            return null;
        }
        if (mInitConfig != null) {

            // Only the first entry matching both posId and platform type is tracked and returned.
            for (PosInfoBean posInfo : mInitConfig.getPosInfoList()) {
                if (posId.equals(posInfo.getPosId()) && type.equals(posInfo.getPosPlatform())) {
                    PosInfoTracker.track(posInfo);
                    return posInfo;
                }
            }
        }
        return null;
    }


    /**
     * 获取 指定平台返回的配置信息唯一ID
     */
    public String getExpand(String type) {
        getLocalInitConfig();
        if (type == null || type.length() == 0) {
            return null;
        }
        if (mInitConfig == null) {
            return null;
        }
        // Platforms are held in ascending sort order by InitConfigBean.setPlatformInfoList, so the
        // highest-priority platform of that type wins.
        for (PlatformInfoBean pb : mInitConfig.getPlatformInfoList()) {
            if (type.equals(pb.getPlatformType())) {
                return pb.getExpand();
            }
        }
        return null;
    }

    /**
     * 获取 上报配置信息
     */
    public List<ReportInfoBean> getReportInfo(String type) {
        getLocalInitConfig();
        if (mInitConfig != null) {
            List<ReportInfoBean> list = new LinkedList<>();
            for (ReportInfoBean posInfo : mInitConfig.getReportInfoList()) {
                if (type.equals(posInfo.getPlatformType())) {
                    list.add(posInfo);
                }
            }
            return list;
        }
        return null;
    }

    /**
     * 获取 第一个不为空的配置信息唯一ID
     */
    public String getExpand() {
        getLocalInitConfig();
        if (mInitConfig == null) {
            return null;
        }
        // Scans in priority order and returns the first non-empty expand, skipping the empty
        // strings that come from missing keys.
        for (PlatformInfoBean pb : mInitConfig.getPlatformInfoList()) {
            String expand = pb.getExpand();
            if (!TextUtils.isEmpty(expand)) {
                return expand;
            }
        }
        return null;
    }

    /**
     * 获取当前posId 第一个渠道或知可平台的价格，没有则默认为0
     */
    public int getFirstPosInfoPrice(String posId) {
        getLocalInitConfig();
        if (posId == null || posId.length() == 0) {
            return 0;
        }
        if (mInitConfig != null) {
            // Scans positions in server order and returns the price of the first entry for posId
            // whose platform is channel or zhike. For example, entries [other 50, zhike 30,
            // channel 20] give 30. No match or no config gives 0.
            for (PosInfoBean posInfo : mInitConfig.getPosInfoList()) {
                if (posId.equals(posInfo.getPosId())
                        && (AdPlatforms.channel.name().equals(posInfo.getPosPlatform())
                        || AdPlatforms.zhike.name().equals(posInfo.getPosPlatform()))) {
                    ALog.i(TAG, "当前 price 渠道" + posInfo.getPosPlatform() + "--" + posInfo.getPrice());
                    return posInfo.getPrice();
                }
            }
        }
        return 0;
    }

    public boolean hasInitData() {
        // True only after getLocalInitConfig has accepted a saved response; this method does not
        // trigger a load itself.
        return mInitConfig != null;
    }

    /**
     * 获取 该平台是否有二次弹窗提示
     */
    public boolean isShowSecondarySureDialog(String type) {
        List<PlatformInfoBean> platformInfoBeans = getPlatformInfo();
        if (platformInfoBeans == null || platformInfoBeans.size() == 0) {
            return false;
        }
        for (PlatformInfoBean pb : platformInfoBeans) {
            // The first platform of this type with a non-null tip decides. Only the exact value no
            // gives false, so yes, default or an empty string from a missing key all give true.
            if (null != pb.getTip() && pb.getPlatformType().equals(type)) {
                return !pb.getTip().equals("no");
            }
        }
        return false;
    }

    /**
     * 获取 是否webapk 下载
     *
     * @return 默认为 apk 下载
     */
    public boolean isWebApkDownload(String type) {
        List<PlatformInfoBean> platformInfoBeans = getPlatformInfo();
        if (platformInfoBeans == null || platformInfoBeans.size() == 0) {
            return false;
        }
        for (PlatformInfoBean pb : platformInfoBeans) {
            // Same rule as the tip check: download equal to no gives false and any other non-null
            // value gives true. No matching platform or no config gives false.
            if (null != pb.getDownload() && pb.getPlatformType().equals(type)) {
                return !pb.getDownload().equals("no");
            }
        }
        return false;
    }

    /**
     * 根据 channelName 获取该渠道的前缀url
     */
    public String getChannelUrl(String name) {
        // The server map wins, then the inner platform gets its own fixed url, and any other name,
        // including null or empty, gets the general fixed url. This method does not load the
        // config, so the map exists only once another getter has run getLocalInitConfig.
        if (!TextUtils.isEmpty(name) && mChannelUrlMap != null && !TextUtils.isEmpty(mChannelUrlMap.get(name))) {
            return mChannelUrlMap.get(name);
        }
        if (!TextUtils.isEmpty(name) && name.equals(AdPlatforms.inner.name())) {
            return "https://free.service.example";
        }
        return "https://api.service.example";
    }
}
