// Stand-in for Tencent GDT's RewardVideoAD (com.qq.e.ads.rewardvideo), which can't be had here: loadAD loads
// the ad for the id (loaded, cached) or its failure from GdtStandIn; showAD puts a plain View over the activity
// (shown, exposed) and the ad is then no longer valid; GdtStandIn plays the user (click, complete = reward
// then video complete, skip or close = closed).
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.qq.e.comm.managers.GdtStandIn;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD {
    private final Context context;
    private final String posId;
    private final RewardVideoADListener listener;
    private volatile boolean valid;
    private int ecpm;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        AdError fail = GdtStandIn.load(posId);
        GdtStandIn.post(() -> {
            if (fail != null) {
                listener.onError(fail);
                return;
            }
            ecpm = GdtStandIn.price(posId);
            valid = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean isValid() {
        return valid;
    }

    public void showAD() {
        showAD((Activity) context);
    }

    public void showAD(Activity activity) {
        valid = false;
        GdtStandIn.post(() -> {
            View view = GdtStandIn.cover(activity);
            Runnable close = () -> {
                GdtStandIn.remove(view);
                listener.onADClose();
            };
            GdtStandIn.shown(posId, new GdtStandIn.Ad() {
                public void click() {
                    listener.onADClick();
                }

                public void complete() {
                    Map<String, Object> reward = new HashMap<>();
                    reward.put("transId", posId + "-" + System.currentTimeMillis());
                    listener.onReward(reward);
                    listener.onVideoComplete();
                }

                public void skip() {
                    close.run();
                }

                public void close() {
                    close.run();
                }
            });
            listener.onADShow();
            listener.onADExpose();
        });
    }

    public int getECPM() {
        return ecpm;
    }
}
