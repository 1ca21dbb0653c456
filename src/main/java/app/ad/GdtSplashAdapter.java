/*
 * Wraps an FnGdtSplashAd splash ad in the ReflectAction adapter type. The constructor only stores
 * the request context, initAd builds and initialises the SDK ad, fetchAd requests it, and showAd
 * renders it into the container. SDK callbacks arrive on adListener, which timestamps events on
 * adInfo, forwards to the FullScreenAdListener and sends validation, failure and price calls to
 * the inherited provider loader. initAd must run before fetchAd, because fetchAd reads
 * gdtSplashAd.splashAD. Each failure path shown records event "6" on adInfo.
 */
package app.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.belvovik.sdk.common.helper.LogUtils;
import com.belvovik.sdk.gdt.listener.FnGdtSplashADListener;
import com.belvovik.sdk.gdt.moduleAd.FnGdtSplashAd;

import java.lang.reflect.InvocationTargetException;

import ad.BaseAdLoader;
import model.AdInfo2;
import ad.info.ErrorInfo2;
import bidding.AdTypeMarker;
import adapter.ReflectAction;
import device.info.ErrorFormatter;
import listener.FullScreenAdListener;

public class GdtSplashAdapter extends ReflectAction {
    public Activity activity;
    public String logTag = "";
    public String adId = "";
    public String appId = "";
    public ViewGroup container;
    public String adsId;
    public static final String TAG = GdtAdapter.class.getCanonicalName();
    public AdInfo2 adInfo;
    public FullScreenAdListener callback;
    /**
     * Holds this same instance; getSelf hands it to the controller when onADLoaded defers showing.
     */
    public GdtSplashAdapter self;
    /**
     * Stays null until initAd constructs it, which is why showAd checks it before use.
     */
    public FnGdtSplashAd gdtSplashAd;

    /**
     * Built when the field is initialised and handed to the SDK in initAd; every callback reaches
     * the outer instance through GdtSplashAdapter.this and the static accessors below.
     */
    public final FnGdtSplashADListener adListener = new FnGdtSplashADListener() {
        @Override
        public void onADClicked() {
            LogUtils.debug(getLogTag(GdtSplashAdapter.this), "onADClicked");
            if (getCallback(GdtSplashAdapter.this) != null) {
                getCallback(GdtSplashAdapter.this).onAdShow(getAdInfo(GdtSplashAdapter.this));
            }
        }

        @Override
        public void onADDismissed() {
            LogUtils.debug(getLogTag(GdtSplashAdapter.this), "onADDismissed");
            if (getCallback(GdtSplashAdapter.this) != null) {
                getCallback(GdtSplashAdapter.this).onAdClick(getAdInfo(GdtSplashAdapter.this));
            }
        }

        @Override
        public void onADExposure() {
            LogUtils.debug(getLogTag(GdtSplashAdapter.this), "onADExposure");
            // The exposure timestamp goes in under key "2" before the callback runs, and adInfo is
            // read without a null check, so it must be set.
            getAdInfo(GdtSplashAdapter.this).recordEvent("2", System.currentTimeMillis());
            if (getCallback(GdtSplashAdapter.this) != null) {
                getCallback(GdtSplashAdapter.this).onAdClose(getAdInfo(GdtSplashAdapter.this));
            }
        }

        @Override
        public void onADPresent() {
            LogUtils.debug(getLogTag(GdtSplashAdapter.this), "onADPresent");
        }

        @Override
        public void onADTick(long l) {
            LogUtils.error(getLogTag(GdtSplashAdapter.this), "onADTick:" +  l);
        }

        @Override
        public void onRequest() {
        }

        @Override
        public void onNoAD(int code, String msg) {
            // Reports code 107 with the SDK's own code and message folded in by ErrorFormatter,
            // and passes true where the failChannel calls in initAd and fetchAd pass false.
            getReporter(GdtSplashAdapter.this).failChannel(getAdInfo(GdtSplashAdapter.this).getChannelId(), getAdsId(GdtSplashAdapter.this), getAdInfo(GdtSplashAdapter.this).getAppId(), getAdInfo(GdtSplashAdapter.this).getAdId(), 107, ErrorFormatter.formatError(getAdInfo(GdtSplashAdapter.this).getChannelName(), getAdInfo(GdtSplashAdapter.this).getChannelId(), code, msg), true, getAdInfo(GdtSplashAdapter.this));
            LogUtils.error(getLogTag(GdtSplashAdapter.this), new ErrorInfo2(107, String.format("onNoAD: on ad error, %d, %s", code, msg)));
            getAdInfo(GdtSplashAdapter.this).recordEvent("6", System.currentTimeMillis());
        }

        @Override
        public void onADLoaded(long l) {
            LogUtils.debug(getLogTag(GdtSplashAdapter.this), "onADLoaded");
            // Stamped before checkChannels runs, so the load time is kept even when validation
            // rejects this channel.
            getAdInfo(GdtSplashAdapter.this).recordEvent("22", System.currentTimeMillis());
            // The callback fires and the ad is shown or deferred only when the provider accepts
            // this channel, ads, app and ad id combination.
            if (getValidator(GdtSplashAdapter.this).checkChannels(getAdInfo(GdtSplashAdapter.this).getChannelId(), getAdsId(GdtSplashAdapter.this), getAdInfo(GdtSplashAdapter.this).getAppId(), getAdInfo(GdtSplashAdapter.this).getAdId())) {
                if (getCallback(GdtSplashAdapter.this) != null)
                    getCallback(GdtSplashAdapter.this).onAdSkip(getAdInfo(GdtSplashAdapter.this));
                // outside bid mode the ad is shown at once, otherwise the loader takes over
                if (!getAdInfo(GdtSplashAdapter.this).deferShow)
                    showAd();
                else
                    getController(GdtSplashAdapter.this).notifyError(getSelf(GdtSplashAdapter.this));
            }
            // Runs whatever checkChannels returned: when the provider is an AdTypeMarker, the ECPM
            // read from the SDK splashAD is passed to updateChannel together with this adapter.
            if (getBiddingHandler(GdtSplashAdapter.this) instanceof AdTypeMarker) {
                getBidHandler(GdtSplashAdapter.this).updateChannel(getSplashAd(GdtSplashAdapter.this).splashAD.getECPM(), getAdsId(GdtSplashAdapter.this), getAdInfo(GdtSplashAdapter.this), GdtSplashAdapter.this);
            }
        }
    };

