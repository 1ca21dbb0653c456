/*
 * Loads feed ads from the KsAdSDK library and turns each returned ad into an AcFlowData that is
 * handed to a FlowAdListener. The library's classes are reached through reflection under a
 * configurable package prefix. Callers first run initLoadManager to get the KsLoadManager, then
 * loadFeedAd to build a KsScene and send the request. Results arrive in feedListener, which fills
 * feedAds and either shows them at once or reports the best eCPM to the provider for bidding.
 * Every failure path reports through the inherited provider, logs an ErrorInfo2 and records event
 * "6" on adRequest.
 */
package ads;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.belvovik.sdk.api.flow.model.AcFlowData;
import com.belvovik.sdk.common.helper.LogUtils;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;

import adapter.ReflectAction;
import device.info.ErrorFormatter;
import ad.info.ErrorInfo2;
import listener.FlowAdListener;
import model.AdInfo2;
import bidding.AdTypeMarker;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the state of one feed request. The public methods return this, so
 * initLoadManager().loadFeedAd() can be chained.
 */
public class FeedAdLoader extends ReflectAction {
    public Activity activity;
    /**
     * sdkPackage is the prefix put in front of "api.KsScene$Builder" and "api.KsAdSDK" for the
     * reflective lookups, so a prefix "p" resolves the class "p.api.KsAdSDK".
     */
    public String sourceTag = "", logTag = "", sdkPackage = "", placementId = "";
    /**
     * Stays null until initLoadManager succeeds. loadFeedAd checks it and fails with code 105
     * while it is null.
     */
    public KsLoadManager loadManager;
    /**
     * Raw list of AcFlowData, replaced by a new list on each feed load. It is null until the first
     * onFeedAdLoad, and show passes that null on if it is called earlier.
     */
    public List feedAds;
    public AdInfo2 adRequest;
    public FlowAdListener callback;
    /**
     * Requested number of ads. loadFeedAd clamps this field in place, so the stored value itself
     * changes.
     */
    public int adCount = 1;

    public FeedAdLoader(Activity activity, String logTag, String sourceTag, String sdkPackage, String placementId,
                        AdInfo2 adRequest, int adCount, FlowAdListener callback) {
        this.activity = activity;
        this.logTag = logTag;
        this.sourceTag = sourceTag;
        this.sdkPackage = sdkPackage;
        this.placementId = placementId;
        this.adRequest = adRequest;
        this.adCount = adCount;
        this.callback = callback;
    }

    /**
     * Runs three checks in order. An empty ad id fails with 107 and a missing load manager fails
     * with 105. Otherwise the scene is built and the request is sent, and reflective failures
     * while building the scene report 106. The ads themselves come back later, asynchronously, in
     * feedListener.
     */
    public FeedAdLoader loadFeedAd() {
        if (TextUtils.isEmpty(adRequest.getAdId())) {
            provider.failWithCallback(adRequest.getChannelId(), placementId, adRequest.getAppId(),
                    adRequest.getAdId(), 107, ErrorFormatter.formatError(adRequest.getChannelId(),
                            adRequest.getChannelId(), 107, "adId empty error"),
                    true, adRequest);
            LogUtils.error(logTag, new ErrorInfo2(107, "adId empty error"));
            adRequest.recordEvent("6", System.currentTimeMillis());
        } else if (loadManager != null) {
            try {
                // clamp the requested ad count to 1..3
                if (adCount <= 0) {
                    // For example, a requested count of 0 ends as 1 and a count of 5 ends as 3
                    // before it is passed to adNum.
                    adCount = 1;
                }
                if (adCount > 3) {
                    adCount = 3;
                }
                DisplayMetrics dm = activity.getResources().getDisplayMetrics();
                float density = dm.density;
                // Creates the builder reflectively under sdkPackage, passing the ad id parsed as a
                // long, so the id has to be a numeric string.
                KsScene.Builder scene = (KsScene.Builder) findConstructor(String.format("%s.%s", sdkPackage, "api.KsScene$Builder"),
                        long.class).newInstance(Long.valueOf(adRequest.getAdId()));
                // A configured express width above 50 is scaled by screen density: 360 at density
                // 3 gives 1080 pixels. A width of 50 or less falls back to the full screen width
                // in pixels.
                scene.width(provider.getConfig().getExpressWidth() > 50 ? (int) (provider.getConfig().getExpressWidth() * density) : dm.widthPixels);
                scene.adNum(adCount);
                KsScene ksScene = scene.build();
                if (callback != null) {
                    // onFlowReady fires before the request is sent, so the listener hears of it
                    // even when the load fails later.
                    callback.onFlowReady(adRequest);
                }
                loadManager.loadConfigFeedAd(ksScene, feedListener);
            } catch (NoSuchMethodException e) {
                provider.failWithCallback(adRequest.getChannelId(), placementId, adRequest.getAppId(),
                        adRequest.getAdId(), 106, ErrorFormatter.formatError(adRequest.getChannelId(),
                                adRequest.getChannelId(), 106, "Channel interface error " + e.getMessage()),
                        false, adRequest);
                LogUtils.error(logTag, new ErrorInfo2(106, "Channel interface error " + e.getMessage()));
                adRequest.recordEvent("6", System.currentTimeMillis());
            } catch (ClassNotFoundException e) {
                provider.failWithCallback(adRequest.getChannelId(), placementId, adRequest.getAppId(),
                        adRequest.getAdId(), 106, ErrorFormatter.formatError(adRequest.getChannelId(),
                                adRequest.getChannelId(), 106, "No channel package at present " + e.getMessage()),
                        false, adRequest);
                LogUtils.error(logTag, new ErrorInfo2(106, "No channel package at present " + e.getMessage()));
                adRequest.recordEvent("6", System.currentTimeMillis());
            } catch (IllegalAccessException | InvocationTargetException e) {
                provider.failWithCallback(adRequest.getChannelId(), placementId, adRequest.getAppId(),
                        adRequest.getAdId(), 106, ErrorFormatter.formatError(adRequest.getChannelId(),
                                adRequest.getChannelId(), 106, "unknown error " + e.getMessage()),
                        false, adRequest);
                LogUtils.error(logTag, new ErrorInfo2(106, "unknown error " + e.getMessage()));
                adRequest.recordEvent("6", System.currentTimeMillis());
            } catch (InstantiationException e) {
                provider.failWithCallback(adRequest.getChannelId(), placementId, adRequest.getAppId(),
                        adRequest.getAdId(), 106, ErrorFormatter.formatError(adRequest.getChannelId(),
                                adRequest.getChannelId(), 106, "unknown error " + e.getMessage()),
                        false, adRequest);
                LogUtils.error(logTag, new ErrorInfo2(106, "class init error " + e.getMessage()));
                adRequest.recordEvent("6", System.currentTimeMillis());
            }
        } else {
            provider.failWithCallback(adRequest.getChannelId(), placementId, adRequest.getAppId(),
                    adRequest.getAdId(), 105, ErrorFormatter.formatError(adRequest.getChannelId(),
                            adRequest.getChannelId(), 105, "ad api object null"),
                    false, adRequest);
            LogUtils.error(logTag, new ErrorInfo2(105, "ad api object null"));
            adRequest.recordEvent("6", System.currentTimeMillis());
        }
        return this;
    }

