/*
 * Adapts one SDK multi-ad object to the BaseNativeAd contract. The constructor sorts the material
 * into image or video and caches its size. The getters read text, URLs and app details from the
 * SDK object or its AppInformation, and fall back to the base class when that source is null.
 * bindAdEvents registers SDK listeners that relay close, exposure, click, video and download
 * events back into this wrapper. After destroy nulls multiAd, the getters backed by it return
 * base-class values and binding does nothing, while the getters backed by appInfo keep using the
 * cached AppInformation.
 */
package com.anythink.basead.nativead;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.anythink.basead.adformat.nativead.base.BaseNativeAd;
import com.anythink.basead.event.AdEventInfo;
import com.anythink.basead.ui.BaseMediaATView;
import com.anythink.basead.ui.VideoPlayer;
import com.anythink.core.common.entity.AdRequestInfo;
import com.anythink.core.common.entity.AdSlotConfig;
import com.qumeng.advlib.core.AppInformation;
import com.qumeng.advlib.core.IMultiAdObject;

import java.util.List;

public final class NativeAdWrapper extends BaseNativeAd {

    /**
     * Only the pair that matches the material type is filled, and the other pair stays 0.
     */
    private int videoWidth;
    private int videoHeight;
    private int imageWidth;
    private int imageHeight;
    /**
     * Set to null by destroy, so each accessor checks it before use.
     */
    IMultiAdObject multiAd;

    /**
     * Fetched once in the constructor and not cleared by destroy.
     */
    AppInformation appInfo;
    /**
     * Returned as the media view and bound to the SDK when useCustomView is true. It is built on
     * the application context rather than the context passed in.
     */
    FrameLayout frameLayout;
    /**
     * Starts at 0 before any download callback and changes through setDownloadStatus, which
     * DownloadStatusListener calls.
     */
    private int downloadStatus;
    private final String tag = NativeAdWrapper.class.getSimpleName();

    public NativeAdWrapper(Context context, IMultiAdObject iMultiAdObject, AdRequestInfo adRequestInfo, AdSlotConfig adSlotConfig, boolean customRender) {
        super(context, adRequestInfo, adSlotConfig, customRender);
        this.multiAd = iMultiAdObject;
        this.appInfo = iMultiAdObject.getAppInformation();
        this.frameLayout = new FrameLayout(context.getApplicationContext());
        this.downloadStatus = 0;
        // A missing pair, or a null half of it, becomes 0. For example, a pair of (720, null)
        // gives width 720 and height 0.
        Pair<Integer, Integer> mediaSize = this.multiAd.getMediaSize();
        Integer width = (mediaSize != null && mediaSize.first != null) ? mediaSize.first : Integer.valueOf(0);
        Integer height = (mediaSize != null && mediaSize.second != null) ? mediaSize.second : Integer.valueOf(0);
        // Material types 1 to 3 set mediaType 2 and the image size, and types 4 and 9 set
        // mediaType 1 and the video size. Any other type leaves mediaType as the base class set it
        // and leaves all four sizes at 0.
        switch (this.multiAd.getMaterialType()) {
            case 1:
            case 2:
            case 3:
                // image material
                this.mediaType = 2;
                this.imageWidth = width.intValue();
                this.imageHeight = height.intValue();
                return;
            case 4:
            case 9:
                // video material
                this.mediaType = 1;
                this.videoWidth = width.intValue();
                this.videoHeight = height.intValue();
                return;
            default:
                return;
        }
    }

    private void bindAdListeners() {
        this.multiAd.setOnMediaStateListener(new VideoStateListener(this));
        this.multiAd.setDownloadListener(new DownloadStatusListener(this));
    }

    /**
     * Static so the listener class can write the private field. It returns the status it stored.
     */
    public static int setDownloadStatus(NativeAdWrapper wrapper, int status) {
        wrapper.downloadStatus = status;
        return status;
    }

    /**
     * This accessor and the three after it all return the same videoEventListener.
     * VideoStateListener null-checks it through one accessor and calls it through another.
     */
    public static VideoPlayer.Listener getVideoStartCheckListener(NativeAdWrapper wrapper) {
        return wrapper.videoEventListener;
    }

    public static VideoPlayer.Listener getVideoStartListener(NativeAdWrapper wrapper) {
        return wrapper.videoEventListener;
    }

    public static VideoPlayer.Listener getVideoCompleteCheckListener(NativeAdWrapper wrapper) {
        return wrapper.videoEventListener;
    }

    public static VideoPlayer.Listener getVideoCompleteListener(NativeAdWrapper wrapper) {
        return wrapper.videoEventListener;
    }

    @Override
    public final int getDownloadStatus() {
        return this.downloadStatus;
    }