    /**
     * Nothing is requested here. The adId argument is stored, but initAd and fetchAd read the ad
     * id from adInfo instead.
     */
    public GdtSplashAdapter(Activity activity, String logTag, String adId, String appId, ViewGroup container, String adsId, AdInfo2 adInfo, FullScreenAdListener callback) {
        this.logTag = logTag;
        this.adId = adId;
        this.appId = appId;
        this.activity = activity;
        this.container = container;
        this.adsId = adsId;
        this.adInfo = adInfo;
        this.callback = callback;
        this.self = this;
    }

    /**
     * Stamps event "1", then creates and initialises the SDK ad. Each reflection exception maps to
     * code 106 with its own message prefix, followed by a log and event "6". It returns this even
     * after a failure, so a chain such as initAd().fetchAd() still continues.
     */
    public GdtSplashAdapter initAd() {
        try {
            adInfo.recordEvent("1", System.currentTimeMillis());
            gdtSplashAd = new FnGdtSplashAd(activity, appId, adInfo.getAdId(), adListener);
            gdtSplashAd.init();
        } catch (NoSuchMethodException e) {
            provider.failChannel(adInfo.getChannelId(), adsId, adInfo.getAppId(), adInfo.getAdId(), 106, ErrorFormatter.formatError(adInfo.getChannelName(), adInfo.getChannelId(), 106, "No channel package at present " + e.getMessage()), false, adInfo);
            LogUtils.error(logTag, new ErrorInfo2(106, "No channel package at present " + e.getMessage()));
            adInfo.recordEvent("6", System.currentTimeMillis());
        } catch (ClassNotFoundException e) {
            provider.failChannel(adInfo.getChannelId(), adsId, adInfo.getAppId(), adInfo.getAdId(), 106, ErrorFormatter.formatError(adInfo.getChannelName(), adInfo.getChannelId(), 106, "Channel interface error " + e.getMessage()), false, adInfo);
            LogUtils.error(logTag, new ErrorInfo2(106, "Channel interface error " + e.getMessage()));
            adInfo.recordEvent("6", System.currentTimeMillis());
        } catch (IllegalAccessException | InvocationTargetException e) {
            provider.failChannel(adInfo.getChannelId(), adsId, adInfo.getAppId(), adInfo.getAdId(), 106, ErrorFormatter.formatError(adInfo.getChannelName(), adInfo.getChannelId(), 106, "unknown error " + e.getMessage()), false, adInfo);
            LogUtils.error(logTag, new ErrorInfo2(106, "unknown error " + e.getMessage()));
            adInfo.recordEvent("6", System.currentTimeMillis());
        } catch (InstantiationException e) {
            provider.failChannel(adInfo.getChannelId(), adsId, adInfo.getAppId(), adInfo.getAdId(), 106, ErrorFormatter.formatError(adInfo.getChannelName(), adInfo.getChannelId(), 106, "api init error " + e.getMessage()), false, adInfo);
            LogUtils.error(logTag, new ErrorInfo2(106, "class init error " + e.getMessage()));
            adInfo.recordEvent("6", System.currentTimeMillis());
        }
        return this;
    }

