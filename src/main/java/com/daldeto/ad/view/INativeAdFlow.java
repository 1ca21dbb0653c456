/*
 * A native ad that can build its express-style view inside a given container.
 */
package com.daldeto.ad.view;

import android.view.View;
import android.view.ViewGroup;

import com.daldeto.ad.ad.bean.BwtNativeBaseAdInfo;

public interface INativeAdFlow extends BwtNativeBaseAdInfo {

    View getNativeExpressAdView(ViewGroup container);

}
