/*
 * Adapts a SplashAd from the fusion SDK to the BaseViewAdTask flow. initSdk must run first,
 * because it builds the SplashAd. showAd then notifies the listener and starts the load. The SDK
 * callbacks record events, pass a loaded ad through the provider's channel check and price update,
 * and forward lifecycle events to the FullScreenAdListener. The ad goes into the container either
 * right after loading or, when display is deferred, later through call once this ad wins.
 */
package splash;

import ad.base.BaseViewAdTask;
import android.app.Activity;
import android.view.ViewGroup;

import log.AdLog;

import model.AdInfo2;

import com.belvovik.sdk.common.helper.LogUtils;
import com.dalrilor.fusion.AdListener;
import com.dalrilor.fusion.SplashAd;

import listener.FullScreenAdListener;

import sdk.info.ScreenUtils;

public class SplashAdapter extends BaseViewAdTask {
    public SplashAd splashAd;
    public final FullScreenAdListener listener;
    public int ecpm;
    /**
     * Load timeout handed to the SplashAd constructor, so changing it after initSdk has no effect.
     */
    public int timeoutMillis = 2000;
    public final ViewGroup container4;
    public final Activity activity2;

    public SplashAdapter(final Activity activity, String orderId, String unitId, final String sourceKey, final ViewGroup container, final String sourceId, AdInfo2 ad1, FullScreenAdListener async2) {
        super(activity, orderId, unitId, sourceKey, container, sourceId, ad1);
        listener = async2;
        container4 = container;
        activity2 = activity;
    }

    /**
     * Shows only when this ad won and initSdk has built it. Showing touches views, so it is posted
     * to the UI thread. Returns this for chaining.
     */
    @Override
    public SplashAdapter call(boolean win, int price, int secondPrice) {
        if (splashAd != null && win) {

            activity2.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    show();

                }
            });

        }

        return this;
    }

    @Override
    public boolean initSdk() {
        splashAd = new SplashAd(activity2, null, adInfo.getAdId(), new AdListener() {
            @Override
            public void onAdShown() {
                adInfo.recordEvent("2", System.currentTimeMillis());
                LogUtils.debug(AdLog.getTag(), "onSplashAdShow");
                if (listener != null) {
                    listener.onAdClose(adInfo);
                }
            }

            @Override
            public void onAdLoaded() {
                adInfo.recordEvent("22", System.currentTimeMillis());
                // The ad is used only when the provider accepts this channel. It is then shown at
                // once or, with deferShow set, handed back through notifyError instead of being
                // shown.
                boolean ret = provider.checkChannels(adInfo.getChannelId(), sourceId, adInfo.getAppId(), adInfo.getAdId());
                if (ret) {
                    if (listener != null) {
                        listener.onAdSkip(adInfo);
                    }
                    if(!adInfo.deferShow){
                        show();
                    }else{
                        provider.notifyError(SplashAdapter.this);
                    }
                }
                // Independent of the check above, view ads report their price to updateChannel:
                // the SDK's ECPM, or -1 if splashAd is missing.
                if (isViewAd()) {
                    if (splashAd != null) {
                        ecpm = splashAd.getECPM();
                    } else {
                        ecpm = -1;
                    }
                    AdLog.getTag();
                    String loadMessage = "onSplashAdLoadSuccess: " + ecpm;
                    provider.updateChannel(ecpm, sourceId, adInfo, SplashAdapter.this);
                }
            }

            @Override
            public void onAdTick(long millisUntilFinished) {

            }

            @Override
            public void onAdClosed() {
                LogUtils.debug(AdLog.getTag(), "onSplashAdClose");
                if (listener != null) {
                    listener.onAdClick(adInfo);
                }
            }

            @Override
            public void onAdFailedToLoad(int errCode) {
                String message = "onSplashAdLoadFail: " + errCode;
                LogUtils.debug(AdLog.getTag(), message);
                // Load failures go to the base class's reportFailure with the SDK error code.
                reportFailure(errCode, message);
            }

            @Override
            public void onAdClicked() {
                LogUtils.debug(AdLog.getTag(), "onSplashAdClick");
                if (listener != null) {
                    listener.onAdShow(adInfo);
                }
            }
        }, timeoutMillis);
        return true;
    }

    @Override
    public SplashAdapter show() {
        // Does nothing until initSdk has created splashAd.
        if (splashAd != null) {
            splashAd.show(container4);
        }
        return this;
    }

    @Override
    public void showAd() {
        if (listener != null) {
            // The listener is told before the load starts, not after it finishes.
            listener.onAdReady(adInfo);
        }
        // 加载开屏广告
        if (splashAd != null) {
            // Requests full screen width and 100 dp less than screen height, both in dp and
            // truncated to int. For example, 411.4 x 843.4 dp becomes 411 x 743.
            splashAd.loadAd((int) ScreenUtils.getScreenWidthDp(activity2), (int) (ScreenUtils.getScreenHeightDp(activity2) - 100.0F));
        }
    }
}
