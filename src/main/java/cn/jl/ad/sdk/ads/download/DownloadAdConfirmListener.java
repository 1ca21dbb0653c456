/*
 * Asked to confirm an app download shown in an Activity; the answer goes back through the given
 * DownloadAdConfirmCallBack.
 */
package cn.jl.ad.sdk.ads.download;

import android.app.Activity;

@Deprecated
public interface DownloadAdConfirmListener {
    void onDownloadConfirm(Activity activity, int scene, String info, DownloadAdConfirmCallBack callBack);
}
