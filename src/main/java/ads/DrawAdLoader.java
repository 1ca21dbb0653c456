/*
 * Requests draw ads from the Ks SDK and wraps each returned ad in an AcDrawData, whose interaction
 * events are forwarded to a DrawAdListener. initSdk looks up the load manager by reflection and
 * initializes the SDK with the request's app id. requestDrawAd then clamps the ad count, builds a
 * scene from the numeric ad id and starts an asynchronous load, whose results arrive in
 * drawAdListener. Failures at any stage go to the inherited provider with a code and are logged,
 * and most of those paths also record event "6". Static accessors give the anonymous listeners
 * access to instance state.
 */
package ads;

import android.app.Activity;
import android.text.TextUtils;

import com.belvovik.sdk.api.draw.AcDrawData;
import com.belvovik.sdk.common.helper.LogUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import ad.BaseAdLoader;
import adapter.ReflectBase;
import ad.info.ErrorInfo2;
import listener.DrawAdListener;
import model.AdInfo2;
import device.info.ErrorFormatter;

public class DrawAdLoader extends ReflectBase {

    public String logTag = "";
    public String sceneTag = "";
    public String sdkPackage = "";
    public Activity activity;
    public String slotId = "";
    /**
     * The constructor overwrites this default of 1, and requestDrawAd clamps the value into 1..5
     * and writes it back.
     */
    public int adNum = 1;
    public AdInfo2 adRequest;
    public DrawAdListener listener;
    public KsLoadManager loadManager;

    /**
     * 构造方法
     */
    public DrawAdLoader(Activity activity, String logTag, String sceneTag, String sdkPackage, String slotId
            , AdInfo2 adRequest, int adNum, DrawAdListener listener) {
        // Only stores the arguments. adRequest must be non-null, because initSdk and requestDrawAd
        // dereference it at once.
        this.activity = activity;
        this.logTag = logTag;
        this.sceneTag = sceneTag;
        this.sdkPackage = sdkPackage;
        this.slotId = slotId;
        this.adRequest = adRequest;
        this.adNum = adNum;
        this.listener = listener;
    }

    /**
     * 获取 KsLoadManager 并初始化快手SDK
     */
    public DrawAdLoader initSdk() {
        // Unlike ContentPageLoader.initLoadManager, this does not check loadManager first, so each
        // call repeats both the lookup and the SDK init.
        try {
            // Event "1" is recorded before the lookup, so it appears even when the lookup fails.
            adRequest.recordEvent("1", System.currentTimeMillis());
            // 通过反射获取 KsLoadManager
            Method m = findMethod(String.format("%s.%s", sdkPackage, "api.KsAdSDK"), "getLoadManager");
            // A null target is used because getLoadManager is static, and the null argument array
            // means no arguments.
            loadManager = (KsLoadManager) m.invoke(null, null);
            // KsAdSDK.init is called directly rather than by reflection, and only after the lookup
            // succeeds, because any reflection exception jumps past it. The app id comes from the
            // request.
            KsAdSDK.init(activity, new SdkConfig.Builder()
                    .appId(adRequest.getAppId())
                    .appName("测试demo")
                    .nightThemeStyleAssetsFileName("ks_adsdk_night_styles.xml")
                    .showNotification(true)
                    .debug(true)
                    .setInitCallback(new KsInitCallback() {
                        @Override
                        public void onFail(int i, String s) {
                            // An init failure is only logged: nothing is reported to the provider
                            // or the listener, and loadManager keeps whatever the lookup returned.
                            LogUtils.debug("ksadsdk", "init fail code:"+i+"--msg:"+s);
                        }

                        @Override
                        public void onSuccess() {
                            LogUtils.debug("ksadsdk", "init success");
                        }
                    }).build());
        } catch (NoSuchMethodException | ClassNotFoundException e) {
            // Both a missing method and a missing class lead to the same "No channel package"
            // message, code 106 and event "6".
            e.printStackTrace();
            provider.failWithCallback(adRequest.getChannelId(), slotId, adRequest.getAppId(), adRequest.getAdId(),
                    106
                    , ErrorFormatter.formatError(adRequest.getChannelId(), adRequest.getChannelId(), 106, "No channel package at present " + e.getMessage()), false, adRequest);
            LogUtils.error(logTag, new ErrorInfo2(106, "No channel package at present " + e.getMessage()));
            adRequest.recordEvent("6", System.currentTimeMillis());
        } catch (IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
            provider.failWithCallback(adRequest.getChannelId(), slotId, adRequest.getAppId(), adRequest.getAdId(),
                    106
                    , ErrorFormatter.formatError(adRequest.getChannelId(), adRequest.getChannelId(), 106, "unknown error " + e.getMessage()), false, adRequest);
            LogUtils.error(logTag, new ErrorInfo2(106, "unknown error " + e.getMessage()));
            adRequest.recordEvent("6", System.currentTimeMillis());
        }
        return this;
    }

