/*
 * Controls a splash ad from loading through clicks to closing. load checks the SDK configuration
 * and sends an ad request whose SplashRequestCallback fills adData. The click and touch handlers
 * then read adData, so they assume a request has succeeded first. Touch handlers record press and
 * release times and coordinates into adData.trackParams. Click handlers report the click, build an
 * AdClickHandler for the web view and run the inherited readyAd through AdInteractionUtils. The
 * close button stops the dialog, the close listener and any running logo animation.
 */
package com.dormelor.sdk.library;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dormelor.sdk.DormeLorConf;
import com.dormelor.sdk.R;
import com.dormelor.sdk.api.FnBaseListener;
import com.dormelor.sdk.event.http.databean.AdBean;

public final class SplashAdController extends BaseAdController implements View.OnClickListener, View.OnTouchListener {

    public FnBaseListener listener;
    public View rootView;
    public RelativeLayout hotLayout;
    public ImageView logoView;
    public Activity activity;
    public static SplashAdController instance;
    public ViewGroup container;

    public AnimationDrawable loadingAnimation;

    /**
     * This is replaced by a new object on each successful response, so earlier touch data goes
     * with the old instance.
     */
    public AdData adData;
    /**
     * Created lazily by load, and it gates whether a load may start.
     */
    public ClickGuard clickGuard;
    public final int timeoutMs = 5000;

    public AdDialog adDialog;
    public boolean isShowing = false;
    public ShakeDetector closeListener;

