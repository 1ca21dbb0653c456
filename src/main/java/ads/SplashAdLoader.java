package ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import ad.info.ErrorInfo2;
import model.AdInfo2;
import bidding.AdTypeMarker;
import adapter.ReflectAction;
import com.belvovik.sdk.common.helper.LogUtils;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import device.info.ErrorFormatter;
import listener.FullScreenAdListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Kuaishou splash: loads a KsSplashScreenAd for the slot and shows its view in the container. */
public class SplashAdLoader extends ReflectAction {

    public Activity activity;
    public String tag = "";
    public String channel = "";
    public String sdkPackage = "";
    public ViewGroup container;
    public String slotId = "";
    public KsLoadManager loadManager;
    public AdInfo2 adData;
    public FullScreenAdListener listener;
    public SplashAdLoader self;
    public KsSplashScreenAd splashAd;

    public SplashAdLoader(Activity activity, String tag, String channel, String sdkPackage, ViewGroup container, String slotId, AdInfo2 adData, FullScreenAdListener listener) {
        this.activity = activity;
        this.tag = tag;
        this.channel = channel;
        this.sdkPackage = sdkPackage;
        this.container = container;
        this.slotId = slotId;
        this.adData = adData;
        this.listener = listener;
        this.self = this;
    }

    public SplashAdLoader loadSplash() {
        if (TextUtils.isEmpty(adData.getAdId())) {
            provider.failWithCallback(adData.getChannelId(), slotId, adData.getAppId(), adData.getAdId(), 107, ErrorFormatter.formatError(adData.getChannelId(), adData.getChannelId(), 107, "adId empty error"), true, adData);
            LogUtils.error(tag, new ErrorInfo2(107, "adId empty error"));
            adData.recordEvent("6", System.currentTimeMillis());
        } else if (loadManager != null) {
            try {
                Constructor<?> constructor = findConstructor(String.format("%s.%s", sdkPackage, "api.KsScene$Builder"), long.class);
                KsScene.Builder builder = (KsScene.Builder) constructor.newInstance(Long.valueOf(adData.getAdId()));
                KsScene kScene = builder.build();
                if (listener != null) {
                    listener.onAdReady(adData);
                }
                loadManager.loadSplashScreenAd(kScene, splashListener);
            } catch (NoSuchMethodException e) {
                provider.failWithCallback(adData.getChannelId(), slotId, adData.getAppId(), adData.getAdId(), 106, ErrorFormatter.formatError(adData.getChannelId(), adData.getChannelId(), 106, "Channel interface error " + e.getMessage()), false, adData);
                LogUtils.error(tag, new ErrorInfo2(106, "Channel interface error " + e.getMessage()));
                adData.recordEvent("6", System.currentTimeMillis());
            } catch (ClassNotFoundException e) {
                provider.failWithCallback(adData.getChannelId(), slotId, adData.getAppId(), adData.getAdId(), 106, ErrorFormatter.formatError(adData.getChannelId(), adData.getChannelId(), 106, "No channel package at present " + e.getMessage()), false, adData);
                LogUtils.error(tag, new ErrorInfo2(106, "No channel package at present " + e.getMessage()));
                adData.recordEvent("6", System.currentTimeMillis());
            } catch (IllegalAccessException | InvocationTargetException | InstantiationException e) {
                provider.failWithCallback(adData.getChannelId(), slotId, adData.getAppId(), adData.getAdId(), 106, ErrorFormatter.formatError(adData.getChannelId(), adData.getChannelId(), 106, "unknown error " + e.getMessage()), false, adData);
                LogUtils.error(tag, new ErrorInfo2(106, "unknown error " + e.getMessage()));
                adData.recordEvent("6", System.currentTimeMillis());
            }
        } else {
            provider.failWithCallback(adData.getChannelId(), slotId, adData.getAppId(), adData.getAdId(), 105, ErrorFormatter.formatError(adData.getChannelId(), adData.getChannelId(), 105, "ad api object null"), false, adData);
            LogUtils.error(tag, new ErrorInfo2(105, "ad api object null"));
        }
        return this;
    }

