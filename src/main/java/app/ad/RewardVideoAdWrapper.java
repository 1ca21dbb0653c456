/*
 * Adapts a reflection-loaded rewarded video ad for one ad slot, with the class acting as its own
 * SDK listener. initAd creates FnGdtRewardAd once with this as the callback, load calls exec on
 * it, and the callbacks report failures to the inherited provider and forward events to the
 * optional BannerAdListener2. Two volatile flags record load and cache progress, and reset clears
 * them on every failure path. Once the cached video is valid and the provider's channel check
 * passes, the ad is shown at once or, with config.deferShow, handed to the provider through
 * notifyLoad.
 */
package app.ad;

import android.content.Context;
import android.text.TextUtils;

import com.belvovik.sdk.common.helper.LogUtils;
import com.belvovik.sdk.gdt.listener.FnRewardVideoADListener;
import com.belvovik.sdk.gdt.moduleAd.FnGdtRewardAd;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import ad.info.ErrorInfo2;
import ad.reward2.AdModule;
import adapter.ReflectAction;
import adapter.Showable;
import bidding.AdTypeMarker;
import model.AdInfo2;
import device.info.ErrorFormatter;
import listener.BannerAdListener2;

/**
 * Implements the SDK listener directly, so the callbacks below use the fields without accessor
 * indirection.
 */
public class RewardVideoAdWrapper extends ReflectAction implements Showable, FnRewardVideoADListener
{
    public Context context;
    public String tag = "";
    public String posId = "";
    public String unitId = "";
    public String scene = "";
    public AdInfo2 config;
    public BannerAdListener2 listener;
    /**
     * Set by initAd and cleared to null by onADClose, so after a close initAd must run again
     * before load can request.
     */
    public FnGdtRewardAd rewardAd = null;
    /**
     * Volatile, so a write from an SDK callback thread is visible to other threads without
     * locking. Only onADLoad sets this flag, and reset clears it.
     */
    public volatile boolean adLoaded = false;
    /**
     * Set only by onVideoCached and cleared by reset, like adLoaded.
     */
    public volatile boolean videoCached = false;
    /**
     * Passed to the provider's notifyLoad when showing is deferred.
     */
    public RewardVideoAdWrapper self;

    public RewardVideoAdWrapper(Context context, String tag, String posId, String unitId, String scene, AdInfo2 config, BannerAdListener2 listener)
    {
        this.context = context;
        this.tag = tag;
        this.unitId = unitId;
        this.posId = posId;
        this.scene = scene;
        this.config = config;
        this.listener = listener;
        this.self = this;
        reset();
    }

    @Override
    public void adApiError()
    {
        // Unlike the other failure paths in this class, this one does not call reset, so the two
        // flags keep their values.
        provider.failChannel(config.getChannelId(), scene, config.getAppId(), config.getAdId(), 105, ErrorFormatter.formatError(config.getChannelId(), config.getChannelId(), 105, "adApiError"), false, config);
        LogUtils.error(tag, new ErrorInfo2(105, "adApiError"));
        config.recordEvent("6", System.currentTimeMillis());
    }

    public RewardVideoAdWrapper load()
    {
        // An empty or null ad id resets the flags and reports 107 with the flag true. A missing
        // rewardAd, for example after onADClose or a failed initAd, reports 105 "ad api object
        // null" instead.
        if (TextUtils.isEmpty(config.getAdId()))
        {
            reset();
            provider.failChannel(config.getChannelId(), scene, config.getAppId(), config.getAdId(), 107, ErrorFormatter.formatError(config.getChannelId(), config.getChannelId(), 107, "adId empty error"), true, config);
            LogUtils.error(new ErrorInfo2(107, "adId empty error"), true);
            config.recordEvent("6", System.currentTimeMillis());
        }
        else
        {
            if (rewardAd != null)
            {
                rewardAd.exec();
            }
            else
            {
                reset();
                provider.failChannel(config.getChannelId(), scene, config.getAppId(), config.getAdId(), 105, ErrorFormatter.formatError(config.getChannelId(), config.getChannelId(), 105, "ad api object null"), false, config);
                LogUtils.error(tag, new ErrorInfo2(105, "ad api object null"));
                config.recordEvent("6", System.currentTimeMillis());
            }
        }
        return this;
    }

