/*
 * Runs ad requests for one channel SDK by checking a shared initialization flag, moving to the UI
 * thread and reporting every failure the same way. init validates the app id, calls the subclass's
 * initChannel and sets the volatile initialized flag. The public ad methods read that flag, and
 * interstitialAd, rewardAd and splashAd first poll for it for about two seconds. When the flag is
 * set, each ad method posts a final runXxxSafely wrapper to the UI thread, and the wrapper calls
 * the overridable underscore method. Every failure path calls loader.failWithCallback with code
 * 102 or 106 and then records event "6" on the AdInfo2.
 */
package ad.base;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.belvovik.sdk.common.helper.LogUtils;

import device.info.ErrorFormatter;

import adapter.ChannelSdkInfo;

import ad.BaseAdLoader;
import ad.info.ErrorInfo2;
import model.AdInfo2;
import callback.AdLoadCallback;

import java.lang.reflect.InvocationTargetException;

/**
 * Subclasses must implement initChannel and override the underscore method of each format they
 * serve; a format left unoverridden reports code 106 when requested.
 */
public abstract class BaseAdAdapter extends ChannelSdkInfo {
    /**
     * Written by init and read by the ad methods and the polling loop, which may run on other
     * threads; volatile makes init's write visible to a thread waiting in waitForInitialization.
     * Every failed init sets it back to false, so a failed re-init stops later ad requests.
     */
    public volatile boolean initialized = false;

