/*
 * Forwards waterfall events to a feed listener, loading each unit as a feed with the stored
 * context and this dispatcher as the callback. A unit counts as ready only when its feed list
 * arrives, and that list is handed on to onAdLoad. Failures follow the shared tryNext then
 * handleFailure order and end in onError. The other callbacks, including onReady, are ignored.
 */
package mobi.oneway.export.dispatch;

import android.content.Context;

import java.util.List;

import mobi.oneway.export.AdListener.feed.OWFeedAdListener;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.export.feed.IFeedAd;
import mobi.oneway.export.unit.AdUnit;

/**
 * 信息流事件转发
 */
public class FeedAdDispatcher extends AdEventDispatcher<OWFeedAdListener> {

    public Context context;


    public FeedAdDispatcher(Context context, AdType adType, List<AdUnit> unitList) {
        super(adType, unitList);
        this.context=context;
    }

    @Override
    public void loadUnit(AdUnit unit) {
        // Unlike the other dispatchers, this passes itself rather than getCallback() to the unit.
        unit.loadFeed(context,this);
    }

    @Override
    public void onReady(String adKey) {

    }

    @Override
    public void onFail(String adKey, OnewaySdkError error, String msg) {
        tryNext(adKey);
        if(handleFailure(adKey)){
            if(listener!=null){
                listener.onError(error,msg);
            }
        }
    }

    @Override
    public void onReward(String adKey) {

    }

    @Override
    public void onFeedLoad(String adKey, List<IFeedAd> list) {
        markReady(adKey);
        if(listener!=null){
            listener.onAdLoad(list);
        }
    }

    @Override
    public void onAdShow(String adKey) {

    }

    @Override
    public void onAdClick(String adKey) {

    }

    @Override
    public void onAdClose(String adKey, OnewayAdCloseType type) {

    }

    @Override
    public void onAdFinish(String adKey, OnewayAdCloseType type, String msg) {

    }
}
