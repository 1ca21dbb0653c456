package com.daldeto.ad.image;

public interface ImageLoaderCallback {
    void onSuccess();

    void onError();
}
