package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cn.jl.ad.sdk.JlSDK;
import cn.jl.ad.sdk.ads.nativ.NativeExpressAd;
import cn.jl.ad.sdk.ads.nativ.NativeExpressAdListener;
import cn.jl.ad.sdk.model.AdCode;

import com.belvovik.sdk.api.flow.model.AcFlowData;

import ad.base.BaseViewAdTask;
import model.AdInfo2;
import listener.FlowAdListener;
import log.AdLog;

import java.util.ArrayList;
import java.util.List;

/** JL/JY flow (native express) ads: loaded through the JL shell's native express API, handed to the loader as views. */
public class FlowAd2 extends BaseViewAdTask {

    public final FlowAdListener listener;
    public List<AcFlowData<View>> adList;
    public int ecpm;

    public FlowAd2(Activity activity, String jlName, String key, String adType, ViewGroup container, String posId, AdInfo2 adInfo2, FlowAdListener viewAdListener) {
        super(activity, jlName, key, adType, container, posId, adInfo2);
        this.listener = viewAdListener;
    }

    @Override
    public FlowAd2 call(boolean win, int price, int secondPrice) {
        if (win) {
            activity.runOnUiThread(this::show);
        }
        return this;
    }

    @Override
    public boolean initSdk() {
        return true;
    }

    @Override
    public void showAd() {
        if (listener != null) {
            listener.onFlowReady(adInfo);
        }
        AdCode adCode = new AdCode.Builder()
                .setCodeId(adInfo.getAdId())
                .build();
        JlSDK.loadNativeExpressAd(activity, adCode, loadListener);
    }

    public final AcFlowData<View> findData(NativeExpressAd ad) {
        for (AcFlowData<View> data : adList) {
            if (data.getViews() == ad.getNativeExpressView()) {
                return data;
            }
        }
        return null;
    }

    public final NativeExpressAdListener loadListener = new NativeExpressAdListener() {
        @Override
        public void onError(int type, int code, String msg) {
            AdLog.error(AdLog.getTag(), "error: code:" + code + " msg:" + msg);
            reportFailure(code, "error: code:" + code + " msg:" + msg);
        }

        @Override
        public void onNativeExpressAdLoad(List<NativeExpressAd> ads) {
            AdLog.info(AdLog.getTag(), "onNativeExpressAdLoad " + ads.size());
            adInfo.recordEvent("22", System.currentTimeMillis());
            adList = new ArrayList<>();
            for (int i = 0; i < ads.size(); i++) {
                ads.get(i).render();
                AcFlowData<View> data = new AcFlowData<>(3);
                data.setPosition(i + 1);
                data.setViews(ads.get(i).getNativeExpressView());
                data.setAds(ads.get(i));
                data.setPrice(ads.get(i).getEcpm());
                adList.add(data);
            }
            if (provider.checkChannels(adInfo.getChannelId(), sourceId, adInfo.getAppId(), adInfo.getAdId())) {
                show();
            }
            if (isViewAd() && !ads.isEmpty()) {
                ecpm = ads.get(0).getEcpm();
                provider.updateChannel(ecpm, sourceId, adInfo, FlowAd2.this);
            }
        }

        @Override
        public void onRenderSuccess(NativeExpressAd ad) {
            AdLog.info(AdLog.getTag(), "onRenderSuccess");
        }

        @Override
        public void onRenderFail(NativeExpressAd ad) {
            AdLog.error(AdLog.getTag(), "onRenderFail");
        }

        @Override
        public void onAdShow(NativeExpressAd ad) {
            AdLog.info(AdLog.getTag(), "onAdShow");
            adInfo.recordEvent("2", System.currentTimeMillis());
            if (listener != null) {
                listener.onFlowClick(findData(ad), adInfo);
            }
        }

        @Override
        public void onAdClicked(NativeExpressAd ad, View view) {
            AdLog.info(AdLog.getTag(), "onAdClicked");
            adInfo.recordEvent("3", System.currentTimeMillis());
            if (listener != null) {
                listener.onFlowShow(findData(ad), adInfo);
            }
        }

        @Override
        public void onAdClosed(NativeExpressAd ad) {
            AdLog.info(AdLog.getTag(), "onAdClosed");
            if (listener != null) {
                listener.onFlowClose(findData(ad), adInfo);
            }
        }
    };

    @Override
    public FlowAd2 show() {
        if (listener != null) {
            listener.onFlowListLoaded(adList, adInfo);
        }
        return this;
    }
}
