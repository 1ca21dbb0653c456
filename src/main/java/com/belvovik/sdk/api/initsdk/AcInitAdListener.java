package com.belvovik.sdk.api.initsdk;

/** What the app hears of the IP SDK's start (BelvoVikSDK.initIpSDK). */
public interface AcInitAdListener {
    void initTimeTask();

    void ipSdk(String countryCode);

    void onError(int code, String message);

    void sucess();
}
