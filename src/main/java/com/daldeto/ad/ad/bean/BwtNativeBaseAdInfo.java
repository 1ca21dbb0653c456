/*
 * Native ads that draw themselves into a caller-supplied ViewGroup and report whether their host
 * activity has resumed.
 */
package com.daldeto.ad.ad.bean;

import android.view.ViewGroup;

public interface BwtNativeBaseAdInfo extends ZFAdInfo {
    /**
     * 渲染
     * @param viewGroup 展示广告的容器
     */
    public void render(ViewGroup viewGroup);

    public boolean isActResume();
}
