package com.dormelor.sdk.library;

import android.app.Activity;
import android.view.View;

import com.dormelor.sdk.api.FnFlowListener;

import java.util.ArrayList;
import java.util.List;

/** 信息流的一次加载: 条数, 宽度, 建好的广告 view */
public final class FlowSession extends AdBase {
    public static FlowSession instance;
    public ClickGuard clickGuard;
    public int adCount;
    public Activity baseActivity;
    public FnFlowListener baseListener;
    public List<View> loadedAds = new ArrayList<>();
    public int widthDp;
    public boolean reward;
}
