package com.dormelor.sdk.library;

import android.content.Context;
import android.content.Intent;

/** 应用内广播: 激励视频达到奖励, 带视频地址 */
public final class BroadcastSender {
    public static final String ACTION = "com.dormelor.sdk.REWARD_VIDEO";
    private final Context context;

    private BroadcastSender(Context context) {
        this.context = context;
    }

    public static BroadcastSender getInstance(Context context) {
        return new BroadcastSender(context.getApplicationContext());
    }

    public void send(String url) {
        context.sendBroadcast(new Intent(ACTION).setPackage(context.getPackageName()).putExtra("url", url));
    }
}
