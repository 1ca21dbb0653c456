/*
 * Wraps one full-screen video ad slot of the openadsdk SDK. initAd finds the SDK's ad manager by
 * reflection under sdkPackage and builds the TTAdNative client and the AdSlot, and loadAd then
 * sends the request with fullScreenAdListener. That listener shows the ad as soon as its video is
 * cached, if provider.checkChannels accepts it, and passes show, click, close, completion and skip
 * events to the InterstitialAdListener2. Each failure path calls provider.failWithCallback, logs
 * an ErrorInfo2 and records event "6" on the request. Callers must run initAd before loadAd, or
 * loadAd reports error 105.
 */
package ads2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import ad.info.ErrorInfo2;
import adapter.ReflectBase;
import model.AdInfo2;
import com.belvovik.sdk.common.helper.LogUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import device.info.ErrorFormatter;
import listener.InterstitialAdListener2;

import java.lang.reflect.InvocationTargetException;

/**
 * 穿山甲全屏广告加载器，对应一个视频全屏广告位
 */
public class FullScreenVideoAdLoader2 extends ReflectBase {

    /**
     * Created once by initAd and reused afterwards; while it is non-null, later initAd calls skip
     * all setup.
     */
    public TTAdNative adApi;
    public Activity activity;
    /**
     * Built in initAd from request.getAdId() with load type LOAD; loadAd sends no request while it
     * is null.
     */
    public AdSlot adSlot;

    public String logTag = "";
    public String platformName = "";
    public String sdkPackage = "";
    public String slotId = "";

    /**
     * Supplies the channel, app and ad ids for every report, and is the object on which every
     * event is recorded.
     */
    public AdInfo2 request;

    /**
     * 广告回调
     */
    public InterstitialAdListener2 callback;

    /**
     * Only stores references; no SDK work happens until initAd is called.
     */
    public FullScreenVideoAdLoader2(Activity activity, String logTag, String platformName, String sdkPackage, String slotId, AdInfo2 request, InterstitialAdListener2 callback) {
        this.logTag = logTag;
        this.platformName = platformName;
        this.sdkPackage = sdkPackage;
        this.activity = activity;
        this.slotId = slotId;
        this.request = request;
        this.callback = callback;
    }

    /**
     * Returns itself without displaying anything; display is started from the cached-video
     * callback instead.
     */
    @Override
    public FullScreenVideoAdLoader2 show() {
        return this;
    }

    /**
     * 穿山甲，初始化全屏视频广告Api
     */
    public FullScreenVideoAdLoader2 initAd() {

        // If an earlier call set adApi but then failed while building adSlot, this guard blocks
        // any retry, and loadAd reports 105 because adSlot is still null.
        if (adApi == null) {
            try {

                // Event "1" is stamped before any reflection, so a failed init still has a start
                // time to pair with the "6" recorded in the catch blocks.
                request.recordEvent("1", System.currentTimeMillis());

                // The static getAdManager is invoked with a null target. Its class name is
                // sdkPackage plus ".TTAdSdk", so an absent SDK class surfaces as
                // ClassNotFoundException below.
                Object instance = findMethod(String.format("%s.%s", sdkPackage, "TTAdSdk"), "getAdManager").invoke(null, null);
                // The permission request runs on the manager before the native client is created,
                // and both calls use the activity as their context.
                findMethod("com.bytedance.sdk.openadsdk.TTAdManager", "requestPermissionIfNecessary", Context.class).invoke(instance, activity);
                adApi = (TTAdNative) findMethod("com.bytedance.sdk.openadsdk.TTAdManager", "createAdNative", Context.class).invoke(instance, activity);
                // The builder class is resolved under sdkPackage but cast to the compiled
                // AdSlot.Builder. If sdkPackage names a different package, the cast throws
                // ClassCastException, which none of these catch blocks handle.
                adSlot = ((AdSlot.Builder) findConstructor(String.format("%s.%s", sdkPackage, "AdSlot$Builder")).newInstance())
                        .setAdLoadType(TTAdLoadType.LOAD).setCodeId(request.getAdId()).build();
            } catch (NoSuchMethodException e) {
                // Each catch reports code 106 with a different message prefix and passes false as
                // the flag. It leaves adApi and adSlot as they were.
                provider.failWithCallback(request.getChannelId(), this.slotId, this.request.getAppId(), this.request.getAdId(), 106, ErrorFormatter.formatError(request.getChannelId(), request.getChannelId(), 106, "No channel package at present " + e.getMessage()), false, request);
                LogUtils.error(logTag, new ErrorInfo2(106, "No channel package at present " + e.getMessage()));
                request.recordEvent("6", System.currentTimeMillis());
            } catch (ClassNotFoundException e) {
                provider.failWithCallback(request.getChannelId(), this.slotId, this.request.getAppId(), this.request.getAdId(), 106, ErrorFormatter.formatError(request.getChannelId(), request.getChannelId(), 106, "Channel interface error " + e.getMessage()), false, request);
                LogUtils.error(logTag, new ErrorInfo2(106, "Channel interface error " + e.getMessage()));
                request.recordEvent("6", System.currentTimeMillis());
            } catch (IllegalAccessException | InvocationTargetException | InstantiationException e) {
                provider.failWithCallback(request.getChannelId(), this.slotId, this.request.getAppId(), this.request.getAdId(), 106, ErrorFormatter.formatError(request.getChannelId(), request.getChannelId(), 106, "unknown error " + e.getMessage()), false, request);
                LogUtils.error(logTag, new ErrorInfo2(106, "unknown error " + e.getMessage()));
                request.recordEvent("6", System.currentTimeMillis());
            }
        }
        return this;
    }

