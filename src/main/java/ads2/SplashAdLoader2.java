/*
 * Loads and displays one splash ad through the bytedance openadsdk API, finding the SDK entry
 * classes by reflection under a configurable package prefix. Callers chain initApi() and then
 * loadAd(): initApi builds adNative and adSlot, and loadAd needs both before it hands loadListener
 * to the SDK. When a load succeeds, loadListener stores the ad, attaches showListener, and then
 * either adds the splash view to container at once or passes this loader to provider, after which
 * show() adds the stored view. Each failure path reports through provider.failWithCallback, logs
 * an ErrorInfo2 and records event "6" on adInfo.
 */
package ads2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.belvovik.sdk.common.helper.LogUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import adapter.ReflectBase;
import ad.info.ErrorInfo2;
import device.info.ErrorFormatter;
import listener.FullScreenAdListener;
import model.AdInfo2;
import sdk.info.ScreenUtils;

public class SplashAdLoader2 extends ReflectBase {

    public String logTag = "";
    public String sdkName = "";
    /**
     * Package holding TTAdSdk and AdSlot$Builder for the lookups in initApi; the prefix and class
     * name are joined with a dot, so "com.bytedance.sdk.openadsdk" gives
     * "com.bytedance.sdk.openadsdk.TTAdSdk".
     */
    public String packagePrefix = "";
    /**
     * Used to create adNative and to measure the screen when the slot is sized.
     */
    public Activity activity;
    /**
     * Receives the splash view, and its current height also feeds the slot's express height in
     * initApi.
     */
    public ViewGroup container;
    public String placementId = "";
    /**
     * Null until initApi gets past the manager lookup; initApi returns early once this is set, and
     * loadAd will not load while it or adSlot is null.
     */
    public TTAdNative adNative;
    /**
     * Set last in initApi, so any reflection failure there leaves it null.
     */
    public AdSlot adSlot;
    public AdInfo2 adInfo;
    /**
     * Filled by onSplashLoadSuccess; show() does nothing while it is null.
     */
    public CSJSplashAd splashAd;
    /**
     * May be null; every use below is guarded by a null check.
     */
    public FullScreenAdListener callback;
    /**
     * Needed because inside the anonymous listeners "this" refers to the listener, not to the
     * loader that provider.notifyError receives.
     */
    public SplashAdLoader2 self;

    /**
     * Passed to adNative.loadSplashAd in loadAd; the SDK reports the load and render results
     * through these methods.
     */
    public final TTAdNative.CSJSplashAdListener loadListener = new TTAdNative.CSJSplashAdListener() {
        @Override
        public void onSplashRenderSuccess(CSJSplashAd ad) {
        }

        @Override
        public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
            LogUtils.error(logTag, "onTimeout");
            // A render failure is reported with the same 107 code as a load failure; the SDK's
            // code and message go into the formatted text, and the "onSplashRenderFail:" prefix is
            // what tells the two cases apart.
            provider.failWithCallback(
                    adInfo.getChannelName(),
                    placementId,
                    adInfo.getAppId(),
                    adInfo.getAdId(),
                    107,
                    ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelName(), error.getCode(), "onSplashRenderFail:" + error.getMsg()),
                    false,
                    adInfo
            );

