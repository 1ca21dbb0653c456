package com.belroto.views;

import android.content.Context;

import com.belroto.ad.AdManager2;
import com.belroto.ad.RewardAdSession;
import com.belroto.config.RemoteConfig;
import com.belroto.core.SdkInitializer;
import com.belroto.open.AdManager;
import com.belroto.request.ResponseListener;
import com.belroto.utils.UiDispatcher;

import org.json.JSONObject;

/** The JJ incentive SDK: init with the app id, then request an ad by its id. */
public final class JjSdk {

    private static final int webViewProgressColor = 0xFFFF7A1A;

    public static void init(Context context, String appId) {
        SdkInitializer.init(context, appId);
    }

    /** Asks the JJ server for the ad; the listener hears onLoaded or onError on the main thread. */
    public static void requestIncentiveAd(final String adId, final AdManager.IncentiveAdListener listener) {
        AdManager2.post("incentive/ad", new ResponseListener() {
            @Override
            public void onSuccess(int statusCode, int requestId, int retryCount, Object bodyObj) {
            }

            @Override
            public void onFailure(final int state, final int status, final Object body, Object request) {
                UiDispatcher.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject response = new JSONObject((String) body);
                            if ("0".equals(response.optString("code"))) {
                                RemoteConfig.update(response.optJSONObject("config"));
                                listener.onLoaded(new RewardAdSession(adId, response.getJSONObject("data")));
                            } else {
                                listener.onError(response.optInt("code", status), response.optString("msg"));
                            }
                        } catch (Exception e) {
                            listener.onError(state == 0 ? status : state, String.valueOf(e));
                        }
                    }
                }, 0);
            }
        }, "adId", adId);
    }

    public static int getWebViewProgressColor() {
        return webViewProgressColor;
    }
}
