/*
 * Loads and shows one rewarded video from the bytedance open ad SDK for an AdInfo2 entry, and
 * reports progress to a BannerAdListener2 and to the inherited provider. initAdApi must run first:
 * it reflectively gets the TTAdManager, creates adNative and builds an AdSlot sized from the
 * screen. loadAd then requests the video with adListener. When the video is cached, the ad is
 * stored in rewardAd and given an interaction listener. If provider.checkChannels passes, it is
 * shown at once or, under adInfo.deferShow, registered with the provider together with its
 * expiration time for a later show(). Failures in loadAd and initAdApi clear the loading and ready
 * flags, report through provider.failWithCallback and record event "6".
 */
package ads2;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.belvovik.sdk.common.helper.LogUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import adapter.ReflectBase;
import adapter.Showable;
import ad.reward2.AdModule;
import ad.info.ErrorInfo2;
import device.info.ErrorFormatter;
import model.AdInfo2;
import listener.BannerAdListener2;

public class RewardVideoAd2 extends ReflectBase implements Showable {

    public TTAdNative adNative;
    public AdSlot adSlot;
    public String logTag = "";
    public String placement = "";
    public String sdkPackage = "";
    public String channel = "";
    public Activity activity;
    public AdInfo2 adInfo;
    public BannerAdListener2 callback;
    /**
     * Assigned as soon as a video is cached, even if the channel check later fails.
     */
    public TTRewardVideoAd rewardAd;

    /**
     * Volatile so that writes from SDK callback threads are visible to other threads. In this
     * class both flags are written only by resetFlags.
     */
    public volatile boolean loading;
    public volatile boolean ready;

    /**
     * Lets the anonymous adListener pass this outer instance to provider.notifyLoad.
     */
    public RewardVideoAd2 self;

    public RewardVideoAd2(Activity activity,
                          String logTag,
                          String placement,
                          String sdkPackage,
                          String channel,
                          AdInfo2 adInfo,
                          BannerAdListener2 callback) {
        this.activity = activity;
        this.logTag = logTag;
        this.placement = placement;
        this.sdkPackage = sdkPackage;
        this.channel = channel;
        this.adInfo = adInfo;
        this.callback = callback;
        this.self = this;
        // Starts with both flags cleared.
        resetFlags();
    }

    /**
     * Requests a video only when adInfo has a non-empty ad id and adNative exists; otherwise it
     * clears the flags and reports 105 or 107.
     */
    public RewardVideoAd2 loadAd() {
        if(adInfo!=null && !TextUtils.isEmpty(adInfo.getAdId())){
            // Only adNative is checked here; adSlot is built later in the same try block of
            // initAdApi.
            if (this.adNative != null) {
                // 发起当前加载资源
                if(this.callback!=null){
                    // The listener's onBannerReady fires before the request is sent.
                    this.callback.onBannerReady(adInfo);
                }
                adNative.loadRewardVideoAd(adSlot,adListener);
            } else {
                resetFlags();
                provider.failWithCallback(adInfo.getChannelId(), channel, adInfo.getAppId(), adInfo.getAdId(), 105,
                        ErrorFormatter.formatError(adInfo.getChannelId(),adInfo.getChannelId(),105,"ad api object null"),
                        false,
                        adInfo);

                LogUtils.error(logTag, new ErrorInfo2(105, "ad api object null"));
                adInfo.recordEvent("6", System.currentTimeMillis());
            }
        } else {
            //广告位id为null时，不请求广告，输出错误日志
            resetFlags();
            provider.failWithCallback(adInfo.getChannelId(),
                    channel,
                    adInfo.getAppId(),
                    adInfo.getAdId(),
                    107,
                    ErrorFormatter.formatError(adInfo.getChannelId(),adInfo.getChannelId(),107,"adId empty error"),
                    true,
                    adInfo);
            // 退出本资源加载
            LogUtils.error(logTag, new ErrorInfo2(107, "adId empty error"));
            adInfo.recordEvent("6", System.currentTimeMillis());
        }
        return this;
    }

