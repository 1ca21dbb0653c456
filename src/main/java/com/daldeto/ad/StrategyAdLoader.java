/*
 * Loads an ad position by trying its PosInfoBean entries one at a time in list order. Each entry
 * gets an adapter from adManager, wrapped in an AdLoadTask whose finish callback either shows the
 * loaded ad or moves strategyIndex to the next entry. When the list runs out without a loaded ad,
 * the ad listener receives a ZFAdError. allFinished gates showAd and shakeClick, so they act only
 * after the chain has settled.
 */
package com.daldeto.ad;

import com.daldeto.ad.ad.DefaultAdLoader;
import com.daldeto.ad.ad.adapter.AdapterAdLoader;
import com.daldeto.ad.api.ApiManager;
import com.daldeto.ad.api.bean.PosInfoBean;
import com.daldeto.ad.exception.ZFAdError;
import com.daldeto.ad.util.ALog;

import java.util.List;

public class StrategyAdLoader extends AdRequestHandler {
    public AdLoadTask currentLoader;
    /**
     * Set once any entry yields an adapter; it decides which of the two exhaustion messages is
     * reported.
     */
    public boolean hasLoader = false;
    public boolean allFinished = false;

    /**
     * Index of the entry being tried. It only moves forward, so a second loadAd call continues
     * from where the chain stopped instead of restarting.
     */
    public int strategyIndex = 0;

    public StrategyAdLoader(String posId, DefaultAdLoader adLoader) {
        super(posId, adLoader);
    }

    @Override
    public void loadAd() {
        List<PosInfoBean> posInfoList = getPosInfoList();
        if (posInfoList == null || posInfoList.isEmpty()) {
            reportFailure("posInfoList is null");
            return;
        }

        ALog.i(tag, "loadAdByStrategy size: " + posInfoList.size());
        try {
            loadByIndex(posInfoList);
        } catch (Throwable throwable) {
            reportFailure("adapterAdLoader is null" + throwable.getMessage());
        }
    }

    @Override
    public void showAd() {
        try {
            if (!isReleased() && !isShown()) {
                showLoadedAd();
            }
        } catch (Throwable throwable) {
            reportFailure("showad is error" + throwable.getMessage());
        }
    }

    @Override
    public void shakeClick() {
        try {
            if (allFinished && currentLoader != null && currentLoader.isLoaded()) {
                currentLoader.getLoader().shakeClick();
            }
        } catch (Throwable ignored) {}
    }

    public final void loadByIndex(List<PosInfoBean> posInfoList) {
        // Trace with three entries: entry 0 gets no adapter, so the index moves to 1; entry 1
        // loads and fails, moving it to 2; entry 2 also fails, so the index reaches 3, and with
        // hasLoader true the message is all third ad no data.
        if (strategyIndex >= posInfoList.size()) {
            allFinished = true;
            if (!hasLoader) {
                reportFailure("adapterAdLoader is null");
                ApiManager.reportError("20003", posId);
                return;
            } else {
                reportFailure("all third ad no data");
                return;
            }
        }

        PosInfoBean info = posInfoList.get(strategyIndex);
        ALog.i(tag, "loadAdByStrategy posInfo: " + info);

        AdapterAdLoader adapterAdLoader = adManager.createAdapterLoader(posId, info);
        if (adapterAdLoader != null) {
            hasLoader = true;
            ALog.i(tag, " createAdapterLoader succeed " + adapterAdLoader.getClass().getSimpleName());
            // currentLoader is replaced on each attempt, so the result checks below always refer
            // to the latest entry.
            currentLoader = new AdLoadTask(adapterAdLoader, () -> onLoadCallback(posInfoList));
            adapterAdLoader.loadAdObject(info, currentLoader);
            loadTasks.put(info, currentLoader);
        } else {
            strategyIndex++;
            loadByIndex(posInfoList);
            ALog.e(tag, " createAdapterLoader failed");
        }
    }

    /**
     * 尝试展示已加载的广告
     */
    public final void showLoadedAd() {
        try {
            // Before the chain has settled neither branch applies, so an early showAd call does
            // nothing and reports nothing.
            if (allFinished && currentLoader != null && currentLoader.isLoaded()) {
                currentLoader.getLoader().showAdObject();
            } else if (allFinished) {
                reportFailure("all third ad no data");
            }
        } catch (Throwable ignored) {}
    }

    public final void onLoadCallback(List<PosInfoBean> posInfoList) {
        // Load results that arrive after release are dropped, so no further entries are tried.
        if (!isReleased()) {
            onLoadResult(posInfoList);
        }
    }

    public final void onLoadResult(List<PosInfoBean> posInfoList) {
        try {
            if (currentLoader != null && currentLoader.isLoaded()) {
                ALog.i(tag, " checkLoadAdObjectResult succeed 请求成功 " + strategyIndex);
                allFinished = true;
                currentLoader.getLoader().showAdObject(); // 显示广告
            } else {
                ALog.i(tag, " checkLoadAdObjectResult succeed 请求失败 " + strategyIndex);

                strategyIndex = strategyIndex + 1;
                loadByIndex(posInfoList); // 跳到下一个广告源
            }
        } catch (Throwable ignored) {}
    }

    public final void reportFailure(String msg) {
        ZFAdError error = new ZFAdError(10, msg);
        error.log();
        adManager.getAd().getAdListener().onAdFailed(error);
    }
}
