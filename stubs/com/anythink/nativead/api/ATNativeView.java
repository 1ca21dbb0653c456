// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: the view a template native ad is rendered in.
package com.anythink.nativead.api;

import android.content.Context;

public class ATNativeView extends ATNativeAdView {
    public ATNativeView(Context context) {
        super(context);
    }
}
