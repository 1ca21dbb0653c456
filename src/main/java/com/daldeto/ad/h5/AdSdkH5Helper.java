/*
 * Routes ad clicks to their destinations. Deep links go out as ACTION_VIEW intents, optionally
 * behind a confirmation dialog. Landing pages whose address starts with http open in
 * AdSdkH5Activity, and other addresses go to any app that handles them. All state is static and
 * shared by every caller: a flag that allows one confirmation dialog at a time, the close listener
 * of a splash launch, and the report built from the ad last opened in AdSdkH5Activity.
 * skipSplashH5Callback stores its listener before launching, and skipH5 clears it first, so only a
 * splash launch leaves a listener readable through getSplashAdListener.
 */
package com.daldeto.ad.h5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.daldeto.ad.ZFAdSdk;
import com.daldeto.ad.custom_ad.AdapterCustomSplashAdLoader;
import com.daldeto.ad.custom_ad.CustomReport;
import com.daldeto.ad.custom_ad.http.CustomAdPosResult;
import com.daldeto.ad.util.ALog;
import com.daldeto.ad.util.DialogUtils;

import java.util.List;

public class AdSdkH5Helper {
    /**
     * Set when a confirmation dialog is shown and cleared only from that dialog's sure or cancel.
     * While it is true, further dialog requests are dropped.
     */
    private static boolean isShowingDialog = false;
    private static AdapterCustomSplashAdLoader.AdCloseListener sSplashAdListener;
    /**
     * Starts as a report with no ad and is replaced only when an http landing page is opened in
     * AdSdkH5Activity. The deep-link and other-scheme branches leave the previous report in place.
     */
    private static CustomReport sH5Report = new CustomReport(null);

    public static AdapterCustomSplashAdLoader.AdCloseListener getSplashAdListener() {
        return sSplashAdListener;
    }

    public static void releaseSplashAdListener() {
        sSplashAdListener = null;
    }

    /** The H5 trackers (types 40-42) of the ad whose landing page AdSdkH5Activity shows. */
    public static CustomReport getH5Report() {
        return sH5Report;
    }

    public interface DialogCallback {
        void sure();

        void cancel();
    }

    public static void showDeeplinkSureDialog(Context context, DialogCallback callback) {
        // A request arriving while another dialog is open returns here without calling either
        // method of its callback, so that caller gets no answer.
        if (isShowingDialog) {
            return;
        }
        isShowingDialog = true;
        DialogUtils.show(context, "是否打开应用", new DialogCallback() {
            @Override
            public void sure() {
                isShowingDialog = false;
                if (callback != null) {
                    callback.sure();
                }
            }

            @Override
            public void cancel() {
                isShowingDialog = false;
                if (callback != null) {
                    callback.cancel();
                }
            }
        });
    }

    /**
     * Reports its outcome only through the callback. It calls sure after the target activity was
     * started, and cancel when nothing resolves the link, the user declines, or an exception is
     * thrown.
     */
    public static void skipDeeplink(Context context, String deeplink, String pkgName,
                                    boolean isShowSureDialog, DialogCallback callback) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // With a package set, only that app's activities are matched, so a link the named app
            // can't handle counts as unresolved even if another app could open it.
            if (!TextUtils.isEmpty(pkgName)) {
                intent.setPackage(pkgName);
            }
            // Resolving first lets the no-handler case end in cancel rather than in an
            // ActivityNotFoundException.
            List<ResolveInfo> infoList = context
                    .getPackageManager().queryIntentActivities(intent, 0);
            if (infoList != null && infoList.size() > 0) {
                // The dialog needs an Activity context. For any other context, or when no
                // confirmation is asked for, the link opens at once.
                if (isShowSureDialog && context instanceof Activity) {
                    showDeeplinkSureDialog(context, new DialogCallback() {
                        @Override
                        public void sure() {
                            context.startActivity(intent);
                            if (callback != null) {
                                callback.sure();
                            }
                        }

                        @Override
                        public void cancel() {
                            if (callback != null) {
                                callback.cancel();
                            }
                        }
                    });
                } else {
                    context.startActivity(intent);
                    if (callback != null) {
                        callback.sure();
                    }
                }
            } else {
                if (callback != null) {
                    callback.cancel();
                }
            }
        } catch (Throwable t) {
            // Malformed URIs and start failures all end here and are reported as cancel.
            ALog.i("", t.getMessage());
            if (callback != null) {
                callback.cancel();
            }
        }
    }


    public static boolean skipH5(Context activity, CustomAdPosResult result) {
        // Clearing first keeps a listener stored by an earlier splash launch from being picked up
        // by this non-splash page.
        releaseSplashAdListener();
        return skipH5Activity(activity, result);
    }

    private static boolean skipH5Activity(Context activity, CustomAdPosResult result) {
        String jumpPage = result.getJumpPage();
        ALog.i("", "skipH5:" + jumpPage);
        if (TextUtils.isEmpty(jumpPage)) {
            return false;
        }
        if (activity == null) {
            activity = ZFAdSdk.getInstance().getContext();
        }
        if (activity != null) {
            try {
                Intent intent;
                if (jumpPage.startsWith("msx://")) {
                    return false;
                }
                if (jumpPage.startsWith("http")) {
                    intent = new Intent(activity, AdSdkH5Activity.class);
                    intent.putExtra("url_str", jumpPage);
                    intent.putExtra("isDownload", result.isDownload());
                    intent.putExtra("isOutFunction", result.isOutFunction());
                    intent.putExtra("posPlatName", result.getChannelName());
                    intent.putExtra("inFunctionPosId", result.getPostId());
                    intent.putExtra("isShowSureDialog", result.isShowSecondarySureDialog());
                    // The requested package from the response headers takes priority. The ad's own
                    // package is used only when there are no headers or that value is empty.
                    if (result.mHeadersBean != null && !TextUtils.isEmpty(result.mHeadersBean.requested)) {
                        intent.putExtra("PKG", result.mHeadersBean.requested);
                    } else {
                        intent.putExtra("PKG", result.getPkg());
                    }
                    // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a non-Activity
                    // context, such as the SDK's fallback context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Replaced before startActivity so the H5 page reads the trackers of this ad.
                    sH5Report = new CustomReport(result);
                } else {
                    // Any other scheme is handed to whatever app handles it, with the same flags
                    // as skipDeeplink.
                    intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(jumpPage));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
                activity.startActivity(intent);
                return true;
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return false;
    }

    public static void skipSplashH5Callback(Context activity, CustomAdPosResult result,
                                            AdapterCustomSplashAdLoader.AdCloseListener listener) {
        sSplashAdListener = listener;
        // If nothing was launched, the splash ad is closed right away; for example, an empty jump
        // page returns false here and onAdClose fires. On success the listener stays stored for
        // getSplashAdListener.
        if (!skipH5Activity(activity, result)) {
            if (listener != null) {
                listener.onAdClose();
            }
        }
    }
}
