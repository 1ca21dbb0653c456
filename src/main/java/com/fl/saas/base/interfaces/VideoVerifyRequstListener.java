package com.fl.saas.base.interfaces;

public interface VideoVerifyRequstListener {

    void onResult();
}
