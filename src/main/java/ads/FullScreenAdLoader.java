/*
 * Loads a single full-screen video ad through the KsAdSDK library, reached reflectively under a
 * configurable package prefix, and shows it as soon as it arrives. initScene builds the KsScene
 * and fetches the KsLoadManager, and it must run before loadFullScreenAd, which sends the request
 * with fullScreenListener. The listener keeps the first ad returned in fullScreenAd, attaches
 * interaction callbacks that forward to InterstitialAdListener2, and plays the ad when the
 * provider's channel check passes and the ad is enabled. Failures are reported through the
 * inherited provider, logged, and recorded as event "6" on adRequest.
 */
package ads;

import android.app.Activity;
import android.text.TextUtils;

import com.belvovik.sdk.common.helper.LogUtils;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import adapter.ReflectBase;
import device.info.ErrorFormatter;
import ad.info.ErrorInfo2;
import listener.InterstitialAdListener2;
import model.AdInfo2;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * show here does nothing, because the ad is played inside the load callback itself.
 */
public class FullScreenAdLoader extends ReflectBase {
    public String logTag = "", sourceTag = "", sdkPackage = "", placementId = "";
    public KsLoadManager loadManager;
    public AdInfo2 adRequest;
    public Activity activity;
    public InterstitialAdListener2 callback;
    /**
     * Set by the first load that returns a non-empty list. Once it is set, initScene does nothing.
     */
    public KsFullScreenVideoAd fullScreenAd;
    /**
     * Typed as Object and cast back to KsScene in loadFullScreenAd. initScene assigns it before
     * loadManager, so a loadManager set by initScene always has a built scene beside it.
     */
    public Object scene; // built KsScene

    public FullScreenAdLoader(Activity activity, String logTag, String sourceTag, String sdkPackage, String placementId,
                              AdInfo2 adRequest, InterstitialAdListener2 callback) {
        this.logTag = logTag;
        this.sourceTag = sourceTag;
        this.sdkPackage = sdkPackage;
        this.activity = activity;
        this.placementId = placementId;
        this.adRequest = adRequest;
        this.callback = callback;
    }

    /**
     * An empty ad id fails first, then a null loadManager fails with 105, which happens when
     * initScene was skipped or failed. Otherwise onAdReady fires before the request is sent, and
     * the ad arrives in fullScreenListener.
     */
    public FullScreenAdLoader loadFullScreenAd() {
        if (TextUtils.isEmpty(adRequest.getAdId())) {
            provider.failWithCallback(adRequest.getChannelId(), placementId, adRequest.getAppId(),
                    adRequest.getAdId(), 107, ErrorFormatter.formatError(adRequest.getChannelId(),
                            adRequest.getChannelId(), 106, "adId empty error"),
                    true, adRequest);
            LogUtils.error(logTag, new ErrorInfo2(107, "adId empty error"));
            adRequest.recordEvent("6", System.currentTimeMillis());
        } else if (loadManager != null) {
            if (callback != null) {
                callback.onAdReady(adRequest);
            }
            loadManager.loadFullScreenVideoAd((KsScene) scene, fullScreenListener);
        } else {
            provider.failWithCallback(adRequest.getChannelId(), placementId, adRequest.getAppId(),
                    adRequest.getAdId(), 105, ErrorFormatter.formatError(adRequest.getChannelId(),
                            adRequest.getChannelId(), 105, "ad api object null"),
                    false, adRequest);
            LogUtils.error(logTag, new ErrorInfo2(105, "ad api object null"));
            adRequest.recordEvent("6", System.currentTimeMillis());
        }
        return this;
    }

    /**
     * Records event "1", builds the scene from the ad id parsed as a long, a back URL and the
     * activity's current orientation, then fetches the load manager through the static
     * KsAdSDK.getLoadManager. All of this is skipped once an ad is already loaded.
     */
    public FullScreenAdLoader initScene() {
        if (fullScreenAd == null) {
            try {
                adRequest.recordEvent("1", System.currentTimeMillis());
                KsScene.Builder sceneBuilder = (KsScene.Builder) findConstructor(String.format("%s.%s", sdkPackage, "api.KsScene$Builder"),
                        long.class).newInstance(Long.valueOf(adRequest.getAdId()));
                sceneBuilder.setBackUrl("ksad://returnback");
                // The orientation is read once, when the scene is built, so a later rotation does
                // not change the scene.
                sceneBuilder.screenOrientation(activity.getResources().getConfiguration().orientation);
                scene = sceneBuilder.build();
                // Runs last, so any reflective failure above leaves loadManager unset and a
                // following load takes the 105 path.
                loadManager = (KsLoadManager) findMethod(String.format("%s.%s", sdkPackage, "api.KsAdSDK"),
                        "getLoadManager").invoke(null, null);
            } catch (NoSuchMethodException e) {
                provider.failWithCallback(adRequest.getChannelId(), placementId, adRequest.getAppId(),
                        adRequest.getAdId(), 106, ErrorFormatter.formatError(adRequest.getChannelId(),
                                adRequest.getChannelId(), 106, "No channel package at present " + e.getMessage()),
                        false, adRequest);
                LogUtils.error(logTag, new ErrorInfo2(106, "No channel package at present " + e.getMessage()));
                adRequest.recordEvent("6", System.currentTimeMillis());
            } catch (ClassNotFoundException e) {
                provider.failWithCallback(adRequest.getChannelId(), placementId, adRequest.getAppId(),
                        adRequest.getAdId(), 106, ErrorFormatter.formatError(adRequest.getChannelId(),
                                adRequest.getChannelId(), 106, "Channel interface error " + e.getMessage()),
                        false, adRequest);
                LogUtils.error(logTag, new ErrorInfo2(106, "Channel interface error " + e.getMessage()));
                adRequest.recordEvent("6", System.currentTimeMillis());
            } catch (IllegalAccessException | InvocationTargetException | InstantiationException e) {
                provider.failWithCallback(adRequest.getChannelId(), placementId, adRequest.getAppId(),
                        adRequest.getAdId(), 106, ErrorFormatter.formatError(adRequest.getChannelId(),
                                adRequest.getChannelId(), 106, "unknown error " + e.getMessage()),
                        false, adRequest);
                LogUtils.error(logTag, new ErrorInfo2(106, "unknown error " + e.getMessage()));
                adRequest.recordEvent("6", System.currentTimeMillis());
            }
        }
        return this;
    }


