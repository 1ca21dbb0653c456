/*
 * Wraps the SDK's unified interstitial ad in a loader that is built with an activity, ids and an
 * AdInfo2 record, then driven in order: initAd creates the SDK object by reflection, load starts a
 * full-screen fetch, and the adListener callbacks react to what the SDK reports. The SDK object,
 * adInfo and callback are state shared by these steps and the listener. Each failure path reports
 * through the inherited provider's failWithCallback, logs an ErrorInfo2 and records event "6" on
 * adInfo, while the other stages record their own event codes with the current time. A received ad
 * is shown only when provider.checkChannels allows it.
 */
package app.ad;

import android.app.Activity;
import android.text.TextUtils;

import com.belvovik.sdk.common.helper.LogUtils;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import java.lang.reflect.InvocationTargetException;

import adapter.ReflectBase;
import ad.info.ErrorInfo2;
import device.info.ErrorFormatter;
import listener.InterstitialAdListener2;
import model.AdInfo2;

public class InterstitialAdLoader2 extends ReflectBase {
    public Activity activity;
    public String channelName;
    public String logTag;
    public String placementId;
    public String adUnitId;
    public AdInfo2 adInfo;

    public InterstitialAdListener2 callback;
    public UnifiedInterstitialAD interstitialAd;

    /**
     * The empty-string defaults are always overwritten by the arguments, so a null argument still
     * ends up as null; nothing is validated here.
     */
    public InterstitialAdLoader2(Activity activity, String tag, String channelName, String placementId, String sourceId, AdInfo2 info, InterstitialAdListener2 listener) {
        this.channelName = "";
        this.logTag = "";
        this.placementId = "";
        this.adUnitId = "";

        this.logTag = tag;
        this.channelName = channelName;
        this.placementId = placementId;
        this.activity = activity;
        this.adUnitId = sourceId;
        this.adInfo = info;
        this.callback = listener;
    }

    /**
     * Does nothing when initAd has not produced an SDK object. The listener calls it after a
     * close, a no-ad result and a render failure.
     */
    public final void destroy() {
        if(this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }

    }

    /**
     * Builds the SDK object only once; later calls return without recording anything. Event "1" is
     * recorded before the attempt. Any reflective failure reports code 106 with the final flag
     * false and leaves interstitialAd null, so a following load takes its 105 "ad api object null"
     * branch.
     */
    public InterstitialAdLoader2 initAd() {
        if(this.interstitialAd == null) {
            try {
                this.adInfo.recordEvent("1", System.currentTimeMillis());
                // The SDK id passed is adInfo.getAdId(), not placementId. adListener is already
                // set here because field initializers run during construction, before initAd can
                // be called.
                this.interstitialAd = (UnifiedInterstitialAD) this.findConstructor("com.qq.e.ads.interstitial2.UnifiedInterstitialAD", Activity.class, String.class, UnifiedInterstitialADListener.class).newInstance(this.activity, this.adInfo.getAdId(), this.adListener);
            } catch (NoSuchMethodException ex) {
                this.provider.failWithCallback(this.adInfo.getChannelId(), this.adUnitId, this.adInfo.getAppId(), this.adInfo.getAdId(), 106, ErrorFormatter.formatError(this.adInfo.getChannelId(), this.adInfo.getChannelId(), 106, "No channel package at present " + ex.getMessage()), false, this.adInfo);
                LogUtils.error(this.logTag, new ErrorInfo2(106, "No channel package at present " + ex.getMessage()));
                this.adInfo.recordEvent("6", System.currentTimeMillis());
            } catch (ClassNotFoundException ex) {
                this.provider.failWithCallback(this.adInfo.getChannelId(), this.adUnitId, this.adInfo.getAppId(), this.adInfo.getAdId(), 106, ErrorFormatter.formatError(this.adInfo.getChannelId(), this.adInfo.getChannelId(), 106, "Channel interface error " + ex.getMessage()), false, this.adInfo);
                LogUtils.error(this.logTag, new ErrorInfo2(106, "Channel interface error " + ex.getMessage()));
                this.adInfo.recordEvent("6", System.currentTimeMillis());
            } catch (IllegalAccessException | InstantiationException | InvocationTargetException ex) {
                this.provider.failWithCallback(this.adInfo.getChannelId(), this.adUnitId, this.adInfo.getAppId(), this.adInfo.getAdId(), 106, ErrorFormatter.formatError(this.adInfo.getChannelId(), this.adInfo.getChannelId(), 106, "unknown error " + ex.getMessage()), false, this.adInfo);
                LogUtils.error(this.logTag, new ErrorInfo2(106, "unknown error " + ex.getMessage()));
                this.adInfo.recordEvent("6", System.currentTimeMillis());
            }

        }

        return this;
    }