    @Override
    public final View getTwistView() {
        IMultiAdObject iMultiAdObject = this.multiAd;
        // The SDK builds the view against hostContext, not against a context given by the caller.
        return iMultiAdObject != null ? iMultiAdObject.getTwistView(this.hostContext) : super.getTwistView();
    }

    @Override
    public final int getVideoWidth() {
        return this.videoWidth;
    }

    @Override
    public final int getVideoHeight() {
        return this.videoHeight;
    }

    @Override
    public final long getVideoDuration() {
        IMultiAdObject iMultiAdObject = this.multiAd;
        return iMultiAdObject != null ? iMultiAdObject.getVideoDuration() : super.getVideoDuration();
    }

    @Override
    public final ViewGroup getAdContainer() {
        // Always null, so this wrapper supplies no ad container.
        return null;
    }

    @Override
    public final String getPrivacyProtocolUrl() {
        AppInformation appInformation = this.appInfo;
        return appInformation != null ? appInformation.getPrivacyProtocolUrl() : super.getPrivacyProtocolUrl();
    }

    @Override
    public final String getAppVersion() {
        AppInformation appInformation = this.appInfo;
        return appInformation != null ? appInformation.getAppVersion() : super.getAppVersion();
    }

    @Override
    public final String getFunctionDescUrl() {
        AppInformation appInformation = this.appInfo;
        return appInformation != null ? appInformation.getFunctionDescUrl() : super.getFunctionDescUrl();
    }

    @Override
    public final boolean isDownloadAd() {
        IMultiAdObject iMultiAdObject = this.multiAd;
        // Interaction type 2 marks a download ad. getButtonText uses the same test, and
        // getAdInteractionType maps this value to 4.
        return iMultiAdObject != null && iMultiAdObject.getInteractionType() == 2;
    }

    @Override
    public final void destroy() {
        // Base cleanup runs first, then the SDK object and container are dropped. After that,
        // getMediaView returns null and bindAdEvents returns at once.
        super.destroy();
        this.multiAd = null;
        this.frameLayout = null;
    }

    @Override
    public final int getImageWidth() {
        return this.imageWidth;
    }

    @Override
    public final int getImageHeight() {
        return this.imageHeight;
    }

    @Override
    public final int getAdInteractionType() {
        IMultiAdObject iMultiAdObject = this.multiAd;
        if (iMultiAdObject != null) {
            int interactionType = iMultiAdObject.getInteractionType();
            // SDK interaction type 1 maps to 3 and type 2 maps to 4. Any other value, or a null
            // SDK object, uses the base class result.
            if (interactionType == 1) {
                return 3;
            }
            if (interactionType == 2) {
                return 4;
            }
        }
        return super.getAdInteractionType();
    }

    @Override
    public final String getTitle() {
        IMultiAdObject iMultiAdObject = this.multiAd;
        return iMultiAdObject != null ? iMultiAdObject.getTitle() : super.getTitle();
    }

    @Override
    public final String getDesc() {
        IMultiAdObject iMultiAdObject = this.multiAd;
        return iMultiAdObject != null ? iMultiAdObject.getDesc() : super.getDesc();
    }

    @Override
    public final String getButtonText() {
        IMultiAdObject iMultiAdObject = this.multiAd;
        // Download ads get a fixed label whatever text the SDK holds, and other ads use the base
        // class text.
        return (iMultiAdObject == null || iMultiAdObject.getInteractionType() != 2) ? super.getButtonText() : "立即下载";
    }

    @Override
    public final String getAppLogoUrl() {
        IMultiAdObject iMultiAdObject = this.multiAd;
        return iMultiAdObject != null ? iMultiAdObject.getAppLogoUrl() : super.getAppLogoUrl();
    }

    @Override
    public final String getImageUrl() {
        IMultiAdObject iMultiAdObject = this.multiAd;
        // Only the first image URL is returned. A null or empty list falls back to the base class.
        return (iMultiAdObject == null || iMultiAdObject.getImageUrls() == null || this.multiAd.getImageUrls().size() <= 0) ? super.getImageUrl() : this.multiAd.getImageUrls().get(0);
    }

    @Override
    public final String getQmLogoUrl() {
        IMultiAdObject iMultiAdObject = this.multiAd;
        return iMultiAdObject != null ? iMultiAdObject.getQMLogo() : super.getQmLogoUrl();
    }

    @Override
    public final String getAppName() {
        IMultiAdObject iMultiAdObject = this.multiAd;
        return iMultiAdObject != null ? iMultiAdObject.getAppName() : super.getAppName();
    }

    @Override
    public final String getDevelopers() {
        AppInformation appInformation = this.appInfo;
        return appInformation != null ? appInformation.getDevelopers() : super.getDevelopers();
    }

