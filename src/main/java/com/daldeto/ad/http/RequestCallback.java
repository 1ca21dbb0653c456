package com.daldeto.ad.http;

public interface RequestCallback {
    void onSuccess(String result);

    void onFail(Throwable t);
}