    public GdtSplashAdapter fetchAd() {
        // TextUtils.isEmpty is true for both null and "", and either case reports code 105 and
        // skips the request.
        if (TextUtils.isEmpty(adInfo.getAdId())) {
            provider.failChannel(adInfo.getChannelId(), adsId, adInfo.getAppId(), adInfo.getAdId(), 105, ErrorFormatter.formatError(adInfo.getChannelName(), adInfo.getChannelId(), 105, "adId empty error"), false, adInfo);
            LogUtils.error(logTag, new ErrorInfo2(107, "adId empty error"));
            adInfo.recordEvent("6", System.currentTimeMillis());
        } else {
            // Only requests the ad. Display happens separately through showAd, reached from
            // onADLoaded, show or a winning call.
            if (gdtSplashAd.splashAD != null)
                gdtSplashAd.splashAD.fetchAdOnly();
        }
        return this;
    }

    @Override
    public GdtSplashAdapter show() {
        showAd();
        return this;
    }

    @Override
    public GdtSplashAdapter call(boolean win, int price, int secondPrice) {
        if (win) {
            showAd();
        }
        return this;
    }

    /**
     * Does nothing if initAd never created the SDK ad or the ad has no splashAD, so calling it
     * early is a no-op.
     */
    public void showAd() {
        if (gdtSplashAd!= null && gdtSplashAd.splashAD != null)
            gdtSplashAd.splashAD.showAd(container);
    }

    /**
     * These static accessors take the adapter explicitly, and the listener calls them with
     * GdtSplashAdapter.this. getBidHandler, getReporter, getValidator, getController and
     * getBiddingHandler all return the same inherited provider.
     */
    public static String getLogTag(GdtSplashAdapter adapter) {
        return adapter.logTag;
    }

    public static FullScreenAdListener getCallback(GdtSplashAdapter adapter) {
        return adapter.callback;
    }

    public static BaseAdLoader getBidHandler(GdtSplashAdapter adapter) {
        return adapter.provider;
    }

    public static AdInfo2 getAdInfo(GdtSplashAdapter adapter) {
        return adapter.adInfo;
    }

    public static String getAdsId(GdtSplashAdapter adapter) {
        return adapter.adsId;
    }

    public static BaseAdLoader getReporter(GdtSplashAdapter adapter) {
        return adapter.provider;
    }

    public static BaseAdLoader getValidator(GdtSplashAdapter adapter) {
        return adapter.provider;
    }

    public static GdtSplashAdapter getSelf(GdtSplashAdapter adapter) {
        return adapter.self;
    }

    public static BaseAdLoader getController(GdtSplashAdapter adapter) {
        return adapter.provider;
    }

    public static BaseAdLoader getBiddingHandler(GdtSplashAdapter adapter) {
        return adapter.provider;
    }

    public static FnGdtSplashAd getSplashAd(GdtSplashAdapter adapter) {
        return adapter.gdtSplashAd;
    }
}
