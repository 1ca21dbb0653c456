package com.fl.saas.api.mixNative;

import android.view.View;

import com.fl.saas.api.AdParams;
import com.fl.saas.base.manager.MixNativeManager;
import com.fl.saas.base.widget.AdInfo;
import com.fl.saas.ydsdk.api.MediaExtraInfo;

import java.util.List;

/**
 * 信息流广告：渲染到业务方的NativeAdView中
 */
public interface NativeAd extends MediaExtraInfo {

    void destroy();

    boolean isNativeExpress();

    void setCanRefresh(boolean refresh);

    void setNativeEventListener(NativeEventListener listener);

    NativeMaterial getAdMaterial();

    void renderAdContainer(NativeAdView container, View selfRender);

    void prepare(NativePrepareInfo prepareInfo);

    void setCycleNativeAd(List<NativeAd> ads, int time);

    void setNativeAdParams(AdParams params);

    void biddingResultUpload(boolean isWin, int winEcpm, int loseTag);

    AdInfo getAdInfo();

    void onResume();

    void onPause();

    void onDetachedVideo();

    void release();

    NativeAd getCycleNativeAd();

    void setOnNativeReleaseListener(MixNativeManager.OnNativeReleaseListener listener);
}
