/*
 * Wraps a reflection-loaded interstitial ad for one ad slot. initAd builds FnGdtInterstitialAd
 * with the adListener field and calls its init, and load then calls exec on it, so load does
 * nothing until initAd has run. The listener's callbacks report failures to the inherited provider
 * loader with failChannel, record timestamped events on the AdInfo2 config, and forward events to
 * the optional RewardAdListener. When an ad arrives and the provider's channel check passes, it is
 * shown at once, or the wrapper is handed back to the provider if config.deferShow is set.
 */
package app.ad;

import android.app.Activity;
import android.text.TextUtils;

import com.belvovik.sdk.common.helper.LogUtils;
import com.belvovik.sdk.gdt.listener.FnUnifiedInterstitialADListener;
import com.belvovik.sdk.gdt.moduleAd.FnGdtInterstitialAd;

import java.lang.reflect.InvocationTargetException;

import ad.BaseAdLoader;
import ad.info.ErrorInfo2;
import adapter.ReflectAction;
import bidding.AdTypeMarker;
import model.AdInfo2;
import device.info.ErrorFormatter;
import listener.RewardAdListener;

/**
 * Per-slot state for one interstitial request; the static getters below read these fields for the
 * anonymous listener, and every reporter getter returns the same inherited provider.
 */
public class InterstitialAdWrapper extends ReflectAction
{
    public Activity activity;
    /**
     * Used as the log tag by every debug and error line in the listener and in initAd.
     */
    public String tag = "";
    public String posId = "";
    /**
     * Passed to the FnGdtInterstitialAd constructor in initAd, together with the ad id from
     * config.
     */
    public String unitId = "";
    /**
     * Passed with every provider report so the loader can tell which scene a failure or eCPM value
     * belongs to.
     */
    public String scene = "";
    /**
     * Supplies the channel, app and ad ids for every report, the deferShow switch, and the
     * recordEvent log.
     */
    public AdInfo2 config;
    public RewardAdListener listener;
    /**
     * Points back to this instance; onADReceive passes it to the provider when showing is
     * deferred.
     */
    public InterstitialAdWrapper self;
    /**
     * Null until initAd runs; load and showOnUi quietly do nothing while it is null.
     */
    public FnGdtInterstitialAd interstitialAd;

    public InterstitialAdWrapper(Activity activity, String tag, String posId, String unitId, String scene, AdInfo2 config, RewardAdListener listener)
    {
        this.activity = activity;
        this.posId = posId;
        this.tag = tag;
        this.unitId = unitId;
        this.scene = scene;
        this.config = config;
        this.listener = listener;
        this.self = this;
    }