            LogUtils.error(logTag, new ErrorInfo2(107,
                    String.format("onError: on ad error, %d, %s", error.getCode(), error.getMsg())));
            adInfo.recordEvent("6", System.currentTimeMillis());
        }

        @Override
        public void onSplashLoadSuccess(CSJSplashAd ad) {
            // A null ad is ignored: no event, no callback and no failure report.
            if (ad != null) {
                splashAd = ad;
                // showListener is attached before the view can be added, so display events from
                // the SDK reach callback.
                splashAd.setSplashAdListener(showListener);
                adInfo.recordEvent("22", System.currentTimeMillis());

                // When provider returns false, the ad stays in splashAd but is neither displayed
                // nor handed on.
                boolean can_show = provider.checkChannels(
                        adInfo.getChannelName(),
                        placementId,
                        adInfo.getAppId(),
                        adInfo.getAdId()
                );

                if (can_show) {
                    if (callback != null) {
                        callback.onAdSkip(adInfo);
                    }

                    // With deferShow false the view is added here, so show() is not needed for
                    // this ad.
                    if (!adInfo.deferShow) {
                        container.addView(ad.getSplashView());
                    } else {
                        // hand the loaded ad to the provider instead of showing it right away
                        provider.notifyError(self);
                    }
                }
            }
        }

        @Override
        public void onSplashLoadFail(CSJAdError error) {
            // Reported just like a render failure; only the "onSplashLoadFail:" prefix in the
            // message differs.
            provider.failWithCallback(
                    adInfo.getChannelName(),
                    placementId,
                    adInfo.getAppId(),
                    adInfo.getAdId(),
                    107,
                    ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelName(), error.getCode(), "onSplashLoadFail:" + error.getMsg()),
                    false,
                    adInfo
            );

            LogUtils.error(logTag, new ErrorInfo2(107,
                    String.format("onError: on ad error, %d, %s", error.getCode(), error.getMsg())));
            adInfo.recordEvent("6", System.currentTimeMillis());
        }
    };

    /**
     * Attached to the ad in onSplashLoadSuccess; each SDK display event is forwarded to callback
     * when it is non-null, and onSplashAdShow also records event "2".
     */
    public final CSJSplashAd.SplashAdListener showListener = new CSJSplashAd.SplashAdListener() {
        @Override
        public void onSplashAdShow(CSJSplashAd ad) {
            adInfo.recordEvent("2", System.currentTimeMillis());
            LogUtils.debug(logTag, "onAdShow");
            if (callback != null) {
                callback.onAdClose(adInfo);
            }
        }

        @Override
        public void onSplashAdClose(CSJSplashAd ad, int closeType) {
            LogUtils.debug(logTag, "onAdSkip");
            if (callback != null) {
                callback.onAdClick(adInfo);
            }
        }

        @Override
        public void onSplashAdClick(CSJSplashAd ad) {
            LogUtils.debug(logTag, "onAdClicked");
            if (callback != null) {
                callback.onAdShow(adInfo);
            }
        }
    };

    /**
     * Only stores its arguments; no SDK work happens until initApi. adInfo must be non-null,
     * because loadAd and initApi read from it first thing.
     */
    public SplashAdLoader2(Activity mActivity, String tag, String sdk_name, String pre, ViewGroup con, String pid, AdInfo2 adInfo2, FullScreenAdListener callback) {
        this.logTag = tag;
        this.sdkName = sdk_name;
        this.packagePrefix = pre;
        this.activity = mActivity;
        this.container = con;
        this.placementId = pid;
        this.adInfo = adInfo2;
        this.callback = callback;
        this.self = this;
    }

    /**
     * Call after initApi. An ad id that TextUtils.isEmpty rejects (null or zero length) fails with
     * 107, and a missing adNative or adSlot fails with 105. Otherwise it fires callback.onAdReady
     * and starts the asynchronous load, whose result arrives on loadListener. Returns this for
     * chaining.
     */
    public SplashAdLoader2 loadAd() {
        if (TextUtils.isEmpty(adInfo.getAdId())) {
            provider.failWithCallback(
                    adInfo.getChannelName(),
                    placementId,
                    adInfo.getAppId(),
                    adInfo.getAdId(),
                    107,
                    ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelName(), 106, "adId empty error"),
                    true,
                    adInfo
            );

            LogUtils.error(logTag, new ErrorInfo2(107,
                    "adId empty error"));
            adInfo.recordEvent("6", System.currentTimeMillis());
        } else {
            if (adNative != null && adSlot != null) {
                if (callback != null) {
                    // onAdReady fires before the load request is made, not when an ad arrives.
                    callback.onAdReady(adInfo);
                }
                // 2000 is the timeout value passed to the SDK; the call returns at once and the
                // result comes back on loadListener.
                adNative.loadSplashAd(adSlot, loadListener, 2000);
            } else {
                provider.failWithCallback(
                        adInfo.getChannelName(),
                        placementId,
                        adInfo.getAppId(),
                        adInfo.getAdId(),
                        105,
                        ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelName(), 105, "ad api object null"),
                        false,
                        adInfo
                );

                LogUtils.error(logTag, new ErrorInfo2(105,
                        "ad api object null"));
                adInfo.recordEvent("6", System.currentTimeMillis());
            }
        }
        return this;
    }

    /**
     * Does nothing once adNative exists. Otherwise it gets the manager from the static
     * TTAdSdk.getAdManager(), found by reflection, creates adNative for activity, and builds
     * adSlot sized from the screen and container. A reflection failure is reported with code 106
     * and leaves adSlot null, so a following loadAd fails with 105. Returns this for chaining.
     */
    public SplashAdLoader2 initApi() {
        if (adNative == null) {
            try {
                // Event "1" is recorded on every attempt, before any lookup can fail.
                adInfo.recordEvent("1", System.currentTimeMillis());
                // the SDK classes are looked up by reflection under the configured package prefix
                Object instance = findMethod(String.format("%s.%s", packagePrefix, "TTAdSdk"), "getAdManager").invoke(null, (Object[]) null);
                // The result is cast to the imported TTAdManager, so the prefix must name that
                // same SDK package.
                adNative = ((TTAdManager) instance).createAdNative(activity);

                // Express width and image width come from ScreenUtils; the default express height
                // is computed from the screen width.
                float w = ScreenUtils.getExpressWidth(activity);
                int disp_width = ScreenUtils.getImageWidth(activity);
                float h = ScreenUtils.getExpressHeight(activity, ScreenUtils.getScreenWidth(activity));
                // getHeight() returns 0 before the container has been laid out, so the 300-pixel
                // threshold falls back to the screen-based height; a container already 1600 px
                // tall instead gives getExpressHeight(activity, 1600).
                int hg = container.getHeight();
                if (hg > 300) {
                    h = ScreenUtils.getExpressHeight(activity, hg);
                }
                // Image height is derived from the final express height, so it follows whichever
                // branch was taken above.
                int disp_height = ScreenUtils.getImageHeight(activity, h);

                // The builder's no-argument constructor is found by reflection, and the new
                // builder is cast to the imported AdSlot.Builder.
                Constructor<?> builder = findConstructor(String.format("%s.%s", packagePrefix, "AdSlot$Builder"));
                // The ad id becomes the slot's code id, and both accepted sizes use the values
                // computed above.
                adSlot = ((AdSlot.Builder) builder.newInstance((Object[]) null)).setCodeId(adInfo.getAdId())
                        .setExpressViewAcceptedSize(w, h)
                        .setImageAcceptedSize(disp_width, disp_height)
                        .build();
            } catch (NoSuchMethodException e) {
                provider.failWithCallback(
                        adInfo.getChannelName(),
                        placementId,
                        adInfo.getAppId(),
                        adInfo.getAdId(),
                        106,
                        ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelName(), 106, "No channel package at present " + e.getMessage()),
                        false,
                        adInfo
                );

                LogUtils.error(logTag, new ErrorInfo2(106,
                        "No channel package at present " + e.getMessage()));
                adInfo.recordEvent("6", System.currentTimeMillis());
            } catch (ClassNotFoundException e){
                provider.failWithCallback(
                        adInfo.getChannelName(),
                        placementId,
                        adInfo.getAppId(),
                        adInfo.getAdId(),
                        106,
                        ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelName(), 106, "Channel interface error " + e.getMessage()),
                        false,
                        adInfo
                );

                LogUtils.error(logTag, new ErrorInfo2(106,
                        "Channel interface error " + e.getMessage()));
                adInfo.recordEvent("6", System.currentTimeMillis());
            } catch (IllegalAccessException | InvocationTargetException | InstantiationException e){
                provider.failWithCallback(
                        adInfo.getChannelName(),
                        placementId,
                        adInfo.getAppId(),
                        adInfo.getAdId(),
                        106,
                        ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelName(), 106, "unknown error " + e.getMessage()),
                        false,
                        adInfo
                );

                LogUtils.error(logTag, new ErrorInfo2(106,
                        "unknown error " + e.getMessage()));
                adInfo.recordEvent("6", System.currentTimeMillis());
            }
        }
        return this;
    }

    /**
     * Adds the stored splash view to container, and does nothing before onSplashLoadSuccess has
     * stored an ad. Returns this.
     */
    @Override
    public SplashAdLoader2 show() {
        if (splashAd != null) {
            container.addView(splashAd.getSplashView());
        }
        return this;
    }
}