    public SplashAdLoader initSplashAd() {
        if (loadManager == null) {
            adData.recordEvent("1", System.currentTimeMillis());
            try {
                Method method = findMethod(String.format("%s.%s", sdkPackage, "api.KsAdSDK"), "getLoadManager");
                loadManager = (KsLoadManager) method.invoke(null, (Object[]) null);
            } catch (NoSuchMethodException e) {
                provider.failWithCallback(adData.getChannelId(), slotId, adData.getAppId(), adData.getAdId(), 106, ErrorFormatter.formatError(adData.getChannelId(), adData.getChannelId(), 106, "Channel interface error " + e.getMessage()), false, adData);
                adData.recordEvent("6", System.currentTimeMillis());
            } catch (ClassNotFoundException e) {
                provider.failWithCallback(adData.getChannelId(), slotId, adData.getAppId(), adData.getAdId(), 106, ErrorFormatter.formatError(adData.getChannelId(), adData.getChannelId(), 106, "No channel package at present " + e.getMessage()), false, adData);
                adData.recordEvent("6", System.currentTimeMillis());
            } catch (IllegalAccessException | InvocationTargetException e) {
                provider.failWithCallback(adData.getChannelId(), slotId, adData.getAppId(), adData.getAdId(), 106, ErrorFormatter.formatError(adData.getChannelId(), adData.getChannelId(), 106, "unknown error " + e.getMessage()), false, adData);
                adData.recordEvent("6", System.currentTimeMillis());
            }
        }
        return this;
    }

    public final KsSplashScreenAd.SplashScreenAdInteractionListener showListener = new KsSplashScreenAd.SplashScreenAdInteractionListener() {
        @Override
        public void onAdClicked() {
            adData.recordEvent("3", System.currentTimeMillis());
            LogUtils.debug(tag, "onAdClicked");
            if (listener != null) {
                listener.onAdShow(adData);
            }
        }

        @Override
        public void onAdShowError(int i, String s) {
            provider.failWithCallback(adData.getChannelId(), slotId, adData.getAppId(), adData.getAdId(), 107, ErrorFormatter.formatError(adData.getChannelId(), adData.getChannelId(), i, s), true, adData);
            LogUtils.error(tag, new ErrorInfo2(107, String.format("onAdShowError: on ad error, %d, %s", i, s)));
            adData.recordEvent("6", System.currentTimeMillis());
        }

        @Override
        public void onAdShowEnd() {
            LogUtils.debug(tag, "onAdShowEnd");
            if (listener != null) {
                listener.onAdClick(adData);
            }
        }

        @Override
        public void onAdShowStart() {
            adData.recordEvent("2", System.currentTimeMillis());
            LogUtils.debug(tag, "onAdShowStart");
            if (listener != null) {
                listener.onAdClose(adData);
            }
        }

        @Override
        public void onSkippedAd() {
            LogUtils.debug(tag, "onSkippedAd");
            if (listener != null) {
                listener.onAdClick(adData);
            }
        }
    };

    public final KsLoadManager.SplashScreenAdListener splashListener = new KsLoadManager.SplashScreenAdListener() {
        @Override
        public void onError(int i, String s) {
            provider.failWithCallback(adData.getChannelId(), slotId, adData.getAppId(), adData.getAdId(), 107, ErrorFormatter.formatError(adData.getChannelId(), adData.getChannelId(), i, s), true, adData);
            LogUtils.error(tag, new ErrorInfo2(107, String.format("[%s] onError: on ad error, %d, %s", tag, i, s)));
            adData.recordEvent("6", System.currentTimeMillis());
        }

        @Override
        public void onRequestResult(int i) {
            LogUtils.debug(tag, "onRequestResult:adNumber=" + i);
        }

        @Override
        public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
            LogUtils.debug(tag, "onSplashScreenAdLoad");
            if (ad != null) {
                adData.recordEvent("22", System.currentTimeMillis());
                splashAd = ad;
                if (provider.checkChannels(adData.getChannelId(), slotId, adData.getAppId(), adData.getAdId())) {
                    if (listener != null) {
                        listener.onAdSkip(adData);
                    }
                    if (!adData.deferShow) {
                        show();
                    } else {
                        provider.notifyError(self);
                    }
                }
                if (provider instanceof AdTypeMarker) {
                    provider.updateChannel(ad.getECPM(), slotId, adData, self);
                }
            } else {
                onError(107, "no ad loaded");
            }
        }
    };

    @Override
    public SplashAdLoader show() {
        if (splashAd != null) {
            container.addView(splashAd.getView(activity, showListener));
        }
        return this;
    }

    @Override
    public SplashAdLoader call(boolean win, int price, int secondPrice) {
        if (splashAd != null && win) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    show();
                }
            });
        }
        return this;
    }

}
