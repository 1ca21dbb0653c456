/*
 * Feed listener for the video test activity, which shows a short toast for each ad event and keeps
 * the activity's feedArea container in step with the ad. Every change to the views is posted to
 * the UI thread with runOnUiThread. On load, the first view of the list is added and the area is
 * shown. On close, all views are removed and the area is hidden. Error, exposure and click events
 * change no views.
 */
package com.dormelor.sdk.library;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dormelor.sdk.activity.FnVideoTestActivity;
import com.dormelor.sdk.api.FnFlowListener;

import java.util.List;

public final class VideoFlowListener implements FnFlowListener {

    public final FnVideoTestActivity activity;

    public VideoFlowListener(FnVideoTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(List views) {
        Toast.makeText(activity.getApplicationContext(), "onLoaded", Toast.LENGTH_SHORT).show();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the first view is used, and a null or empty list leaves the area untouched.
                if (activity.feedArea != null && views != null && views.size() > 0) {
                    activity.feedArea.addView((View) views.get(0));
                    activity.feedArea.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClose(View child) {
        Toast.makeText(activity.getApplicationContext(), "onClose", Toast.LENGTH_SHORT).show();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If feedArea is null, the close event changes nothing.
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
        StringBuilder sb = new StringBuilder().append(text)
                .append("---detail:").append(backupMsg);
    }

    @Override
    public void onExposure() {
        Toast.makeText(activity.getApplicationContext(), "onExposure", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick() {
        Toast.makeText(activity.getApplicationContext(), "onClick", Toast.LENGTH_SHORT).show();
    }
}
