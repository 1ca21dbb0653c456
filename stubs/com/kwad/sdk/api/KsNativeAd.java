// Stand-in for Kuaishou's KsNativeAd (com.kwad.sdk.api), which can't be had here: only the type and the
// member its callers name; the stand-in never loads native ads (nothing calls a native load).
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsNativeAd {
    View getVideoView(Context context, KsAdVideoPlayConfig config);
}
