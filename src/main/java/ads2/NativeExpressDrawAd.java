/*
 * Wraps express draw-feed video ads from an SDK reached by reflection under sdkPackage.
 * initAdNative rebuilds adNative and a full-screen adSlot asking for at most 3 ads. loadAd
 * requests them into drawAdListener. That listener wraps each ad in an AcDrawData with a 1-based
 * position and hands the list to the listener. It then binds video and interaction listeners to
 * each ad and renders it. Failures report through provider.failWithCallback and log an ErrorInfo2;
 * most also record event "6" on adRecord.
 */
package ads2;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.belvovik.sdk.api.draw.AcDrawData;
import com.belvovik.sdk.common.helper.LogUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import adapter.ReflectBase;
import sdk.info.ScreenUtils;
import ad.info.ErrorInfo2;
import listener.DrawAdListener;
import model.AdInfo2;
import device.info.ErrorFormatter;

/**
 * 第三方feed 平台 draw 视频广告封装
 */

public class NativeExpressDrawAd extends ReflectBase {

    public String placeId = "";

    public String logTag = "";
    public String sdkPackage = "";
    public String channelCode = "";

    public TTAdNative adNative;

    public Activity activity;

    public DrawAdListener listener;

    public AdSlot adSlot;

    /**
     * Ads requested per load; initAdNative lowers values above 3 to 3 and leaves smaller ones as
     * given.
     */
    public int drawCount = 1;

    public int index = 0;

    /**
     * Dereferenced throughout without null checks; it collects the timestamped event codes for
     * every stage.
     */
    public AdInfo2 adRecord;

    public NativeExpressDrawAd(Activity activity, String logTag, String placeId, String sdkPackage, String channelCode, AdInfo2 adRecord,
                               int drawCount, DrawAdListener listener) {
        this.activity = activity;
        this.logTag = logTag;
        this.placeId = placeId;
        this.sdkPackage = sdkPackage;
        this.channelCode = channelCode;
        this.adRecord = adRecord;
        this.drawCount = drawCount;
        this.listener = listener;
    }


    @Override
    public NativeExpressDrawAd show() {
        return this;
    }

    /**
     * Only adNative is checked here, and adSlot is passed to the SDK as it is. The results come
     * back through drawAdListener.
     */
    public NativeExpressDrawAd loadAd() {
        // A null or empty ad id stops here with code 107 and the true flag, before any SDK call.
        if (TextUtils.isEmpty(adRecord.getAdId())) {
            provider.failWithCallback(adRecord.getChannelId(), channelCode, adRecord.getAppId(), adRecord.getAdId(),
                    107,
                    ErrorFormatter.formatError(adRecord.getChannelId(), adRecord.getChannelId(), 107, "adId empty error"), true, adRecord);
            LogUtils.error(logTag, new ErrorInfo2(107, "adId empty error"));
            adRecord.recordEvent("6", System.currentTimeMillis());
            return this;
        }
        if (null != adNative) {
            if (null != listener) {
                // onDrawReady fires when the request is sent, before any ads arrive.
                listener.onDrawReady(adRecord);
            }
            adNative.loadExpressDrawFeedAd(adSlot, drawAdListener);
        } else {
            // No adNative means initAdNative was not called or failed early; this reports code 105
            // with the flag false.
            provider.failWithCallback(adRecord.getChannelId(), channelCode, adRecord.getAppId(), adRecord.getAdId(),
                    105,
                    ErrorFormatter.formatError(adRecord.getChannelId(), adRecord.getChannelId(), 105, "ad api object null"), false, adRecord);
            LogUtils.error(logTag, new ErrorInfo2(105, "ad api object null"));
            adRecord.recordEvent("6", System.currentTimeMillis());
        }
        return this;
    }

