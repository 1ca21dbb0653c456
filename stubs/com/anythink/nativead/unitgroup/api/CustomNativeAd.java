// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: a custom network's native ad: TopOn adds its media view to the container, prepares it, and hears its events.
package com.anythink.nativead.unitgroup.api;

import android.view.View;

import com.anythink.core.api.BaseAd;
import com.anythink.nativead.api.ATNativePrepareInfo;

public abstract class CustomNativeAd extends BaseAd {
    /** Hears the ad's events for TopOn ("show", "click", "close"). */
    public EventListener eventListener;

    public abstract boolean isNativeExpress();

    public abstract View getAdMediaView(Object... object);

    public abstract void prepare(View view, ATNativePrepareInfo nativePrepareInfo);

    public abstract void destroy();

    public final void notifyAdImpression() {
        eventListener.onEvent("show");
    }

    public final void notifyAdClicked() {
        eventListener.onEvent("click");
    }

    public final void notifyAdDislikeClick() {
        eventListener.onEvent("close");
    }

    public interface EventListener {
        void onEvent(String event);
    }
}
