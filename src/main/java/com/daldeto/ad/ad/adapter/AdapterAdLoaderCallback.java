package com.daldeto.ad.ad.adapter;

import com.daldeto.ad.api.bean.PosInfoBean;

public interface AdapterAdLoaderCallback {

    void onLoadAdObjectSucceed(PosInfoBean posInfoBean);

    void onLoadAdObjectFailed(PosInfoBean posInfoBean);

}
