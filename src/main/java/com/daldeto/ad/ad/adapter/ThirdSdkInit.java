package com.daldeto.ad.ad.adapter;

import android.content.Context;

/**
 * 广告平台的初始化
 */
public interface ThirdSdkInit {
    void init(Context context, String appId);

    String getPlatformType();

    void setThirdSdkInitCallback(ThirdSdkInitCallback thirdSdkInitCallback);
}
