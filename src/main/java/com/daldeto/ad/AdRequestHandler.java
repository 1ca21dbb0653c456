package com.daldeto.ad;

import com.daldeto.ad.ad.DefaultAdLoader;
import com.daldeto.ad.api.FunctionConfig;
import com.daldeto.ad.api.bean.PosInfoBean;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 一个广告位的一次加载：取配置，逐个平台加载
 */
public abstract class AdRequestHandler {
    public String tag = getClass().getSimpleName();
    public String posId;
    public DefaultAdLoader adManager;
    public Map<PosInfoBean, AdLoadTask> loadTasks = new LinkedHashMap<>();
    private boolean mShow = true;
    private boolean mReleased;

    public AdRequestHandler(String posId, DefaultAdLoader adManager) {
        this.posId = posId;
        this.adManager = adManager;
    }

    public List<PosInfoBean> getPosInfoList() {
        return FunctionConfig.instance().getPosInfo(posId);
    }

    public boolean isReleased() {
        return mReleased;
    }

    public boolean isShown() {
        return mShow;
    }

    public void setShow(boolean show) {
        mShow = show;
    }

    public void load() {
        loadAd();
    }

    public abstract void loadAd();

    public abstract void showAd();

    public abstract void shakeClick();

    public void onPaused() {
        for (AdLoadTask task : loadTasks.values()) {
            task.getLoader().onPaused();
        }
    }

    public void onResumed() {
        for (AdLoadTask task : loadTasks.values()) {
            task.getLoader().onResumed();
        }
    }

    public void release() {
        mReleased = true;
        loadTasks.clear();
    }
}
