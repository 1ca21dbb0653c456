package com.daldeto.ad;

/**
 * ZFAdSdk
 *
 * @description: 标识广告类
 */
public interface AdMarker {
}
