/*
 * Forwards splash ad waterfall events to a splash listener and remembers which unit became ready,
 * so callers can fetch it with getCurrentUnit; release clears it. A deadline on the
 * SystemClock.uptimeMillis clock sends failures after that time straight to onAdError, even when
 * more units remain. Show, click and finish are forwarded without the ad key; close, reward and
 * feed-load are ignored.
 */
package mobi.oneway.export.dispatch;

import android.os.SystemClock;

import java.util.List;

import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.export.feed.IFeedAd;
import mobi.oneway.export.unit.AdUnit;
import mobi.oneway.export.unit.AdUnitFinder;

/**
 * 开屏事件转发
 */
public class SplashAdDispatcher extends AdEventDispatcher<OWSplashAdListener> {

    /**
     * Compared against SystemClock.uptimeMillis(); it stays 0 until setDeadline is called, so
     * without that call any failure counts as past the deadline.
     */
    public long deadline;

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public AdUnit currentUnit;

    public SplashAdDispatcher(List<AdUnit> unitList) {
        super(AdType.splash, unitList);
    }

    @Override
    public void release(){
        super.release();
        currentUnit=null;
    }

    public AdUnit getCurrentUnit(){
        return currentUnit;
    }

    @Override
    public void loadUnit(AdUnit unit) {
        unit.load(getCallback());
    }

    @Override
    public void onReady(String adKey) {
        currentUnit=AdUnitFinder.find(getUnits(),adKey);
        markReady(adKey);
        if(listener!=null){
            listener.onAdReady();
        }
    }

    @Override
    public void onFail(String adKey, OnewaySdkError error, String msg) {
        tryNext(adKey);
        //超过期限后直接上报错误
        if(SystemClock.uptimeMillis() > deadline){
            if(listener!=null){
                listener.onAdError(error,msg);
                return;
            }
        }

        if(handleFailure(adKey)){
            if(listener!=null){
                listener.onAdError(error,msg);
            }
        }
    }

    @Override
    public void onReward(String adKey) {

    }

    @Override
    public void onFeedLoad(String adKey, List<IFeedAd> list) {

    }

    @Override
    public void onAdShow(String adKey) {
        if(listener!=null){
            listener.onAdShow();
        }
    }

    @Override
    public void onAdClick(String adKey) {
        if(listener!=null){
            listener.onAdClick();
        }
    }

    @Override
    public void onAdClose(String adKey, OnewayAdCloseType type) {

    }

    @Override
    public void onAdFinish(String adKey, OnewayAdCloseType type,String msg) {
        if(listener!=null){
            listener.onAdFinish();
        }
    }
}
