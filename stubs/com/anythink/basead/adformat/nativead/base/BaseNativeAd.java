// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: TopOn's own native ad, the base of the native ads it renders
// (NativeAd). As it stands here it is the stand-in's plain native ad: no material, a plain View as its media view,
// shown once that view is on screen; a subclass wraps another network's ad by overriding what it has.
package com.anythink.basead.adformat.nativead.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.basead.event.AdEventInfo;
import com.anythink.basead.ui.BaseMediaATView;
import com.anythink.basead.ui.VideoPlayer;
import com.anythink.core.common.entity.AdRequestInfo;
import com.anythink.core.common.entity.AdSlotConfig;

import java.util.List;

public class BaseNativeAd {
    protected final Context hostContext;
    protected boolean useCustomView;
    /** 1 video, 2 image. */
    protected int mediaType;
    /** Set by TopOn when it renders the ad. */
    public AdEventListener adEventListener;
    public VideoPlayer.Listener videoEventListener;

    public BaseNativeAd(Context context, AdRequestInfo requestInfo, AdSlotConfig slotConfig, boolean useCustomView) {
        this.hostContext = context;
        this.useCustomView = useCustomView;
    }

    public View getMediaView(Context context, boolean enabled, BaseMediaATView.MediaViewCallback mediaViewCallback) {
        return new View(context);
    }

    /** The ad counts as shown once its view is on screen. */
    public void bindAdEvents(View view, List<View> clickViews, List<View> creativeViews) {
        if (view.isAttachedToWindow()) {
            view.post(this::shown);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                shown();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    final void shown() {
        if (adEventListener != null) {
            adEventListener.onAdShow(new AdEventInfo());
        }
    }

    public void destroy() {
        adEventListener = null;
        videoEventListener = null;
    }

    public View getCustomView() {
        return null;
    }

    public ViewGroup getAdContainer() {
        return null;
    }

    public View getTwistView() {
        return null;
    }

    public int getDownloadStatus() {
        return 0;
    }

    public boolean isDownloadAd() {
        return false;
    }

    /** 0 unknown; 3 landing page, 4 download. */
    public int getAdInteractionType() {
        return 0;
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public long getVideoDuration() {
        return 0;
    }

    public int getImageWidth() {
        return 0;
    }

    public int getImageHeight() {
        return 0;
    }

    public String getTitle() {
        return null;
    }

    public String getDesc() {
        return null;
    }

    public String getButtonText() {
        return null;
    }

    public String getAppLogoUrl() {
        return null;
    }

    public String getImageUrl() {
        return null;
    }

    public String getQmLogoUrl() {
        return null;
    }

    public String getAppName() {
        return null;
    }

    public String getAppVersion() {
        return null;
    }

    public String getDevelopers() {
        return null;
    }

    public String getPrivacyProtocolUrl() {
        return null;
    }

    public String getPermissionProtocolUrl() {
        return null;
    }

    public String getFunctionDescUrl() {
        return null;
    }

    /** What TopOn hears of a rendered ad. */
    public interface AdEventListener {
        void onAdShow(AdEventInfo info);

        void onAdClick(AdEventInfo info);

        void onAdClosed();
    }
}
