/*
 * Native loader for this platform, inheriting all behaviour from AdapterCustomNativeAdLoader.
 */
package com.daldeto.ad.zhike;

import com.daldeto.ad.custom_ad.AdapterCustomNativeAdLoader;

public class ZhiKeNativeAdLoader extends AdapterCustomNativeAdLoader {

}