    /**
     * Records event "1" as the request time at the start of initialization, and runs its body only
     * while adNative is null.
     */
    public RewardVideoAd2 initAdApi() {
        if(adNative==null){
            adInfo.recordEvent("1", System.currentTimeMillis());
            try {
                // Screen metrics size the slot: on a 1080x2340 screen the accepted express view
                // size is 1080 by 1170, half the height.
                DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
                // 加载广告逻辑
                Method getAdManager = findMethod(String.format("%s.%s", sdkPackage, "TTAdSdk"), "getAdManager");
                // Only the lookup is reflective; the result is cast straight to TTAdManager, and
                // createAdNative is called directly on it.
                TTAdManager ttAdManager = (TTAdManager) getAdManager.invoke(null,null);

                // 获取广告NativeView
                adNative = ttAdManager.createAdNative(activity);

                // 获取loadConfig
                Constructor<?> Builder = findConstructor(String.format("%s.%s", sdkPackage, "AdSlot$Builder"));
                // "$" is the binary-name separator that reflection needs for the nested Builder
                // class.
                AdSlot.Builder builder = (AdSlot.Builder)Builder.newInstance();
                adSlot = builder.setCodeId(adInfo.getAdId())
                        .setOrientation(1) // 必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                        .setExpressViewAcceptedSize(metrics.widthPixels,metrics.heightPixels / 2)//期望模板广告view的size,单位px
                        .build();

            } catch (ClassNotFoundException e) {
                // class not found
                resetFlags();
                // Unlike FullScreenAd, these catch blocks report and record event "6" but log
                // nothing.
                provider.failWithCallback(adInfo.getChannelId(), channel, adInfo.getAppId(), adInfo.getAdId(), 106,
                        ErrorFormatter.formatError(adInfo.getChannelId(),adInfo.getChannelId(),106,"No channel package at present " + e.getMessage()),
                        false,
                        adInfo);
                // 退出本资源加载
                adInfo.recordEvent("6", System.currentTimeMillis());
            } catch (NoSuchMethodException e) {
                // no such method
                resetFlags();
                provider.failWithCallback(adInfo.getChannelId(), channel, adInfo.getAppId(), adInfo.getAdId(), 106,
                        ErrorFormatter.formatError(adInfo.getChannelId(),adInfo.getChannelId(),106,"Channel interface error " + e.getMessage()),
                        false,
                        adInfo);
                // 退出本资源加载
                adInfo.recordEvent("6", System.currentTimeMillis());
            } catch (IllegalAccessException | InvocationTargetException | InstantiationException e) {
                // 未知错误
                resetFlags();
                provider.failWithCallback(adInfo.getChannelId(), channel, adInfo.getAppId(), adInfo.getAdId(), 106,
                        ErrorFormatter.formatError(adInfo.getChannelId(),adInfo.getChannelId(),106,"unknown error " + e.getMessage()),
                        false,
                        adInfo);
                // 退出本资源加载
                adInfo.recordEvent("6", System.currentTimeMillis());
            }
        }
        return this;
    }

    /**
     * Shows only in deferred mode. With deferShow false, the ad was already shown when it was
     * cached, so this returns without showing anything.
     */
    @Override
    public RewardVideoAd2 show() {
        if(rewardAd!=null){
            if(this.adInfo == null || !this.adInfo.deferShow){
                return this;
            }
            rewardAd.showRewardVideoAd(activity);
        }
        return this;
    }

    /**
     * Final so a subclass cannot change it, since the constructor calls it.
     */
    public final void resetFlags(){
        loading = false;
        ready = false;
    }

    public final TTAdNative.RewardVideoAdListener adListener = new TTAdNative.RewardVideoAdListener() {

        @Override
        public void onError(int code, String message) {
            // failWithCallback gets 107, while the formatted text carries the SDK's own code and
            // message.
            provider.failWithCallback(adInfo.getChannelId(),
                    channel,
                    adInfo.getAppId(),
                    adInfo.getAdId(),
                    107,
                    ErrorFormatter.formatError(adInfo.getChannelId(),adInfo.getChannelId(),code,message),
                    true,
                    adInfo);
            // 退出本资源加载
            LogUtils.error(logTag, new ErrorInfo2(107, String.format("onError: on ad error, %d, %s",code,message)));
            adInfo.recordEvent("6", System.currentTimeMillis());
        }

        // Only logs; the ad is kept by the overload of onRewardVideoCached that receives it.
        @Override
        public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            LogUtils.debug(logTag,"onRewardVideoAdLoad");
        }

        @Override
        public void onRewardVideoCached() {
            LogUtils.debug(logTag,"onRewardVideoCached");
        }

