/*
 * Adapts the generic request callback to custom ad results. Network failures and every unusable
 * response become a ZFAdError with code 301 passed to onFailed. Only a parsed response whose msg
 * is "ok" in any letter case and that carries an ad result reaches onSucceed.
 */
package com.daldeto.ad.custom_ad.http;

import android.text.TextUtils;

import com.daldeto.ad.exception.ZFAdError;
import com.daldeto.ad.http.RequestCallback;
import com.daldeto.ad.util.ALog;

public abstract class CustomRequestCallback implements RequestCallback {
    /**
     * Takes the runtime subclass's simple name, which is empty for anonymous subclasses.
     */
    private String TAG = getClass().getSimpleName();

    @Override
    public void onFail(Throwable t) {
        ALog.i(TAG, "onFail:" + t.getMessage());
        // A throwable without a message produces the text "null" here.
        onFailed(new ZFAdError(301, "" + t.getMessage()));
    }

    @Override
    public void onSuccess(String result) {
        ALog.i(TAG, "onSuccess:" + result);
        if (!TextUtils.isEmpty(result)) {
            // onSucceed runs inside this try, so an exception thrown from it is also caught and
            // reported through onFailed after onSucceed has started.
            try {
                CustomAdBase customAdBase = CustomAdBase.toBean(result);
                if (customAdBase == null || customAdBase.getMsg() == null) {
                    onFailed(new ZFAdError(301, "result data is empty"));
                    return;
                }
                if (customAdBase.getMsg().toLowerCase().equals("ok")) {
                    if (customAdBase.getAdPosResult() != null) {
                        onSucceed(customAdBase.getAdPosResult());
                        return;
                    }
                }
                onFailed(new ZFAdError(301, "result data is empty"));
            } catch (Throwable t) {
                t.printStackTrace();
                onFailed(new ZFAdError(301, "request callback is empty t " + t.getMessage()));
            }
        } else {
            onFailed(new ZFAdError(301, "request callback is empty"));
        }
    }

    public abstract void onFailed(ZFAdError zmAdError);

    public abstract void onSucceed(CustomAdPosResult adPosResult);
}