    /**
     * Not final, so reassigning it before loadAd changes which listener receives the results.
     */
    public TTAdNative.NativeExpressAdListener drawAdListener = new TTAdNative.NativeExpressAdListener() {
        @Override
        public void onError(int code, String message) {
            // The SDK code and message appear only in the formatted text; the reported code is
            // fixed at 107.
            provider.failWithCallback(adRecord.getChannelId(), channelCode, adRecord.getAppId(), adRecord.getAdId(),
                    107,
                    ErrorFormatter.formatError(adRecord.getChannelId(), adRecord.getChannelId(), code, message), true, adRecord);
            LogUtils.error(logTag, new ErrorInfo2(107, String.format("[%s] onError: on ad error, %d, %s", logTag, code, message)));
            adRecord.recordEvent("6", System.currentTimeMillis());
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            // Unlike the banner wrapper, an empty result is reported as a 107 failure, but no
            // event "6" is recorded.
            if (null == ads || ads.isEmpty()) {
                provider.failWithCallback(adRecord.getChannelId(), channelCode, adRecord.getAppId(), adRecord.getAdId(),
                        107,
                        ErrorFormatter.formatError(adRecord.getChannelId(), adRecord.getChannelId(), 107, String.format("[%s] onError: on ad error", logTag)), true, adRecord);
                LogUtils.error(logTag, new ErrorInfo2(107, String.format("[%s] onError: on ad error", logTag)));
                return;
            }
            // Stamped before the channel check, so it is recorded even if the ads are then
            // discarded.
            adRecord.recordEvent("22", System.currentTimeMillis());
            // If provider.checkChannels rejects this channel, app and ad, nothing is wrapped,
            // passed on or rendered.
            if (provider.checkChannels(adRecord.getChannelId(), channelCode, adRecord.getAppId(), adRecord.getAdId())) {
                final List<AcDrawData<TTNativeExpressAd>> drawList = new ArrayList<>();
                // Positions start at 1, so three ads get positions 1, 2 and 3 in SDK order.
                for (int i = 0; i < ads.size(); ++i) {
                    TTNativeExpressAd ad = ads.get(i);
                    AcDrawData<TTNativeExpressAd> drawItem = new AcDrawData<>();
                    drawItem.setType(AcDrawData.FLOW_TYPE_OPEN);
                    drawItem.setItem(ad);
                    drawItem.setPosition(i + 1);
                    drawList.add(drawItem);
                }
                if (null != listener) {
                    // The listener receives the list before any per-ad listener is bound or
                    // render() is called.
                    listener.onDrawListLoaded(drawList, adRecord);
                }

                // Each iteration captures its own final drawData, so video and interaction
                // callbacks report the exact item they belong to.
                for (final AcDrawData<TTNativeExpressAd> drawData : drawList) {
                    // Video events are forwarded as follows: start to onDrawPlay, continue to
                    // onDrawShow, complete to onDrawClick, pause to onDrawClose. Load, error,
                    // progress and retry only log.
                    drawData.getItem().setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
                        @Override
                        public void onVideoLoad() {
                            LogUtils.debug(logTag, "onVideoLoad");
                        }

                        @Override
                        public void onVideoError(int errorCode, int extraCode) {
                            LogUtils.debug(logTag, "onVideoError");
                        }

                        @Override
                        public void onVideoAdStartPlay() {
                            LogUtils.debug(logTag, "onVideoAdStartPlay");
                            if (null != listener) {
                                listener.onDrawPlay(drawData, adRecord);
                            }
                        }

                        @Override
                        public void onVideoAdContinuePlay() {
                            LogUtils.debug(logTag, "onVideoAdContinuePlay");
                            if (null != listener) {
                                listener.onDrawShow(drawData, adRecord);
                            }
                        }

                        @Override
                        public void onProgressUpdate(long currTime, long totalTime) {
                            LogUtils.debug(logTag, "onProgressUpdate");
                        }

                        @Override
                        public void onVideoAdComplete() {
                            LogUtils.debug(logTag, "onVideoAdComplete");
                            if (null != listener) {
                                listener.onDrawClick(drawData, adRecord);
                            }
                        }

                        @Override
                        public void onVideoAdPaused() {
                            LogUtils.debug(logTag, "onVideoAdPaused");
                            if (null != listener) {
                                listener.onDrawClose(drawData, adRecord);
                            }
                        }

                        @Override
                        public void onClickRetry() {
                            LogUtils.debug(logTag, "onClickRetry");
                        }
                    });

                    drawData.getItem().setCanInterruptVideoPlay(true);

                    // A click records event "3" and goes to onDrawComplete. An impression records
                    // event "2" and goes to onDrawDownload.
                    drawData.getItem().setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            adRecord.recordEvent("3", System.currentTimeMillis());
                            LogUtils.debug(logTag, "onAdClicked");
                            if (null != listener) {
                                listener.onDrawComplete(drawData, adRecord);
                            }
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            adRecord.recordEvent("2", System.currentTimeMillis());
                            LogUtils.debug(logTag, "onAdShow");
                            if (null != listener) {
                                listener.onDrawDownload(drawData, adRecord);
                            }
                        }

                        // A render failure is ignored entirely: no log, callback or event.
                        @Override
                        public void onRenderFail(View view, String message, int code) {

                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float width2) {
                            LogUtils.debug(logTag, "onRenderSuccess");
                        }
                    });
                    // Rendering comes last, so both listener sets are in place before any render
                    // or video callback can fire.
                    drawData.getItem().render();
                }
            }
        }
    };


    /**
     * Has no null guard, unlike the banner wrapper. Each call records event "1" and builds a new
     * adNative and adSlot, replacing the previous ones.
     */
    public NativeExpressDrawAd initAdNative() {

        try {
            adRecord.recordEvent("1", System.currentTimeMillis());

            DisplayMetrics dm = activity.getResources().getDisplayMetrics();

            String apiClassString = String.format("%s.%s", sdkPackage, "TTAdSdk");
            Method getAdManagerApi = findMethod(apiClassString, "getAdManager");

            TTAdManager ttAdManager = (TTAdManager) getAdManagerApi.invoke(null, (Object[]) null);

            adNative = ttAdManager.createAdNative(activity);

            //在当前activity中申请权限
            ttAdManager.requestPermissionIfNecessary(activity);

            // For example, sdkPackage "com.bytedance.sdk.openadsdk" yields
            // "com.bytedance.sdk.openadsdk.AdSlot$Builder", the nested Builder class in
            // binary-name form.
            String adSlotApiClassString = String.format("%s.%s", sdkPackage, "AdSlot$Builder");
            Constructor<?> adSlotApiObjectConstructor = findConstructor(adSlotApiClassString);
            AdSlot.Builder adSlotBuilder = (AdSlot.Builder) adSlotApiObjectConstructor.newInstance((Object[]) null);

            // The accepted size is the full screen width and height as reported by ScreenUtils,
            // passed as floats.
            float expressWidth = ScreenUtils.getScreenWidth(activity);
            float expressHeight = ScreenUtils.getScreenHeight(activity);
            // A request for 5 becomes 3; 0 or negative counts pass through unchanged.
            if (drawCount > 3) {
                // 最多请求3条draw广告
                drawCount = 3;
            }

            // The clamped drawCount is applied here, so changing it after this call does not
            // affect the built slot.
            adSlot = adSlotBuilder.setCodeId(adRecord.getAdId()).supportRenderControl()
                    .setExpressViewAcceptedSize(expressWidth, expressHeight).setAdCount(drawCount).build();

        } catch (NoSuchMethodException | ClassNotFoundException e) {
            e.printStackTrace();
            provider.failWithCallback(adRecord.getChannelId(), channelCode, adRecord.getAppId(), adRecord.getAdId(),
                    106,
                    ErrorFormatter.formatError(adRecord.getChannelId(), adRecord.getChannelId(), 106, "No channel package at present " +
                            e.getMessage()), false, adRecord);
            LogUtils.error(logTag, new ErrorInfo2(106, "No channel package at present " + e.getMessage()));
            adRecord.recordEvent("6", System.currentTimeMillis());
        } catch (IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
            provider.failWithCallback(adRecord.getChannelId(), channelCode, adRecord.getAppId(), adRecord.getAdId(),
                    106, ErrorFormatter.formatError(adRecord.getChannelId(), adRecord.getChannelId(), 106, "unknown error " + e.getMessage()), false, adRecord);
            LogUtils.error(logTag, new ErrorInfo2(106, "unknown error " + e.getMessage()));
            adRecord.recordEvent("6", System.currentTimeMillis());
        } catch (InstantiationException e) {
            provider.failWithCallback(adRecord.getChannelId(), channelCode, adRecord.getAppId(), adRecord.getAdId(),
                    106, ErrorFormatter.formatError(adRecord.getChannelId(), adRecord.getChannelId(), 106, "unknown error " + e.getMessage()), false, adRecord);
            LogUtils.error(logTag, new ErrorInfo2(106, "unknown error " + e.getMessage()));
            adRecord.recordEvent("6", System.currentTimeMillis());
        }
        return this;
    }
}
