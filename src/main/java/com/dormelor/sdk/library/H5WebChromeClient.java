package com.dormelor.sdk.library;

import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dormelor.sdk.activity.FnH5Activity;

public final class H5WebChromeClient extends WebChromeClient {

    public final FnH5Activity activity;

    public H5WebChromeClient(FnH5Activity activity){
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        result.confirm();
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        result.confirm();
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        if(newProgress >= 100 && !activity.permissionRequested){
            activity.permissionRequested = true;
            if (FnH5Activity.adCallback != null) {

                FnH5Activity.adCallback.onLoad(activity.videoParam.slotId,activity.videoParam.requestId,activity.videoParam.thAppId,activity.videoParam.thAdsId);
            }
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        super.onGeolocationPermissionsShowPrompt(origin, callback);

        activity.geoCallback = callback;
        activity.geoOrigin = origin;
        FnH5Activity.requestLocationPermission(activity);
    }

}