    /**
     * 穿山甲，加载全屏广告
     */
    public FullScreenVideoAdLoader2 loadAd() {
        // TextUtils.isEmpty treats both null and "" as empty. Either one reports 107 with the flag
        // true, and no request is sent.
        if (TextUtils.isEmpty(request.getAdId())) {
            provider.failWithCallback(request.getChannelId(), this.slotId, this.request.getAppId(), this.request.getAdId(), 107, ErrorFormatter.formatError(request.getChannelId(), request.getChannelId(), 106, "adId empty error"), true, request);
            LogUtils.error(logTag, new ErrorInfo2(107, "adId empty error"));
            request.recordEvent("6", System.currentTimeMillis());
        } else {
            // Both objects must exist, and only a fully successful initAd sets adSlot.
            if (adApi != null && adSlot != null) {
                if (callback != null) {
                    // Fires before the SDK request is issued, so it always comes ahead of any load
                    // result reported through fullScreenAdListener.
                    callback.onAdReady(request);
                }
                //请求广告，调用load广告请求接口
                adApi.loadFullScreenVideoAd(adSlot, fullScreenAdListener);
            } else {
                // Reached when initAd was never called or failed; reports 105 with the flag false.
                provider.failWithCallback(request.getChannelId(), this.slotId, this.request.getAppId(), this.request.getAdId(), 105, ErrorFormatter.formatError(request.getChannelId(), request.getChannelId(), 105, "ad api object null"), false, request);
                LogUtils.error(logTag, new ErrorInfo2(105, "ad api object null"));
                request.recordEvent("6", System.currentTimeMillis());
            }
        }
        return this;
    }

    /**
     * 穿山甲，全屏视频广告加载监听
     */
    public final TTAdNative.FullScreenVideoAdListener fullScreenAdListener = new TTAdNative.FullScreenVideoAdListener() {
        @Override
        public void onError(int code, String message) {
            // SDK failures are reported locally as 107, while the SDK's own code and message go
            // into the formatted error text.
            provider.failWithCallback(request.getChannelId(), slotId, request.getAppId(), request.getAdId(), 107, ErrorFormatter.formatError(request.getChannelId(), request.getChannelId(), code, message), true, request);
            LogUtils.error(logTag, new ErrorInfo2(107, String.format("onError: on ad error, %d, %s", code, message)));
            request.recordEvent("6", System.currentTimeMillis());
        }
        //视频缓存成功回调
        @Override
        public void onFullScreenVideoCached() {
        }

        //视频缓存成功回调
        @Override
        public void onFullScreenVideoCached(final TTFullScreenVideoAd ad) {
            // Stamps event "22" on every cache notification, even when checkChannels then stops
            // the display.
            request.recordEvent("22", System.currentTimeMillis());
            // The ad is shown directly from this callback, but only when checkChannels accepts
            // this channel, slot, app and ad combination and the SDK passed a non-null ad.
            if (provider.checkChannels(request.getChannelId(), slotId, request.getAppId(), request.getAdId())) {
                if (ad != null) {
                    ad.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                }
            }


        }

        //视频广告素材物料加载成功
        @Override
        public void onFullScreenVideoAdLoad(final TTFullScreenVideoAd ad) {
            // Attaches interaction and download listeners to the loaded ad object; display itself
            // waits for the cached callback above.
            LogUtils.debug(logTag, "onFullScreenVideoAdLoad");
            if (callback != null) {
                callback.onAdClose(request);
            }
            ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdShow() {
                    // Records event "2" when the SDK reports that the ad is on screen.
                    request.recordEvent("2", System.currentTimeMillis());
                    LogUtils.debug(logTag, "onAdShow");
                    if (callback != null) {
                        callback.onPlayEnd(request);
                    }
                }

                @Override
                public void onAdVideoBarClick() {
                    // Event "3" is recorded on a click on the video bar; close, completion and
                    // skip below record no event and are only logged and forwarded.
                    request.recordEvent("3", System.currentTimeMillis());
                    LogUtils.debug(logTag, "onAdVideoBarClick");
                    if (callback != null)
                        callback.onAdShow(request);
                }

                @Override
                public void onAdClose() {
                    LogUtils.debug(logTag, "onAdClose");
                    if (callback != null)
                        callback.onAdClick(request);
                }

                //视频播放完成回调
                @Override
                public void onVideoComplete() {
                    LogUtils.debug(logTag, "onVideoComplete");
                    if (callback != null)
                        callback.onAdSkip(request);
                }

                @Override
                public void onSkippedVideo() {
                    LogUtils.debug(logTag, "onSkippedVideo");
                    if (callback != null)
                        callback.onPlayStart(request);
                }
            });

            // Download progress is only written to the debug log; none of these callbacks touch
            // the request or the listener.
            ad.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {
                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    LogUtils.debug(logTag, "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    LogUtils.debug(logTag, "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    LogUtils.debug(logTag, "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    LogUtils.debug(logTag, "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    LogUtils.debug(logTag, "onInstalled==,fileName=" + fileName + ",appName=" + appName);
                }
            });
        }
    };
}
