/*
 * Common contract for every loaded ad: its platform, its position id on that platform, an icon
 * resource, and explicit release of resources.
 */
package com.daldeto.ad.ad.bean;

import androidx.annotation.DrawableRes;

/**
 * @Package: com.daldeto.ad.ad.bean
 * @Description: ZF广告容器
 */
public interface ZFAdInfo {
    public String getPlatform();
    public String getPlatformPosId();
    @DrawableRes
    public int getPlatformIcon();

    /**
     * 是否已释放资源
     */
    public boolean isReleased();
    /**
     * 释放资源
     */
    public void release();
}
