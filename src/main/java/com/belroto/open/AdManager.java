package com.belroto.open;

public final class AdManager {

    public interface IncentiveAdListener {

        void onError(int code, String message);

        void onLoaded(IncentiveAd incentiveAd);
    }
}
