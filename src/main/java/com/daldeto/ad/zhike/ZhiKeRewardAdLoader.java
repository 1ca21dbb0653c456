/*
 * Reward video loader for this platform, inheriting everything from
 * AdapterCustomRewardVideoAdLoader.
 */
package com.daldeto.ad.zhike;

import com.daldeto.ad.custom_ad.AdapterCustomRewardVideoAdLoader;

public class ZhiKeRewardAdLoader extends AdapterCustomRewardVideoAdLoader {

}
