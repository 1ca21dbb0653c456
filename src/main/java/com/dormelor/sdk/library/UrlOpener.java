/*
 * Opens the ad's URL with an ACTION_VIEW intent and reports the outcome to an optional callback.
 */
package com.dormelor.sdk.library;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public final class UrlOpener {
    public static UrlOpener instance;
    public AdInfo adInfo;
    public PlaybackCallback callback;

    public final void openUrl(Context activity) {
        // A missing ad or an empty URL fails before any intent is built.
        if (this.adInfo == null || TextUtils.isEmpty(this.adInfo.url)) {
            if (this.callback != null) {
                this.callback.onFailure("Wake up address error");
            }
        } else {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(this.adInfo.url));
                activity.startActivity(intent);

                if (this.callback != null) {
                    // Success means only that startActivity returned, not that the target app
                    // handled the URL.
                    this.callback.onSuccess();
                }
            } catch (ActivityNotFoundException notFound) {
                // When no app can handle the URL, the callback gets the no-argument onFailure; any
                // other exception passes its message.
                if (this.callback != null) {
                    this.callback.onFailure();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                if (this.callback != null) {
                    this.callback.onFailure(ex.getMessage());
                }
            }
        }
    }
}
