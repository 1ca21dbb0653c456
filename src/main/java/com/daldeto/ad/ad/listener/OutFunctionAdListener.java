/*
 * Abstract AdListener adapter for ZFAdInfo whose ready and two-argument click hooks do nothing
 * unless overridden.
 */
package com.daldeto.ad.ad.listener;

import com.daldeto.ad.ad.AdListener;
import com.daldeto.ad.ad.bean.ZFAdInfo;

public abstract class OutFunctionAdListener implements AdListener<ZFAdInfo> {

    @Override
    public void onAdReady(ZFAdInfo adInfo) {

    }

    public void onAdClick(ZFAdInfo adInfo, String form) {

    }
}
