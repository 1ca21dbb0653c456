package com.daldeto.ad.ad.adapter;

public interface ThirdSdkInitCallback {
    void onSucceed(String msg);
}
