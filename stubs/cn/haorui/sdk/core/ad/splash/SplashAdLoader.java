// Stand-in for the Haorui ad SDK (cn.haorui.sdk.core), which can't be had here: loads a splash ad for the position; it shows as a
// plain View in the container it is given.
package cn.haorui.sdk.core.ad.splash;

import android.app.Activity;
import android.view.ViewGroup;

import cn.haorui.sdk.core.HaoruiStandIn;

public class SplashAdLoader {
    public final ViewGroup container;
    public final String posId;
    public final SplashAdListener listener;

    public SplashAdLoader(Activity activity, ViewGroup container, String posId, SplashAdListener listener) {
        this.container = container;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        HaoruiStandIn.load(container, posId, listener, false);
    }
}
