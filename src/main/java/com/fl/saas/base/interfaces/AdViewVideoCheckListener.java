package com.fl.saas.base.interfaces;

public interface AdViewVideoCheckListener {

    void onVideoCheckReward(String transID);
}