    /**
     * Default for channels without banners: logs, reports code 106 with the flag argument true,
     * then records event "6". Unlike the wrapper, it throws nothing, so runBannerAdSafely adds no
     * second failure report.
     */
    public void _bannerAd(BaseAdLoader loader, Activity activity, ViewGroup bannerLayout, String channel, AdInfo2 adInfo, AdLoadCallback adLoadCallback) {
        LogUtils.error(getSdkName(), new ErrorInfo2(106, getSdkName() + " no banner ad"));
        loader.failWithCallback(adInfo.getChannelId(), channel, adInfo.getAppId(), adInfo.getAdId(), 106, ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelId(), 106, " no banner ad"), true, adInfo);
        adInfo.recordEvent("6", System.currentTimeMillis());
    }

    /**
     * Declared throws Throwable so overrides can let SDK or reflection exceptions escape;
     * runFlowAdSafely catches them and reports code 102.
     */
    public void _flowAd(BaseAdLoader loader, Activity activity, ViewGroup bannerLayout, String channel, AdInfo2 adInfo, AdLoadCallback adLoadCallback) throws Throwable {
        LogUtils.error(getSdkName(), new ErrorInfo2(106, getSdkName() + " no flow ad"));
        loader.failWithCallback(adInfo.getChannelId(), channel, adInfo.getAppId(), adInfo.getAdId(), 106, ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelId(), 106, " no flow ad"), true, adInfo);
        adInfo.recordEvent("6", System.currentTimeMillis());
    }

    public void _interstitialAd(BaseAdLoader loader, Activity activity, ViewGroup adContainer, String channel, AdInfo2 adInfo, AdLoadCallback adLoadCallback) throws Throwable {
        LogUtils.error(getSdkName(), new ErrorInfo2(106, getSdkName() + " no interstitial ad"));
        loader.failWithCallback(adInfo.getChannelId(), channel, adInfo.getAppId(), adInfo.getAdId(), 106, ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelId(), 106, " no interstitial ad"), true, adInfo);
        adInfo.recordEvent("6", System.currentTimeMillis());
    }
    public void _rewardAd(BaseAdLoader loader, Activity activity, ViewGroup bannerLayout, String channel, AdInfo2 adInfo, AdLoadCallback adLoadCallback) throws Throwable {
        LogUtils.error(getSdkName(), new ErrorInfo2(106, getSdkName() + " no reward ad"));
        loader.failWithCallback(adInfo.getChannelId(), channel, adInfo.getAppId(), adInfo.getAdId(), 106, ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelId(), 106, " no reward ad"), true, adInfo);
        adInfo.recordEvent("6", System.currentTimeMillis());
    }
    public void _splashAd(BaseAdLoader loader, Activity activity, ViewGroup bannerLayout, String channel, AdInfo2 adInfo, AdLoadCallback adLoadCallback) throws Throwable {
        LogUtils.error(getSdkName(), new ErrorInfo2(106, getSdkName() + " no splash ad"));
        loader.failWithCallback(adInfo.getChannelId(), channel, adInfo.getAppId(), adInfo.getAdId(), 106, ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelId(), 106, " no splash ad"), true, adInfo);
        adInfo.recordEvent("6", System.currentTimeMillis());
    }

    /**
     * Unlike interstitialAd, rewardAd and splashAd, this does not call waitForInitialization. A
     * banner requested while init is still running fails at once with code 102 and the flag
     * argument false.
     */
    public void bannerAd(final BaseAdLoader loader, final Activity activity, final ViewGroup bannerLayout, final String channel, final AdInfo2 adInfo, final AdLoadCallback adLoadCallback) {
        if (!initialized) {
            loader.failWithCallback(adInfo.getChannelId(), channel, adInfo.getAppId(), adInfo.getAdId(), 102, ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelId(), 102, "sdk init error"), false, adInfo);
            adInfo.recordEvent("6", System.currentTimeMillis());
            LogUtils.error(getSdkName(), new ErrorInfo2(102, "sdk init error"));
            return;
        }
        // runOnUiThread runs the wrapper immediately when already on the UI thread and otherwise
        // posts it. This means the underscore method may run after bannerAd has returned.
        activity.runOnUiThread(() -> runBannerAdSafely(loader, activity, bannerLayout, channel, adInfo, adLoadCallback));
    }

    /**
     * Final so subclasses cannot drop the catch. Any Throwable from _bannerAd, including Errors,
     * becomes a code 102 failure with its message in brackets; a null message is concatenated as
     * "null".
     */
    public final void runBannerAdSafely(final BaseAdLoader loader, final Activity activity, final ViewGroup bannerLayout, final String channel, final AdInfo2 adInfo, final AdLoadCallback adLoadCallback) {
        try {
            _bannerAd(loader, activity, bannerLayout, channel, adInfo, adLoadCallback);
        } catch (Throwable t) {
            loader.failWithCallback(adInfo.getChannelId(), channel, adInfo.getAppId(), adInfo.getAdId(), 102, ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelId(), 102, "ad execption [" + t.getMessage() + "]"), true, adInfo);
            adInfo.recordEvent("6", System.currentTimeMillis());
            LogUtils.error(getSdkName(), new ErrorInfo2(102, "ad execption [" + t.getMessage() + "]"));
        }
    }

    /**
     * Same gate as bannerAd: it checks the flag without waiting, then hands off to runFlowAdSafely
     * on the UI thread.
     */
    public void fLowAd(final BaseAdLoader loader, final Activity activity, final ViewGroup bannerLayout, final String channel, final AdInfo2 adInfo, final AdLoadCallback adLoadCallback) {
        if (!initialized) {
            loader.failWithCallback(adInfo.getChannelId(), channel, adInfo.getAppId(), adInfo.getAdId(), 102, ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelId(), 102, "sdk init error"), false, adInfo);
            adInfo.recordEvent("6", System.currentTimeMillis());
            LogUtils.error(getSdkName(), new ErrorInfo2(102, "sdk init error"));
            return;
        }
        activity.runOnUiThread(() -> runFlowAdSafely(loader, activity, bannerLayout, channel, adInfo, adLoadCallback));
    }

    /**
     * Catches everything _flowAd throws so nothing propagates out of the UI-thread task.
     */
    public final void runFlowAdSafely(final BaseAdLoader loader, final Activity activity, final ViewGroup bannerLayout, final String channel, final AdInfo2 adInfo, final AdLoadCallback adLoadCallback) {
        try {
            _flowAd(loader, activity, bannerLayout, channel, adInfo, adLoadCallback);
        } catch (Throwable t) {
            loader.failWithCallback(adInfo.getChannelId(), channel, adInfo.getAppId(), adInfo.getAdId(), 102, ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelId(), 102, "ad execption [" + t.getMessage() + "]"), true, adInfo);
            adInfo.recordEvent("6", System.currentTimeMillis());
            LogUtils.error(getSdkName(), new ErrorInfo2(102, "ad execption [" + t.getMessage() + "]"));
        }
    }

    /**
     * Reached only through interstitialAd once the flag is set. The container is passed to
     * _interstitialAd unchanged.
     */
    public final void runInterstitialAdSafely(final BaseAdLoader loader, final Activity activity, final ViewGroup bannerLayout, final String channel, final AdInfo2 adInfo, final AdLoadCallback adLoadCallback) {
        try {
            _interstitialAd(loader, activity, bannerLayout, channel, adInfo, adLoadCallback);
        } catch (Throwable t) {
            loader.failWithCallback(adInfo.getChannelId(), channel, adInfo.getAppId(), adInfo.getAdId(), 102, ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelId(), 102, "ad execption [" + t.getMessage() + "]"), true, adInfo);
            adInfo.recordEvent("6", System.currentTimeMillis());
            LogUtils.error(getSdkName(), new ErrorInfo2(102, "ad execption [" + t.getMessage() + "]"));
        }
    }

    /**
     * Reached only through rewardAd after the wait and flag check. It turns any Throwable into a
     * code 102 report.
     */
    public final void runRewardAdSafely(final BaseAdLoader loader, final Activity activity, final ViewGroup bannerLayout, final String channel, final AdInfo2 adInfo, final AdLoadCallback adLoadCallback) {
        try {
            _rewardAd(loader, activity, bannerLayout, channel, adInfo, adLoadCallback);
        } catch (Throwable t) {
            loader.failWithCallback(adInfo.getChannelId(), channel, adInfo.getAppId(), adInfo.getAdId(), 102, ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelId(), 102, "ad execption [" + t.getMessage() + "]"), true, adInfo);
            adInfo.recordEvent("6", System.currentTimeMillis());
            LogUtils.error(getSdkName(), new ErrorInfo2(102, "ad execption [" + t.getMessage() + "]"));
        }
    }

    /**
     * Returns this whether or not initialization succeeded, so callers must read initialized, not
     * the return value, to learn the outcome.
     */
    public Object init(BaseAdLoader loader, Activity activity, String channel, AdInfo2 adInfo) {
        // TextUtils.isEmpty is true for both null and "", so either app id skips initChannel and
        // reports code 106 with the flag argument true.
        if (TextUtils.isEmpty(adInfo.getAppId())) {
            LogUtils.error(getSdkName(), new ErrorInfo2(106, getSdkName() + " appId empty error"));
            loader.failWithCallback(adInfo.getChannelId(), channel, adInfo.getAppId(), adInfo.getAdId(), 106, ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelId(), 106, "appId empty error"), true, adInfo);
            adInfo.recordEvent("6", System.currentTimeMillis());
            initialized = false;
        } else {
            try {
                // The flag is set only after initChannel returns normally; any throw leaves it
                // false through one of the catch blocks below.
                initChannel(activity, adInfo.getAppId(), adInfo);
                LogUtils.debug("appId", adInfo.getAppId());
                initialized = true;
            } catch (ClassNotFoundException e) {
                loader.failWithCallback(adInfo.getChannelId(), channel, adInfo.getAppId(), adInfo.getAdId(), 106, ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelId(), 106, "No channel package at present " + e.getMessage()), false, adInfo);
                adInfo.recordEvent("6", System.currentTimeMillis());
                LogUtils.error(getSdkName(), new ErrorInfo2(106, "No channel package at present " + e.getMessage()));
                initialized = false;
            } catch (NoSuchMethodException e) {
                loader.failWithCallback(adInfo.getChannelId(), channel, adInfo.getAppId(), adInfo.getAdId(), 106, ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelId(), 106, "Channel interface error " + e.getMessage()), false, adInfo);
                LogUtils.error(getSdkName(), new ErrorInfo2(106, "Channel interface error " + e.getMessage()));
                initialized = false;
                adInfo.recordEvent("6", System.currentTimeMillis());
            } catch (IllegalAccessException | InvocationTargetException e) {
                loader.failWithCallback(adInfo.getChannelId(), channel, adInfo.getAppId(), adInfo.getAdId(), 106, ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelId(), 106, "uno error " + e.getMessage()), false, adInfo);
                adInfo.recordEvent("6", System.currentTimeMillis());
                LogUtils.error(getSdkName(), new ErrorInfo2(106, "uno error " + e.getMessage()));
                initialized = false;
            } catch (Throwable e) {
                loader.failWithCallback(adInfo.getChannelId(), channel, adInfo.getAppId(), adInfo.getAdId(), 106, ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelId(), 106, "uno error " + e.getMessage()), false, adInfo);
                adInfo.recordEvent("6", System.currentTimeMillis());
                LogUtils.error(getSdkName(), new ErrorInfo2(106, "uno error " + e.getMessage()));
                initialized = false;
            }
        }
        return this;
    }

    /**
     * waitForInitialization may block the calling thread for about two seconds. Called on the UI
     * thread while init is still pending, it stalls the UI for that long.
     */
    public void interstitialAd(final BaseAdLoader loader, final Activity activity, final ViewGroup bannerLayout, final String channel, final AdInfo2 adInfo, final AdLoadCallback adLoadCallback) {
        // init is not synchronized, so it can set the flag while another thread holds this
        // adapter's monitor inside the wait loop.
        waitForInitialization();

        // If the flag is still false after the wait, whether init failed or just took longer than
        // the limit, the request fails with code 102.
        if (!initialized) {
            loader.failWithCallback(adInfo.getChannelId(), channel, adInfo.getAppId(), adInfo.getAdId(), 102, ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelId(), 102, "sdk init error"), false, adInfo);
            adInfo.recordEvent("6", System.currentTimeMillis());
            LogUtils.error(getSdkName(), new ErrorInfo2(102, "sdk init error"));
            return;
        }
        activity.runOnUiThread(() -> runInterstitialAdSafely(loader, activity, bannerLayout, channel, adInfo, adLoadCallback));
    }

    /**
     * Same catch-and-report wrapper as the other formats, here around _splashAd.
     */
    public final void runSplashAdSafely(final BaseAdLoader loader, final Activity activity, final ViewGroup bannerLayout, final String channel, final AdInfo2 adInfo, final AdLoadCallback adLoadCallback) {
        try {
            _splashAd(loader, activity, bannerLayout, channel, adInfo, adLoadCallback);
        } catch (Throwable t) {
            loader.failWithCallback(adInfo.getChannelId(), channel, adInfo.getAppId(), adInfo.getAdId(), 102, ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelId(), 102, "ad execption [" + t.getMessage() + "]"), true, adInfo);
            adInfo.recordEvent("6", System.currentTimeMillis());
            LogUtils.error(getSdkName(), new ErrorInfo2(102, "ad execption [" + t.getMessage() + "]"));
        }
    }

    /**
     * Same wait, then gate, then UI-thread hand-off as interstitialAd, here for reward ads.
     */
    public void rewardAd(final BaseAdLoader loader, final Activity activity, final ViewGroup bannerLayout, final String channel, final AdInfo2 adInfo, final AdLoadCallback adLoadCallback) {
        waitForInitialization();

        if (!initialized) {
            loader.failWithCallback(adInfo.getChannelId(), channel, adInfo.getAppId(), adInfo.getAdId(), 102, ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelId(), 102, "sdk init error"), false, adInfo);
            adInfo.recordEvent("6", System.currentTimeMillis());
            LogUtils.error(getSdkName(), new ErrorInfo2(102, "sdk init error [%s]"));
            return;
        }
        activity.runOnUiThread(() -> runRewardAdSafely(loader, activity, bannerLayout, channel, adInfo, adLoadCallback));
    }

    /**
     * Same flow as rewardAd for splash ads.
     */
    public void splashAd(final BaseAdLoader loader, final Activity activity, final ViewGroup bannerLayout, final String channel, final AdInfo2 adInfo, final AdLoadCallback adLoadCallback) {
        waitForInitialization();

        if (!initialized) {
            // The flag argument here is true, while the other uninitialized paths pass false.
            loader.failWithCallback(adInfo.getChannelId(), channel, adInfo.getAppId(), adInfo.getAdId(), 102, ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelId(), 102, "sdk init error"), true, adInfo);
            adInfo.recordEvent("6", System.currentTimeMillis());
            LogUtils.error(getSdkName(), new ErrorInfo2(102, "sdk init error [%s]"));
            return;
        }
        activity.runOnUiThread(() -> runSplashAdSafely(loader, activity, bannerLayout, channel, adInfo, adLoadCallback));
    }

    // Initializes the channel SDK with the given app id.
    public abstract void initChannel(Activity activity, String s, AdInfo2 adInfo) throws Throwable;

    // Waits up to two seconds for initialization to complete.
    public final synchronized void waitForInitialization() {
        // Fast path: once the flag is set, the method returns without reading the clock.
        if (!initialized) {
            long milli = System.currentTimeMillis();
            long mills = System.currentTimeMillis();
            // Example: starting at t0, each pass sleeps about 10 ms and then refreshes mills. The
            // loop ends when the flag turns true or mills − t0 exceeds 2000, so it makes about 200
            // passes and returns slightly after 2 s in the worst case.
            while (!initialized && (mills - milli) <= 2000) {
                try {
                    Thread.sleep(10);
                    mills = System.currentTimeMillis();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
