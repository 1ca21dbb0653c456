package com.daldeto.ad.ad.adapter;

import com.daldeto.ad.AdMarker;
import com.daldeto.ad.api.bean.PosInfoBean;

public interface AdapterAdLoader<T extends AdMarker> {

    void loadAdObject(PosInfoBean posInfoBean, final AdapterAdLoaderCallback bwtAdLoaderCallback);

    void showAdObject();

    void setAd(T bwtAd);

    void onResumed();

    void onPaused();

    void release();

    void shakeClick();


}