    public RewardVideoAdWrapper initAd()
    {
        // The object is created only when none exists, so repeated calls reuse it until onADClose
        // clears it.
        if (rewardAd == null)
        {
            try
            {
                config.recordEvent("1", System.currentTimeMillis());
                // Registers this wrapper as the SDK listener, so every callback below refers to
                // this rewardAd.
                rewardAd = new FnGdtRewardAd(context,  unitId, config.getAdId(), this);
                rewardAd.init();
            }
            catch (ClassNotFoundException ex)
            {
                // Each reflective failure resets the flags and reports code 106 with a prefix
                // naming the kind of failure.
                reset();
                provider.failChannel(config.getChannelId(), scene, config.getAppId(), config.getAdId(), 106, ErrorFormatter.formatError(config.getChannelId(), config.getChannelId(), 106, "No channel package at present " + ex.getMessage()), false, config);
                LogUtils.error(tag, new ErrorInfo2(106, "No channel package at present " + ex.getMessage()));
                config.recordEvent("6", System.currentTimeMillis());
            }
            catch (NoSuchMethodException ex)
            {
                reset();
                provider.failChannel(config.getChannelId(), scene, config.getAppId(), config.getAdId(), 106, ErrorFormatter.formatError(config.getChannelId(), config.getChannelId(), 106, "Channel interface error " + ex.getMessage()), false, config);
                LogUtils.error(tag, new ErrorInfo2(106, "Channel interface error " + ex.getMessage()));
                config.recordEvent("6", System.currentTimeMillis());
            }
            catch (IllegalAccessException | InvocationTargetException ex)
            {
                reset();
                provider.failChannel(config.getChannelId(), scene, config.getAppId(), config.getAdId(), 106, ErrorFormatter.formatError(config.getChannelId(), config.getChannelId(), 106, "unknown error " + ex.getMessage()), false, config);
                LogUtils.error(tag, new ErrorInfo2(106, "unknown error " + ex.getMessage()));
                config.recordEvent("6", System.currentTimeMillis());
            }
            catch (InstantiationException ex)
            {
                reset();
                provider.failChannel(config.getChannelId(), scene, config.getAppId(), config.getAdId(), 106, ErrorFormatter.formatError(config.getChannelId(), config.getChannelId(), 106, "class init error " + ex.getMessage()), false, config);
                LogUtils.error(tag, new ErrorInfo2(106, "class init error " + ex.getMessage()));
                config.recordEvent("6", System.currentTimeMillis());
            }
        }
        return this;
    }

    @Override
    public RewardVideoAdWrapper call(boolean win, int price, int secondPrice)
    {
        // Shows only on a winning bid; a loss returns this without any action.
        if (win)
        {
            showAd();
        }
        return this;
    }

    /**
     * Final, so the call in the constructor cannot reach a subclass override.
     */
    public final void reset()
    {
        adLoaded = false;
        videoCached = false;
    }

    @Override
    public RewardVideoAdWrapper show()
    {
        showAd();
        return this;
    }

    /**
     * Shows only when the inner ad object exists and reports isValid; otherwise it does nothing
     * and reports nothing. It is not posted to a UI thread.
     */
    public void showAd()
    {
        if (rewardAd != null)
        {
            if (rewardAd.rewardVideoAD != null && rewardAd.rewardVideoAD.isValid())
            {
                rewardAd.rewardVideoAD.showAD();
            }
        }
    }

    @Override
    public void onADClick()
    {
        LogUtils.debug(tag,"onADClick");
        if (listener != null)
        {
            listener.onBannerShow(config);
        }
    }

    @Override
    public void onADClose()
    {
        LogUtils.debug(tag,"onADClose");
        if (rewardAd != null)
        {
            // Dropping the reference means the next load reports "ad api object null" until initAd
            // builds a new object.
            rewardAd = null;
        }
        if (listener != null)
        {
            listener.onBannerClick(config);
        }
    }

    @Override
    public void onADExpose()
    {
        config.recordEvent("2", System.currentTimeMillis());
        LogUtils.debug(tag, "onADExpose");
        if (listener != null)
        {
            listener.onBannerRefresh(config);
        }
    }

