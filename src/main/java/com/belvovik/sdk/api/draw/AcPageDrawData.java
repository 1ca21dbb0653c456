/*
 * Holds one item of any type T plus its view, position, viewing time and state flags, with the
 * same fields and behaviour as AcDrawData. The view lookup and lifecycle calls branch on the
 * item's runtime class rather than on the type field, so callers must keep the two in step.
 */
package com.belvovik.sdk.api.draw;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsDrawAd;
import com.qq.e.ads.nativ.NativeUnifiedADData;

public class AcPageDrawData<T> {

    /**
     * Type codes for setType. This class never reads them itself.
     */
    public static final int FLOW_TYPE_KS = 2;
    public static final int FLOW_TYPE_GDT = 3;
    public static final int FLOW_TYPE_OPEN = 4;

    T item;
    /**
     * Read by getDrawView only for NativeUnifiedADData items. It must be set through setItemView
     * first, or that call returns null.
     */
    View itemView;
    int type;
    int position;
    int lookTime;
    boolean isEnd = false;
    boolean isPause = false;
    boolean isReward = false;
    boolean isExposure = false;

    /**
     * A KsDrawAd builds its view from the context and a TTNativeExpressAd returns its express
     * view. A null item or any other class yields null.
     */
    public View getDrawView(Context context){
        if(getItem() instanceof KsDrawAd){
            return ((KsDrawAd) getItem()).getDrawView(context);
        }else if(getItem() instanceof NativeUnifiedADData){
            return getItemView();
        }else if(getItem() instanceof TTNativeExpressAd){
            return ((TTNativeExpressAd) getItem()).getExpressAdView();
        }

        return null;
    }

    public T getItem() {
        return item;
    }

    public View getItemView() {
        return itemView;
    }

    public int getLookTime() {
        return lookTime;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public boolean isExposure() {
        return isExposure;
    }

    public boolean isPause() {
        return isPause;
    }

    public boolean isReward() {
        return isReward;
    }

    /**
     * destroy reaches NativeUnifiedADData and TTNativeExpressAd items only, and nothing is
     * released for any other item.
     */
    public void onDestroy(){
        if(getItem() instanceof KsDrawAd){

        }else if(getItem() instanceof NativeUnifiedADData){
            ((NativeUnifiedADData) getItem()).destroy();
        }else if(getItem() instanceof TTNativeExpressAd){
            ((TTNativeExpressAd) getItem()).destroy();
        }
    }

    /**
     * Resumes NativeUnifiedADData items only; other item types are not resumed.
     */
    public void onResume(){
        if(getItem() instanceof KsDrawAd){

        }else if(getItem() instanceof NativeUnifiedADData){
            ((NativeUnifiedADData) getItem()).resume();
        }
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setExposure(boolean exposure) {
        isExposure = exposure;
    }

    public void setItem(T item) {
        this.item = item;
    }

    public void setItemView(View itemView) {
        this.itemView = itemView;
    }

    public void setLookTime(int lookTime) {
        this.lookTime = lookTime;
    }

    public void setPause(boolean pause) {
        isPause = pause;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setReward(boolean reward) {
        isReward = reward;
    }

    public void setType(int type) {
        this.type = type;
    }
}