    /**
     * A field initializer, so the listener exists before the constructor body runs and is ready
     * for initAd. Its callbacks read tag, config, listener and provider through the static getters
     * each time they fire, so they see the values the constructor assigned.
     */
    public final FnUnifiedInterstitialADListener adListener = new FnUnifiedInterstitialADListener()
    {
        @Override
        public void adApiError()
        {
            // Reports code 105 with failChannel's boolean argument false; onNoAD is the one
            // listener path that passes true. formatError receives the channel id in both of its
            // first two positions.
            getApiErrorReporter(InterstitialAdWrapper.this).failChannel(getConfig(InterstitialAdWrapper.this).getChannelId(), getScene(InterstitialAdWrapper.this), getConfig(InterstitialAdWrapper.this).getAppId(), getConfig(InterstitialAdWrapper.this).getAdId(), 105, ErrorFormatter.formatError(getConfig(InterstitialAdWrapper.this).getChannelId(), getConfig(InterstitialAdWrapper.this).getChannelId(), 105, "adApiError"), false, getConfig(InterstitialAdWrapper.this));
            LogUtils.error(getTag(InterstitialAdWrapper.this), new ErrorInfo2(105, "adApiError"));
            // Every failure path in this file ends by recording event "6" on config with the
            // current time.
            getConfig(InterstitialAdWrapper.this).recordEvent("6", System.currentTimeMillis());
        }

        @Override
        public void onADClicked()
        {
            LogUtils.debug(getTag(InterstitialAdWrapper.this), "onADClicked");
            // The listener is optional. Each forwarding callback checks it for null, so a wrapper
            // built without one still reports and logs.
            if (getListener(InterstitialAdWrapper.this) != null)
            {
                getListener(InterstitialAdWrapper.this).onRewardShow(getConfig(InterstitialAdWrapper.this));
            }
        }

        @Override
        public void onADClosed()
        {
            LogUtils.debug(getTag(InterstitialAdWrapper.this), "onADClosed");
            if (getListener(InterstitialAdWrapper.this) != null)
            {
                getListener(InterstitialAdWrapper.this).onRewardClick(getConfig(InterstitialAdWrapper.this));
            }
        }

        @Override
        public void onADExposure()
        {
            LogUtils.debug(getTag(InterstitialAdWrapper.this), "onADExposure");
            getConfig(InterstitialAdWrapper.this).recordEvent("2", System.currentTimeMillis());
            if (getListener(InterstitialAdWrapper.this) != null)
            {
                getListener(InterstitialAdWrapper.this).onRewardClose(getConfig(InterstitialAdWrapper.this));
            }
        }

        @Override
        public void onADLeftApplication()
        {
            LogUtils.debug(getTag(InterstitialAdWrapper.this), "onADLeftApplication");
        }

        @Override
        public void onADOpened()
        {
            LogUtils.debug(getTag(InterstitialAdWrapper.this), "onADOpened");
            if (getListener(InterstitialAdWrapper.this) != null)
            {
                getListener(InterstitialAdWrapper.this).onRewardComplete(getConfig(InterstitialAdWrapper.this));
            }
        }

        @Override
        public void onADReceive()
        {
            LogUtils.debug(getTag(InterstitialAdWrapper.this), "onADReceive");
            // Event "22" is recorded before the null check, so it is logged even when the receive
            // turns into the 105 error below.
            getConfig(InterstitialAdWrapper.this).recordEvent("22", System.currentTimeMillis());
            // The SDK can call back while its inner ad object is null. That case goes to the else
            // branch and is reported as error 105 instead of being shown.
            if (getInterstitialAd(InterstitialAdWrapper.this).unifiedInterstitialAD != null)
            {
                // The provider's checkChannels result decides whether this receive may verify and
                // show; when it returns false, nothing is shown, but the eCPM step below still
                // runs.
                if (getCheckReporter(InterstitialAdWrapper.this).checkChannels(getConfig(InterstitialAdWrapper.this).getChannelId(), getScene(InterstitialAdWrapper.this), getConfig(InterstitialAdWrapper.this).getAppId(), getConfig(InterstitialAdWrapper.this).getAdId()))
                {
                    if (getListener(InterstitialAdWrapper.this) != null)
                    {
                        getListener(InterstitialAdWrapper.this).onRewardVerify(getConfig(InterstitialAdWrapper.this));
                    }
                    // With deferShow false, the ad is shown directly on the callback's thread.
                    // Unlike showOnUi, this path does not post to the UI thread.
                    boolean inRomAdaptMode = getConfig(InterstitialAdWrapper.this).deferShow;
                    if (!inRomAdaptMode)
                    {
                        getInterstitialAd(InterstitialAdWrapper.this).show();
                    }
                    else
                    {
                        // With deferShow true, the ad is not shown here. The wrapper itself goes
                        // to the provider's notifyError, which can later trigger show or call.
                        getShowReporter(InterstitialAdWrapper.this).notifyError(getSelf(InterstitialAdWrapper.this));
                    }
                }
                // Report the eCPM only when the loader takes part in bidding
                if (getEcpmCheckReporter(InterstitialAdWrapper.this) instanceof AdTypeMarker)
                {
                    // Reads the eCPM from the inner ad object, which the enclosing check has
                    // already found non-null.
                    getEcpmReporter(InterstitialAdWrapper.this).updateChannel(getInterstitialAd(InterstitialAdWrapper.this).unifiedInterstitialAD.getECPM(), getScene(InterstitialAdWrapper.this), getConfig(InterstitialAdWrapper.this), InterstitialAdWrapper.this);
                }
            }
            else
            {
                getEmptyObjectReporter(InterstitialAdWrapper.this).failChannel(getConfig(InterstitialAdWrapper.this).getChannelId(), getScene(InterstitialAdWrapper.this), getConfig(InterstitialAdWrapper.this).getAppId(), getConfig(InterstitialAdWrapper.this).getAdId(), 105, ErrorFormatter.formatError(getConfig(InterstitialAdWrapper.this).getChannelId(), getConfig(InterstitialAdWrapper.this).getChannelId(), 105, "ad api object empty error"), false, getConfig(InterstitialAdWrapper.this));
                LogUtils.error(getTag(InterstitialAdWrapper.this), new ErrorInfo2(105, "ad api object empty error"));
                getConfig(InterstitialAdWrapper.this).recordEvent("6", System.currentTimeMillis());
            }
        }

        @Override
        public void onNoAD(int i, String s)
        {
            // No-fill uses code 107 with the boolean flag true, and passes the SDK's own code and
            // message to formatError. For example, i=3 and s="none" log "onNoAD: on ad error, 3,
            // none".
            getNoAdReporter(InterstitialAdWrapper.this).failChannel(getConfig(InterstitialAdWrapper.this).getChannelId(), getScene(InterstitialAdWrapper.this), getConfig(InterstitialAdWrapper.this).getAppId(), getConfig(InterstitialAdWrapper.this).getAdId(), 107, ErrorFormatter.formatError(getConfig(InterstitialAdWrapper.this).getChannelId(), getConfig(InterstitialAdWrapper.this).getChannelId(), i, s), true, getConfig(InterstitialAdWrapper.this));
            LogUtils.error(getTag(InterstitialAdWrapper.this), new ErrorInfo2(107, String.format("onNoAD: on ad error, %d, %s", i, s)));
            getConfig(InterstitialAdWrapper.this).recordEvent("6", System.currentTimeMillis());
        }

        @Override
        public void onRenderFail()
        {
            LogUtils.debug(getTag(InterstitialAdWrapper.this), "onRenderFail");
            // A render failure is reported as 105 and records event "6", but it is only logged at
            // debug level here, not through LogUtils.error.
            getRenderFailReporter(InterstitialAdWrapper.this).failChannel(getConfig(InterstitialAdWrapper.this).getChannelId(), getScene(InterstitialAdWrapper.this), getConfig(InterstitialAdWrapper.this).getAppId(), getConfig(InterstitialAdWrapper.this).getAdId(), 105, ErrorFormatter.formatError(getConfig(InterstitialAdWrapper.this).getChannelId(), getConfig(InterstitialAdWrapper.this).getChannelId(), 105, "onRenderFail"), false, getConfig(InterstitialAdWrapper.this));
            getConfig(InterstitialAdWrapper.this).recordEvent("6", System.currentTimeMillis());
        }

        @Override
        public void onRenderSuccess()
        {
            LogUtils.debug(getTag(InterstitialAdWrapper.this), "onRenderSuccess");
        }

        @Override
        public void onRequest()
        {
            // Fires when the request starts, before any onADReceive or onNoAD, so the listener
            // hears onRewardReady first.
            if (getListener(InterstitialAdWrapper.this) != null)
            {
                getListener(InterstitialAdWrapper.this).onRewardReady(getConfig(InterstitialAdWrapper.this));
            }
        }

        @Override
        public void onVideoCached()
        {
            LogUtils.debug(getTag(InterstitialAdWrapper.this), "onVideoCached");
            if (getListener(InterstitialAdWrapper.this) != null)
            {
                // onRewardVerify can reach the listener twice per ad, once here and once from
                // onADReceive when the channel check passes.
                getListener(InterstitialAdWrapper.this).onRewardVerify(getConfig(InterstitialAdWrapper.this));
            }
        }
    };