    @Override
    public final void performClick() {
        // The steps run on the UI thread, because they touch views and activity state.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                reportClick(adData.slotId, adData.requestId, adData.thAppId, adData.thAdsId);
                WebView web = rootView.findViewById(R.id.webView);
                new AdClickHandler(web, activity, adData, SplashAdController.this);
                // Marks the click time in milliseconds after the click handler has been built.
                adData.setTimestamp("" + System.currentTimeMillis());
                if (readyAd != null) {
                    AdInteractionUtils.handleClick(readyAd);
                }
            }
        });
    }

    /**
     * The arguments are stored in both this class's fields and the inherited hostActivity and
     * baseListener, so the request callback, which reads the inherited ones, can reach them.
     */
    public final void load(Activity context, String adId, final FnBaseListener listener) {
        if (clickGuard == null) {
            clickGuard = new ClickGuard();
        }
        this.listener = listener;
        this.activity = context;
        this.adId = adId;
        hostActivity = context;
        baseListener = listener;
        // If the guard refuses, nothing is stored beyond the fields above and no request is made.
        if (clickGuard.isClickAllowed()) {
            Thread t = new Thread(new SplashLoadTask(this));
            // A missing config or an SDK that is not initialized is reported as error 50102, and
            // no request is sent.
            if (DormeLorConf.config() == null || !DormeLorConf.config().getIsInitializeSkd()) {
                reportError("-1", "", "", "", 50102, "sdk \u672a\u6b63\u5e38\u521d\u59cb\u5316");
            } else {
                String configAppId = DormeLorConf.config().getAppId();
                this.appId = configAppId;
                AdBean adBean = new AdBean();
                adBean.setAppId(configAppId);
                adBean.setAdId(this.adId);
                if (SharedInstanceHolder.instance == null) {
                    SharedInstanceHolder.instance = new SharedInstanceHolder();
                }
                // The response arrives in SplashRequestCallback, which fills adData on this
                // controller.
                AdInteractionUtils.requestAd(this.activity, this.adId, "/dm/splash_jc", new SplashRequestCallback(this));
            }

            // The load task thread starts whether or not the SDK check above passed.
            t.start();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // ClickThrottle keys on its calling line, so every view routed here shares one 500 ms
        // window, and a tap on another view just after the first one is dropped too.
        if (ClickThrottle.isRapidRepeat()) {
            return;
        }

        // The splash body and the hot area take the same path: report the click, build the click
        // handler, stamp the time, then act on readyAd.
        if (id == R.id.splashParent) {
            reportClick(adData.slotId, adData.requestId, adData.thAppId, adData.thAdsId);
            WebView web = rootView.findViewById(R.id.webView);
            AdClickHandler webBridge = new AdClickHandler(web, activity, adData, this);
            adData.setTimestamp("" + System.currentTimeMillis());
            if (readyAd != null) {
                AdInteractionUtils.handleClick(readyAd);
            }
        } else if (id == R.id.hotLayout) {
            reportClick(adData.slotId, adData.requestId, adData.thAppId, adData.thAdsId);
            WebView web = rootView.findViewById(R.id.webView);
            AdClickHandler webBridge = new AdClickHandler(web, activity, adData, this);
            adData.setTimestamp("" + System.currentTimeMillis());
            if (readyAd != null) {
                AdInteractionUtils.handleClick(readyAd);
            }
        } else if (id == R.id.close) {
            // The close steps run only while a dialog exists, so a second tap on close does
            // nothing.
            if (adDialog != null) {
                adDialog.onFinish();
                try {
                    if (adDialog.owner != null) {
                        adDialog.owner = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adDialog = null;
                if (closeListener != null) {
                    closeListener.stop();
                }
                try {
                    // The cast fails when the logo holds another drawable type, and the catch
                    // below makes that case a no-op.
                    AnimationDrawable ol = (AnimationDrawable) logoView.getDrawable();
                    loadingAnimation = ol;
                    if (ol != null && ol.isRunning()) {
                        ol.stop();
                    }
                } catch (Exception ex) {
                    // the logo may not hold an animation
                }
            }
        }
    }

    /**
     * Returning false in every branch leaves the event unconsumed, so the view's click handling
     * still runs after these coordinates are recorded.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();

        if (id == R.id.splashParent) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // On release, the end time, the x coordinate and the y coordinate are chained:
                // each key and its value go to ParamBuilder.appendParam, the next coordinate is
                // appended to the builder it returns, and only the final value is put into
                // trackParams directly.
                String clickTime = TimestampUtil.appendTimestamp(new StringBuilder(""));
                String upX = ParamBuilder.appendParam(adData.trackParams, "__CLICK_TIME_END__", clickTime).append(event.getX()).append("").toString();
                String upY = ParamBuilder.appendParam(adData.trackParams, "__UP_X__", upX).append(event.getY()).append("").toString();
                adData.trackParams.put("__UP_Y__", upY);
                return false;

            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // The press follows the same chain as release, using the start time and the down
                // coordinates.
                String clickTime = TimestampUtil.appendTimestamp(new StringBuilder(""));
                String downX = ParamBuilder.appendParam(adData.trackParams, "__CLICK_TIME_START__", clickTime).append(event.getX()).append("").toString();
                String downY = ParamBuilder.appendParam(adData.trackParams, "__DOWN_X__", downX).append(event.getY()).append("").toString();
                adData.trackParams.put("__DOWN_Y__", downY);
                return false;
            }
        }
        // The hot area records the same fields as the splash body, so the tracking data does not
        // depend on which of the two was touched.
        if (id == R.id.hotLayout) {

            if (event.getAction() == MotionEvent.ACTION_UP) {
                String clickTime = TimestampUtil.appendTimestamp(new StringBuilder(""));
                String upX = ParamBuilder.appendParam(adData.trackParams, "__CLICK_TIME_END__", clickTime).append(event.getX()).append("").toString();
                String upY = ParamBuilder.appendParam(adData.trackParams, "__UP_X__", upX).append(event.getY()).append("").toString();
                adData.trackParams.put("__UP_Y__", upY);
                return false;

            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                String clickTime = TimestampUtil.appendTimestamp(new StringBuilder(""));
                String downX = ParamBuilder.appendParam(adData.trackParams, "__CLICK_TIME_START__", clickTime).append(event.getX()).append("").toString();
                String downY = ParamBuilder.appendParam(adData.trackParams, "__DOWN_X__", downX).append(event.getY()).append("").toString();
                adData.trackParams.put("__DOWN_Y__", downY);
                return false;
            }
        }
        return false;

    }
}
