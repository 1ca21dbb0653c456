/*
 * Callback set for the BrisaZo loading path. A load result arrives through onLoadView and a
 * failure through onTimeOut or onError. Page and video playback events each carry the ContentItem
 * of the entry they concern.
 */
package com.belvovik.sdk.api.brisazo;

public interface AllianceListener {
    void onTimeOut(String key, int errorCode, String errorMsg);
    /**
     * Argument order differs from onTimeOut: here the key comes last, after the code and the
     * message.
     */
    void onError(int errorCode, String errorMsg, String key);
    void onLoadView(AcBrisaZoData view);
    void onPageEnter(AcBrisaZoData.ContentItem contentItem);
    void onPageLeave(AcBrisaZoData.ContentItem contentItem);
    void onPagePause(AcBrisaZoData.ContentItem contentItem);
    void onPageResume(AcBrisaZoData.ContentItem contentItem);
    void onVideoPlayStart(AcBrisaZoData.ContentItem contentItem);
    void onVideoPlayPaused(AcBrisaZoData.ContentItem contentItem);
    void onVideoPlayResume(AcBrisaZoData.ContentItem contentItem);
    void onVideoPlayCompleted(AcBrisaZoData.ContentItem contentItem);
    void onVideoPlayError(AcBrisaZoData.ContentItem contentItem);
}
