// Stand-in for Pangle (CSJ, com.bytedance.sdk.openadsdk), which can't be had here; not a Pangle class: what a test
// uses to set up the stand-in (a code id that fails to load or to render), to read what it was asked (app id, loads,
// shown ads) and to act as the user on the last shown ad (click, close, skip, play to the end, pause, resume).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PangleStandIn {
    static final Map<String, CSJAdError> failures = new ConcurrentHashMap<>();
    static final Map<String, CSJAdError> renderFailures = new ConcurrentHashMap<>();
    static final List<AdSlot> loads = new CopyOnWriteArrayList<>();
    static final List<String> shown = new CopyOnWriteArrayList<>();
    static volatile Ad lastShown;

    private PangleStandIn() {
    }

    /** Loads of this code id fail with this code and message. */
    public static void fail(String codeId, int code, String msg) {
        failures.put(codeId, new CSJAdError(code, msg));
    }

    /** Express ads of this code id load, then fail to render with this code and message. */
    public static void failRender(String codeId, int code, String msg) {
        renderFailures.put(codeId, new CSJAdError(code, msg));
    }

    /** The app id TTAdSdk.init was given, or null. */
    public static String appId() {
        return TTAdSdk.config == null ? null : TTAdSdk.config.appId;
    }

    /** The requests loaded, in order. */
    public static List<AdSlot> loads() {
        return loads;
    }

    /** The code ids of the ads shown, in order. */
    public static List<String> shown() {
        return shown;
    }

    public static void click() {
        lastShown.click();
    }

    public static void close() {
        lastShown.close();
    }

    public static void skip() {
        lastShown.skip();
    }

    /** The video plays to its end (for a reward video, the reward is verified first). */
    public static void complete() {
        lastShown.complete();
    }

    public static void pause() {
        lastShown.pause();
    }

    public static void resume() {
        lastShown.resume();
    }

    public static void reset() {
        failures.clear();
        renderFailures.clear();
        loads.clear();
        shown.clear();
        lastShown = null;
        TTAdSdk.config = null;
        TTAdSdk.ready = false;
    }

    static CSJAdError load(AdSlot slot) {
        loads.add(slot);
        return failures.get(slot.getCodeId());
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** An ad of the stand-in: shows on the main thread, once; the user acts on it when it is the last shown. */
    abstract static class Ad {
        final AdSlot slot;
        boolean isShown;

        Ad(AdSlot slot) {
            this.slot = slot;
        }

        /** A view that shows the ad once it is attached to a window, as on screen. */
        final View view(Context context) {
            View view = new View(context);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    show();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            return view;
        }

        final void show() {
            post(() -> {
                if (isShown) {
                    return;
                }
                isShown = true;
                shown.add(slot.getCodeId());
                lastShown = this;
                onShow();
            });
        }

        abstract void onShow();

        void click() {
        }

        void close() {
        }

        void skip() {
        }

        void complete() {
        }

        void pause() {
        }

        void resume() {
        }
    }
}
