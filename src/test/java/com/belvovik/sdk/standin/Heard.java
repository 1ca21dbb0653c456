package com.belvovik.sdk.standin;

import com.belvovik.sdk.api.draw.AcDrawAdListener;
import com.belvovik.sdk.api.draw.AcDrawData;
import com.belvovik.sdk.api.flow.AcFlowAdListener;
import com.belvovik.sdk.api.flow.model.AcFlowData;
import com.belvovik.sdk.api.fullScreenVideo.AcFullScreenAdListener;
import com.belvovik.sdk.api.interstitial.AcInterstitialAdListener;
import com.belvovik.sdk.api.reward.AcRewardAdListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Test helper: the public listeners of the formats, each writing what it hears into this list. */
public class Heard extends CopyOnWriteArrayList<String> {
    public List<AcFlowData> flows;
    public List<AcDrawData> draws;

    public final AcRewardAdListener reward = new AcRewardAdListener() {
        @Override public void onLoaded() { add("loaded"); }
        @Override public void onCached() { add("cached"); }
        @Override public void onShow() { add("show"); }
        @Override public void onExpose() { add("expose"); }
        @Override public void onReward(String orderId) { add("reward"); }
        @Override public void onClick() { add("click"); }
        @Override public void onComplete() { add("complete"); }
        @Override public void onClose() { add("close"); }
        @Override public void onError(int code, String message, String detail) { add("error " + code); }
    };

    public final AcInterstitialAdListener interstitial = new AcInterstitialAdListener() {
        @Override public void onCached() { add("cached"); }
        @Override public void onOpen() { add("open"); }
        @Override public void onExposure() { add("exposure"); }
        @Override public void onClick() { add("click"); }
        @Override public void onClose() { add("close"); }
        @Override public void onError(String requestId, String message, int code) { add("error " + code); }
    };

    public final AcFullScreenAdListener fullScreen = new AcFullScreenAdListener() {
        @Override public void onLoad() { add("load"); }
        @Override public void onPlayStart() { add("play start"); }
        @Override public void onSkipped() { add("skipped"); }
        @Override public void onPlayEnd() { add("play end"); }
        @Override public void onClick() { add("click"); }
        @Override public void onClose() { add("close"); }
        @Override public void onError(int code, String message, String unitId) { add("error " + code); }
    };

    public final AcFlowAdListener flow = new AcFlowAdListener() {
        @Override public void onLoaded(List<AcFlowData> list) { flows = list; add("loaded"); }
        @Override public void onExposure() { add("exposure"); }
        @Override public void onClick() { add("click"); }
        @Override public void onClose(AcFlowData data) { add("close"); }
        @Override public void onError(int code, String message, String detail) { add("error " + code); }
    };

    public final AcDrawAdListener draw = new AcDrawAdListener() {
        @Override public void loadConfig(int time, int num) { }
        @Override public void onLoaded(List<AcDrawData> list) { draws = list; add("loaded"); }
        @Override public void onRequest() { add("request"); }
        @Override public void onClick(AcDrawData data) { add("click"); }
        @Override public void onExposure(AcDrawData data) { add("exposure"); }
        @Override public void onVideoPlayStart(AcDrawData data) { add("start"); }
        @Override public void onVideoPlayEnd(AcDrawData data) { add("end"); }
        @Override public void onVideoPlayError(AcDrawData data) { add("play error"); }
        @Override public void onReward() { add("reward"); }
        @Override public void onVideoPlayResume(AcDrawData data) { add("resume"); }
        @Override public void onVideoPlayPause(AcDrawData data) { add("pause"); }
        @Override public void onError(int code, String message, String detail) { add("error " + code); }
    };

    /** What was heard so far, then forgets it. */
    public List<String> take() {
        List<String> all = List.copyOf(this);
        clear();
        return all;
    }
}
