// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: the base of a custom network's banner adapter; TopOn shows its banner view.
package com.anythink.banner.unitgroup.api;

import android.view.View;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomBannerAdapter extends ATBaseAdAdapter {
    public CustomBannerEventListener mImpressionEventListener;

    public abstract View getBannerView();
}
