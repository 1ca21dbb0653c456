/*
 * Reaches its ad SDK only through reflection, so it compiles and runs without a direct link to
 * that library. initReflective builds a class name from OnewayConfig's export package and SDK
 * name, calls that class's static configure(Context, String) with the app id, then its static
 * getVersion, and sets its own volatile initialized flag. The interstitial, reward and splash
 * methods cast the callback and report error 102 when the flag is false. Otherwise each builds an
 * ad.splash3 object, calls setup(adLoader) and chains its init and load calls. Initialization
 * problems are reported as error 106.
 */
package com.belvovik.sdk.sdk.model.f8;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import ad.BaseAdLoader;
import ad.info.ErrorInfo2;
import ad.splash3.InterstitialAd2;
import ad.splash3.OnewaySplashChannel;
import ad.splash3.RewardedAd;
import adapter.ChannelSdkInfo;
import model.AdInfo2;
import callback.AdLoadCallback;
import com.belvovik.sdk.common.helper.LogUtils;
import device.info.ErrorFormatter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import listener.BannerAdListener2;
import listener.FullScreenAdListener;
import listener.RewardAdListener;
import oneway.OnewayConfig;

/**
 * 反射 adapter
 */
public class F8 extends ChannelSdkInfo {
    /**
     * volatile makes a value written during init visible to ad calls on other threads. It starts
     * false, and each init call overwrites it.
     */
    public volatile boolean initialized = false;

    @Override
    public String getChannel() {
        return OnewayConfig.getPlatformId();
    }

    @Override
    public String getPackageName() {
        return OnewayConfig.getExportPackage();
    }

    @Override
    public String getSdkName() {
        return OnewayConfig.getSdkName();
    }

    @Override
    public String getVersion() {
        return OnewayConfig.getSdkVersion();
    }

    /**
     * Returns the adapter itself, typed as Object, whether or not initialization succeeded.
     */
    public Object init(BaseAdLoader adLoader, Activity activity, String placementId, AdInfo2 adInfo2) {
        return initReflective(adLoader, activity, placementId, adInfo2);
    }


    /**
     * The interstitial path casts the callback to RewardAdListener, then refuses to load with
     * error 102 until initReflective has set the flag.
     */
    public void interstitialAd(BaseAdLoader adLoader, Activity activity, ViewGroup container, String placementId, AdInfo2 adInfo2, AdLoadCallback callback) {
        RewardAdListener listener2 = null;
        if (callback != null) {
            listener2 = (RewardAdListener) callback;
        }

        if (!initialized) {
            adLoader.failWithCallback(adInfo2.getChannelId(), placementId, adInfo2.getAppId(), adInfo2.getAdId(), 102, ErrorFormatter.formatError(adInfo2.getChannelId(), adInfo2.getChannelId(), 102, "sdk init error"), true, adInfo2);
            LogUtils.error(getSdkName(), new ErrorInfo2(102, String.format("sdk init error [%s]", getChannel())));
            return;
        }
        InterstitialAd2 interstitialAd2 = new InterstitialAd2(activity, getSdkName(), getChannel(), getPackageName(), placementId, adInfo2, listener2);
        interstitialAd2.setup(adLoader);
        interstitialAd2.initAd().loadAd();
    }


    /**
     * The reward path requires a BannerAdListener2 callback and has the same init gate as the
     * interstitial path.
     */
    public void rewardAd(BaseAdLoader adLoader, Activity activity, ViewGroup container, String placementId, AdInfo2 adInfo2, AdLoadCallback callback) {
        BannerAdListener2 listener2 = null;
        if (callback != null) {
            listener2 = (BannerAdListener2) callback;
        }

        if (!initialized) {
            adLoader.failWithCallback(adInfo2.getChannelId(), placementId, adInfo2.getAppId(), adInfo2.getAdId(), 102, ErrorFormatter.formatError(adInfo2.getChannelId(), adInfo2.getChannelId(), 102, "sdk init error"), true, adInfo2);
            LogUtils.error(getSdkName(), new ErrorInfo2(102, String.format("sdk init error [%s]", getChannel())));
            return;
        }
        RewardedAd rewardedAd = new RewardedAd(activity, getSdkName(), getChannel(), getPackageName(), placementId, adInfo2, listener2);
        rewardedAd.setup(adLoader);
        rewardedAd.initAd().loadAd();
    }


