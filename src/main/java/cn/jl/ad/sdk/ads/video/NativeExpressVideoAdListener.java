package cn.jl.ad.sdk.ads.video;

import cn.jl.ad.sdk.ads.CommonListener;

@Deprecated
public interface NativeExpressVideoAdListener extends CommonListener {
}
