/*
 * Forwards video start and completion from the SDK ad object to the wrapper's videoEventListener,
 * reading it through NativeAdWrapper's static accessors. The pause, ready, resume and stop
 * callbacks do nothing.
 */
package com.anythink.basead.nativead;

import com.qumeng.advlib.core.IMultiAdObject;

final class VideoStateListener implements IMultiAdObject.MediaStateListener {
    final NativeAdWrapper wrapper;

    public VideoStateListener(NativeAdWrapper nativeAdWrapper) {
        this.wrapper = nativeAdWrapper;
    }

    @Override
    public final void onVideoCompleted() {
        if (NativeAdWrapper.getVideoCompleteCheckListener(this.wrapper) != null) {
            NativeAdWrapper.getVideoCompleteListener(this.wrapper).onVideoAdComplete();
        }
    }

    @Override
    public final void onVideoPause() {
    }

    @Override
    public final void onVideoReady() {
    }

    @Override
    public final void onVideoResume() {
    }

    @Override
    public final void onVideoStart() {
        if (NativeAdWrapper.getVideoStartCheckListener(this.wrapper) != null) {
            // The duration comes from the SDK object, or from the base class once destroy has set
            // multiAd to null.
            NativeAdWrapper.getVideoStartListener(this.wrapper).onVideoAdStartPlay(this.wrapper.getVideoDuration());
        }
    }

    @Override
    public final void onVideoStop() {
    }
}
