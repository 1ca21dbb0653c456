/*
 * Wraps a content-feed ad view from the ad SDK: prepareRequest builds the SDK request parameters,
 * loadAd creates the view through a constructor looked up by class name and attaches it to the
 * container on the UI thread, and statusListener relays the SDK's callbacks to the CpuAdListener.
 * Call prepareRequest before loadAd, because loadAd passes the adRequestParam that prepareRequest
 * stores. If prepareRequest fails, that field keeps its previous value, null on a fresh adapter.
 * Every failure path reports through the inherited provider's failWithCallback and records event
 * "6" on adData. show does nothing, since loadAd itself puts the view on screen.
 */
package app.adapter.baidu;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.belvovik.sdk.api.cpu.model.AcCpuData;
import com.belvovik.sdk.common.helper.LogUtils;
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.baidu.mobads.sdk.api.CpuLpFontSize;

import ad.info.ErrorInfo2;
import adapter.ReflectBase;
import model.AdInfo2;
import device.info.ErrorFormatter;
import listener.CpuAdListener;
import sdk.SdkNames;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.UUID;

public class CpuAdAdapter extends ReflectBase {
    public String logTag = "";//广告标记
    public String slotId = "";//广告位id
    public String appId = "";//应用id
    public String sceneId="";//场景id
    public ViewGroup container;//广告填充容器
    public AdInfo2 adData;//广告信息
    public CpuAdListener adListener;//回调

    public Activity activity;//上下文
    /**
     * Built request parameters, kept as Object and handed unchanged to the reflective constructor
     * in loadAd; unset until prepareRequest gets through its try block.
     */
    public Object adRequestParam;//渠道请求
    /**
     * Null until loadAd constructs it; prepareRequest skips all work once it is set, and
     * onContentImpression wraps it for the listener.
     */
    public CpuAdView adView;//广告信息


    public CpuAdAdapter(Activity context
            , String logTag, String slotId, String appId,ViewGroup container
            ,String sceneId, AdInfo2 adData
            , CpuAdListener adListener) {
        this.logTag = logTag;
        this.slotId = slotId;
        this.appId = appId;
        this.activity = context;
        this.container=container;
        this.sceneId = sceneId;
        this.adData = adData;
        this.adListener = adListener;
    }

