// Stand-in for Kuaishou's KsInitCallback (com.kwad.sdk.api), which can't be had here.
package com.kwad.sdk.api;

public interface KsInitCallback {
    void onSuccess();

    void onFail(int code, String msg);
}
