package com.daldeto.ad;

import com.daldeto.ad.custom_ad.CustomReport;
import com.daldeto.ad.custom_ad.http.CustomAdPosResult;

/**
 * 激励视频：加载器把广告、回调交给视频页面，视频页面用同一个上报对象上报播放进度
 */
public class CustomAdManager {
    private static final CustomAdManager sInstance = new CustomAdManager();
    private CustomAdPosResult mAdPosResult;
    private AdCallback mCallback;
    private CustomReport mReport;

    public static CustomAdManager getInstance() {
        return sInstance;
    }

    public void setAdPosResult(CustomAdPosResult adPosResult) {
        mAdPosResult = adPosResult;
        mReport = null;
    }

    public CustomAdPosResult getAdPosResult() {
        return mAdPosResult;
    }

    public void setCallback(AdCallback callback) {
        mCallback = callback;
    }

    public AdCallback getCallback() {
        return mCallback;
    }

    public CustomReport getReport2() {
        if (mReport == null) {
            mReport = new CustomReport(mAdPosResult);
        }
        return mReport;
    }

    public void reset() {
        mAdPosResult = null;
        mCallback = null;
        mReport = null;
    }
}
