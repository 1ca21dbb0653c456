// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: the view a native ad is rendered in.
package com.anythink.nativead.api;

import android.content.Context;
import android.widget.FrameLayout;

public class ATNativeAdView extends FrameLayout {
    public ATNativeAdView(Context context) {
        super(context);
    }
}
