/*
 * Banner loader for this platform, inheriting all behaviour from AdapterCustomBannerAdLoader.
 */
package com.daldeto.ad.zhike;

import com.daldeto.ad.custom_ad.AdapterCustomBannerAdLoader;

public class ZhiKeBannerAdLoader extends AdapterCustomBannerAdLoader {

}
