/*
 * Reply path for a download confirmation prompt, either cancelling or confirming it.
 */
package cn.jl.ad.sdk.ads.download;

@Deprecated
public interface DownloadAdConfirmCallBack {
    void onCancel();

    void onConfirm();
}
