/*
 * Wraps a content-feed view and forwards host lifecycle and back-key events to it according to
 * cpuType. Only type CPU_TYPE_BD has any effect: the view is cast to CpuAdView, so setViews must
 * be given a CpuAdView for that type or the cast throws.
 */
package com.belvovik.sdk.api.cpu.model;

import android.view.KeyEvent;
import android.view.View;

import com.baidu.mobads.sdk.api.CpuAdView;

public class AcCpuData {
    public final static int CPU_TYPE_BD = 1;
    //当前是哪一种类型的信息落地页
    private int cpuType;
    /**
     * Null until setViews is called, and every forwarding method does nothing while it is null.
     */
    private View views;

    public AcCpuData(int type) {
        this.cpuType = type;
    }

    public View getViews() {
        return views;
    }

    public void setViews(View views) {
        this.views = views;
    }

    public void viewOnDestroy() {
        if (views != null) {
            if (cpuType == CPU_TYPE_BD) {
                ((CpuAdView) views).onDestroy();
            }
        }

    }

    /**
     * Returns the view's own answer for type 1 and false otherwise, so an unknown type or a
     * missing view never consumes the back key.
     */
    public boolean viewOnKeyBackDown(int keyCode, KeyEvent event) {
        if (views != null) {
            if (cpuType == CPU_TYPE_BD) {
                return ((CpuAdView) views).onKeyBackDown(keyCode,event);
            }
        }

        return false;
    }

    public void viewOnPause() {
        if (views != null) {
            if (cpuType == CPU_TYPE_BD) {
                ((CpuAdView) views).onPause();
            }
        }

    }

    public void viewOnResume() {
        if (views != null) {
            if (cpuType == CPU_TYPE_BD) {
                ((CpuAdView) views).onResume();
            }
        }

    }
}
