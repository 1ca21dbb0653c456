/*
 * Maps each AdPlatforms constant name to fully qualified class names, with one map for SDK
 * initializers and one for each ad format. Because class names are stored as strings, this code
 * has no compile-time dependency on those platform classes. Coverage differs from map to map, so
 * looking up a platform and format pair that is not registered yields null from HashMap.get. All
 * maps are filled in the static initializer before any access.
 */
package com.daldeto.ad;

import com.daldeto.ad.ad.bean.AdPlatforms;

import java.util.HashMap;
import java.util.Map;

/**
 * 平台类名注册表。
 * 按平台名称记录各平台初始化类及各类广告加载器的全限定类名。
 */
public abstract class PlatformRegistry {

    /**
     * Has seven entries, one for every platform key registered below. The lingu entry is the only
     * one outside the com.daldeto.ad package tree. The raw Map type means values come back as
     * Object and need a cast to String.
     */
    public static final Map initClassNames = new HashMap();
    /**
     * These maps are declared final without an initializer, so each must be assigned exactly once
     * in the static block.
     */
    public static final Map bannerLoaderClassNames;
    public static final Map nativeLoaderClassNames;
    public static final Map interstitialLoaderClassNames;
    public static final Map unifiedLoaderClassNames;
    public static final Map splashLoaderClassNames;
    public static final Map rewardLoaderClassNames;

    static {
        // Keys are the name() strings of the enum constants, so callers must look up with the same
        // form, for example AdPlatforms.gdt.name() rather than the constant itself.
        initClassNames.put(AdPlatforms.gdt.name(), "com.daldeto.ad.gdt.GdtThirdSdkInit");
        initClassNames.put(AdPlatforms.bwt.name(), "com.daldeto.ad.bwt.BwtThirdSdkInit");
        initClassNames.put(AdPlatforms.channel.name(), "com.daldeto.ad.channel.ChannelThirdSdkInit");
        initClassNames.put(AdPlatforms.zhike.name(), "com.daldeto.ad.zhike.ZhiKeThirdSdkInit");
        initClassNames.put(AdPlatforms.csj.name(), "com.daldeto.ad.csj.CsjThirdSdkInit");
        initClassNames.put(AdPlatforms.google.name(), "com.daldeto.ad.google.GoogleThirdSdkInit");
        initClassNames.put(AdPlatforms.lingu.name(), "com.lingu.adapter.mht.ad.LinguSdkInit");

        // Covers the same seven platforms as the initializer map.
        bannerLoaderClassNames = new HashMap();
        bannerLoaderClassNames.put(AdPlatforms.gdt.name(), "com.daldeto.ad.gdt.GdtBannerAdLoader");
        bannerLoaderClassNames.put(AdPlatforms.bwt.name(), "com.daldeto.ad.bwt.BwtBannerAdLoader");
        bannerLoaderClassNames.put(AdPlatforms.channel.name(), "com.daldeto.ad.channel.ChannelBannerAdLoader");
        bannerLoaderClassNames.put(AdPlatforms.zhike.name(), "com.daldeto.ad.zhike.ZhiKeBannerAdLoader");
        bannerLoaderClassNames.put(AdPlatforms.csj.name(), "com.daldeto.ad.csj.CsjBannerAdLoader");
        bannerLoaderClassNames.put(AdPlatforms.google.name(), "com.daldeto.ad.google.GoogleBannerAdLoader");
        bannerLoaderClassNames.put(AdPlatforms.lingu.name(), "com.lingu.adapter.mht.ad.LinguBannerAdLoader");

        // Covers six platforms; bwt has an initializer and a banner loader but no native loader.
        nativeLoaderClassNames = new HashMap();
        nativeLoaderClassNames.put(AdPlatforms.gdt.name(), "com.daldeto.ad.gdt.GdtNativeAdLoader");
        nativeLoaderClassNames.put(AdPlatforms.channel.name(), "com.daldeto.ad.channel.ChannelNativeAdLoader");
        nativeLoaderClassNames.put(AdPlatforms.zhike.name(), "com.daldeto.ad.zhike.ZhiKeNativeAdLoader");
        nativeLoaderClassNames.put(AdPlatforms.csj.name(), "com.daldeto.ad.csj.CsjNativeAdLoader");
        nativeLoaderClassNames.put(AdPlatforms.google.name(), "com.daldeto.ad.google.GoogleNativeAdLoader");
        nativeLoaderClassNames.put(AdPlatforms.lingu.name(), "com.lingu.adapter.mht.ad.LinguNativeAdLoader");

        // Covers the same six platforms as the native map, again without bwt.
        interstitialLoaderClassNames = new HashMap();
        interstitialLoaderClassNames.put(AdPlatforms.gdt.name(), "com.daldeto.ad.gdt.GdtInterstitialAdLoader");
        interstitialLoaderClassNames.put(AdPlatforms.channel.name(), "com.daldeto.ad.channel.ChannelInterstitialAdLoader");
        interstitialLoaderClassNames.put(AdPlatforms.zhike.name(), "com.daldeto.ad.zhike.ZhiKeInterstitialAdLoader");
        interstitialLoaderClassNames.put(AdPlatforms.csj.name(), "com.daldeto.ad.csj.CsjInterstitialAdLoader");
        interstitialLoaderClassNames.put(AdPlatforms.google.name(), "com.daldeto.ad.google.GoogleInterstitialAdLoader");
        interstitialLoaderClassNames.put(AdPlatforms.lingu.name(), "com.lingu.adapter.mht.ad.LinguInterstitialAdLoader");

        // Only gdt, channel and zhike have unified loaders.
        unifiedLoaderClassNames = new HashMap();
        unifiedLoaderClassNames.put(AdPlatforms.gdt.name(), "com.daldeto.ad.gdt.GdtUnifiedAdLoader");
        unifiedLoaderClassNames.put(AdPlatforms.channel.name(), "com.daldeto.ad.channel.ChannelUnifiedAdLoader");
        unifiedLoaderClassNames.put(AdPlatforms.zhike.name(), "com.daldeto.ad.zhike.ZhiKeUnifiedAdLoader");

        // Covers five platforms; bwt and lingu have no splash loader.
        splashLoaderClassNames = new HashMap();
        splashLoaderClassNames.put(AdPlatforms.zhike.name(), "com.daldeto.ad.zhike.ZhiKeSplashAdLoader");
        splashLoaderClassNames.put(AdPlatforms.channel.name(), "com.daldeto.ad.channel.ChannelSplashAdLoader");
        splashLoaderClassNames.put(AdPlatforms.gdt.name(), "com.daldeto.ad.gdt.GdtSplashAdLoader");
        splashLoaderClassNames.put(AdPlatforms.csj.name(), "com.daldeto.ad.csj.CsjSplashAdLoader");
        splashLoaderClassNames.put(AdPlatforms.google.name(), "com.daldeto.ad.google.GoogleSplashAdLoader");

        // Only zhike and channel are registered, so a reward lookup for any other platform returns
        // null.
        rewardLoaderClassNames = new HashMap();
        rewardLoaderClassNames.put(AdPlatforms.zhike.name(), "com.daldeto.ad.zhike.ZhiKeRewardAdLoader");
        rewardLoaderClassNames.put(AdPlatforms.channel.name(), "com.daldeto.ad.channel.ChannelRewardAdLoader");
    }
}