    /**
     * Records event "1" first, then fetches the load manager by invoking the static
     * KsAdSDK.getLoadManager reflectively with no target and no arguments. This has to run before
     * loadFeedAd. If it fails, loadManager stays null, so a later loadFeedAd also fails, with code
     * 105.
     */
    public FeedAdLoader initLoadManager() {
        try {
            adRequest.recordEvent("1", System.currentTimeMillis());
            loadManager = (KsLoadManager) findMethod(String.format("%s.%s", sdkPackage, "api.KsAdSDK"),
                    "getLoadManager").invoke(null, null);
        } catch (NoSuchMethodException | ClassNotFoundException e) {
            e.printStackTrace();
            provider.failWithCallback(adRequest.getChannelId(), placementId, adRequest.getAppId(),
                    adRequest.getAdId(), 106, ErrorFormatter.formatError(adRequest.getChannelId(),
                            adRequest.getChannelId(), 106, "No channel package at present " + e.getMessage()),
                    false, adRequest);
            LogUtils.error(logTag, new ErrorInfo2(106, "No channel package at present " + e.getMessage()));
            adRequest.recordEvent("6", System.currentTimeMillis());
        } catch (IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
            provider.failWithCallback(adRequest.getChannelId(), placementId, adRequest.getAppId(),
                    adRequest.getAdId(), 106, ErrorFormatter.formatError(adRequest.getChannelId(),
                            adRequest.getChannelId(), 106, "unknown error " + e.getMessage()),
                    false, adRequest);
            LogUtils.error(logTag, new ErrorInfo2(106, "unknown error " + e.getMessage()));
            adRequest.recordEvent("6", System.currentTimeMillis());
        }
        return this;
    }

