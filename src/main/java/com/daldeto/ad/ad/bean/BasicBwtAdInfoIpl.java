/*
 * Adapts a position record and an ad loader adapter to ZFAdInfo. Platform and position id are read
 * from the PosInfoBean, and release state is delegated to the adapter.
 */
package com.daldeto.ad.ad.bean;

import com.daldeto.ad.ad.adapter.AdapterAdLoaderImp;
import com.daldeto.ad.api.bean.PosInfoBean;

/**
 * @Package: com.daldeto.ad.ad.bean
 * @Description: bwt 广告基类
 */
public class BasicBwtAdInfoIpl implements ZFAdInfo {
    private PosInfoBean mPosInfo;
    private AdapterAdLoaderImp mAdAdapter;
    public BasicBwtAdInfoIpl(PosInfoBean posInfo , AdapterAdLoaderImp adapter){
        this.mPosInfo = posInfo;
        this.mAdAdapter = adapter;
    }

    @Override
    public String getPlatform() {
        // With no PosInfoBean both this and getPlatformPosId return null rather than throwing.
        return mPosInfo != null?mPosInfo.getPosPlatform():null;
    }

    @Override
    public String getPlatformPosId() {
        return mPosInfo != null?mPosInfo.getThirdPosId():null;
    }

    @Override
    public int getPlatformIcon() {
        // Zero is never a valid Android resource id, so this reports that no platform icon is set.
        return 0;
    }

    @Override
    public boolean isReleased() {
        // Without an adapter there is nothing to free, so the ad reports false and release() does
        // nothing.
        return mAdAdapter != null ? mAdAdapter.isReleased() : false;
    }

    @Override
    public void release() {
        if(mAdAdapter != null)
            mAdAdapter.release();
    }
}
