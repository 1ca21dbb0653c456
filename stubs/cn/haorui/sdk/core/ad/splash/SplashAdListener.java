// Stand-in for the Haorui ad SDK (cn.haorui.sdk.core), which can't be had here: the listener of a splash ad.
package cn.haorui.sdk.core.ad.splash;

import cn.haorui.sdk.core.loader.HRAdListener;

public interface SplashAdListener extends HRAdListener<ISplashAd> {
}
