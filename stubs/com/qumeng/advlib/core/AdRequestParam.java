// Stand-in for Qumeng (com.qumeng.advlib), which can't be had here: an ad request: the slot id, the ad type, and the listener that
// hears the load.
package com.qumeng.advlib.core;

import android.os.Bundle;

public class AdRequestParam {
    final String adslotID;
    final int adType;
    final ADLoadListener adLoadListener;
    final Bundle extraBundle;

    AdRequestParam(Builder builder) {
        adslotID = builder.adslotID;
        adType = builder.adType;
        adLoadListener = builder.adLoadListener;
        extraBundle = builder.extraBundle;
    }

    public String getAdslotID() {
        return adslotID;
    }

    public ADLoadListener getAdLoadListener() {
        return adLoadListener;
    }

    public static class Builder {
        String adslotID;
        int adType;
        ADLoadListener adLoadListener;
        Bundle extraBundle = new Bundle();

        public Builder adslotID(String adslotID) {
            this.adslotID = adslotID;
            return this;
        }

        public Builder adType(int adType) {
            this.adType = adType;
            return this;
        }

        public Builder adLoadListener(ADLoadListener adLoadListener) {
            this.adLoadListener = adLoadListener;
            return this;
        }

        public Builder extraBundle(Bundle extraBundle) {
            this.extraBundle = extraBundle;
            return this;
        }

        public AdRequestParam build() {
            return new AdRequestParam(this);
        }
    }

    public interface ADLoadListener {
        void onADLoaded(IMultiAdObject adObject);

        void onAdFailed(String msg);
    }

    public interface ADRewardVideoListener {
        void onAdShow(Bundle bundle);

        void onAdClick(Bundle bundle);

        void onAdClose(Bundle bundle);

        void onVideoComplete(Bundle bundle);

        void onVideoError(Bundle bundle);

        void onReward(Bundle bundle);

        void onSkippedVideo(Bundle bundle);
    }
}
