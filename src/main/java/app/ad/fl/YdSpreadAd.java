/*
 * Drives a splash ad through two SDK listeners. spreadLoadListener receives the loaded ad and
 * stores it in spreadAd, while spreadListener carries failure, display, click and close events.
 * initSdk builds the SDK object against the container, and showAd requests the load. Rendering
 * goes through the stored spreadAd rather than the builder object. Because show needs spreadAd,
 * its readiness and the container, calling it before onADLoaded reports failure 105.
 */
package app.ad.fl;

import android.app.Activity;
import android.view.ViewGroup;

import com.fl.saas.base.interfaces.AdViewSpreadListener;
import com.fl.saas.base.interfaces.SpreadLoadListener;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.ydsdk.YdSpread;

import ad.base.BaseViewAdTask;
import model.AdInfo2;
import listener.FullScreenAdListener;
import com.belvovik.sdk.common.helper.LogUtils;

/**
 * 优敏开屏加载
 */
public class YdSpreadAd extends BaseViewAdTask {

    public Activity activity6;
    public final FullScreenAdListener callback;
    /**
     * Set only by onADLoaded and null until then.
     */
    public SpreadLoadListener.SpreadAd spreadAd;
    public YdSpread ydSpread;
    public final ViewGroup container7;
    public int ecpm = -1;

    public YdSpreadAd(Activity activity, String algorithm, String pid, String ydType, ViewGroup container, String sourceId, AdInfo2 baseAdBean, FullScreenAdListener callback) {
        super(activity, algorithm, pid, ydType, container, sourceId, baseAdBean);
        this.activity6 = activity;
        this.callback = callback;
        container7 = container;
    }

    public final SpreadLoadListener spreadLoadListener = new SpreadLoadListener() {
        /**
         * 广告填充成功
         *
         */
        @Override
        public void onADLoaded(SpreadAd spreadAd) {
            // Stored before anything else so that show, which may run just below, can find it.
            YdSpreadAd.this.spreadAd = spreadAd;
            adInfo.recordEvent("22", System.currentTimeMillis());
            if (provider.checkChannels(adInfo.getChannelId(),sourceId,adInfo.getAppId(),adInfo.getAdId())){
                if (callback != null) {
                    callback.onAdSkip(adInfo);
                }
                if (!adInfo.deferShow){
                    show();
                }else {
                    provider.notifyError(YdSpreadAd.this);
                }
            }
            if (isViewAd()){
                if (YdSpreadAd.this.spreadAd != null){
                    // If spreadAd is null, the earlier value, initially -1, is what gets sent.
                    ecpm=spreadAd.getEcpm();
                }
                LogUtils.debug(logTag, new StringBuilder().append("p-").append(ecpm).toString());
                provider.updateChannel(ecpm,sourceId,adInfo,YdSpreadAd.this);
            }
        }
    };

    public final AdViewSpreadListener spreadListener = new AdViewSpreadListener() {

        /**
         * 开屏广告请求失败
         *
         * @param error 错误码
         */
        @Override
        public void onAdFailed(YdError error) {
            // Load failures go through reportFailure with the SDK code and a composed message, not
            // through the listener.
            String msg = "error: code:" + error.getCode() + " msg:" + error.getMsg();
            reportFailure(error.getCode(), msg);

        }

        /**
         * 开屏广告显示回调
         */
        @Override
        public void onAdDisplay() {
            adInfo.recordEvent("2", System.currentTimeMillis());
            if (callback != null) {
                callback.onAdClose(adInfo);
            }
        }

        /**
         * 开屏广告点击关闭
         */
        @Override
        public void onAdClose() {
            if (callback != null) {
                callback.onAdClick(adInfo);
            }
        }

        /**
         * 开屏广告点击回调
         */
        @Override
        public void onAdClick(String s) {
            adInfo.recordEvent("3", System.currentTimeMillis());
            if (callback != null) {
                callback.onAdShow(adInfo);
            }
        }
    };

    @Override
    public void showAd() {
        // The listener hears onAdReady before the container check, so it fires even when the
        // request is refused.
        if (callback != null) {
            callback.onAdReady(adInfo);
        }
        // Both the SDK object and the container are required; if either is null, failure 107 is
        // reported.
        if (null != ydSpread && container != null) {
            ydSpread.requestSpread();
        } else {
            reportFailure(107, "\u5e7f\u544a\u5bb9\u5668\u4e3a\u7a7a");
        }
    }

    @Override
    public boolean initSdk() {

        // The container passed here is the same one show later renders into.
        ydSpread = new YdSpread.Builder(activity6)
                .setKey(adInfo.getAdId())
                .setContainer(container)
                .setSpreadLoadListener(spreadLoadListener)
                .setSpreadListener(spreadListener)
                .build();

        LogUtils.debug(logTag, new StringBuilder().append("adBean: ").append(adInfo.toString()).toString());

        return true;
    }

    @Override
    public YdSpreadAd call(boolean win, int price, int secondPrice) {
        if (win) {
            activity6.runOnUiThread(this::show);
        }
        return this;
    }

    @Override
    public YdSpreadAd show() {
        // Any missing piece, or an ad not yet ready, reports failure 105.
        if (null == spreadAd || !spreadAd.isAdReady() || container == null) {
            reportFailure(105, "\u5f00\u5c4f\u5e7f\u544a\u52a0\u8f7d\u5931\u8d25\uff0c\u65e0\u9519\u8bef\u7801");
        } else {
            spreadAd.show(container);
        }
        return this;
    }
}
