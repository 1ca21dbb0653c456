/*
 * Connects the KsAdSDK ad library to the BaseAdAdapter contract. initChannel loads the entry class
 * named by KuaishouSdkInfo, configures and starts KsAdSDK, and stores the SDK version on the
 * AdInfo2. The draw, feed, full-screen, interstitial, reward, splash and content methods all take
 * the same path. Each casts the callback to a listener type and polls in waitForSdkInit for up to
 * about two seconds until the inherited initialized flag is true. If the flag is still false, it
 * reports error 102 through the loader and logs it; otherwise it builds a format-specific loader,
 * attaches it with setup(adLoader) and starts the request.
 */
package com.belvovik.sdk.sdk.model.f6;

import android.app.Activity;
import android.view.ViewGroup;

import ad.BaseAdLoader;
import ad.base.BaseAdAdapter;
import ad.info.ErrorInfo2;
import ads.ContentPageLoader;
import ads.DrawAdLoader;
import ads.FeedAdLoader;
import ads.FullScreenAdLoader;
import ads.InterstitialAdAdapter;
import ads.RewardVideoAdAdapter;
import ads.SplashAdLoader;
import model.AdInfo2;
import callback.AdLoadCallback;
import com.belvovik.sdk.common.helper.LogUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import device.info.ErrorFormatter;
import kuaishou.config.KuaishouSdkInfo;
import listener.BrisaZoListener;
import listener.DrawAdListener;
import listener.FlowAdListener;
import listener.FullScreenAdListener;
import listener.InterstitialAdListener2;
import listener.RewardAdListener;
import listener.BannerAdListener2;

public class F6 extends BaseAdAdapter {
    /**
     * 初始化channel
     *
     * @param activity activity
     */
    @Override
    public void initChannel(Activity activity, String placementId, AdInfo2 adInfo2) throws Throwable {
        // Class.forName throws ClassNotFoundException when the entry class is absent, so
        // initChannel fails before KsAdSDK is touched; formatting with "%s" turns a null name into
        // the text "null", which also fails to load.
        Class.forName(String.format("%s", KuaishouSdkInfo.getEntryClassName()));
        SdkConfig.Builder builder = new SdkConfig.Builder();
        builder.appId(adInfo2.getAppId());
        // Debug logging is fixed to true here and does not follow any configuration.
        builder.debug(true);// 该开关为sdk调试日志开关
        builder.showNotification(true);
        // The version is read from KsAdSDK before init, so it reflects the library on the
        // classpath, not a started instance.
        adInfo2.setSdkVersion(KsAdSDK.getSDKVersion());

        // init must receive the built config before start is called; start follows immediately, on
        // the same thread.
        KsAdSDK.init(activity, builder.build());
        KsAdSDK.start();
    }

    /**
     * Requests draw ads, with the ad count taken from the loader's config. A null callback passes
     * a null listener on; a callback that is not a DrawAdListener throws ClassCastException before
     * any waiting.
     */
    public void drawAd(BaseAdLoader adLoader, Activity activity, ViewGroup container, String placementId, AdInfo2 adInfo2, AdLoadCallback callback) {
        DrawAdListener listener = null;
        if (callback != null) {
            listener = (DrawAdListener) callback;
        }
        // This can block the calling thread for about two seconds when the SDK is not ready, and
        // because waitForSdkInit is synchronized, concurrent ad requests wait one after another.
        waitForSdkInit();
        if (!initialized) {
            // The channel id is passed twice to formatError, with code 102; the true flag here
            // matches the draw, feed, full-screen and content paths, while interstitial, reward
            // and splash pass false.
            adLoader.failWithCallback(adInfo2.getChannelId(), placementId, adInfo2.getAppId(), adInfo2.getAdId(), 102, ErrorFormatter.formatError(adInfo2.getChannelId(), adInfo2.getChannelId(), 102, "sdk init error"), true, adInfo2);
            LogUtils.error(getSdkName(), new ErrorInfo2(102, String.format("sdk init error [%s]", getChannel())));
            return;
        }
        DrawAdLoader drawAdLoader = new DrawAdLoader(activity, getSdkName(), getChannel(), getPackageName(), placementId, adInfo2, adLoader.getConfig().getAdNum(), listener);
        drawAdLoader.setup(adLoader);
        // initSdk returns the same loader, so requestDrawAd runs on the instance that setup just
        // attached to adLoader.
        drawAdLoader.initSdk().requestDrawAd();
    }

