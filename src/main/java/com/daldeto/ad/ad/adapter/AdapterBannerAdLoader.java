package com.daldeto.ad.ad.adapter;

import com.daldeto.ad.ad.bean.ZFAdInfo;
import com.daldeto.ad.ad.impl.ZFBannerAd;
import com.daldeto.ad.ad.listener.ZFBannerAdListener;

public abstract class AdapterBannerAdLoader extends AdapterAdLoaderImp<ZFAdInfo, ZFBannerAdListener, ZFBannerAd> {

    protected String TAG = getClass().getSimpleName();
    protected ZFBannerAd mBwtBannerAd;

    @Override
    public void release() {
        super.release();

        this.mBwtBannerAd = null;

    }

    @Override
    public void setAd(ZFBannerAd bwtBannerAd) {
        super.setAd(bwtBannerAd);
        this.mBwtBannerAd = bwtBannerAd;
    }

    @Override
    public ZFAdInfo createAdInfo() {
        return null;
    }
}
