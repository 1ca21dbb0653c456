// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: a loaded native ad, rendered by TopOn as a template into the
// ATNativeView it is given: the ad's media view goes in, and the ad's events (shown, clicked, closed, video start and
// end) reach the listener.
package com.anythink.nativead.api;

import android.view.View;
import android.view.ViewGroup;

import com.anythink.basead.adformat.nativead.base.BaseNativeAd;
import com.anythink.basead.event.AdEventInfo;
import com.anythink.basead.ui.VideoPlayer;

import java.util.Collections;

public class NativeAd {
    final ATNative owner;
    final BaseNativeAd ad;
    ATNativeEventExListener listener;
    ATNativeView view;

    NativeAd(ATNative owner, BaseNativeAd ad) {
        this.owner = owner;
        this.ad = ad;
    }

    public void setNativeEventListener(ATNativeEventExListener listener) {
        this.listener = listener;
    }

    /** The stand-in's native ads are templates that TopOn renders. */
    public boolean isNativeExpress() {
        return true;
    }

    public void renderAdContainer(ATNativeView view, View customView) {
        this.view = view;
        ad.adEventListener = new BaseNativeAd.AdEventListener() {
            @Override
            public void onAdShow(AdEventInfo info) {
                owner.shown();
            }

            @Override
            public void onAdClick(AdEventInfo info) {
                listener.onAdClicked(view, owner.info);
            }

            @Override
            public void onAdClosed() {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
            }
        };
        ad.videoEventListener = new VideoPlayer.Listener() {
            @Override
            public void onVideoAdStartPlay(long duration) {
                listener.onAdVideoStart(view);
            }

            @Override
            public void onVideoAdComplete() {
                listener.onAdVideoEnd(view);
            }
        };
        View media = ad.getMediaView(view.getContext(), false, null);
        if (media != null) {
            view.addView(media);
        }
        ad.bindAdEvents(view, Collections.singletonList(view), null);
    }

    public void destory() {
        ad.destroy();
    }
}
