/*
 * Wraps an express banner ad whose SDK classes are looked up by name under sdkPackage.
 * initAdNative gets the SDK's ad manager, creates adNative and builds an adSlot sized from the
 * screen width. loadAd then requests a banner with that slot; adListener moves the result to the
 * UI thread, binds interaction, dislike and download callbacks, and renders the first ad. A
 * successful render places the ad view in container if provider.checkChannels agrees. Each failure
 * path calls provider.failWithCallback, logs an ErrorInfo2 and records event "6" on adRecord, so
 * initAdNative must run before loadAd or loadAd reports error 105.
 */
package ads2;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.belvovik.sdk.common.helper.LogUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import adapter.ReflectBase;
import ad.info.ErrorInfo2;
import listener.SplashListener;
import model.AdInfo2;
import device.info.ErrorFormatter;

/**
 * 第三方banner广告封装
 */

public class NativeExpressBannerAd extends ReflectBase {

    public String logTag = "";

    public String placeId = "";

    public String sdkPackage = "";

    /**
     * Set only by initAdNative and left null if the reflective lookup throws before
     * createAdNative, which sends loadAd to its 105 branch.
     */
    public TTAdNative adNative;

    public Activity activity;

    /**
     * Built by initAdNative for one ad whose accepted size is the screen width in dp minus 20,
     * with a height of half that width.
     */
    public AdSlot adSlot;

    /**
     * Receives the rendered banner view; its children are cleared both on render success and when
     * a dislike reason is selected.
     */
    public ViewGroup container;

    public String channelCode = "";

    /**
     * Supplies the channel, app and ad ids for every failure report and collects the timestamped
     * event codes recorded along the way.
     */
    public AdInfo2 adRecord;

    public SplashListener listener;


    /**
     * Only stores its arguments; no SDK object exists until initAdNative is called.
     */
    public NativeExpressBannerAd(Activity activity, String logTag, String placeId, String sdkPackage, ViewGroup container, String channelCode, AdInfo2 adRecord, SplashListener listener) {
        this.logTag = logTag;
        this.placeId = placeId;
        this.sdkPackage = sdkPackage;
        this.activity = activity;
        this.container = container;
        this.channelCode = channelCode;
        this.adRecord = adRecord;
        this.listener = listener;
    }


    /**
     * Does nothing beyond returning this, because the banner appears on its own in onRenderSuccess
     * after loadAd.
     */
    @Override
    public NativeExpressBannerAd show() {
        return this;
    }


    public NativeExpressBannerAd loadAd() {
        // A null or empty ad id stops here before any SDK call and is reported with code 107.
        if (TextUtils.isEmpty(adRecord.getAdId())) {
            provider.failWithCallback(adRecord.getChannelId(), channelCode, adRecord.getAppId(), adRecord.getAdId(),
                    107,
                    ErrorFormatter.formatError(adRecord.getChannelId(), adRecord.getChannelId(), 106, "adId empty error"), true, adRecord);
            LogUtils.error(logTag, new ErrorInfo2(107, "adId empty error"));
            adRecord.recordEvent("6", System.currentTimeMillis());
            return this;
        }
        // Both objects come from initAdNative. The listener's onAdShow fires as soon as the
        // request is sent, before any ad has loaded.
        if (null != adNative && null != adSlot) {
            if (null != listener) {
                listener.onAdShow(adRecord);
            }
            adNative.loadBannerExpressAd(adSlot, adListener);
        } else {
            provider.failWithCallback(adRecord.getChannelId(), channelCode, adRecord.getAppId(), adRecord.getAdId(),
                    105,
                    ErrorFormatter.formatError(adRecord.getChannelId(), adRecord.getChannelId(), 105, "ad api object null"), false, adRecord);
            LogUtils.error(logTag, new ErrorInfo2(105, "ad api object null"));
            adRecord.recordEvent("6", System.currentTimeMillis());
        }
        return this;
    }

