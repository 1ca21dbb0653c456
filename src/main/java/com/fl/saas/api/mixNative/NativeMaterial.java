package com.fl.saas.api.mixNative;

import android.view.View;

/**
 * 信息流广告素材
 */
public interface NativeMaterial {

    /**
     * 广告的媒体视图，没有时为null
     */
    View getAdMediaView();
}
