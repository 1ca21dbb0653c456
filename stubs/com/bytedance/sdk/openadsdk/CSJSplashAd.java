// Stand-in for Pangle (CSJ, com.bytedance.sdk.openadsdk), which can't be had here: a splash ad, a plain View that
// shows once it is on screen; the user clicks, skips (close type 1) or lets it count down (close type 2).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class CSJSplashAd extends PangleStandIn.Ad {
    final View splashView;
    SplashAdListener listener;

    CSJSplashAd(Context context, AdSlot slot) {
        super(slot);
        splashView = view(context);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        return splashView;
    }

    @Override
    void onShow() {
        if (listener != null) {
            listener.onSplashAdShow(this);
        }
    }

    @Override
    void click() {
        if (listener != null) {
            listener.onSplashAdClick(this);
        }
    }

    @Override
    void skip() {
        if (listener != null) {
            listener.onSplashAdClose(this, 1);
        }
    }

    @Override
    void close() {
        if (listener != null) {
            listener.onSplashAdClose(this, 2);
        }
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