    @Override
    public InterstitialAdLoader2 show() {
        return this;
    }

    /**
     * Picks one of three cases. An empty adId fails with 107 and the final flag true, and the SDK
     * is never touched. A missing SDK object, because initAd was not called or failed, fails with
     * 105 and flag false. Otherwise the fetch starts.
     */
    public InterstitialAdLoader2 load() {
        if(TextUtils.isEmpty(this.adInfo.getAdId())){
            this.provider.failWithCallback(this.adInfo.getChannelId(), this.adUnitId, this.adInfo.getAppId(), this.adInfo.getAdId(), 107, ErrorFormatter.formatError(this.adInfo.getChannelId(), this.adInfo.getChannelId(), 106, "adId empty error"), true, this.adInfo);
            LogUtils.error(this.logTag, new ErrorInfo2(107, "adId empty error"));
            this.adInfo.recordEvent("6", System.currentTimeMillis());

        } else if(this.interstitialAd != null) {
            if(this.callback != null) {
                // onAdReady is sent before loadFullScreenAD is called, so the listener hears it
                // before any result the SDK reports.
                this.callback.onAdReady(this.adInfo);
            }

            // The outcome comes back through adListener, as onADReceive or onNoAD.
            this.interstitialAd.loadFullScreenAD();
        } else {
            this.provider.failWithCallback(this.adInfo.getChannelId(), this.adUnitId, this.adInfo.getAppId(), this.adInfo.getAdId(), 105, ErrorFormatter.formatError(this.adInfo.getChannelId(), this.adInfo.getChannelId(), 105, "ad api object null"), false, this.adInfo);
            LogUtils.error(this.logTag, new ErrorInfo2(105, "ad api object null"));
            this.adInfo.recordEvent("6", System.currentTimeMillis());
        }

        return this;
    }

    /**
     * Bound to this loader through InterstitialAdLoader2.this. Each forwarding method checks
     * callback for null, because the loader may be built without a listener.
     */
    public final UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
        @Override
        public void onADClicked() {
            InterstitialAdLoader2.this.adInfo.recordEvent("3", System.currentTimeMillis());
            LogUtils.debug(InterstitialAdLoader2.this.logTag, "onADClicked");
            if(InterstitialAdLoader2.this.callback != null) {
                InterstitialAdLoader2.this.callback.onAdShow(InterstitialAdLoader2.this.adInfo);
            }

        }

        @Override
        public void onADClosed() {
            LogUtils.debug(InterstitialAdLoader2.this.logTag, "onADClosed");
            if(InterstitialAdLoader2.this.callback != null) {
                InterstitialAdLoader2.this.callback.onAdClick(InterstitialAdLoader2.this.adInfo);
            }

            // Releases the SDK object as soon as the ad is closed.
            InterstitialAdLoader2.this.destroy();
        }

        @Override
        public void onADExposure() {
            InterstitialAdLoader2.this.adInfo.recordEvent("2", System.currentTimeMillis());
            LogUtils.debug(InterstitialAdLoader2.this.logTag, "onAdShow");
            if(InterstitialAdLoader2.this.callback != null) {
                InterstitialAdLoader2.this.callback.onPlayEnd(InterstitialAdLoader2.this.adInfo);
            }

        }