    @Override
    public final String getPermissionProtocolUrl() {
        AppInformation appInformation = this.appInfo;
        return appInformation != null ? appInformation.getPermissionProtocolUrl() : super.getPermissionProtocolUrl();
    }

    @Override
    public final View getMediaView(Context context, boolean enabled, BaseMediaATView.MediaViewCallback mediaViewCallback) {
        // With a custom view, the shared frameLayout is returned for any material type. Otherwise
        // only video materials (4 or 9) get an SDK video view, and image materials get null. Any
        // exception also yields null.
        try {
            IMultiAdObject iMultiAdObject = this.multiAd;
            if (iMultiAdObject == null) {
                return null;
            }
            if (this.useCustomView) {
                return this.frameLayout;
            }
            if (iMultiAdObject.getMaterialType() == 4 || this.multiAd.getMaterialType() == 9) {
                return this.multiAd.getVideoView(this.hostContext);
            }
            return null;
        } catch (Exception ignored) {
            return null;
        }
    }

    @Override
    public final void bindAdEvents(View view, List<View> clickViews, List<View> creativeViews) {
        try {
            if (this.multiAd == null) {
                return;
            }
            // The close listener is set on every bind, before any view binding, even when view is
            // not a ViewGroup.
            this.multiAd.setADStateListener(new IMultiAdObject.ADStateListener() {
                @Override
                public final void onAdEvent(int event, @NonNull Bundle bundle) {
                    // event 2 means the ad was closed
                    if (event == 2 && NativeAdWrapper.this.adEventListener != null) {
                        NativeAdWrapper.this.adEventListener.onAdClosed();
                    }
                }
            });
            // Custom render binds the SDK to frameLayout and ignores the view and lists passed in.
            // Otherwise view must be a ViewGroup, and if it is not, no exposure or click events
            // are bound.
            if (this.useCustomView) {
                this.multiAd.bindView(this.frameLayout, new IMultiAdObject.ADEventListener() {
                    @Override
                    public final void onADExposed() {
                        // Each exposure or click builds a new empty AdEventInfo. Nothing is sent
                        // while adEventListener is unset.
                        if (NativeAdWrapper.this.adEventListener != null) {
                            NativeAdWrapper.this.adEventListener.onAdShow(new AdEventInfo());
                        }
                    }

                    @Override
                    public final void onAdClick() {
                        if (NativeAdWrapper.this.adEventListener != null) {
                            NativeAdWrapper.this.adEventListener.onAdClick(new AdEventInfo());
                        }
                    }

                    @Override
                    public final void onAdFailed(String message) {
                        "onAdFailed: ".concat(String.valueOf(message));
                    }
                });
            } else if (view instanceof ViewGroup) {
                // Creative views are passed only when the caller supplies them. With null, the
                // shorter bindEvent overload takes only the click views.
                if (creativeViews != null) {
                    this.multiAd.bindEvent((ViewGroup) view, clickViews, creativeViews, new IMultiAdObject.ADEventListener() {
                        @Override
                        public final void onADExposed() {
                            if (NativeAdWrapper.this.adEventListener != null) {
                                NativeAdWrapper.this.adEventListener.onAdShow(new AdEventInfo());
                            }
                        }

                        @Override
                        public final void onAdClick() {
                            if (NativeAdWrapper.this.adEventListener != null) {
                                NativeAdWrapper.this.adEventListener.onAdClick(new AdEventInfo());
                            }
                        }

                        @Override
                        public final void onAdFailed(String message) {
                            "onAdFailed: ".concat(String.valueOf(message));
                        }
                    });
                } else {
                    this.multiAd.bindEvent((ViewGroup) view, clickViews, new IMultiAdObject.ADEventListener() {
                        @Override
                        public final void onADExposed() {
                            if (NativeAdWrapper.this.adEventListener != null) {
                                NativeAdWrapper.this.adEventListener.onAdShow(new AdEventInfo());
                            }
                        }

                        @Override
                        public final void onAdClick() {
                            if (NativeAdWrapper.this.adEventListener != null) {
                                NativeAdWrapper.this.adEventListener.onAdClick(new AdEventInfo());
                            }
                        }

                        @Override
                        public final void onAdFailed(String message) {
                            "onAdFailed: ".concat(String.valueOf(message));
                        }
                    });
                }
            }
            // The media and download listeners are registered after the view binding, as new
            // instances on each call. Any Throwable earlier in the try is swallowed and skips
            // these two registrations.
            this.multiAd.setOnMediaStateListener(new VideoStateListener(this));
            this.multiAd.setDownloadListener(new DownloadStatusListener(this));
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final View getCustomView() {
        // Always null, so no custom view is offered.
        return null;
    }

}
