/*
 * Loads and shows one full-screen video ad from the bytedance open ad SDK for a single AdInfo2
 * entry, and reports outcomes to a RewardAdListener and to the inherited provider. initAdApi must
 * run before loadAd: it reflectively gets the ad manager from the TTAdSdk class under sdkPackage,
 * creates adNative and builds adSlot, and loadAd reports an error while either is still null.
 * loadAd passes adListener to the SDK. When the video is cached and provider.checkChannels passes,
 * the ad is kept in fullScreenAd. It is then either shown at once on the UI thread or, when
 * adInfo.deferShow is set, handed to the provider for a later show(). Each handled failure calls
 * provider.failWithCallback, records event "6" and logs an ErrorInfo2.
 */
package ads2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.belvovik.sdk.common.helper.LogUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import adapter.ReflectBase;
import ad.info.ErrorInfo2;
import device.info.ErrorFormatter;
import model.AdInfo2;
import listener.RewardAdListener;

public class FullScreenAd extends ReflectBase {

    public AdSlot adSlot;
    public TTAdNative adNative;
    public ViewGroup container;
    public Activity activity;
    /**
     * The string settings default to empty, and the constructor overwrites them with its
     * arguments, including null.
     */
    public String logTag = "";
    public String placement = "";
    public String sdkPackage = "";
    public String channel = "";
    public AdInfo2 adInfo;
    public RewardAdListener callback;
    /**
     * Set only by onFullScreenVideoCached after the channel check passes; show() does nothing
     * while this is null.
     */
    public TTFullScreenVideoAd fullScreenAd;
    /**
     * Lets the anonymous adListener pass this outer instance to provider.notifyError.
     */
    public FullScreenAd self;

    /**
     * Only stores its arguments; no SDK object is created here, so adNative and adSlot stay null
     * until initAdApi succeeds.
     */
    public FullScreenAd(Activity activity,
                           String logTag, String placement,
                           String sdkPackage, String channel,
                           AdInfo2 adInfo,
                           RewardAdListener callback) {
        this.logTag = logTag;
        this.placement = placement;
        this.sdkPackage = sdkPackage;
        this.activity = activity;
        this.container = container;
        this.channel = channel;
        this.adInfo = adInfo;
        this.callback = callback;
        this.self = this;
    }

    /**
     * Takes one of three branches: an empty ad id, ready SDK objects, or missing SDK objects.
     * adInfo must be non-null because every branch dereferences it.
     */
    public FullScreenAd loadAd() {
        // TextUtils.isEmpty is true for both null and "", so a missing ad id never reaches the
        // SDK.
        if(TextUtils.isEmpty(adInfo.getAdId())){
            //广告位id为null时，不请求广告，输出错误日志
            provider.failWithCallback(adInfo.getChannelId(),
                    channel,
                    adInfo.getAppId(),
                    adInfo.getAdId(),
                    107,
                    ErrorFormatter.formatError(adInfo.getChannelId(),adInfo.getChannelId(),106,"adId empty error"),
                    true,
                    adInfo);
            // 退出本资源加载
            adInfo.recordEvent("6", System.currentTimeMillis());
            LogUtils.error(logTag, new ErrorInfo2(107, "adId empty error"));
        } else if (this.adNative != null && this.adSlot != null) {
            // 记录当前发起请求的时间
            adInfo.recordEvent("1", System.currentTimeMillis());
            // The listener is told before the request goes out; the SDK answers later and
            // asynchronously on adListener.
            if(this.callback != null){
                this.callback.onRewardReady(adInfo);
            }
            // 发起当前加载资源
            adNative.loadFullScreenVideoAd(adSlot,adListener);
        } else {
            // Reached when initAdApi was never called or failed before both adNative and adSlot
            // were assigned.
            provider.failWithCallback(adInfo.getChannelId(), channel, adInfo.getAppId(), adInfo.getAdId(), 105,
                    ErrorFormatter.formatError(adInfo.getChannelId(),adInfo.getChannelId(),105,"ad api object null"),
                    false,
                    adInfo);
            adInfo.recordEvent("6", System.currentTimeMillis());
            LogUtils.error(logTag, new ErrorInfo2(105, "ad api object null"));
        }
        // Returning this allows chaining, e.g. new FullScreenAd(...).initAdApi().loadAd().
        return this;
    }


