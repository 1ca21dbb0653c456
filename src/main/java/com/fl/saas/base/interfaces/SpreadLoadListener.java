package com.fl.saas.base.interfaces;

import android.view.ViewGroup;

public interface SpreadLoadListener {

    void onADLoaded(SpreadAd spreadAd);

    interface SpreadAd {

        void show(ViewGroup container);

        int getEcpm();

        boolean isAdReady();
    }
}