    /**
     * Shared by the load request and by onRenderFail, so render failures are reported the same way
     * as load errors, with the SDK's own code and message passed to ErrorFormatter.
     */
    public final TTAdNative.NativeExpressAdListener adListener = new TTAdNative.NativeExpressAdListener() {
        @Override
        public void onError(int code, String message) {
            provider.failWithCallback(adRecord.getChannelId(), channelCode, adRecord.getAppId(), adRecord.getAdId(),
                    107,
                    ErrorFormatter.formatError(adRecord.getChannelId(), adRecord.getChannelId(), code, message), true, adRecord);
            LogUtils.error(logTag, new ErrorInfo2(107, String.format("onError: on ad error, %d, %s", code, message)));
            adRecord.recordEvent("6", System.currentTimeMillis());
        }

        @Override
        public void onNativeExpressAdLoad(final List<TTNativeExpressAd> ads) {
            // A null or empty result returns silently, with no failure report and no event
            // recorded.
            if (null == ads || ads.size() == 0) {
                return;
            }
            // Binding, rendering and the later addView all touch views, so the work is moved to
            // the activity's UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only the first ad is used, which matches the slot's ad count of 1.
                    TTNativeExpressAd ad = ads.get(0);
                    // 30 * 1000 gives a slide interval of 30000 milliseconds.
                    ad.setSlideIntervalTime(30 * 1000);
                    bindListeners(ad);
                    ad.render();
                }
            });
        }
    };

    /**
     * Attaches interaction and dislike callbacks to every ad, and a download listener only for
     * some ads. It must run before render() so that onRenderSuccess and onRenderFail are received.
     */
    public final void bindListeners(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                // A click records event "3" and notifies the listener through onAdReady.
                adRecord.recordEvent("3", System.currentTimeMillis());
                LogUtils.debug(logTag, "onAdClicked");
                if (null != listener) {
                    listener.onAdReady(adRecord);
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                // An impression records event "2" and notifies the listener through onAdClick.
                adRecord.recordEvent("2", System.currentTimeMillis());
                LogUtils.debug(logTag, "onAdShow");
                if (null != listener) {
                    listener.onAdClick(adRecord);
                }
            }

            @Override
            public void onRenderFail(View view, String message, int code) {
                LogUtils.debug(logTag, "onRenderFail");
                adListener.onError(code, message);
            }

            @Override
            public void onRenderSuccess(final View view, float width, float width2) {
                LogUtils.debug(logTag, "onRenderSuccess");
                adRecord.recordEvent("22", System.currentTimeMillis());
                // Event "22" is recorded either way, but the view replaces the container's
                // contents, and onAdClose is sent, only when checkChannels returns true; otherwise
                // the rendered view is not attached.
                if (provider.checkChannels(adRecord.getChannelId(), channelCode, adRecord.getAppId(), adRecord.getAdId())) {
                    container.removeAllViews();
                    container.addView(view);
                    if (null != listener) {
                        listener.onAdClose(adRecord);
                    }
                }

            }
        });
        bindDislikeCallback(ad, false);

        // 只有下载类广告才设置下载监听
        if (ad.getInteractionType() != 4) {
            return;
        }
        // Every download callback only writes a debug log; none reports to the listener or to
        // adRecord.
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.debug(logTag, "onDownloadActive");
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.debug(logTag, "onDownloadPaused");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.debug(logTag, "onDownloadFailed");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                LogUtils.debug(logTag, "onDownloadFinished");
            }

            @Override
            public void onIdle() {
                LogUtils.debug(logTag, "点击开始下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                LogUtils.debug(logTag, "onInstalled");
            }
        });
    }

    /**
     * 点击dislike弹窗
     */
    public final void bindDislikeCallback(TTNativeExpressAd ad, boolean customStyle) {
        // The dislike dialog is tied to the activity. Choosing a reason empties the container and
        // calls onAdSkip, while cancel and show only log.
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                if (null != container) {
                    container.removeAllViews();
                }
                if (null != listener) {
                    listener.onAdSkip(adRecord);
                }
            }

            @Override
            public void onCancel() {
                LogUtils.debug(logTag, "点击取消");
            }

            @Override
            public void onShow() {
                LogUtils.debug(logTag, "dislike onShow");
            }
        });

    }

    public NativeExpressBannerAd initAdNative() {
        // Once adNative is set, later calls do nothing. If an exception comes after
        // createAdNative, adNative stays set while adSlot stays null, so a retry skips setup and
        // loadAd then fails with 105.
        if (null == adNative) {
            try {
                adRecord.recordEvent("1", System.currentTimeMillis());

                DisplayMetrics dm = activity.getResources().getDisplayMetrics();

                String apiClassString = String.format("%s.%s", sdkPackage, "TTAdSdk");
                Method getAdManagerApi = findMethod(apiClassString, "getAdManager");

                // getAdManager is invoked as a static method, hence the null receiver.
                TTAdManager ttAdManager = (TTAdManager) getAdManagerApi.invoke(null, (Object[]) null);

                adNative = ttAdManager.createAdNative(activity);

                //在当前activity中申请权限
                ttAdManager.requestPermissionIfNecessary(activity);

                // Converts the pixel width to dp, for example 1080 pixels at density 3.0 gives
                // 360.
                int expressWidth = (int) (dm.widthPixels / dm.density);

                String adSlotApiClassString = String.format("%s.%s", sdkPackage, "AdSlot$Builder");
                Constructor<?> adSlotApiObjectConstructor = findConstructor(adSlotApiClassString);
                AdSlot.Builder adSlotBuilder = ((AdSlot.Builder) adSlotApiObjectConstructor.newInstance((Object[]) null))
                        .setCodeId(adRecord.getAdId()).setAdCount(1);

                // With 360 dp, the accepted size is 340 by 170, since integer division halves the
                // width.
                int acceptedWidth = expressWidth - 20;
                adSlot = adSlotBuilder.setExpressViewAcceptedSize(acceptedWidth, acceptedWidth / 2).build();

            } catch (NoSuchMethodException e) {
                provider.failWithCallback(adRecord.getChannelId(), channelCode, adRecord.getAppId(), adRecord.getAdId(),
                        106,
                        ErrorFormatter.formatError(adRecord.getChannelId(), adRecord.getChannelId(), 106, "No channel package at present " +
                                e.getMessage()), false, adRecord);
                LogUtils.error(logTag, new ErrorInfo2(106, "No channel package at present " + e.getMessage()));
                adRecord.recordEvent("6", System.currentTimeMillis());
            } catch (ClassNotFoundException e) {
                provider.failWithCallback(adRecord.getChannelId(), channelCode, adRecord.getAppId(), adRecord.getAdId(),
                        106,
                        ErrorFormatter.formatError(adRecord.getChannelId(), adRecord.getChannelId(), 106, "Channel interface error " +
                                e.getMessage()), false, adRecord);
                LogUtils.error(logTag, new ErrorInfo2(106, "Channel interface error " + e.getMessage()));
                adRecord.recordEvent("6", System.currentTimeMillis());
            } catch (IllegalAccessException | InvocationTargetException | InstantiationException e) {
                provider.failWithCallback(adRecord.getChannelId(), channelCode, adRecord.getAppId(), adRecord.getAdId(),
                        106, ErrorFormatter.formatError(adRecord.getChannelId(), adRecord.getChannelId(), 106, "unknown error " + e.getMessage()), false, adRecord);
                LogUtils.error(logTag, new ErrorInfo2(106, "unknown error " + e.getMessage()));
                adRecord.recordEvent("6", System.currentTimeMillis());
            }
        }
        return this;
    }

}
