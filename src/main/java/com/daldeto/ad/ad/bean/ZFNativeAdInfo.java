package com.daldeto.ad.ad.bean;

import com.daldeto.ad.view.INativeAdFlow;
import com.daldeto.ad.view.INativeAdPop;

/**
 * @Package: com.daldeto.ad.ad.bean
 * @Description: Bwt 信息流广告
 */
public interface ZFNativeAdInfo extends INativeAdFlow, INativeAdPop {
}
