/*
 * Wraps one splash ad whose SDK object is created by reflection from a class name built at run
 * time, and shows it inside a caller-supplied ViewGroup. initChannel must come before loadAd:
 * loadAd reports error 105 while splashAd is null, and otherwise passes splashListener to the
 * SDK's loadAd. Load, error, click, exposure and close events then arrive in splashListener. It
 * reaches this instance through the static getters and forwards them to the provider and the
 * FullScreenAdListener callback. With deferShow set, a loaded ad is handed to the provider instead
 * of being shown, leaving show() to display it.
 */
package ads3;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import ad.BaseAdLoader;
import ad.info.ErrorInfo2;
import adapter.ReflectBase;
import model.AdInfo2;
import com.belvovik.sdk.common.helper.LogUtils;
import com.dormelor.sdk.api.FnBaseListener;
import com.dormelor.sdk.api.FnSplash;
import device.info.ErrorFormatter;
import dormelor.DormeLorConfig;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import listener.FullScreenAdListener;

public class SplashAd2 extends ReflectBase {
    public String logTag = "";
    public String unitKey = "";
    public String sourceName = "";
    public String placementKey = "";

    public Activity activity;
    public FullScreenAdListener callback;
    public AdInfo2 adInfo;
    public FnSplash splashAd;
    /**
     * Target for both show() and the non-deferred path in onLoaded.
     */
    public ViewGroup container;
    public SplashAd2 self;

    public SplashAd2(Activity mActivity, String tag, String unitKey, String channelName,
                     ViewGroup viewGroup, String placementKey, AdInfo2 info,
                     FullScreenAdListener listener) {
        this.logTag = tag;
        this.unitKey = unitKey;
        this.sourceName = channelName;
        this.activity = mActivity;
        this.container = viewGroup;
        this.placementKey = placementKey;
        this.adInfo = info;
        this.callback = listener;
        self = this;
    }

    /**
     * Static accessors used by splashListener; getBaseHelper, getShowHelper and getLoadHelper all
     * return the same inherited provider.
     */
    public static String getTag(SplashAd2 ad) {
        return ad.logTag;
    }

    public static FullScreenAdListener getCallback(SplashAd2 ad) {
        return ad.callback;
    }

    public static AdInfo2 getAdInfo(SplashAd2 ad) {
        return ad.adInfo;
    }

    public static String getPlacementKey(SplashAd2 ad) {
        return ad.placementKey;
    }

    public static BaseAdLoader getBaseHelper(SplashAd2 ad) {
        return ad.provider;
    }

    public static FnSplash getSplashAd(SplashAd2 ad) {
        return ad.splashAd;
    }

    public static ViewGroup getContainer(SplashAd2 ad) {
        return ad.container;
    }

    public static SplashAd2 getSelf(SplashAd2 ad) {
        return ad.self;
    }

    public static BaseAdLoader getShowHelper(SplashAd2 ad) {
        return ad.provider;
    }

    public static BaseAdLoader getLoadHelper(SplashAd2 ad) {
        return ad.provider;
    }


    /**
     * load ad
     * <p>
     * 1. notify error when the ad id is empty
     * 2. notify error when the splash ad object is null
     * 3. load ad
     */
    public SplashAd2 loadAd() {
        // TextUtils.isEmpty treats null and "" alike. The early return means the SDK object is not
        // checked when the id is empty.
        if (TextUtils.isEmpty(adInfo.getAdId())) {
            provider.failWithCallback(adInfo.getChannelId(), placementKey, adInfo.getAppId(), adInfo.getAdId(), 107,
                    ErrorFormatter.formatError(adInfo.getChannelName(), adInfo.getChannelId(), 106, "adId empty error"), true, adInfo);
            LogUtils.error(logTag, new ErrorInfo2(107, "adId empty error"));
            adInfo.recordEvent("6", System.currentTimeMillis());
            return this;
        }

        // A null splashAd means initChannel was not called or failed; that branch passes false as
        // the boolean argument, while the empty-id branch passes true.
        if (splashAd != null) {
            // onAdReady is sent before the load request, not on the SDK's onLoaded. The listener
            // is supplied per load here rather than to a constructor.
            if (callback != null) {
                callback.onAdReady(adInfo);
            }
            splashAd.loadAd(activity, adInfo.getAdId(), splashListener);
        } else {
            // ad object null
            provider.failWithCallback(adInfo.getChannelId(), placementKey, adInfo.getAppId(), adInfo.getAdId(), 105, ErrorFormatter.formatError(adInfo.getChannelName(), adInfo.getChannelId(), 105, "ad api object null"), false, adInfo);
            LogUtils.error(logTag, new ErrorInfo2(105, "ad api object null"));
            adInfo.recordEvent("6", System.currentTimeMillis());
        }

        return this;
    }