    /**
     * Does nothing once adView exists. Otherwise it records event "1", makes sure a persisted user
     * id exists, and builds the request parameters from adData's font size and dark-mode settings.
     */
    public CpuAdAdapter prepareRequest() {
        if (this.adView != null) {
            return this;
        }
        try {
            this.adData.recordEvent("1", System.currentTimeMillis());
            // The id lives in the "funeng" preferences under "cpu_outer_id", so every adapter on
            // the device reuses the same value across launches.
            SharedPreferences preferences = activity.getSharedPreferences("funeng", Context.MODE_PRIVATE);
            String uuid = preferences.getString("cpu_outer_id", "");
            if (TextUtils.isEmpty(uuid)) {
                // Generated only when none is stored: a 36-character random UUID loses its four
                // hyphens (32 hex chars) and keeps the first 16.
                uuid = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                SharedPreferences.Editor edit = preferences.edit();
                edit.putString("cpu_outer_id", uuid);
                // commit writes synchronously, so the id is stored before it is used below and
                // later adapters read the same value.
                edit.commit();
            }
            Constructor<?> builder = findConstructor(
                    String.format("%s",
                            SdkNames.getBuilderClassName()));
            // Passing null as the varargs array supplies no arguments, so this works only if the
            // found constructor takes none.
            CPUWebAdRequestParam.Builder xBuilder = (CPUWebAdRequestParam.Builder) builder.newInstance(null);
            try {
                // CpuLpFontSize.valueOf needs an exact, case-sensitive constant name. Any other
                // string, such as "regular", throws IllegalArgumentException, and the catch falls
                // back to REGULAR, the same as an empty value.
                if (!TextUtils.isEmpty(this.adData.getLpFontSize())) {
                    xBuilder.setLpFontSize(CpuLpFontSize.valueOf(this.adData.getLpFontSize()));
                } else {
                    xBuilder.setLpFontSize(CpuLpFontSize.REGULAR);
                }
            } catch (Exception e) {
                xBuilder.setLpFontSize(CpuLpFontSize.REGULAR);
            }
            xBuilder.setLpDarkMode(adData.lpDarkMode);
            xBuilder.setCustomUserId(uuid);
            this.adRequestParam = xBuilder.build();
        } catch (NoSuchMethodException e) {
            provider.failWithCallback(adData.getChannelId(), sceneId, adData.getAppId(), adData.getAdId(),
                    106, ErrorFormatter.formatError(adData.getChannelId(),
                            adData.getChannelId(), 106, "No channel package at present " + e.getMessage()), false
                    , adData);
            LogUtils.error(logTag, new ErrorInfo2(106, "No channel package at present " + e.getMessage()));
            adData.recordEvent("6", System.currentTimeMillis());
        } catch (ClassNotFoundException e) {
            provider.failWithCallback(adData.getChannelId(), sceneId, adData.getAppId(), adData.getAdId(),
                    106, ErrorFormatter.formatError(adData.getChannelId(),
                            adData.getChannelId(), 106, "Channel interface error " + e.getMessage()), false
                    , adData);
            LogUtils.error(logTag, new ErrorInfo2(106, "Channel interface error " + e.getMessage()));
            adData.recordEvent("6", System.currentTimeMillis());
        } catch (InvocationTargetException | IllegalAccessException | InstantiationException e) {
            provider.failWithCallback(adData.getChannelId(), sceneId, adData.getAppId(), adData.getAdId(),
                    106, ErrorFormatter.formatError(adData.getChannelId(),
                            adData.getChannelId(), 106, "unknown error " + e.getMessage()), false
                    , adData);
            LogUtils.error(logTag, new ErrorInfo2(106, "unknown error " + e.getMessage()));
            adData.recordEvent("6", System.currentTimeMillis());
        }
        // Returns this on success and failure alike; callers learn of failure only through
        // provider and the listener.
        return this;
    }

