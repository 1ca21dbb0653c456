/*
 * A native ad that supplies a ready view for a pop-up dialog.
 */
package com.daldeto.ad.view;

import android.view.View;

import com.daldeto.ad.ad.bean.BwtNativeBaseAdInfo;

public interface INativeAdPop extends BwtNativeBaseAdInfo {

    View getNativePopView();

}