    /**
     * 加载 Draw 广告
     */
    public DrawAdLoader requestDrawAd() {
        // null and "" both count as empty, and this path passes true as the failure flag.
        if (TextUtils.isEmpty(adRequest.getAdId())) {
            provider.failWithCallback(adRequest.getChannelId(), slotId, adRequest.getAppId(), adRequest.getAdId(),
                    107
                    , ErrorFormatter.formatError(adRequest.getChannelId()
                            , adRequest.getChannelId(),
                            107, "adId empty error"), true, adRequest);
            LogUtils.error(logTag, new ErrorInfo2(107, "adId empty error"));
            adRequest.recordEvent("6", System.currentTimeMillis());
        } else {
            // loadManager is set only by initSdk, so without that call this falls through to the
            // 105 branch.
            if (loadManager != null) {
                try {
                    // adNum 限制在 1~5
                    if (adNum <= 0) {
                        adNum = 1;
                    }
                    if (adNum > 5) {
                        adNum = 5;
                    }
                    // 通过反射创建 KsScene.Builder
                    Constructor builderConstructor = findConstructor(String.format("%s.%s", sdkPackage, "api.KsScene$Builder"), long.class);
                    // Long.valueOf parses the id as decimal. A non-numeric id throws
                    // NumberFormatException, which none of these catch clauses handle, so it
                    // reaches the caller.
                    KsScene.Builder builder = (KsScene.Builder) builderConstructor.newInstance(Long.valueOf(adRequest.getAdId()));
                    // The count must be set on the builder before build, because the built scene
                    // carries it into the load.
                    builder.adNum(adNum);
                    KsScene scene = builder.build();
                    if (listener != null) {
                        // Fires before the load starts, so the listener hears of the attempt even
                        // though results come later.
                        listener.onDrawReady(adRequest);
                    }
                    // The load is asynchronous: requestDrawAd returns at once, and the ads or the
                    // error arrive in drawAdListener.
                    loadManager.loadDrawAd(scene, drawAdListener);
                } catch (NoSuchMethodException e) {
                    provider.failWithCallback(adRequest.getChannelId(), slotId, adRequest.getAppId(), adRequest.getAdId(),
                            106
                            , ErrorFormatter.formatError(adRequest.getChannelId(), adRequest.getChannelId(), 106, "Channel interface error " + e.getMessage()), false, adRequest);
                    LogUtils.error(logTag, new ErrorInfo2(106, "Channel interface error " + e.getMessage()));
                    adRequest.recordEvent("6", System.currentTimeMillis());
                } catch (ClassNotFoundException e) {
                    provider.failWithCallback(adRequest.getChannelId(), slotId, adRequest.getAppId(), adRequest.getAdId(),
                            106
                            , ErrorFormatter.formatError(adRequest.getChannelId(), adRequest.getChannelId(), 106, "No channel package at present " + e.getMessage()), false, adRequest);
                    LogUtils.error(logTag, new ErrorInfo2(106, "No channel package at present " + e.getMessage()));
                    adRequest.recordEvent("6", System.currentTimeMillis());
                } catch (IllegalAccessException | InvocationTargetException e) {
                    provider.failWithCallback(adRequest.getChannelId(), slotId, adRequest.getAppId(), adRequest.getAdId(),
                            106
                            , ErrorFormatter.formatError(adRequest.getChannelId(), adRequest.getChannelId(), 106, "unknown error " + e.getMessage()), false, adRequest);
                    LogUtils.error(logTag, new ErrorInfo2(106, "unknown error " + e.getMessage()));
                    adRequest.recordEvent("6", System.currentTimeMillis());
                } catch (InstantiationException e) {
                    provider.failWithCallback(adRequest.getChannelId(), slotId, adRequest.getAppId(), adRequest.getAdId(),
                            106
                            , ErrorFormatter.formatError(adRequest.getChannelId(), adRequest.getChannelId(), 106, "unknown error " + e.getMessage()), false, adRequest);
                    LogUtils.error(logTag, new ErrorInfo2(106, "class init error " + e.getMessage()));
                    adRequest.recordEvent("6", System.currentTimeMillis());
                }
            } else {
                // Reached when initSdk was not called or its lookup failed, and reported as code
                // 105.
                provider.failWithCallback(adRequest.getChannelId(), slotId, adRequest.getAppId(), adRequest.getAdId(),
                        105
                        , ErrorFormatter.formatError(adRequest.getChannelId(), adRequest.getChannelId(), 105, "ad api object null"), false, adRequest);
                LogUtils.error(logTag, new ErrorInfo2(105, "ad api object null"));
                adRequest.recordEvent("6", System.currentTimeMillis());
            }
        }
        return this;
    }