        // Records event "22", then stores the ad before the null check, so a null ad clears any
        // earlier rewardAd.
        @Override
        public void onRewardVideoCached(TTRewardVideoAd ad) {
            adInfo.recordEvent("22", System.currentTimeMillis());
            LogUtils.debug(logTag,"onRewardVideoCached");
            rewardAd = ad;
            if (rewardAd == null) {
                // A null ad ends here, with no listener attached, no channel check and no
                // callback.
                return;
            }
            rewardAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                //激励视频广告与用户交互的生命周期事件的回调
                @Override
                public void onAdShow() {
                    // Records event "2" and then calls onBannerExpose and onBannerRefresh, each
                    // guarded separately against a null callback.
                    adInfo.recordEvent("2", System.currentTimeMillis());
                    LogUtils.debug(logTag,"onAdShow");
                    if(callback!=null){
                        callback.onBannerExpose(adInfo);
                    }
                    if(callback!=null){
                        callback.onBannerRefresh(adInfo);
                    }
                }

                @Override
                public void onAdVideoBarClick() {
                    LogUtils.debug(logTag,"onAdVideoBarClick");
                    // A click on the video bar is forwarded as onBannerShow.
                    if(callback!=null){
                        callback.onBannerShow(adInfo);
                    }
                }

                @Override
                public void onAdClose() {
                    // Closing is forwarded as onBannerClick, the same callback that onSkippedVideo
                    // uses.
                    LogUtils.debug(logTag,"onAdClose");
                    if(callback!=null){
                        callback.onBannerClick(adInfo);
                    }
                }

                //视频播放完成回调
                @Override
                public void onVideoComplete() {
                    LogUtils.debug(logTag,"onVideoComplete");
                    // Completion of playback is forwarded as onBannerLoad.
                    if(callback!=null){
                        callback.onBannerLoad(adInfo);
                    }
                }

                @Override
                public void onVideoError() {
                    LogUtils.debug(logTag,"onVideoError");
                    // Uses 123 both as the reported code and in the formatted text, while the log
                    // entry carries 107.
                    provider.failWithCallback(adInfo.getChannelId(),
                            channel,
                            adInfo.getAppId(),
                            adInfo.getAdId(),
                            123,
                            ErrorFormatter.formatError(adInfo.getChannelId(),adInfo.getChannelId(),123,"sdk video error"),
                            true,
                            adInfo);
                    // 退出本资源加载
                    LogUtils.error(logTag, new ErrorInfo2(107, String.format("onError: on ad error, %d, %s",123,"sdk video error")));
                    adInfo.recordEvent("6", System.currentTimeMillis());
                }

                //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励梳理，rewardName：奖励名称
                @Override
                public void onRewardVerify(boolean rewardVerify,
                                           int rewardAmount,
                                           String rewardName,
                                           int errorCode,
                                           String errorMsg) {
                    // Records event "5" and calls onBannerDislike whatever rewardVerify,
                    // rewardAmount or errorCode hold.
                    adInfo.recordEvent("5", System.currentTimeMillis());
                    LogUtils.debug(logTag,"onRewardVerify");
                    if(callback!=null){
                        callback.onBannerDislike(adInfo);
                    }
                }

                @Override
                public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                    // Only logs; the reward details are not passed on.
                    LogUtils.debug(logTag,"onRewardArrived");
                }

                @Override
                public void onSkippedVideo() {
                    LogUtils.debug(logTag,"onSkippedVideo");
                    // Skipping is forwarded as onBannerClick, the same as closing.
                    if(callback!=null){
                        callback.onBannerClick(adInfo);
                    }
                }
            });

            // 触发加载完成事件
            boolean checkResult = provider.checkChannels(adInfo.getChannelId(),
                    channel,
                    adInfo.getAppId(),
                    adInfo.getAdId());
            // When the check fails, the ad stays in rewardAd but is neither shown nor registered,
            // and no callback fires.
            if(checkResult){
                if(!adInfo.deferShow){
                    if(callback!=null){
                        // Both branches call onBannerClose before showing or registering the ad.
                        callback.onBannerClose(adInfo);
                    }
                    // Shows directly on the thread that delivered this callback, without posting
                    // to the UI thread.
                    rewardAd.showRewardVideoAd(activity);
                }else {
                    if(callback!=null){
                        callback.onBannerClose(adInfo);
                    }
                    // 预加载模式，连同过期时间交由 reporter 处理
                    provider.notifyLoad(self,
                            AdModule.ShowStatus.TIME,
                            rewardAd.getExpirationTimestamp(),
                            adInfo.getChannelId(),
                            channel,
                            adInfo.getAppId(),
                            adInfo.getAdId());
                }
            }
        }
    };
}