    /**
     * Response handler passed to loadFullScreenVideoAd. Everything from storing the ad to showing
     * it happens in here.
     */
    public final KsLoadManager.FullScreenVideoAdListener fullScreenListener = new KsLoadManager.FullScreenVideoAdListener() {
        @Override
        public void onError(int i, String s) {
            // Reports the SDK's own error code and message through ErrorFormatter, with 107 as the
            // reported failure code.
            provider.failWithCallback(adRequest.getChannelId(), placementId, adRequest.getAppId(),
                    adRequest.getAdId(), 107, ErrorFormatter.formatError(adRequest.getChannelId(),
                            adRequest.getChannelId(), i, s),
                    true, adRequest);
            LogUtils.error(logTag, new ErrorInfo2(107, String.format("onError: on ad error, %d, %s", i, s)));
            adRequest.recordEvent("6", System.currentTimeMillis());
        }

        @Override
        public void onFullScreenVideoAdLoad(List list) {
            LogUtils.debug(logTag, "onFullScreenVideoAdLoad");
            adRequest.recordEvent("22", System.currentTimeMillis());
            // Only the first ad of a non-null, non-empty list is used. A null or empty list is
            // reported as 107 "no ad".
            if (list != null && list.size() > 0) {
                fullScreenAd = (KsFullScreenVideoAd) list.get(0);
                if (callback != null) {
                    callback.onAdClose(adRequest);
                }
                if (provider.checkChannels(adRequest.getChannelId(), placementId, adRequest.getAppId(), adRequest.getAdId())) {
                    if (fullScreenAd != null) {
                        // In Android, a configuration orientation of 2 is landscape, so the video
                        // plays in landscape only when the activity is in landscape at the moment
                        // the ad arrives.
                        boolean useLandscape = activity.getResources().getConfiguration().orientation == 2;
                        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(useLandscape).build();
                        // The ad is shown only when the SDK reports it enabled. Otherwise it stays
                        // in fullScreenAd unshown, and initScene will then skip on later calls.
                        if (fullScreenAd != null && fullScreenAd.isAdEnable()) {
                            fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                                @Override
                                public void onAdClicked() {
                                    adRequest.recordEvent("3", System.currentTimeMillis());
                                    LogUtils.debug(logTag, "onAdClicked");
                                    if (callback != null) {
                                        callback.onAdShow(adRequest);
                                    }
                                }

                                @Override
                                public void onPageDismiss() {
                                    LogUtils.debug(logTag, "onPageDismiss");
                                    if (callback != null) {
                                        callback.onAdClick(adRequest);
                                    }
                                }

                                @Override
                                public void onVideoPlayError(int i, int i1) {
                                    LogUtils.debug(logTag, "onVideoPlayError");
                                }

                                @Override
                                public void onVideoPlayStart() {
                                    adRequest.recordEvent("2", System.currentTimeMillis());
                                    LogUtils.debug(logTag, "onVideoPlayStart");
                                    if (callback != null) {
                                        callback.onPlayEnd(adRequest);
                                    }
                                }

                                @Override
                                public void onVideoPlayEnd() {
                                    LogUtils.debug(logTag, "onVideoPlayEnd");
                                    if (callback != null) {
                                        callback.onAdSkip(adRequest);
                                    }
                                }

                                @Override
                                public void onSkippedVideo() {
                                    LogUtils.debug(logTag, "onSkippedVideo");
                                    if (callback != null) {
                                        callback.onPlayStart(adRequest);
                                    }
                                }
                            });
                            // The interaction listener is attached before this call, so events
                            // raised while showing reach it.
                            fullScreenAd.showFullScreenVideoAd(activity, config);
                        }
                    }
                }
            } else {
                provider.failWithCallback(adRequest.getChannelId(), placementId, adRequest.getAppId(),
                        adRequest.getAdId(), 107, ErrorFormatter.formatError(adRequest.getChannelId(),
                                adRequest.getChannelId(), 107, "no ad"),
                        false, adRequest);
                LogUtils.error(logTag, new ErrorInfo2(107, "no ad"));
                adRequest.recordEvent("6", System.currentTimeMillis());
            }
        }

        // Only logged. The ad itself is taken from onFullScreenVideoAdLoad.
        @Override
        public void onFullScreenVideoResult(List list) {
            LogUtils.debug(logTag, "onRequestResult");
        }
    };

    @Override
    public FullScreenAdLoader show() {
        return this;
    }
}
