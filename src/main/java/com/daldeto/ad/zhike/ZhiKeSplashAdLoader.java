/*
 * Splash loader for this platform, inheriting all behaviour from AdapterCustomSplashAdLoader.
 */
package com.daldeto.ad.zhike;

import com.daldeto.ad.custom_ad.AdapterCustomSplashAdLoader;

public class ZhiKeSplashAdLoader extends AdapterCustomSplashAdLoader {

}
