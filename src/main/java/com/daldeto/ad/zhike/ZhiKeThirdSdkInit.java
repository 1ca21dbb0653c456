/*
 * Initializer for the zhike entry of AdPlatforms that does no setup work: init ignores its
 * arguments, getPlatformType returns that entry's enum name, and setting the callback logs and
 * immediately reports success, so callers see initialization finish as soon as they register.
 */
package com.daldeto.ad.zhike;

import android.content.Context;

import com.daldeto.ad.ad.adapter.ThirdSdkInit;
import com.daldeto.ad.ad.adapter.ThirdSdkInitCallback;
import com.daldeto.ad.ad.bean.AdPlatforms;
import com.daldeto.ad.util.ALog;

public class ZhiKeThirdSdkInit  implements ThirdSdkInit{

    private String TAG = getClass().getSimpleName();

    @Override
    public void init(Context context, String appId) {
    }

    @Override
    public String getPlatformType() {
        return AdPlatforms.zhike.name();
    }

    @Override
    public void setThirdSdkInitCallback(ThirdSdkInitCallback thirdSdkInitCallback) {
        ALog.i(TAG, "init");
        thirdSdkInitCallback.onSucceed("zhike sdk init");
    }
}
