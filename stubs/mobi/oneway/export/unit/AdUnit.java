// Stand-in for the Oneway ad SDK (mobi.oneway.export), which can't be had here: one ad unit, loaded for its key: it fails as the
// run set it (OnewayStandIn.fail) or is ready, and once shown is a plain View that the user acts on through OnewayStandIn.
package mobi.oneway.export.unit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;

import mobi.oneway.export.OnewayStandIn;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.export.feed.IFeedAd;
import mobi.oneway.export.loader.AdLoaderBase;

public class AdUnit {
    public final String key;
    public AdLoaderBase<?> callback;
    public View view;
    public boolean finished;

    public AdUnit(String key) {
        this.key = key;
    }

    public void load(AdLoaderBase<?> callback) {
        this.callback = callback;
        OnewayStandIn.loads.add(key);
        OnewayStandIn.post(() -> {
            String failure = OnewayStandIn.failure(key);
            if (failure != null) {
                callback.onFail(key, OnewaySdkError.LOAD_ERROR, failure);
            } else {
                callback.onReady(key);
            }
        });
    }

    public void loadFeed(Context context, AdLoaderBase<?> callback) {
        this.callback = callback;
        OnewayStandIn.loads.add(key);
        OnewayStandIn.post(() -> {
            String failure = OnewayStandIn.failure(key);
            if (failure != null) {
                callback.onFail(key, OnewaySdkError.LOAD_ERROR, failure);
            } else {
                callback.onFeedLoad(key, Collections.singletonList(new IFeedAd() {
                }));
            }
        });
    }

    /** Shows the ad as a plain View in the container. */
    public void show(ViewGroup container) {
        view = new View(container.getContext());
        container.addView(view);
        OnewayStandIn.shown.add(key);
        OnewayStandIn.lastShown = this;
        callback.onAdShow(key);
    }

    public void click() {
        callback.onAdClick(key);
    }

    /** The ad plays to its end. */
    public void complete() {
        finished = true;
        callback.onAdFinish(key, OnewayAdCloseType.COMPLETED, "");
    }

    public void close() {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        OnewayAdCloseType type = finished ? OnewayAdCloseType.COMPLETED : OnewayAdCloseType.SKIPPED;
        if (!finished) {
            callback.onAdFinish(key, type, "");
        }
        callback.onAdClose(key, type);
    }
}