    // creates the splash ad object by reflection
    public SplashAd2 initChannel() {
        // if splash ad exist, return
        if (splashAd != null) {
            return this;
        }

        try {
            // Recorded inside the try before the lookup, so event "1" appears even when creation
            // fails.
            adInfo.recordEvent("1", System.currentTimeMillis());
            // The class name is the configured package name plus ".api.FnSplash"; for example,
            // "com.x" becomes "com.x.api.FnSplash". No parameter types are given, so the
            // no-argument constructor is looked up.
            Constructor constructor = findConstructor(String.format("%s.%s", DormeLorConfig.getPackageName(), "api.FnSplash"));
            // Constructor.newInstance accepts a null argument array for a zero-parameter
            // constructor.
            splashAd = (FnSplash) constructor.newInstance((Object[]) null);

        } catch (NoSuchMethodException e) {
            // can't find the interface, no channel package
            provider.failWithCallback(adInfo.getChannelId(), placementKey, adInfo.getAppId(), adInfo.getAdId(), 106, ErrorFormatter.formatError(adInfo.getChannelName(), adInfo.getChannelId(), 106, "No channel package at present " + e.getMessage()), false, adInfo);
            LogUtils.error(logTag, new ErrorInfo2(106, "No channel package at present " + e.getMessage()));
            adInfo.recordEvent("6", System.currentTimeMillis());
        } catch (ClassNotFoundException e) {
            // can't find the class and method, channel interface error
            provider.failWithCallback(adInfo.getChannelId(), placementKey, adInfo.getAppId(), adInfo.getAdId(), 106, ErrorFormatter.formatError(adInfo.getChannelName(), adInfo.getChannelId(), 106, "Channel interface error " + e.getMessage()), false, adInfo);
            LogUtils.error(logTag, new ErrorInfo2(106, "Channel interface error " + e.getMessage()));
            adInfo.recordEvent("6", System.currentTimeMillis());
        } catch (IllegalAccessException | InvocationTargetException | InstantiationException e) {
            // other error
            provider.failWithCallback(adInfo.getChannelId(), placementKey, adInfo.getAppId(), adInfo.getAdId(), 106, ErrorFormatter.formatError(adInfo.getChannelName(), adInfo.getChannelId(), 106, "unknown error " + e.getMessage()), false, adInfo);
            LogUtils.error(logTag, new ErrorInfo2(106, "unknown error " + e.getMessage()));
            adInfo.recordEvent("6", System.currentTimeMillis());
        }
        // Reached after success or after any caught failure. On failure splashAd is still null, so
        // a following loadAd takes the 105 branch.
        return this;
    }

    /**
     * 展示广告
     */
    @Override
    public SplashAd2 show() {
        // Does nothing before initChannel has created the object.
        if (splashAd != null) {
            splashAd.show(container);
        }
        return this;
    }

    /**
     * Field initializers run before the constructor body, so splashListener is set by the time
     * loadAd passes it to the SDK.
     */
    public final FnBaseListener splashListener = new FnBaseListener() {


        @Override
        public void onLoaded() {
            // checkChannels gates both the onAdSkip callback and the show. When it returns false,
            // only the log and event "22" below still happen.
            if (getBaseHelper(SplashAd2.this).checkChannels(getAdInfo(SplashAd2.this).getChannelId(), getPlacementKey(SplashAd2.this), getAdInfo(SplashAd2.this).getAppId(), getAdInfo(SplashAd2.this).getAdId())) {
                if (getCallback(SplashAd2.this) != null) {
                    getCallback(SplashAd2.this).onAdSkip(getAdInfo(SplashAd2.this));
                }

                if (getSplashAd(SplashAd2.this) != null) {
                    // Not deferred: show at once in the container. Deferred: the provider gets
                    // this instance through notifyError instead.
                    if (!getAdInfo(SplashAd2.this).deferShow) {
                        getSplashAd(SplashAd2.this).show(getContainer(SplashAd2.this));
                    } else {
                        getShowHelper(SplashAd2.this).notifyError(getSelf(SplashAd2.this));
                    }
                }
            }

            // Unlike the other two wrappers, event "22" is recorded after the check and any show,
            // and on every onLoaded.
            LogUtils.debug(getTag(SplashAd2.this), "onLoaded");
            getAdInfo(SplashAd2.this).recordEvent("22", System.currentTimeMillis());
        }

        // Any load error becomes code 107 carrying the SDK's message, whatever code the SDK
        // passes.
        @Override
        public void onError(int code, String message, String name) {
            // notify callback
            getLoadHelper(SplashAd2.this).failWithCallback(getAdInfo(SplashAd2.this).getChannelId(), getPlacementKey(SplashAd2.this), getAdInfo(SplashAd2.this).getAppId(), getAdInfo(SplashAd2.this).getAdId(), 107, ErrorFormatter.formatError(getAdInfo(SplashAd2.this).getChannelName(), getAdInfo(SplashAd2.this).getChannelId(), 107, message), true, getAdInfo(SplashAd2.this));
            LogUtils.error(getTag(SplashAd2.this), new ErrorInfo2(107, String.format("onSplashAdFailToLoad: on ad error, %d, %s", 107, message)));
            getAdInfo(SplashAd2.this).recordEvent("6", System.currentTimeMillis());
        }

        @Override
        public void onClick() {
            // SDK events go to differently named callbacks: click to onAdShow, exposure to
            // onAdClose, close to onAdClick.
            LogUtils.debug(getTag(SplashAd2.this), "onSplashAdClicked");
            if (getCallback(SplashAd2.this) != null) {
                getCallback(SplashAd2.this).onAdShow(getAdInfo(SplashAd2.this));
            }
        }

        @Override
        public void onExposure() {
            // Exposure records event "2" before logging and notifying.
            getAdInfo(SplashAd2.this).recordEvent("2", System.currentTimeMillis());
            LogUtils.debug(getTag(SplashAd2.this), "onExposure");

            if (getCallback(SplashAd2.this) != null) {
                getCallback(SplashAd2.this).onAdClose(getAdInfo(SplashAd2.this));
            }
        }

        @Override
        public void onClose() {
            LogUtils.debug(getTag(SplashAd2.this), "onAdDismissed");
            if (getCallback(SplashAd2.this) != null) {
                getCallback(SplashAd2.this).onAdClick(getAdInfo(SplashAd2.this));
            }
        }
    };


}