    /**
     * Requests an ad. initAd must have built interstitialAd first, or the valid-id branch silently
     * does nothing.
     */
    public InterstitialAdWrapper load()
    {
        // TextUtils.isEmpty covers both null and "", so either value reports 107 with the flag
        // true and skips the request.
        if (TextUtils.isEmpty(config.getAdId()))
        {
            provider.failChannel(config.getChannelId(), scene, config.getAppId(), config.getAdId(), 107, ErrorFormatter.formatError(config.getChannelId(), config.getChannelId(), 107, "adId empty error"), true, config);
            // This overload of LogUtils.error takes no tag, unlike the listener's error lines.
            LogUtils.error(new ErrorInfo2(107, "adId empty error"), true);
            config.recordEvent("6", System.currentTimeMillis());
        }
        else
        {
            if (interstitialAd != null)
            {
                interstitialAd.exec();
            }
        }
        return this;
    }

    /**
     * Builds the reflective ad object and maps each reflection exception to code 106 with its own
     * message prefix. If the constructor throws, interstitialAd keeps its earlier value. If init
     * throws, the field already holds the new object, so a later load still calls exec on it.
     * Nothing prevents calling this again, which replaces the object.
     */
    public InterstitialAdWrapper initAd()
    {
        try
        {
            // Event "1" is recorded before construction, so it is logged even when construction
            // fails.
            config.recordEvent("1", System.currentTimeMillis());
            interstitialAd = new FnGdtInterstitialAd(activity, unitId, config.getAdId(), adListener);
            interstitialAd.init();
        }
        catch (NoSuchMethodException ex)
        {
            provider.failChannel(config.getChannelId(), scene, config.getAppId(), config.getAdId(), 106, ErrorFormatter.formatError(config.getChannelId(), config.getChannelId(), 106, "Channel interface error " + ex.getMessage()), false, config);
            LogUtils.error(tag, new ErrorInfo2(106, "Channel interface error " + ex.getMessage()));
            config.recordEvent("6", System.currentTimeMillis());
        }
        catch (ClassNotFoundException ex)
        {
            provider.failChannel(config.getChannelId(), scene, config.getAppId(), config.getAdId(), 106, ErrorFormatter.formatError(config.getChannelId(), config.getChannelId(), 106, "No channel package at present " + ex.getMessage()), false, config);
            LogUtils.error(tag, new ErrorInfo2(106, "No channel package at present " + ex.getMessage()));
            config.recordEvent("6", System.currentTimeMillis());
        }
        catch (IllegalAccessException | InvocationTargetException ex)
        {
            provider.failChannel(config.getChannelId(), scene, config.getAppId(), config.getAdId(), 106, ErrorFormatter.formatError(config.getChannelId(), config.getChannelId(), 106, "unknown error " + ex.getMessage()), false, config);
            LogUtils.error(tag, new ErrorInfo2(106, "unknown error " + ex.getMessage()));
            config.recordEvent("6", System.currentTimeMillis());
        }
        catch (InstantiationException ex)
        {
            provider.failChannel(config.getChannelId(), scene, config.getAppId(), config.getAdId(), 106, ErrorFormatter.formatError(config.getChannelId(), config.getChannelId(), 106, "class init error " + ex.getMessage()), false, config);
            LogUtils.error(tag, new ErrorInfo2(106, "class init error " + ex.getMessage()));
            config.recordEvent("6", System.currentTimeMillis());
        }
        return this;
    }