    /**
     * 运行指定渠道信息流广告
     *
     * @param adLoader    广告
     * @param activity    activity
     * @param placementId 广告位id
     * @param adInfo2     渠道基本信息
     * @param callback    回调
     */
    @Override
    public void fLowAd(BaseAdLoader adLoader, Activity activity, ViewGroup container, String placementId, AdInfo2 adInfo2, AdLoadCallback callback) {
        FlowAdListener listener = null;
        if (callback != null) {
            listener = (FlowAdListener) callback;
        }
        waitForSdkInit();

        if (!initialized) {
            adLoader.failWithCallback(adInfo2.getChannelId(), placementId, adInfo2.getAppId(), adInfo2.getAdId(), 102, ErrorFormatter.formatError(adInfo2.getChannelId(), adInfo2.getChannelId(), 102, "sdk init error"), true, adInfo2);
            LogUtils.error(getSdkName(), new ErrorInfo2(102, String.format("sdk init error [%s]", getChannel())));
            return;
        }

        // getAdNum from the loader's config sets how many feed ads one request asks for.
        FeedAdLoader feedAdLoader = new FeedAdLoader(activity, getSdkName(), getChannel(), getPackageName(), placementId, adInfo2, adLoader.getConfig().getAdNum(), listener);
        feedAdLoader.setup(adLoader);
        feedAdLoader.initLoadManager().loadFeedAd();
    }

    /**
     * Same wait-then-check path as drawAd, but the callback must implement InterstitialAdListener2
     * and no ad count is passed.
     */
    public void fullScreenVideoAd(BaseAdLoader adLoader, Activity activity, ViewGroup container, String placementId, AdInfo2 adInfo2, AdLoadCallback callback) {
        InterstitialAdListener2 listener = null;
        if (callback != null) {
            listener = (InterstitialAdListener2) callback;
        }
        waitForSdkInit();

        if (!initialized) {
            adLoader.failWithCallback(adInfo2.getChannelId(), placementId, adInfo2.getAppId(), adInfo2.getAdId(), 102, ErrorFormatter.formatError(adInfo2.getChannelId(), adInfo2.getChannelId(), 102, "sdk init error"), true, adInfo2);
            LogUtils.error(getSdkName(), new ErrorInfo2(102, String.format("sdk init error [%s]", getChannel())));
            return;
        }

        FullScreenAdLoader fullScreenAdLoader = new FullScreenAdLoader(activity, getSdkName(), getChannel(), getPackageName(), placementId, adInfo2, listener);
        fullScreenAdLoader.setup(adLoader);
        fullScreenAdLoader.initScene().loadFullScreenAd();
    }


    /**
     * 获取渠道id
     *
     * @return 渠道不同函数声明可能不同，故让子类自己调用
     */
    @Override
    public String getChannel() {
        // This value tags every loader built here and appears in the bracketed suffix of the
        // init-error log messages.
        return KuaishouSdkInfo.getSdkMinor();
    }

    @Override
    public String getPackageName() {
        return KuaishouSdkInfo.getSdkPackageName();
    }


    /**
     * 获取sdk名称
     */
    @Override
    public String getSdkName() {
        return KuaishouSdkInfo.getSdkMajor();
    }

    /**
     * 运行渠道插屏广告
     *
     * @param adLoader    广告
     * @param activity    activity
     * @param placementId 广告位id
     * @param adInfo2     渠道基本信息
     * @param callback    回调
     */
    @Override
    public void interstitialAd(BaseAdLoader adLoader, Activity activity, ViewGroup container, String placementId, AdInfo2 adInfo2, AdLoadCallback callback) {
        // The callback must implement RewardAdListener; any other type throws ClassCastException
        // here.
        RewardAdListener listener = null;
        if (callback != null) {
            listener = (RewardAdListener) callback;
        }
        waitForSdkInit();
        if (!initialized) {
            // Unlike the feed and draw paths, this passes false to failWithCallback and logs the
            // message without the channel suffix.
            adLoader.failWithCallback(adInfo2.getChannelId(), placementId, adInfo2.getAppId(), adInfo2.getAdId(), 102, ErrorFormatter.formatError(adInfo2.getChannelId(), adInfo2.getChannelId(), 102, "sdk init error"), false, adInfo2);
            LogUtils.error(getSdkName(), new ErrorInfo2(102, "sdk init error"));
            return;
        }

        InterstitialAdAdapter interstitialAdapter = new InterstitialAdAdapter(activity, getSdkName(), getChannel(), getPackageName(), placementId, adInfo2, listener);
        interstitialAdapter.setup(adLoader);
        interstitialAdapter.initLoadManager().loadAd();
    }