    /**
     * Runs its body only while adNative is null, so repeated calls after success do nothing. If
     * the slot step fails after adNative is set, later calls also skip this block, and loadAd
     * takes its null-object branch because adSlot is still null.
     */
    public FullScreenAd initAdApi() {
        if(this.adNative==null){
            try {
                // The class name is built from sdkPackage: with "com.bytedance.sdk.openadsdk" it
                // becomes "com.bytedance.sdk.openadsdk.TTAdSdk".
                Method getAdManager = findMethod(String.format("%s.%s", sdkPackage, "TTAdSdk"), "getAdManager");
                // A null receiver makes this a static call, and the null argument array means no
                // arguments are passed.
                Object adManager = getAdManager.invoke(null, null);

                // Unlike the other lookups, this class name is fixed and does not depend on
                // sdkPackage.
                Method createAdNative = findMethod("com.bytedance.sdk.openadsdk.TTAdManager", "createAdNative", Context.class);
                this.adNative = (TTAdNative) createAdNative.invoke(adManager,activity);

                // "$" is the binary-name separator that reflection needs for the nested Builder
                // class.
                Constructor<?> Builder = findConstructor(String.format("%s.%s", sdkPackage, "AdSlot$Builder"));
                AdSlot.Builder builder = (AdSlot.Builder) Builder.newInstance();

                builder.setAdLoadType(TTAdLoadType.LOAD);
                builder.setCodeId(adInfo.getAdId());//广告位id
                this.adSlot = builder.build();

            } catch (NoSuchMethodException e) {
                // no such method
                provider.failWithCallback(adInfo.getChannelId(), channel, adInfo.getAppId(), adInfo.getAdId(), 106,
                        ErrorFormatter.formatError(adInfo.getChannelId(),adInfo.getChannelId(),106, "No channel package at present " + e.getMessage()),
                        false,
                        adInfo);
                // 退出本资源加载
                adInfo.recordEvent("6", System.currentTimeMillis());
                LogUtils.error(logTag, new ErrorInfo2(106, "No channel package at present " + e.getMessage()));
            } catch (ClassNotFoundException e) {
                // class not found
                provider.failWithCallback(adInfo.getChannelId(), channel, adInfo.getAppId(), adInfo.getAdId(), 106,
                        ErrorFormatter.formatError(adInfo.getChannelId(),adInfo.getChannelId(),106,"Channel interface error " + e.getMessage()),
                        false,
                        adInfo);
                // 退出本资源加载
                adInfo.recordEvent("6", System.currentTimeMillis());
                LogUtils.error(logTag, new ErrorInfo2(106, "Channel interface error " + e.getMessage()));
            } catch (IllegalAccessException | InvocationTargetException | InstantiationException e) {
                // 未知错误
                provider.failWithCallback(adInfo.getChannelId(), channel, adInfo.getAppId(), adInfo.getAdId(), 106,
                        ErrorFormatter.formatError(adInfo.getChannelId(),adInfo.getChannelId(),106,"unknown error " + e.getMessage()),
                        false,
                        adInfo);
                // 退出本资源加载
                adInfo.recordEvent("6", System.currentTimeMillis());
                LogUtils.error(logTag, new ErrorInfo2(106, "unknown error " + e.getMessage()));
            }
        }
        return this;
    }

