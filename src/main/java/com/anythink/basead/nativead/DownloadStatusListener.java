/*
 * Forwards download callbacks to the wrapper as numeric statuses via
 * NativeAdWrapper.setDownloadStatus, keeping one flag between calls so a pause is reported only
 * after activity.
 */
package com.anythink.basead.nativead;

import com.qumeng.advlib.core.IAppDownloadListener;

// Maps download callbacks to status codes: 1 idle, 2 installed, 4 active, 5 completed, 6 failed, 7 paused
final class DownloadStatusListener implements IAppDownloadListener {
    /**
     * Set by active progress and cleared by failure or a reported pause; a pause arriving while it
     * is false is dropped.
     */
    boolean pausePending;
    final NativeAdWrapper wrapper;

    public DownloadStatusListener(NativeAdWrapper nativeAdWrapper) {
        this.wrapper = nativeAdWrapper;
    }

    @Override
    public final void onDownloadActive(long totalBytes, long currentBytes, String fileName) {
        // Arms the flag so the next pause callback is forwarded.
        this.pausePending = true;
        NativeAdWrapper.setDownloadStatus(this.wrapper, 4);
    }

    @Override
    public final void onDownloadCompleted(String fileName) {
        NativeAdWrapper.setDownloadStatus(this.wrapper, 5);
    }

    @Override
    public final void onDownloadFailed() {
        this.pausePending = false;
        NativeAdWrapper.setDownloadStatus(this.wrapper, 6);
    }

    @Override
    public final void onDownloadPaused(long totalBytes, long currentBytes, String fileName) {
        // For example, active then two pauses gives status 7 once; the second pause is ignored.
        if (this.pausePending) {
            this.pausePending = false;
            NativeAdWrapper.setDownloadStatus(this.wrapper, 7);
        }
    }

    @Override
    public final void onIdle() {
        NativeAdWrapper.setDownloadStatus(this.wrapper, 1);
    }

    @Override
    public final void onInstalled(String packageName) {
        NativeAdWrapper.setDownloadStatus(this.wrapper, 2);
    }
}