    /**
     * Draw 广告加载回调
     */
    public KsLoadManager.DrawAdListener drawAdListener = new KsLoadManager.DrawAdListener() {

        @Override
        public void onError(int code, String msg) {
            // Reported as code 107, with the SDK's own code and message carried only inside the
            // formatted error and the log text.
            getReporter(DrawAdLoader.this).failWithCallback(getRequest(DrawAdLoader.this).getChannelId(),
                    getSlotId(DrawAdLoader.this), getRequest(DrawAdLoader.this).getAppId(),
                    getRequest(DrawAdLoader.this).getAdId(), 107
                    , ErrorFormatter.formatError(getRequest(DrawAdLoader.this).getChannelId()
                            , getRequest(DrawAdLoader.this).getChannelId(), code, msg), true, getRequest(DrawAdLoader.this));
            LogUtils.error(getTag(DrawAdLoader.this), new ErrorInfo2(107, String.format("[%s] onError: on ad error, %d, %s", getTag(DrawAdLoader.this), code, msg)));
            getRequest(DrawAdLoader.this).recordEvent("6", System.currentTimeMillis());
        }

        @Override
        public void onDrawAdLoad(List<KsDrawAd> ksDrawAdList) {
            // A null or empty list is treated as a failure. This path returns without recording
            // event "6" and without calling the listener.
            if (ksDrawAdList == null || ksDrawAdList.isEmpty()) {
                getErrorReporter(DrawAdLoader.this).failWithCallback(getRequest(DrawAdLoader.this).getChannelId()
                        , getSlotId(DrawAdLoader.this), getRequest(DrawAdLoader.this).getAppId(),
                        getRequest(DrawAdLoader.this).getAdId(), 107
                        , ErrorFormatter.formatError(getRequest(DrawAdLoader.this).getChannelId()
                                , getRequest(DrawAdLoader.this).getChannelId(), 107
                                , String.format("[%s] onError: on ad error", getTag(DrawAdLoader.this))), true, getRequest(DrawAdLoader.this));
                LogUtils.error(getTag(DrawAdLoader.this), new ErrorInfo2(107, String.format("[%s] onError: on ad error", getTag(DrawAdLoader.this))));
                return;
            }
            AdInfo2 _adInfo = getRequest(DrawAdLoader.this);
            // Event "22" is recorded before checkChannels, so it appears even when that check
            // returns false.
            _adInfo.recordEvent("22", System.currentTimeMillis());
            boolean result = getSuccessReporter(DrawAdLoader.this)
                    .checkChannels(getRequest(DrawAdLoader.this).getChannelId(),
                            getSlotId(DrawAdLoader.this), getRequest(DrawAdLoader.this).getAppId(),
                            getRequest(DrawAdLoader.this).getAdId());
            // When the check returns false, no AcDrawData is built, the listener hears nothing,
            // and the SDK ads are dropped.
            if (result) {
                List<AcDrawData> dataList = new ArrayList<>();
                //渲染接口列表
                for (int i = 0; i < ksDrawAdList.size(); i++) {
                    KsDrawAd ksDrawAd = ksDrawAdList.get(i);
                    // Declared final so that each anonymous interaction listener captures its own
                    // wrapper; events from the second ad therefore report the second AcDrawData.
                    final AcDrawData drawData = new AcDrawData();
                    drawData.setType(AcDrawData.FLOW_TYPE_KS);
                    drawData.setItem(ksDrawAd);
                    // Positions are one-based: a list of three ads gets positions 1, 2 and 3.
                    drawData.setPosition(i + 1);
                    dataList.add(drawData);
                    //bind listener
                    ksDrawAd.setAdInteractionListener(new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            // Records event "2" on show even when no listener is set.
                            getRequest(DrawAdLoader.this).recordEvent("2", System.currentTimeMillis());
                            if (getListener(DrawAdLoader.this) != null) {
                                getListener(DrawAdLoader.this).onDrawDownload(drawData, getRequest(DrawAdLoader.this));
                            }
                        }

                        @Override
                        public void onAdClicked() {
                            // Records event "3" on click even when no listener is set.
                            getRequest(DrawAdLoader.this).recordEvent("3", System.currentTimeMillis());
                            if (getListener(DrawAdLoader.this) != null) {
                                getListener(DrawAdLoader.this).onDrawComplete(drawData, getRequest(DrawAdLoader.this));
                            }
                        }

                        @Override
                        public void onVideoPlayStart() {
                            // This and the remaining video callbacks only forward to the listener
                            // and record no events.
                            if (getListener(DrawAdLoader.this) != null) {
                                getListener(DrawAdLoader.this).onDrawPlay(drawData, getRequest(DrawAdLoader.this));
                            }
                        }

                        @Override
                        public void onVideoPlayPause() {
                            if (getListener(DrawAdLoader.this) != null) {
                                getListener(DrawAdLoader.this).onDrawClose(drawData, getRequest(DrawAdLoader.this));
                            }
                        }

                        @Override
                        public void onVideoPlayResume() {
                            if (getListener(DrawAdLoader.this) != null) {
                                getListener(DrawAdLoader.this).onDrawShow(drawData, getRequest(DrawAdLoader.this));
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            if (getListener(DrawAdLoader.this) != null) {
                                getListener(DrawAdLoader.this).onDrawClick(drawData, getRequest(DrawAdLoader.this));
                            }
                        }

                        @Override
                        public void onVideoPlayError() {
                            if (getListener(DrawAdLoader.this) != null) {
                                getListener(DrawAdLoader.this).onDrawPause(drawData, getRequest(DrawAdLoader.this));
                            }
                        }
                    });
                }
                //回调
                if (getListener(DrawAdLoader.this) != null) {
                    // The list is delivered once, holding every ad. With no listener set, the
                    // built list is simply discarded.
                    getListener(DrawAdLoader.this).onDrawListLoaded(dataList, getRequest(DrawAdLoader.this));
                }
            }
        }
    };

    /**
     * 获取上报
     */
    public static BaseAdLoader getReporter(DrawAdLoader client) {
        // getReporter, getErrorReporter and getSuccessReporter all return this same inherited
        // provider.
        return client.provider;
    }

    /**
     * 获取广告信息
     */
    public static AdInfo2 getRequest(DrawAdLoader client) {
        return client.adRequest;
    }

    /**
     * 获取slotId
     */
    public static String getSlotId(DrawAdLoader client) {
        return client.slotId;
    }

    /**
     * 获取基类事件
     */
    public static BaseAdLoader getErrorReporter(DrawAdLoader client) {
        return client.provider;
    }

    /**
     * 获取日志标签
     */
    public static String getTag(DrawAdLoader client) {
        // The tag is used both as the log tag and inside the formatted error messages.
        return client.logTag;
    }

    /**
     * 获取基类成功上报
     */
    public static BaseAdLoader getSuccessReporter(DrawAdLoader client) {
        return client.provider;
    }

    /**
     * 获取事件接口
     */
    public static DrawAdListener getListener(DrawAdLoader client) {
        return client.listener;
    }

    /**
     * Does no work and returns this, so it can sit in a call chain without effect.
     */
    @Override
    public DrawAdLoader show() {
        return this;
    }
}
