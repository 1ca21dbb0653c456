package com.dormelor.sdk.library;

import com.dormelor.sdk.activity.FnVideoTestActivity;
import com.dormelor.sdk.api.FnFlow;
import com.dormelor.sdk.event.http.databean.ItemRewardFlow;

import java.util.TimerTask;

/** 到了子广告的曝光时间: 在视频页加载奖励信息流, 并发出它的监测地址 */
public final class ExposeTask extends TimerTask {
    public final FnVideoTestActivity activity;
    public final ItemRewardFlow flow;

    public ExposeTask(FnVideoTestActivity activity, ItemRewardFlow flow) {
        this.activity = activity;
        this.flow = flow;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FnFlow fnFlow = FnFlow.getInstance();
                fnFlow.setReward(true);
                fnFlow.setWidthDp(0);
                fnFlow.loadAd(activity, flow.getAdsid(), 1, new VideoFlowListener(activity));
                EventReporter.reportTrackEvents(activity.videoParam.requestId, flow.getTrack_event());
            }
        });
    }
}
