// Stand-in for Baidu's CpuAdView (com.baidu.mobads.sdk.api), the content (CPU) feed, which can't be had here:
// a plain view; requestData answers, on the main looper, the failure set in BaiduStandIn for the id or shows
// the feed (its content exposed, then its ad). BaiduStandIn plays the user: click = the ad is clicked,
// complete = an article is opened, close = its landing page is left (status, then exit).
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class CpuAdView extends FrameLayout {
    private final String appsid;
    private final CpuAdViewInternalStatusListener listener;

    public CpuAdView(Context context, String appsid, int channelId, CPUWebAdRequestParam param, CpuAdViewInternalStatusListener listener) {
        super(context);
        this.appsid = appsid;
        this.listener = listener;
        BaiduStandIn.cpuChannel = channelId;
        BaiduStandIn.cpuFontSize = param.lpFontSize;
        BaiduStandIn.cpuDarkMode = param.lpDarkMode;
    }

    public void requestData() {
        Object[] fail = BaiduStandIn.load(appsid);
        BaiduStandIn.post(() -> {
            if (fail != null) {
                listener.loadDataError((String) fail[1]);
                return;
            }
            BaiduStandIn.shown(appsid, new BaiduStandIn.Ad() {
                public void click() {
                    listener.onAdClick();
                }

                public void complete() {
                    listener.onContentClick();
                }

                public void close() {
                    Map<String, Object> status = new HashMap<>();
                    status.put("appsid", appsid);
                    listener.onLpContentStatus(status);
                    listener.onExitLp();
                }
            });
            listener.onContentImpression("1");
            listener.onAdImpression("1");
        });
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public boolean onKeyBackDown(int keyCode, KeyEvent event) {
        return false;
    }

    public interface CpuAdViewInternalStatusListener {
        void loadDataError(String message);

        void onAdClick();

        void onAdImpression(String impressionAdNums);

        void onContentClick();

        void onContentImpression(String impressionContentNums);

        void onExitLp();

        void onLpContentStatus(Map<String, Object> status);
    }
}
