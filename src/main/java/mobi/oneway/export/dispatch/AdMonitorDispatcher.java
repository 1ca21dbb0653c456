/*
 * Forwards waterfall events to an AdMonitor listener. Ready and failure callbacks first update the
 * shared requested and ready state, then notify the listener. Show, click, close and finish are
 * passed through with the ad key, while reward and feed-load callbacks are dropped. Each forward
 * checks that a listener is set.
 */
package mobi.oneway.export.dispatch;

import java.util.List;

import mobi.oneway.export.AdListener.AdMonitor;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.export.feed.IFeedAd;
import mobi.oneway.export.unit.AdUnit;

/**
 * 经典事件转发
 */
public class AdMonitorDispatcher extends AdEventDispatcher<AdMonitor> {

    public AdMonitorDispatcher(AdType adType, List<AdUnit> unitList) {
        super(adType, unitList);
    }

    @Override
    public void loadUnit(AdUnit unit) {
        unit.load(getCallback());
    }

    @Override
    public void onReady(String adKey) {
        // Marking ready first means isReady is already true if a later failure arrives for this
        // key.
        markReady(adKey);
        if(listener!=null){
            listener.onAdReady();
        }
    }

    @Override
    public void onFail(String adKey, OnewaySdkError error, String msg) {
        // tryNext runs before handleFailure, so the next unit is already loading when this failure
        // is judged final or dropped.
        tryNext(adKey);
        if(handleFailure(adKey)){
            if(listener!=null){
                listener.onSdkError(error,msg);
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
            listener.onAdShow(adKey);
        }
    }

    @Override
    public void onAdClick(String adKey) {
        if(listener!=null){
            listener.onAdClick(adKey);
        }
    }

    @Override
    public void onAdClose(String adKey, OnewayAdCloseType type) {
        if(listener!=null){
            listener.onAdClose(adKey,type);
        }
    }

    @Override
    public void onAdFinish(String adKey, OnewayAdCloseType type, String msg) {
        if(listener!=null){
            listener.onAdFinish(adKey,type,msg);
        }
    }
}
