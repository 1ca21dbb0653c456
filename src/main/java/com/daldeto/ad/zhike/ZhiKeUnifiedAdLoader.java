/*
 * Unified loader for this platform, inheriting everything from AdapterCustomUnifiedAdLoader.
 */
package com.daldeto.ad.zhike;

import com.daldeto.ad.custom_ad.AdapterCustomUnifiedAdLoader;

public class ZhiKeUnifiedAdLoader extends AdapterCustomUnifiedAdLoader {

}