        @Override
        public void onADLeftApplication() {
            LogUtils.debug(InterstitialAdLoader2.this.logTag, "onADLeftApplication");
        }

        @Override
        public void onADOpened() {
            LogUtils.debug(InterstitialAdLoader2.this.logTag, "onADOpened");
        }

        @Override
        public void onADReceive() {
            // Event "22" is recorded and the callback notified before the display check, so both
            // happen even when the ad is not shown.
            InterstitialAdLoader2.this.adInfo.recordEvent("22", System.currentTimeMillis());
            if(InterstitialAdLoader2.this.callback != null) {
                InterstitialAdLoader2.this.callback.onAdClose(InterstitialAdLoader2.this.adInfo);
            }

            LogUtils.debug(InterstitialAdLoader2.this.logTag, "onADReceive");
            // Shows only when checkChannels returns true for this channel, unit, app and ad id,
            // and an SDK object exists.
            if(InterstitialAdLoader2.this.provider.checkChannels(InterstitialAdLoader2.this.adInfo.getChannelId(), InterstitialAdLoader2.this.adUnitId, InterstitialAdLoader2.this.adInfo.getAppId(), InterstitialAdLoader2.this.adInfo.getAdId()) && InterstitialAdLoader2.this.interstitialAd != null) {
                InterstitialAdLoader2.this.interstitialAd.showFullScreenAD(InterstitialAdLoader2.this.activity);
            }

        }

        @Override
        public void onNoAD(AdError adError) {
            // The outward code is always 105. The SDK's own error code and message go only into
            // the formatted text and the log. The final flag is true here, unlike the initAd
            // failures.
            InterstitialAdLoader2.this.provider.failWithCallback(InterstitialAdLoader2.this.adInfo.getChannelId(), InterstitialAdLoader2.this.adUnitId, InterstitialAdLoader2.this.adInfo.getAppId(), InterstitialAdLoader2.this.adInfo.getAdId(), 105, ErrorFormatter.formatError(InterstitialAdLoader2.this.adInfo.getChannelId(), InterstitialAdLoader2.this.adInfo.getChannelId(), adError.getErrorCode(), adError.getErrorMsg()), true, InterstitialAdLoader2.this.adInfo);
            LogUtils.error(InterstitialAdLoader2.this.logTag, new ErrorInfo2(adError.getErrorCode(), adError.getErrorMsg()));
            InterstitialAdLoader2.this.destroy();
            InterstitialAdLoader2.this.adInfo.recordEvent("6", System.currentTimeMillis());
        }

        @Override
        public void onRenderFail() {
            // Uses a fixed 107 with the same reporting pattern, then releases the SDK object
            // before recording event "6".
            InterstitialAdLoader2.this.provider.failWithCallback(InterstitialAdLoader2.this.adInfo.getChannelId(), InterstitialAdLoader2.this.adUnitId, InterstitialAdLoader2.this.adInfo.getAppId(), InterstitialAdLoader2.this.adInfo.getAdId(), 107, ErrorFormatter.formatError(InterstitialAdLoader2.this.adInfo.getChannelId(), InterstitialAdLoader2.this.adInfo.getChannelId(), 107, "onRenderFail"), true, InterstitialAdLoader2.this.adInfo);
            LogUtils.error(InterstitialAdLoader2.this.logTag, new ErrorInfo2(107, String.format("onError: on ad error, %d, %s", new Object[]{Integer.valueOf(107), "onRenderFail"})));
            InterstitialAdLoader2.this.destroy();
            InterstitialAdLoader2.this.adInfo.recordEvent("6", System.currentTimeMillis());
        }

        @Override
        public void onRenderSuccess() {
            LogUtils.debug(InterstitialAdLoader2.this.logTag, "onRenderSuccess");
        }

        @Override
        public void onVideoCached() {
            LogUtils.debug(InterstitialAdLoader2.this.logTag, "onVideoCached");
        }
    };
}
