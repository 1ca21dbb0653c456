/*
 * Wraps a reward video ad built by reflection under the given package. The constructor wraps the
 * caller's listener in a proxy for the library's reward listener, and init creates the ad object
 * once. exec reports onRequest and loads the ad, or reports adApiError when init has not run. show
 * displays the ad from a background thread after a 1.5 second wait. The context is stored as a
 * Context but is cast to Activity when showing.
 */
package com.belvovik.sdk.gdt.moduleAd;

import android.app.Activity;
import android.content.Context;

import com.belvovik.sdk.gdt.listener.FnRewardVideoADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;

import java.lang.reflect.InvocationTargetException;

public class FnGdtRewardAd extends ModuleAdBase<FnGdtRewardAd> {
    private static final String TAG = FnGdtRewardAd.class.getName();
    private String packageName = "";
    private String thirdAdsId = "";
    private FnRewardVideoADListener fnRewardAdListener;
    private RewardVideoADListener invoker;
    private Context context;
    public RewardVideoAD rewardVideoAD;

    private FnGdtRewardAd() {
    }

    /**
     * @param context                 上下文
     * @param packageName             包名
     * @param thirdAdsId              相关id
     * @param fnRewardAdListener 监听
     */
    public FnGdtRewardAd(Context context, String packageName, String thirdAdsId, FnRewardVideoADListener fnRewardAdListener) {
        this.context = context;
        this.packageName = packageName;
        this.thirdAdsId = thirdAdsId;
        this.fnRewardAdListener = fnRewardAdListener;
        invoker = (RewardVideoADListener) new Invoker<FnRewardVideoADListener>().getInstance(RewardVideoADListener.class, fnRewardAdListener);
    }

    @Override
    public FnGdtRewardAd exec() {
        if (null != rewardVideoAD) {
            if (null != fnRewardAdListener) {
                fnRewardAdListener.onRequest();
            }
            rewardVideoAD.loadAD();
        } else {
            if (null != fnRewardAdListener) {
                fnRewardAdListener.adApiError();
            }
        }
        return this;
    }

    /**
     * @return
     * @throws NoSuchMethodException
     * @throws ClassNotFoundException
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     * @throws InstantiationException
     */
    @Override
    public FnGdtRewardAd init() throws NoSuchMethodException, ClassNotFoundException, IllegalAccessException, InvocationTargetException, InstantiationException {
        // 创建激励视频广告对象
        if (null == rewardVideoAD) {
            // The object is created only while the field is null, so a second init keeps the first
            // object and its listener proxy.
            rewardVideoAD = (RewardVideoAD) getInstanceConstructor(String.format("%s.%s", packageName, "rewardvideo.RewardVideoAD"), Context.class, String.class, RewardVideoADListener.class).newInstance(context, thirdAdsId, invoker);
        }
        return this;
    }

    /**
     * 延迟1.5秒后展示激励视频广告
     *
     * @return FnGdtRewardAd
     */
    @Override
    public FnGdtRewardAd show() {
        // The method returns at once after starting the thread. If the ad object is still null
        // when the wait ends, nothing is shown and the listener is not told.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1500);
                    if (null != rewardVideoAD) {
                        // If the context given to the constructor is not an Activity, this cast
                        // throws ClassCastException on the background thread.
                        rewardVideoAD.showAD((Activity) context);
                    }
                } catch (InterruptedException e) {
                    // An interrupt during the wait prints the trace and skips showing the ad.
                    e.printStackTrace();
                }
            }
        }).start();
        return this;
    }
}