    /**
     * Handles the SDK's response to loadConfigFeedAd. onError passes the SDK's own code and
     * message to ErrorFormatter but still reports 107 as the failure code.
     */
    public KsLoadManager.FeedAdListener feedListener = new KsLoadManager.FeedAdListener() {
        @Override
        public void onError(int i, String s) {
            provider.failWithCallback(adRequest.getChannelId(), placementId, adRequest.getAppId(),
                    adRequest.getAdId(), 107, ErrorFormatter.formatError(adRequest.getChannelId(),
                            adRequest.getChannelId(), i, s),
                    true, adRequest);
            LogUtils.error(logTag, new ErrorInfo2(107, String.format("[%s] onError: on ad error, %d, %s", logTag, i, s)));
            adRequest.recordEvent("6", System.currentTimeMillis());
        }

        @Override
        public void onFeedAdLoad(List list) {
            adRequest.recordEvent("22", System.currentTimeMillis());
            int nums = list.size();
            // A new list is made on each load, so a second response replaces the first rather than
            // adding to it. An empty response leaves feedAds as an empty list.
            feedAds = new ArrayList();
            for (int i = 0; i < nums; i++) {
                KsFeedAd item = (KsFeedAd) list.get(i);
                // Sound is switched off for each ad's video before its view is created.
                item.setVideoPlayConfig(new KsAdVideoPlayConfig.Builder()
                        .videoSoundEnable(false)
                        .videoAutoPlayType(1)
                        .build()
                );
                // Each view is built with the activity, so the activity must still be usable when
                // the response arrives.
                View views = item.getFeedView(activity);
                AcFlowData flowData = new AcFlowData(2);
                // Positions are 1-based and follow the SDK's original order, because the eCPM sort
                // below happens after this loop.
                flowData.setPosition(i + 1);
                flowData.setViews(views);
                flowData.setPrice(item.getECPM());
                feedAds.add(flowData);
                // Each ad gets its own listener that captures its own flowData, so every event
                // names the ad it came from.
                item.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        adRequest.recordEvent("3", System.currentTimeMillis());
                        if (callback != null) {
                            callback.onFlowShow(flowData, adRequest);
                        }
                    }

                    @Override
                    public void onAdShow() {
                        adRequest.recordEvent("2", System.currentTimeMillis());
                        if (callback != null) {
                            callback.onFlowClick(flowData, adRequest);
                        }
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {

                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {

                    }

                    @Override
                    public void onDislikeClicked() {
                        if (callback != null) {
                            callback.onFlowClose(flowData, adRequest);
                        }
                    }
                });
            }
            // When the provider's channel check passes, the ads are delivered at once. The bidding
            // step below runs whatever that check returns.
            if (provider.checkChannels(adRequest.getChannelId(), placementId, adRequest.getAppId(), adRequest.getAdId())) {
                LogUtils.debug(logTag, "onADLoad");
                show();
            }
            // Bidding applies only to providers that are AdTypeMarker and only to non-empty lists,
            // so an empty response never reaches updateChannel.
            if (provider instanceof AdTypeMarker && !list.isEmpty()) {
                // Sorts the SDK's list in place by subtracting o1's eCPM from o2's. feedAds was
                // filled before this, so its order does not change.
                Collections.sort(list, (o1, o2) -> ((KsFeedAd) o2).getECPM() - ((KsFeedAd) o1).getECPM()); //降序排列
                int bidPrice = adRequest.getPrice();
                // A request price of -1 is replaced by the highest eCPM. For example, eCPMs 120
                // and 300 sort to 300 first and give a bid of 300.
                if (bidPrice == -1) {
                    bidPrice = ((KsFeedAd) list.get(0)).getECPM();
                }
                // Sends the bid price with this loader, not the anonymous listener, which is why
                // FeedAdLoader.this is used.
                provider.updateChannel(bidPrice, placementId, adRequest, FeedAdLoader.this);
            }
        }

    };

    /**
     * Native-ad handler that makes views with getVideoView and delivers them straight to
     * onFlowListLoaded, only when the channel check passes. The items it builds carry no position
     * or price, and it never touches feedAds.
     */
    public KsLoadManager.NativeAdListener nativeListener = new KsLoadManager.NativeAdListener() {


        @Override
        public void onError(int i, String s) {
            // Fails the same way as the feed handler: the SDK code and message are formatted, and
            // 107 is the reported code.
            provider.failWithCallback(adRequest.getChannelId(), placementId, adRequest.getAppId(),
                    adRequest.getAdId(), 107, ErrorFormatter.formatError(adRequest.getChannelId(),
                            adRequest.getChannelId(), i, s),
                    true, adRequest);
            LogUtils.error(logTag, new ErrorInfo2(107, String.format("[%s] onError: on ad error, %d, %s", logTag, i, s)));
            adRequest.recordEvent("6", System.currentTimeMillis());
        }

        @Override
        public void onNativeAdLoad(List list) {
            if (provider.checkChannels(adRequest.getChannelId(), placementId, adRequest.getAppId(), adRequest.getAdId())) {
                LogUtils.debug(logTag, "onADLoad");
                int nums = list.size();
                // Built as a local list, so a later show or call still delivers feedAds and not
                // these items.
                List lists = new ArrayList();
                for (int i = 0; i < nums; i++) {
                    KsNativeAd item = (KsNativeAd) list.get(i);
                    KsAdVideoPlayConfig config = new KsAdVideoPlayConfig.Builder()
                            .videoSoundEnable(false)
                            .dataFlowAutoStart(true)
                            .build();
                    View view = item.getVideoView(activity, config);
                    AcFlowData flowData = new AcFlowData(2);
                    flowData.setViews(view);
                    lists.add(flowData);
                }
                if (callback != null) {
                    callback.onFlowListLoaded(lists, adRequest);
                }
            }
        }
    };

    @Override
    public FeedAdLoader show() {
        if (callback != null) {
            callback.onFlowListLoaded(feedAds, adRequest);
        }
        return this;
    }

    @Override
    public FeedAdLoader call(boolean win, int price, int secondPrice) {
        if (win) {
            show();
        }
        return this;
    }
}
