/*
 * Loads a banner ad for a slot. load stores the caller's activity, container and listener, then
 * requestBanner queries the server through AdReporter. A response, whether already parsed or given
 * as protobuf bytes, goes to buildStrategies, which turns it into one AdInfo2 per strategy and
 * hands the list to AdLoaderManager to run. Outcomes come back on the SplashListener field, which
 * records timestamps in extras, sends reports and posts a message code to handler. handler then
 * calls the matching AcBannerAdListener method. getInstance keeps one shared instance, so each
 * load overwrites the state left by the previous one.
 */
package app.banner;

import base.AdError2;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;

import base.AdLoaderBase;
import manager.AdLoaderManager;
import ad.report.AdReporter;
import model.AdInfo2;
import model.AdRequestBuilder;
import listener.SplashListener;

import com.belvovik.sdk.Response.banner.Banner;
import com.belvovik.sdk.api.banner.AcBannerAdListener;
import com.belvovik.sdk.common.network.OnHttpListener;
import com.belvovik.sdk.common.network.core.HttpClient;
import com.belvovik.sdk.common.network.databean.ReportData;
import com.belvovik.sdk.httpapi.databean.banner.BannerRequestResponse;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BannerAdLoader extends AdLoaderBase {

    /**
     * Created lazily by getInstance. The field is public, so code outside this class can replace
     * or clear it.
     */
    public static BannerAdLoader instance;

    public static BannerAdLoader getInstance() {
        if (instance == null) {
            instance = new BannerAdLoader();
        }
        return instance;
    }

    /**
     * Set by load and read again inside requestBanner's callbacks when the response arrives. A
     * second load before that response changes which activity, container and listener the first
     * response uses.
     */
    public Activity activity;
    public ViewGroup container;
    public String slotId;
    /**
     * buildStrategies replaces this with the order id from the server response. The callbacks send
     * channel reports only while it is non-empty.
     */
    public String orderId = "";
    public AcBannerAdListener adListener;
    /**
     * Timestamps and event values keyed by short string codes. The map is cleared on every load
     * and passed whole to AdReporter.reportChannelData.
     */
    public Map<String, Object> extras = new HashMap<>();
    /**
     * Strategies built for the current response, kept so the callbacks can include them in channel
     * reports. It stays null until the first response that has strategies.
     */
    public List<AdInfo2> strategies;

    public void load(Activity activity, ViewGroup container, String slotId, AcBannerAdListener adListener) {
        this.activity = activity;
        this.container = container;
        this.slotId = slotId;
        this.adListener = adListener;
        // Clearing keeps values from an earlier load out of this load's reports. Key "23" then
        // records when this load began.
        if (extras != null) {
            extras.clear();
            extras.put("23", System.currentTimeMillis());
        }
        requestBanner();
    }

    /**
     * Both success overloads end in dispatchResponse, while errors and timeouts go straight to the
     * callback field. Every outcome therefore reaches the listener through the same
     * SplashListener.
     */
    public final void requestBanner() {
        AdReporter.postAdsQuery(this.activity, this.slotId, new OnHttpListener<BannerRequestResponse>() {
            public void onSuccess(String slotId, BannerRequestResponse response, String orderId) {
                dispatchResponse(BannerAdLoader.this, slotId, response, orderId, getActivity(BannerAdLoader.this), getContainer(BannerAdLoader.this), getCallback(BannerAdLoader.this));
            }

            public void onError(String slotId, int code, String msg) {
                getCallback(BannerAdLoader.this).onError(slotId, code, msg);
            }

            public void onTimeOut(String placementId, int code, String msg) {
                getCallback(BannerAdLoader.this).onTimeOut(placementId, code, msg);
            }

            // Raw-bytes variant: parses the body as protobuf, converts it to a
            // BannerRequestResponse and logs it before handing it on.
            public void onSuccess(String slotId, byte[] data, String orderId) {
                try {
                    Banner.DataBannerV5 sr = Banner.DataBannerV5.parseFrom(data);
                    BannerRequestResponse response = BannerRequestResponse.DataFormProtobufData(sr);
                    HttpClient.debug("", response.toString());
                    dispatchResponse(BannerAdLoader.this, slotId, response, orderId, getActivity(BannerAdLoader.this), getContainer(BannerAdLoader.this), getCallback(BannerAdLoader.this));
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    getCallback(BannerAdLoader.this).onError(slotId, 145, e.getMessage());
                }
            }
        });
    }

    /**
     * Fails with code 107 when the response is null and with 110 when it has no strategies;
     * otherwise it builds the list and starts loading.
     */
    public final void buildStrategies(String slotId, BannerRequestResponse response, String orderId, Activity activity, ViewGroup container, SplashListener listener) {
        if (response == null) {
            if (listener != null) {
                listener.onError(slotId, 107, "ad load error");
            }
            return;
        }
        this.orderId = response.getOrderId();
        List strategies = new ArrayList();
        if (response.getStrategyArr() != null && response.getStrategyArr().size() > 0) {
            int size = response.getStrategyArr().size();

            for (int i = 0; i < size; ++i) {
                BannerRequestResponse.StrategyArrDTO strategyArrDTO = response.getStrategyArr().get(i);
                // Each DTO becomes one AdInfo2 in list order; for example, three DTOs give items
                // at indexes 0 to 2. The channel identifier fills two arguments, and every item
                // gets the response's order id and the fixed 5000L value.
                AdInfo2 item = new AdInfo2(slotId, strategyArrDTO.getChannelIdentifier(), strategyArrDTO.getChannelIdentifier(), "", strategyArrDTO.getSecretKey(), strategyArrDTO.getThirdAppId(), strategyArrDTO.getThirdAdsId(), this.orderId, 5000L, strategyArrDTO.getAppId(), strategyArrDTO.getAdsId(), strategyArrDTO.getThirdUnitId());
                strategies.add(item);
                // Each item is stamped with its own build time, as a string.
                item.setRequestTime(String.valueOf(System.currentTimeMillis()));
            }
            // Key "1" records when the strategy list was ready, just before loading starts.
            this.extras.put("1", System.currentTimeMillis());
            this.strategies = strategies;
            // The request carries the response's strategy identifier, parallel number and filling
            // strategy along with the slot, for AdLoaderManager to use with the list.
            AdRequestBuilder req = new AdRequestBuilder();
            req.setPosId(slotId);
            req.setStrategyIdentifier(response.getStrategyIdentifier());
            req.setParallelNumber(response.getParallelNumber());
            req.setFillingStrategy(response.getFillingStrategy());
            // When reached through requestBanner, the listener passed here is the callback field,
            // so load outcomes come back to it.
            AdLoaderManager
                    .getInstance()
                    .request(req)
                    .load(activity, container, strategies, "bannerAd", listener)
                    .start();
        } else if (listener != null) {
            listener.onError(slotId, 110, "strategy data empty");
        }

    }

    /**
     * Built with Handler(Callback), so it binds to the Looper of the thread that creates the
     * loader, and the listener methods run on that thread.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (getAdListener(BannerAdLoader.this) != null) {
                        getAdListener(BannerAdLoader.this).onReceive();
                    }
                    break;
                case 2:
                    if (getAdListener(BannerAdLoader.this) != null) {
                        getAdListener(BannerAdLoader.this).onExposure();
                    }
                    break;
                case 3:
                    if (getAdListener(BannerAdLoader.this) != null) {
                        getAdListener(BannerAdLoader.this).onClosed();
                    }
                    break;
                case 4:
                    if (getAdListener(BannerAdLoader.this) != null) {
                        getAdListener(BannerAdLoader.this).onClicked();
                    }
                    break;
                case 5:
                    // Code 5 requires msg.obj to be an AdError2. The listener receives its code, a
                    // user-facing message with the request id in brackets, and the raw message as
                    // detail.
                    AdError2 info = (AdError2) msg.obj;
                    if (getAdListener(BannerAdLoader.this) != null) {
                        String errMsg = "获取广告失败,请稍后重新获取【" + info.getRequestId() + "】";
                        getAdListener(BannerAdLoader.this).onError(info.getCode(), errMsg, info.getMessage());
                    }
                    break;
                // Any other code still reaches the listener, as an error with code -1.
                default:
                    if (getAdListener(BannerAdLoader.this) != null) {
                        getAdListener(BannerAdLoader.this).onError(-1, "获取广告失败,请稍后重新获取【" + (-1) + "】", "unKnow api handler");
                    }
                    break;
            }
            // Returning false lets Handler also run its own handleMessage, which does nothing
            // unless it is overridden.
            return false;
        }
    });

    /**
     * Receives outcomes from requestBanner and from the strategies loaded by AdLoaderManager. It
     * records timestamps, sends reports and turns each outcome into a handler message.
     */
    public final SplashListener callback = new SplashListener() {
        @Override
        public void onAdReady(AdInfo2 adInfo2) {
            AdReporter.reportEvent(3, new ReportData(adInfo2));
            dispatchClicked(BannerAdLoader.this, handler, 4, adInfo2);
        }

        @Override
        public void onAdShow(AdInfo2 adInfo2) {
        }

        @Override
        public void onAdClick(AdInfo2 adInfo2) {
            adInfo2.setStatus(1);
            // Key "2" records the click time, and "22" is copied from the item's own events when
            // it has any. A failure while reading those events is ignored, so the report still
            // goes out.
            extras.put("2", System.currentTimeMillis());
            try {
                if (adInfo2.getEvents() != null) {
                    extras.put("22", adInfo2.getEvents().get("22"));
                }
            } catch (Exception e) {

            }
            AdReporter.reportEvent(1, new ReportData(adInfo2));
            dispatchExposed(BannerAdLoader.this, handler, 2, adInfo2);
            AdReporter.reportChannelData(adInfo2.getOrderId(), slotId, strategies, extras);
        }

        @Override
        public void onAdSkip(AdInfo2 adInfo2) {
            dispatchClosed(BannerAdLoader.this, handler, 3, adInfo2);
        }

        @Override
        public void onListLoaded(List result) {

        }

        @Override
        public void onAdClose(AdInfo2 adInfo2) {
            // Here key "22" holds the close time, overwriting any value copied in onAdClick.
            extras.put("22", System.currentTimeMillis());
            dispatchReceived(BannerAdLoader.this, handler, 1, adInfo2);
        }

        @Override
        public void onError(String slotId, int code, String message) {
            // Channel data is reported only after a response has supplied an order id, with key
            // "6" marking when the failure arrived. The listener is told through code 5 in either
            // case.
            if (!TextUtils.isEmpty(orderId)) {
                extras.put("6", System.currentTimeMillis());
                AdReporter.reportChannelData(orderId, BannerAdLoader.this.slotId, strategies, extras);
            }
            dispatchLoadError(BannerAdLoader.this, handler, 5, new AdError2(slotId, code, message));
        }

        @Override
        public void onAdResult(String slotId, int code, String message, List result) {
            if (!TextUtils.isEmpty(orderId)) {
                extras.put("6", System.currentTimeMillis());
                AdReporter.reportChannelData(orderId, BannerAdLoader.this.slotId, strategies, extras);
            }
            dispatchFailure(BannerAdLoader.this, handler, 5, new AdError2(slotId, code, message));
        }

        @Override
        public void onTimeOut(String slotId, int code, String message) {
            // Unlike onError and onAdResult, this method queues the message before sending the
            // report.
            dispatchTimeout(BannerAdLoader.this, handler, 5, new AdError2(slotId, code, message));
            if (!TextUtils.isEmpty(orderId)) {
                extras.put("6", System.currentTimeMillis());
                AdReporter.reportChannelData(orderId, BannerAdLoader.this.slotId, strategies, extras);
            }
        }
    };

    /**
     * These static accessors and dispatch helpers let the anonymous callback and handler classes
     * reach the loader's fields and the inherited sendMessage.
     */
    private static Activity getActivity(BannerAdLoader loader) {
        return loader.activity;
    }

    private static ViewGroup getContainer(BannerAdLoader loader) {
        return loader.container;
    }

    private static AcBannerAdListener getAdListener(BannerAdLoader loader) {
        return loader.adListener;
    }

    private static SplashListener getCallback(BannerAdLoader loader) {
        return loader.callback;
    }

    /**
     * Each dispatch helper below forwards its arguments unchanged to the inherited sendMessage;
     * they differ only in name.
     */
    private static void dispatchLoadError(BannerAdLoader loader, Handler handler, int what, Object obj) {
        loader.sendMessage(handler, what, obj);
    }

    private static void dispatchFailure(BannerAdLoader loader, Handler handler, int what, Object obj) {
        loader.sendMessage(handler, what, obj);
    }

    private static void dispatchClosed(BannerAdLoader loader, Handler handler, int what, Object obj) {
        loader.sendMessage(handler, what, obj);
    }

    private static void dispatchClicked(BannerAdLoader loader, Handler handler, int what, Object obj) {
        loader.sendMessage(handler, what, obj);
    }

    private static void dispatchReceived(BannerAdLoader loader, Handler handler, int what, Object obj) {
        loader.sendMessage(handler, what, obj);
    }

    private static void dispatchExposed(BannerAdLoader loader, Handler handler, int what, Object obj) {
        loader.sendMessage(handler, what, obj);
    }

    private static void dispatchTimeout(BannerAdLoader loader, Handler handler, int what, Object obj) {
        loader.sendMessage(handler, what, obj);
    }

    /**
     * Entry point from requestBanner's success paths into buildStrategies.
     */
    private static void dispatchResponse(BannerAdLoader loader, String slotId, BannerRequestResponse response, String orderId, Activity activity, ViewGroup container, SplashListener listener) {
        loader.buildStrategies(slotId, response, orderId, activity, container, listener);
    }

}
