/*
 * Runs a waterfall over an ordered list of ad units: start loads the first, and each failure moves
 * currentIndex on to the next unit until the last. Per-key flags record which units were already
 * requested or became ready, so repeated failure callbacks advance the chain only once. Subclasses
 * supply loadUnit and forward listener events, using handleFailure to decide when a failure is
 * final.
 */
package mobi.oneway.export.dispatch;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.oneway.export.loader.AdLoaderBase;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.EventType;
import mobi.oneway.export.unit.AdUnit;
import mobi.oneway.export.unit.AdUnitFinder;

/**
 * 聚合事件转发类
 *
 */
public abstract class AdEventDispatcher<T> extends AdLoaderBase<T> {
    public Map<String,Boolean> requestedAds=new HashMap<>();
    public Map<String,Boolean> readyAds=new HashMap<>();
    public int currentIndex;

    public final boolean isRequested(String ref){
        Boolean requested=requestedAds.get(ref);
        return (requested==null?false:requested);
    }
    public final boolean isReady(String ref){
        Boolean ready=readyAds.get(ref);
        return (ready==null?false:ready);
    }

    @Override
    public void reset(){
        requestedAds.clear();
        readyAds.clear();

        currentIndex=0;
        setFutureReady(false);
    }

    public abstract void loadUnit(AdUnit adunit);

    //tryNext不可信任，可能重复调用
    @Override
    public void tryNext(String ref) {
        //忽略多次fail事件
        int lastIndex=getUnits().size()-1;
        //非最后一个且没有进行过尝试，继续下一个尝试
        if(!isRequested(ref) && currentIndex<lastIndex){
            currentIndex+=1;
            loadUnit(getUnits().get(currentIndex));
        }
        markRequested(ref);
    }

    @Override
    public void markReady(String ref){
        markRequested(ref);
        readyAds.put(ref,true);
        setFutureReady(true);

        //通知子类，产生了就绪事件
        AdUnit unit=AdUnitFinder.find(getUnits(),ref);
        willProcessEvent(unit,EventType.uReady);
    }

    //返回false表示，事件被丢弃，不必转发
    public boolean handleFailure(String ref){
        // Only a failure of the last unit, or of one already marked ready, is reported; earlier
        // units fail silently because the next one is being tried.
        boolean fail=isLast(ref) || isReady(ref);
        //正式错误，通知子类
        if(fail){
            AdUnit unit=AdUnitFinder.find(getUnits(),ref);
            willProcessEvent(unit,EventType.uAdFail);
        }
        return fail;
    }
    public final boolean isLast(String ref){
        return getUnitKeys().lastIndexOf(ref)==getUnits().size()-1;
    }

    public final void markRequested(String ref){
        requestedAds.put(ref,true);
    }

    public AdEventDispatcher(AdType adType, List<AdUnit> unitList) {
        super(adType, unitList);
    }


    //从列表中的第一个广告单元开始加载
    @Override
    public void start(){
        currentIndex=0;
        loadUnit(getUnits().get(currentIndex));
    }
}