    /**
     * A null or empty ad id fails at once with code 107 and the flag true, and nothing is created.
     */
    public CpuAdAdapter loadAd() {
        if (TextUtils.isEmpty(adData.getAdId())) {
            provider.failWithCallback(adData.getChannelId(), sceneId, adData.getAppId(), adData.getAdId(),
                    107, ErrorFormatter.formatError(adData.getChannelId(),
                            adData.getChannelId(), 106, "adId empty error"), true
                    , adData);
            LogUtils.error(logTag, new ErrorInfo2(107
                    , "adId empty error"));
            adData.recordEvent("6", System.currentTimeMillis());
        } else {
            if (adListener != null) {
                // onCpuLoaded fires before the view is built, so the listener gets it even if
                // construction fails just below.
                adListener.onCpuLoaded(adData);
            }
            String adViewClsName = String.format("%s.%s", SdkNames.getPackageName(), "CpuAdView");
            try {
                // The constructor must match exactly (Context, String, int, CPUWebAdRequestParam,
                // status listener); any mismatch lands in the catch as code 105.
                Constructor<?> cpuAdInit = findConstructor(adViewClsName, Context.class, String.class, int.class, CPUWebAdRequestParam.class, CpuAdView.CpuAdViewInternalStatusListener.class);
                // Ad type defaults to 1022 unless adData carries a non-empty third unit id, which
                // is parsed as an int; a non-numeric value throws NumberFormatException out of
                // loadAd, because the catch below does not list it.
                int adTypeInt = 1022;
                if (!TextUtils.isEmpty(adData.getThirdUnitId())) {
                    adTypeInt = Integer.parseInt(adData.getThirdUnitId());
                }
                adView = (CpuAdView) cpuAdInit.newInstance(activity, adData.getAppId(), adTypeInt, adRequestParam, statusListener);
                // Both the request and the addView run on the UI thread, because the view
                // hierarchy may be changed only there; the data request starts before the view is
                // attached.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adView.requestData();
                        container.addView(adView);
                    }
                });
            } catch (NoSuchMethodException | ClassNotFoundException | InvocationTargetException | IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
                provider.failWithCallback(adData.getChannelId(), sceneId, adData.getAppId(), adData.getAdId(),
                        105, ErrorFormatter.formatError(adData.getChannelId(),
                                adData.getChannelId(), 105, "ad api object null"), false
                        , adData);
                LogUtils.error(logTag, new ErrorInfo2(105, "ad api object null"));
                adData.recordEvent("6", System.currentTimeMillis());
            }
        }
        return this;
    }

    /**
     * No-op; the content view becomes visible when loadAd adds it to the container.
     */
    @Override
    public CpuAdAdapter show() {
        return this;
    }

    /**
     * Created with the adapter and passed to the CpuAdView constructor in loadAd; its callbacks
     * read the adapter's adData, sceneId and adView at call time.
     */
    public final CpuAdView.CpuAdViewInternalStatusListener statusListener = new CpuAdView.CpuAdViewInternalStatusListener() {
        @Override
        public void loadDataError(String errorMessage) {
            // The SDK's error text goes into the formatted message, while the reported code is
            // always 107 with the flag true.
            provider.failWithCallback(adData.getChannelId(), sceneId, adData.getAppId(), adData.getAdId(),
                    107, ErrorFormatter.formatError(adData.getChannelId(),
                            adData.getChannelId(), 107, errorMessage), true
                    , adData);
            LogUtils.error(logTag, new ErrorInfo2(107, String.format("onSplashAdFailToLoad: on ad error, %d, %s", 107, errorMessage)));
            adData.recordEvent("6", System.currentTimeMillis());
        }

        /**
         * SDK内部广告状态回调：广告被点击
         */
        @Override
        public void onAdClick() {
            // Records event "3" and then notifies the listener through onCpuShow.
            adData.recordEvent("3", System.currentTimeMillis());
            LogUtils.debug(logTag, "onAdClick");
            if (adListener != null) {
                adListener.onCpuShow(adData);
            }

        }

        /**
         * SDK内部广告状态回调：广告曝光
         */
        @Override
        public void onAdImpression(String proxyUrl) {
            // Records event "2" and forwards the proxy URL through onCpuDislike.
            adData.recordEvent("2", System.currentTimeMillis());
            LogUtils.debug(logTag, "onAdImpression");
            if (adListener != null) {
                adListener.onCpuDislike(adData,proxyUrl);
            }

        }

        /**
         * SDK内部广告状态回调：文章或内容广告点击
         */
        @Override
        public void onContentClick() {
            // Only logs and calls onCpuClick; no event is recorded here.
            LogUtils.debug(logTag, "onContentClick");
            if (adListener != null) {
                adListener.onCpuClick(adData);
            }

        }

        /**
         * SDK内部广告状态回调：文章或内容广告类文章曝光
         */
        @Override
        public void onContentImpression(String proxyUrl) {
            adData.recordEvent("22", System.currentTimeMillis());
            LogUtils.debug(logTag, "onContentImpression");
            // Data reaches the listener only if provider.checkChannels accepts this channel and
            // adView exists; the view is wrapped in an AcCpuData built with 1.
            if (provider.checkChannels(adData.getChannelId(), sceneId, adData.getAppId(), adData.getAdId())) {
                if (adView != null) {
                    AcCpuData cpuData = new AcCpuData(1);
                    cpuData.setViews(adView);
                    if (adListener != null) {
                        adListener.onCpuDataLoaded(adData, cpuData);
                    }
                }
            }
            // Runs whether or not the check above passed, so every content impression ends with
            // onCpuFail carrying the proxy URL.
            if (adListener != null) {
                adListener.onCpuFail(adData, proxyUrl);
            }
        }

        /**
         * SDK 内部广告状态回调：退出广告落地页
         */
        @Override
        public void onExitLp() {
            LogUtils.debug(logTag, "onExitLp");
            if (adListener != null) {
                // Leaving the landing page is forwarded as onCpuClose.
                adListener.onCpuClose(adData);
            }

        }

        /**
         * SDK内部广告状态回调：内容类广告落地页状态回调
         */
        @Override
        public void onLpContentStatus(Map status) {
            LogUtils.debug(logTag, "onLpContentStatus");
            if (adListener != null) {
                // The SDK's status map is passed on unchanged through onCpuExtra.
                adListener.onCpuExtra(adData, status);
            }
        }
    };
}
