package com.fl.saas.base.interfaces;

public interface PreloadDoneCallback {

    void preloadDone();
}
