package com.dormelor.sdk.library;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dormelor.sdk.activity.FnVideoActivity;
import com.dormelor.sdk.api.FnFlowListener;

import java.util.List;

public final class VideoFlowListener implements FnFlowListener {

    public final FnVideoActivity activity;

    public VideoFlowListener(FnVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(List views) {
        int state = FnVideoActivity.DEFAULT_STATE;
        Toast.makeText(activity.getApplicationContext(), "onLoaded", Toast.LENGTH_SHORT).show();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.feedArea != null && views != null && views.size() > 0) {
                    activity.feedArea.addView((View) views.get(0));
                    activity.feedArea.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClose(View child) {
        int state = FnVideoActivity.DEFAULT_STATE;
        Toast.makeText(activity.getApplicationContext(), "onClose", Toast.LENGTH_SHORT).show();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewGroup feedArea = activity.feedArea;
                if (feedArea != null) {
                    feedArea.removeAllViews();
                    activity.feedArea.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onError(int code, String msg, String backupMsg) {
        String text = String.format("error [%d - %s]", Integer.valueOf(code), msg, backupMsg);
        int state = FnVideoActivity.DEFAULT_STATE;
        StringBuilder sb = new StringBuilder().append(text)
                .append("---detail:").append(backupMsg);
    }

    @Override
    public void onExposure() {
        int state = FnVideoActivity.DEFAULT_STATE;
        Toast.makeText(activity.getApplicationContext(), "onExposure", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick() {
        int state = FnVideoActivity.DEFAULT_STATE;
        Toast.makeText(activity.getApplicationContext(), "onClick", Toast.LENGTH_SHORT).show();
    }
}
