package cn.jl.ad.sdk.ads.splash;

import cn.jl.ad.sdk.ads.CommonListener;

@Deprecated
public interface SplashAd2Listener extends CommonListener {
}