    /**
     * Splash is the one path here that passes the container on; createSplashAd returns the object
     * that load is called on.
     */
    public void splashAd(BaseAdLoader adLoader, Activity activity, ViewGroup container, String placementId, AdInfo2 adInfo2, AdLoadCallback callback) {
        FullScreenAdListener listener2 = null;
        if (callback != null) {
            listener2 = (FullScreenAdListener) callback;
        }
        if (!initialized) {
            adLoader.failWithCallback(adInfo2.getChannelId(), placementId, adInfo2.getAppId(), adInfo2.getAdId(), 102, ErrorFormatter.formatError(adInfo2.getChannelId(), adInfo2.getChannelId(), 102, "sdk init error"), true, adInfo2);
            LogUtils.error(getSdkName(), new ErrorInfo2(102, String.format("sdk init error [%s]", getChannel())));
            return;
        }
        OnewaySplashChannel onewaySplashChannel = new OnewaySplashChannel(activity, getSdkName(), getChannel(), getPackageName(), container, placementId, adInfo2, listener2);
        onewaySplashChannel.setup(adLoader);
        onewaySplashChannel.createSplashAd().load();
    }


    public F8 initReflective(BaseAdLoader adLoader, Activity activity, String placementId, AdInfo2 adInfo2) {
        // A null adInfo2, or an app id that is null or empty, only logs error 106 and leaves the
        // flag false; no loader callback runs, since adInfo2 may be null.
        if (adInfo2 == null || TextUtils.isEmpty(adInfo2.getAppId())) { // check app id
            LogUtils.error(new ErrorInfo2(106, getChannel() + " appId empty error"), true);
            initialized = false;
        } else {
            try {
                String packageName = getPackageName();
                String entryClassName = OnewayConfig.getSdkName();
                // Joins the two parts with a dot, so a package "a.b" and a name "Sdk" give
                // "a.b.Sdk".
                String className = String.format("%s.%s", packageName, entryClassName);
                // getStaticMethod can throw ClassNotFoundException and NoSuchMethodException,
                // because those checked exceptions are caught below. The receiver is null because
                // configure is static, and the activity is passed as the Context argument.
                Method configureMethod = getStaticMethod(className, "configure", Context.class, String.class);
                configureMethod.invoke(null, activity, adInfo2.getAppId());

                Method versionMethod = getStaticMethod(className, "getVersion");
                // The result is cast to String; a null result is accepted and replaced by the
                // configured version on the next line.
                String sdkVersion = (String) versionMethod.invoke(null);
                adInfo2.setSdkVersion(TextUtils.isEmpty(sdkVersion) ? OnewayConfig.getSdkVersion() : sdkVersion);
                // The flag becomes true only after both reflective calls have succeeded.
                initialized = true;
            } catch (ClassNotFoundException e) {
                // The missing-class case reports 106 through the loader with the false flag, then
                // logs the same text.
                adLoader.failWithCallback(adInfo2.getChannelId(), placementId, adInfo2.getAppId(), adInfo2.getAdId(), 106, ErrorFormatter.formatError(adInfo2.getChannelId(), adInfo2.getChannelId(), 106, String.format("No channel package at present %s", e.getMessage())), false, adInfo2);
                LogUtils.error(getSdkName(), new ErrorInfo2(106, "No channel package at present " + e.getMessage()));
                initialized = false;
            } catch (NoSuchMethodException e) {
                adLoader.failWithCallback(adInfo2.getChannelId(), placementId, adInfo2.getAppId(), adInfo2.getAdId(), 106, ErrorFormatter.formatError(adInfo2.getChannelId(), adInfo2.getChannelId(), 106, "Channel interface error " + e.getMessage()), false, adInfo2);
                LogUtils.error(getSdkName(), new ErrorInfo2(106, "Channel interface error " + e.getMessage()));
                initialized = false;
            } catch (IllegalAccessException | InvocationTargetException e) {
                adLoader.failWithCallback(adInfo2.getChannelId(), placementId, adInfo2.getAppId(), adInfo2.getAdId(), 106, ErrorFormatter.formatError(adInfo2.getChannelId(), adInfo2.getChannelId(), 106, "unknown error " + e.getMessage()), false, adInfo2);
                LogUtils.error(getSdkName(), new ErrorInfo2(106, "unknown error " + e.getMessage()));
                initialized = false;
            }
        }
        // Returns this in every case, so callers learn the outcome only from the initialized flag.
        return this;
    }

}
