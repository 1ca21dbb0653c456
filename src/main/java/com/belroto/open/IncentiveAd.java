package com.belroto.open;

import android.app.Activity;

/** A loaded JJ incentive ad: its H5 task page, shown once. */
public interface IncentiveAd {

    boolean isAdEnable();

    void setInteractionListener(InteractionListener listener);

    void showAd(Activity activity);

    interface InteractionListener {

        void onAdShow();

        void onAdSkipped();

        void onAdCountdownFinish();

        void onAdVerify();

        void onAdClose();

        void onAdError();

        void onAdComplete();

        void onAdClick();
    }
}