    /**
     * Shows only an ad that has already been cached and accepted; before that it returns without
     * doing anything.
     */
    @Override
    public FullScreenAd show() {
        if(this.fullScreenAd != null){
            this.fullScreenAd.showFullScreenVideoAd(activity,TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        return this;
    }

    /**
     * The listener is created as a field initializer, before the constructor body runs. It reads
     * adInfo, channel and callback only when the SDK calls back, by which time they are set.
     */
    public final TTAdNative.FullScreenVideoAdListener adListener = new TTAdNative.FullScreenVideoAdListener() {
        @Override
        public void onError(int code, String message) {
            // failWithCallback gets 107 and the true flag, while the formatted text carries the
            // SDK's own code and message.
            provider.failWithCallback(adInfo.getChannelId(),
                    channel,
                    adInfo.getAppId(),
                    adInfo.getAdId(),
                    107,
                    ErrorFormatter.formatError(adInfo.getChannelId(),adInfo.getChannelId(),code,message),
                    true,
                    adInfo);
            // 退出本资源加载
            adInfo.recordEvent("6", System.currentTimeMillis());
            LogUtils.error(logTag, new ErrorInfo2(107, String.format("onError: on ad error, %d, %s",code,message)));
        }

        @Override
        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            LogUtils.debug(logTag,"onFullScreenVideoAdLoad");
            ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                @Override
                public void onAdShow() {
                    LogUtils.debug(logTag,"onAdShow");
                    // Records event "2" with the show time before forwarding to the listener's
                    // onRewardClose.
                    adInfo.recordEvent("2", System.currentTimeMillis());
                    if(callback!=null){
                        callback.onRewardClose(adInfo);
                    }
                }

                @Override
                public void onAdVideoBarClick() {
                    // A click on the video bar is forwarded as onRewardShow.
                    LogUtils.debug(logTag,"onAdVideoBarClick");
                    if(callback!=null){
                        callback.onRewardShow(adInfo);
                    }
                }


                @Override
                public void onAdClose() {
                    // Closing is forwarded as onRewardClick.
                    LogUtils.debug(logTag,"onAdClose");
                    if(callback!=null){
                        callback.onRewardClick(adInfo);
                    }
                }

                @Override
                public void onVideoComplete() {
                    LogUtils.debug(logTag,"onVideoComplete");
                }

                @Override
                public void onSkippedVideo() {
                    LogUtils.debug(logTag,"onSkippedVideo");
                }
            });
            // Download progress is only logged; no state changes and nothing reaches the listener.
            ad.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {

                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    LogUtils.debug(logTag,"onDownloadActive==totalBytes="+totalBytes+",currBytes="+currBytes+",fileName="+fileName+",appName="+appName);
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    LogUtils.debug(logTag,"onDownloadPaused===totalBytes="+totalBytes+",currBytes="+currBytes+",fileName="+fileName+",appName="+appName);
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    LogUtils.debug(logTag,"onDownloadFailed==totalBytes="+totalBytes+",currBytes="+currBytes+",fileName="+fileName+",appName="+appName);
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    LogUtils.debug(logTag,"onDownloadFinished==totalBytes="+totalBytes+",fileName="+fileName+",appName="+appName);
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    LogUtils.debug(logTag,"onInstalled==,fileName="+fileName+",appName="+appName);
                }
            });
        }

        // This no-argument overload does nothing; completion is driven by the overload that
        // receives the ad.
        @Override
        public void onFullScreenVideoCached() {

        }

        // If the channel check fails or ad is null, the ad is dropped with no callback and no
        // failure report.
        @Override
        public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            // 触发加载完成事件
            boolean checkResult = provider.checkChannels(adInfo.getChannelId(),
                    channel,
                    adInfo.getAppId(),
                    adInfo.getAdId());
            if(checkResult && ad !=null){
                if(callback!=null){
                    // onRewardVerify fires before the ad is stored or shown.
                    callback.onRewardVerify(adInfo);
                }
                fullScreenAd = ad;
                if(!adInfo.deferShow){
                    // Without deferred showing, the show is posted to the activity's UI thread
                    // through runOnUiThread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ad.showFullScreenVideoAd(activity,TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                        }
                    });
                }else{
                    // 预加载模式，交由 reporter 处理
                    provider.notifyError(self);
                }
            }
        }
    };
}