    @Override
    public void onADLoad()
    {
        // The flag is set before the provider is consulted. The shouldStartNext result here only
        // decides whether a debug line is written.
        adLoaded = true;
        if (provider.shouldStartNext(config.getChannelId(), scene, config.getAppId(), config.getAdId()))
        {
            LogUtils.debug(tag,"onADLoad");
        }
    }

    @Override
    public void onADShow()
    {
        LogUtils.debug(tag,"onADShow");
        if (listener != null)
        {
            listener.onBannerExpose(config);
        }
    }

    @Override
    public void onError(int code, String msg)
    {
        // Clears both flags, then reports 107 with the flag true, passing the SDK code and message
        // to formatError. For example, code=3 and msg="none" log "[tag] onError, 3, none".
        reset();
        provider.failChannel(config.getChannelId(), scene, config.getAppId(), config.getAdId(), 107, ErrorFormatter.formatError(config.getChannelId(), config.getChannelId(), code, msg), true, config);
        LogUtils.error(tag, new ErrorInfo2(107, String.format("[%s] onError, %d, %s", tag, code, msg)));
        config.recordEvent("6", System.currentTimeMillis());
    }

    @Override
    public void onRequest()
    {
        if (listener != null)
        {
            listener.onBannerReady(config);
        }
    }

    @Override
    public void onReward(Map informationMap)
    {
        config.recordEvent("5", System.currentTimeMillis());
        LogUtils.debug(tag,"onReward");
        if (listener != null)
        {
            listener.onBannerDislike(config);
        }
    }

    @Override
    public void onVideoCached()
    {
        videoCached = true;
        // As in onADLoad, shouldStartNext only gates the debug line; the show logic below runs
        // either way.
        if (provider.shouldStartNext(config.getChannelId(), scene, config.getAppId(), config.getAdId()))
        {
            LogUtils.debug(tag,"onVideoCached");
        }
        // This dereferences rewardAd directly. Only a valid inner ad object continues; a null or
        // invalid one is reported as 105.
        if (rewardAd.rewardVideoAD != null && rewardAd.rewardVideoAD.isValid())
        {
            config.recordEvent("22", System.currentTimeMillis());
            // The provider's checkChannels result decides whether this cached video may be shown;
            // when it returns false, only the eCPM step runs.
            if (provider.checkChannels(config.getChannelId(), scene, config.getAppId(), config.getAdId()))
            {
                // Either hand the ad to the loader to show later, or show it right away
                if (config.deferShow)
                {
                    if (listener != null)
                    {
                        listener.onBannerClose(config);
                    }
                    // Deferred path: the listener is told first, then the wrapper is handed to the
                    // provider with ShowStatus.TIME and a 0L value, so the provider can later call
                    // show or call.
                    provider.notifyLoad(self, AdModule.ShowStatus.TIME, 0L, config.getChannelId(), scene, config.getAppId(), config.getAdId());
                }
                else
                {
                    if (listener != null)
                    {
                        listener.onBannerClose(config);
                    }
                    // Immediate path: the listener is notified before the show call, matching the
                    // order in the deferred branch.
                    rewardAd.show();
                }
            }
            // Report the eCPM only when the loader takes part in bidding
            if (provider instanceof AdTypeMarker)
            {
                // The eCPM is reported whether or not checkChannels passed, but only when the
                // provider is an AdTypeMarker.
                provider.updateChannel(rewardAd.rewardVideoAD.getECPM(), scene, config, this);
            }
        }
        else
        {
            // Unlike onError, this failure does not reset the flags, so videoCached stays true.
            provider.failChannel(config.getChannelId(), scene, config.getAppId(), config.getAdId(), 105, ErrorFormatter.formatError(config.getChannelId(), config.getChannelId(), 105, "ad api object null"), false, config);
            LogUtils.error(tag, new ErrorInfo2(105, "ad api object null"));
            config.recordEvent("6", System.currentTimeMillis());
        }
    }

    @Override
    public void onVideoComplete()
    {
        LogUtils.debug(tag,"onVideoComplete");
        if (listener != null)
        {
            listener.onBannerLoad(config);
        }
    }
}