    /**
     * Bidding result callback. The ad is shown only when win is true; a loss returns this without
     * any action.
     */
    @Override
    public InterstitialAdWrapper call(boolean win, int price, int secondPrice)
    {
        if (win)
        {
            showOnUi();
        }
        return this;
    }

    @Override
    public InterstitialAdWrapper show()
    {
        showOnUi();
        return this;
    }

    /**
     * Shows only when both the wrapper and its inner SDK object exist; otherwise the call does
     * nothing and reports nothing.
     */
    public void showOnUi()
    {
        if (interstitialAd != null)
        {
            if (interstitialAd.unifiedInterstitialAD != null)
            {
                // Posts the show to the activity's UI thread. Activity.runOnUiThread runs it
                // immediately when the caller is already on that thread.
                activity.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        interstitialAd.show();
                    }
                });
            }
        }
    }

    /**
     * Static accessors let the anonymous listener read wrapper state through an explicit instance
     * argument.
     */
    public static String getTag(InterstitialAdWrapper self) {
        return self.tag;
    }
    public static AdInfo2 getConfig(InterstitialAdWrapper self) {
        return self.config;
    }
    /**
     * This getter and the other reporter getters all return the inherited provider, so every
     * report reaches the same loader.
     */
    public static BaseAdLoader getEmptyObjectReporter(InterstitialAdWrapper self) {
        return self.provider;
    }
    public static BaseAdLoader getNoAdReporter(InterstitialAdWrapper self) {
        return self.provider;
    }
    public static BaseAdLoader getRenderFailReporter(InterstitialAdWrapper self) {
        return self.provider;
    }
    public static BaseAdLoader getApiErrorReporter(InterstitialAdWrapper self) {
        return self.provider;
    }
    public static FnGdtInterstitialAd getInterstitialAd(InterstitialAdWrapper self) {
        return self.interstitialAd;
    }
    public static String getScene(InterstitialAdWrapper self) {
        return self.scene;
    }
    public static BaseAdLoader getCheckReporter(InterstitialAdWrapper self) {
        return self.provider;
    }
    public static RewardAdListener getListener(InterstitialAdWrapper self) {
        return self.listener;
    }
    public static InterstitialAdWrapper getSelf(InterstitialAdWrapper self) {
        return self.self;
    }
    public static BaseAdLoader getShowReporter(InterstitialAdWrapper self) {
        return self.provider;
    }
    public static BaseAdLoader getEcpmCheckReporter(InterstitialAdWrapper self) {
        return self.provider;
    }
    public static BaseAdLoader getEcpmReporter(InterstitialAdWrapper self) {
        return self.provider;
    }
}
