/*
 * Wraps an SDK reward video (YdVideo) as a BaseViewAdTask. initSdk builds the YdVideo from the ad
 * id and the listener, and showAd then requests a video. The listener records event codes on
 * adInfo and forwards each SDK event to the BannerAdListener2 callback. Once prepared, the video
 * is shown at once or deferred through the provider, and view ads report their eCPM. initSdk must
 * run before showAd or show, otherwise ydVideo is null and failure 107 is reported.
 */
package app.ad.fl;

import android.app.Activity;
import android.view.ViewGroup;

import com.fl.saas.base.interfaces.AdViewVideoListener;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.ydsdk.YdVideo;

import ad.base.BaseViewAdTask;
import ad.reward2.AdModule;
import adapter.Showable;
import model.AdInfo2;
import listener.BannerAdListener2;
import com.belvovik.sdk.common.helper.LogUtils;

public class YdRewardVideoAd extends BaseViewAdTask implements Showable {

    /**
     * Null until initSdk builds it, and showAd and show report failure 107 while it is null.
     */
    public YdVideo ydVideo;
    public final BannerAdListener2 callback;
    /**
     * Stays -1 unless onVideoPrepared reads an eCPM from the SDK for a view ad. If ydVideo is null
     * at that point, -1 is what gets logged and passed to updateChannel.
     */
    public int ecpm = -1;
    /**
     * Holds the constructor's activity so initSdk can build the SDK object and show and call can
     * display on it.
     */
    public Activity activity5;
    public YdRewardVideoAd(Activity activity, String algorithm, String pid, String ydType, ViewGroup container, String sourceId, AdInfo2 baseAdBean, BannerAdListener2 callback) {
        super(activity, algorithm, pid, ydType, container, sourceId, baseAdBean);
        this.callback = callback;
        activity5 = activity;
    }

    /**
     * Maps each SDK event to a callback method by this table: close and skip both go to
     * onBannerClick, and reward goes to onBannerDislike. The callback may be null, so every
     * forward is guarded.
     */
    public final AdViewVideoListener videoListener = new AdViewVideoListener() {
        /**
         * 插播视频广告关闭
         */
        @Override
        public void onAdClose() {
            if (callback != null) {
                callback.onBannerClick(adInfo);
            }
        }

        /**
         * 插播视频广告被点击
         */
        @Override
        public void onAdClick(String info) {
            adInfo.recordEvent("3", System.currentTimeMillis());
            if (callback != null) {
                callback.onBannerShow(adInfo);
            }
        }

        /**
         * 视频播放结束
         */
        @Override
        public void onVideoCompleted() {
            if (callback != null) {
                callback.onBannerLoad(adInfo);
            }
        }

        /**
         * 插播视频广告显示
         */
        @Override
        public void onAdShow() {
            adInfo.recordEvent("2",System.currentTimeMillis());
            if (callback != null) {
                callback.onBannerRefresh(adInfo);
            }
        }

        /**
         * 插播视频广告准备好
         */
        @Override
        public void onVideoPrepared() {
            adInfo.recordEvent("22",System.currentTimeMillis());
            // Only when the provider accepts this channel, source, app and ad id does the callback
            // hear of the load and the ad get shown or deferred. Otherwise only the eCPM step
            // below runs.
            if (provider.checkChannels(adInfo.getChannelId(),sourceId,adInfo.getAppId(),adInfo.getAdId())){
                if (callback != null) {
                    callback.onBannerClose(adInfo);
                }
                // With deferShow false the ad plays at once. Otherwise the provider is notified
                // with ShowStatus.TIME and 0L and left to trigger the showing.
                if (!adInfo.deferShow){
                    show();
                }else {
                    provider.notifyLoad(YdRewardVideoAd.this, AdModule.ShowStatus.TIME,0L,adInfo.getChannelId(),sourceId,adInfo.getAppId(),adInfo.getAdId());
                }
            }

            // Runs whether or not checkChannels passed, so the price reaches updateChannel even
            // when the ad is not shown. For example, if getECPM returns 350, the log reads
            // "p-350".
            if (isViewAd()){
                if (ydVideo != null){
                    ecpm=ydVideo.getECPM();
                }
                LogUtils.debug(logTag, new StringBuilder().append("p-").append(ecpm).toString());
                provider.updateChannel(ecpm,sourceId,adInfo,YdRewardVideoAd.this);
            }
        }

        /**
         * 插播视频广告失败
         */
        @Override
        public void onAdFailed(YdError data) {
            // The SDK's code and message are logged and then passed on with an empty first
            // argument.
            LogUtils.debug(logTag, new StringBuilder().append("onAdFailed: ").append(data.getCode()).append(" ").append(data.getMsg()).toString());
            if (callback != null) {
                callback.onError("", data.getCode(), data.getMsg());
            }
        }

        /**
         * 视频奖励回调
         */
        @Override
        public void onVideoReward(double t) {
            adInfo.recordEvent("5",System.currentTimeMillis());
            if (callback != null) {
                callback.onBannerDislike(adInfo);
            }
        }

        /**
         * 跳过插播视频广告时
         */
        @Override
        public void onSkipVideo() {
            if (callback != null) {
                callback.onBannerClick(adInfo);
            }
        }

    };

    @Override
    public void showAd() {
        if (null != ydVideo) {
            // requestRewardVideo only starts loading, and the ad appears later through
            // onVideoPrepared or call.
            ydVideo.requestRewardVideo();
        } else {
            reportFailure(107, "adNative is null");
        }
    }

    @Override
    public boolean initSdk() {

        // Builds the SDK object keyed by adInfo's ad id and wired to videoListener, then returns
        // true with no further check.
        ydVideo = new YdVideo.Builder(activity5)
                .setKey(adInfo.getAdId())
                .setVideoListener(videoListener)
                .build();

        return true;
    }

    @Override
    public YdRewardVideoAd call(boolean win, int price, int secondPrice) {
        // A lost bid does nothing, while a won bid posts show to the activity's UI thread.
        if (win) {
            activity5.runOnUiThread(this::show);
        }
        return this;
    }

    @Override
    public YdRewardVideoAd show() {
        // isReady keeps show from running before the SDK has loaded the video, and in that case
        // failure 107 "ad invalid" is reported.
        if (null != ydVideo && ydVideo.isReady()) {
            ydVideo.show(activity5);
        } else {
            reportFailure(107, "ad invalid");
        }

        return this;
    }
}