    /**
     * 运行指定渠道激励广告
     *
     * @param adLoader    广告
     * @param activity    activity
     * @param placementId 广告位id
     * @param adInfo2     渠道基本信息
     * @param callback    回调
     */
    @Override
    public void rewardAd(BaseAdLoader adLoader, Activity activity, ViewGroup container, String placementId, AdInfo2 adInfo2, AdLoadCallback callback) {
        // The callback must implement BannerAdListener2, or this cast throws ClassCastException.
        BannerAdListener2 listener = null;
        if (callback != null) {
            listener = (BannerAdListener2) callback;
        }
        waitForSdkInit();
        if (!initialized) {
            adLoader.failWithCallback(adInfo2.getChannelId(), placementId, adInfo2.getAppId(), adInfo2.getAdId(), 102, ErrorFormatter.formatError(adInfo2.getChannelId(), adInfo2.getChannelId(), 102, "sdk init error"), false, adInfo2);
            LogUtils.error(getSdkName(), new ErrorInfo2(102, String.format("sdk init error [%s]", getChannel())));
            return;
        }

        RewardVideoAdAdapter rewardAdapter = new RewardVideoAdAdapter(activity, getSdkName(), getChannel(), getPackageName(), placementId, adInfo2, listener);
        rewardAdapter.setup(adLoader);
        rewardAdapter.initLoadManager().loadAd();
    }


    /**
     * Splash is the one KsAdSDK format here whose loader receives the container ViewGroup; the
     * callback must implement FullScreenAdListener.
     */
    @Override
    public void splashAd(BaseAdLoader adLoader, Activity activity, ViewGroup container, String placementId, AdInfo2 adInfo2, AdLoadCallback callback) {
        FullScreenAdListener listener = null;
        if (callback != null) {
            listener = (FullScreenAdListener) callback;
        }
        waitForSdkInit();
        if (!initialized) {
            adLoader.failWithCallback(adInfo2.getChannelId(), placementId, adInfo2.getAppId(), adInfo2.getAdId(), 102, ErrorFormatter.formatError(adInfo2.getChannelId(), adInfo2.getChannelId(), 102, "sdk init error"), false, adInfo2);
            LogUtils.error(getSdkName(), new ErrorInfo2(102, "sdk init error"));
            return;
        }

        SplashAdLoader splashAdLoader = new SplashAdLoader(activity, getSdkName(), getChannel(), getPackageName(), container, placementId, adInfo2, listener);
        splashAdLoader.setup(adLoader);
        splashAdLoader.initSplashAd().loadSplash();
    }


    /**
     * 获取sdk版本
     */
    @Override
    public String getVersion() {
        return KuaishouSdkInfo.getSdkVersion();
    }

    /**
     * Requests a content page into the container. On the init timeout it reports 102 with the "no
     * KsContentAd" text instead of "sdk init error".
     */
    public void videoAd(BaseAdLoader adLoader, Activity activity, ViewGroup container, String placementId, AdInfo2 adInfo2, AdLoadCallback callback) {
        BrisaZoListener listener = null;
        if (callback != null) {
            listener = (BrisaZoListener) callback;
        }
        waitForSdkInit();

        if (!initialized) {
            adLoader.failWithCallback(adInfo2.getChannelId(), placementId, adInfo2.getAppId(), adInfo2.getAdId(), 102, ErrorFormatter.formatError(adInfo2.getChannelId(), adInfo2.getChannelId(), 102, "no KsContentAd"), true, adInfo2);
            LogUtils.error(getSdkName(), new ErrorInfo2(102, String.format("no KsContentAd [%s]", getChannel())));
            return;
        }
        ContentPageLoader contentPageLoader = new ContentPageLoader(activity, getSdkName(), getChannel(), getPackageName(), container, placementId, adInfo2, listener);
        contentPageLoader.setup(adLoader);
        // requestContent is called on the instance returned by initLoadManager, after setup has
        // linked it to adLoader.
        contentPageLoader.initLoadManager().requestContent();
    }

    /**
     * sdk初始化是异步的
     */
    private synchronized void waitForSdkInit() {
        // 最多等2s
        if (!initialized) {
            // Both timestamps start equal, so the loop body runs at least once when the flag is
            // false.
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            // Polls every 10 ms; if initialized turns true after 350 ms the loop ends after about
            // 35 sleeps, and if it never does the loop stops once more than 2000 ms have passed.
            // The caller must still check the flag itself.
            while (!initialized && endTime - startTime <= 2000) {
                try {
                    Thread.sleep(10);
                    endTime = System.currentTimeMillis();
                } catch (InterruptedException e) {
                    // An interrupt ends that sleep early and clears the thread's interrupt status;
                    // endTime is not refreshed, and the loop keeps waiting until the flag is set
                    // or time runs out.
                    e.printStackTrace();
                }
            }
        }
    }

}
