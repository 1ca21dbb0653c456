// Stand-in for Qumeng (com.qumeng.advlib), which can't be had here: the download events of an app ad.
package com.qumeng.advlib.core;

public interface IAppDownloadListener {
    void onIdle();

    void onDownloadActive(long totalBytes, long currentBytes, String fileName);

    void onDownloadPaused(long totalBytes, long currentBytes, String fileName);

    void onDownloadFailed();

    void onDownloadCompleted(String fileName);

    void onInstalled(String packageName);
}
