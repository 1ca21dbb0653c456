package com.daldeto.ad;

import com.daldeto.ad.ad.adapter.AdapterAdLoaderImp;
import com.daldeto.ad.ad.bean.ZFUnifiedAdInfo;
import com.daldeto.ad.api.bean.PosInfoBean;

public abstract class BaseUnifiedAdInfo implements ZFUnifiedAdInfo {
    private AdapterAdLoaderImp mAdAdapter;
    private PosInfoBean mPosInfo;

    public BaseUnifiedAdInfo(PosInfoBean posInfoBean, AdapterAdLoaderImp adapterAdLoaderImp) {
        this.mPosInfo = posInfoBean;
        this.mAdAdapter = adapterAdLoaderImp;
    }

    public String getPlatform() {
        if (this.mPosInfo != null) {
            return this.mPosInfo.getPosPlatform();
        }
        return null;
    }

    public String getPlatformPosId() {
        if (this.mPosInfo != null) {
            return this.mPosInfo.getThirdPosId();
        }
        return null;
    }

    public int getPlatformIcon() {
        return 0;
    }

    public boolean isReleased() {
        if (this.mAdAdapter != null) {
            return this.mAdAdapter.isReleased();
        }
        return false;
    }

    public void release() {
        if (this.mAdAdapter != null && !isReleased()) {
            this.mAdAdapter.release();
        }
    }
}
