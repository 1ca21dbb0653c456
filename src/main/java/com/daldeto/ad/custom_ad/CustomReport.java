/*
 * Sends tracking pings for one ad from the URL lists carried in its CustomAdPosResult. Numbered
 * tracker lists cover reward, video progress, pause, skip, close, mute and H5 page events; the
 * constructor indexes them once into mTrackMap, and reportTrackUrls fires them by type code.
 * Display, click and deep-link events read their own URL lists straight from the result. Every
 * ping goes through the inherited doReportOnly. Events guarded by a boolean flag fire at most once
 * per instance, while the others fire on every call.
 */
package com.daldeto.ad.custom_ad;

import android.text.TextUtils;

import com.daldeto.ad.ad.report.BaseReport;
import com.daldeto.ad.custom_ad.http.CustomAdPosResult;
import com.daldeto.ad.util.ALog;

import java.util.HashMap;
import java.util.List;

public class CustomReport extends BaseReport {

    /**
     * Ad response that this reporter reads URL lists and headers from; when it is null, every
     * report method sends nothing.
     */
    CustomAdPosResult channelAdPos;
    /**
     * Keys placed in the params map of the H5 reports: TS and TS_END carry
     * System.currentTimeMillis() as text, and PAGE_ACTION carries the action code.
     */
    private static final String TS = "__TS__";
    private static final String PAGE_ACTION = "__PAGE_ACTION__";
    private static final String TS_END = "__TS_END__";


    /**
     * Once-only guards: each is set before its URLs are sent, so later calls return early even if
     * the first call found no URLs to send.
     */
    private boolean isDisplayReport;
    private boolean isClickReport;
    private boolean isDeeplink;
    private boolean isDeeplinkSuccess;
    private boolean isDeeplinkFail;
    private boolean mIsReward;
    private boolean mIsPlay25;
    private boolean mIsPlay50;
    private boolean mIsPlay75;

    //------------------- 定义各个类型上报url-----------
    private HashMap<Integer, List<String>> mTrackMap = null;

    /**
     * Indexes tracker URL lists by tracker type; if two trackers share a type, the later list
     * replaces the earlier one. With no trackers mTrackMap stays null, and an exception while
     * indexing is swallowed, leaving the map null or partly filled.
     */
    public CustomReport(CustomAdPosResult channelAdPos) {
        this.channelAdPos = channelAdPos;
        try {
            if (channelAdPos != null && channelAdPos.trackers != null && !channelAdPos.trackers.isEmpty()) {
                mTrackMap = new HashMap<>();
                for (CustomAdPosResult.TrackerBean tracker : channelAdPos.trackers) {
                    mTrackMap.put(tracker.type, tracker.urls);
                }
            }
        } catch (Throwable throwable) {
        }
    }

    @Override
    public List<String> getReportUrl() {
        return null;
    }

    //------------------- 下面是多方上报的逻辑实现---


    private void reportTrackUrls(int trackType) {
        // Sends the type's URLs with no params map.
        reportTrackUrls(trackType, null);
    }

    /**
     * 上报某类型的全部url, params 为url中要替换的宏
     *
     * @param trackType
     * @param params
     */
    private void reportTrackUrls(int trackType, HashMap<String, String> params) {
        // Nothing is sent when mTrackMap is null (get throws and the catch swallows it) or when
        // the type has no entry (get returns null). Each URL gets the same params map, and one
        // throwing send stops the rest of the list.
        try {
            List<String> urls = mTrackMap.get(trackType);
            if (urls != null && !urls.isEmpty()) {
                for (String url : urls) {
                    doReportOnly(url, params);
                }
            }
        } catch (Throwable ex) {

        }
    }

    public void rewardReport() {
        // Type 20 is sent only on the first call.
        if (mIsReward) {
            return;
        }
        mIsReward = true;
        ALog.innerD(TAG, "rewardReport ....");
        reportTrackUrls(20);
    }

    /**
     * Unlike the quartile reports, the start, end, pause, resume, skip, close and mute reports are
     * unguarded and send their URLs on every call.
     */
    public void startPlayReport() {
        ALog.innerD(TAG, "startPlayReport");
        reportTrackUrls(21);
    }

    /**
     * Quartile reports 22, 23 and 24 each fire once per instance and independently, so calling
     * play75Report first does not also send the 25% or 50% URLs.
     */
    public void play25Report() {
        if (mIsPlay25) {
            return;
        }
        mIsPlay25 = true;
        ALog.innerD(TAG, "play25Report");
        reportTrackUrls(22);
    }

    public void play50Report() {
        if (mIsPlay50) {
            return;
        }
        mIsPlay50 = true;
        ALog.innerD(TAG, "play50Report");
        reportTrackUrls(23);
    }

    public void play75Report() {
        if (mIsPlay75) {
            return;
        }
        mIsPlay75 = true;
        ALog.innerD(TAG, "play75Report");
        reportTrackUrls(24);
    }

    public void playEndReport() {
        ALog.innerD(TAG, "playEndReport");
        reportTrackUrls(25);
    }

    public void playPauseReport() {
        ALog.innerD(TAG, "playPauseReport");
        reportTrackUrls(26);
    }

    public void playResumeReport() {
        ALog.innerD(TAG, "playResumeReport");
        reportTrackUrls(27);
    }

    public void playSkipReport() {
        ALog.innerD(TAG, "playSkipReport");
        reportTrackUrls(28);
    }

    public void playCloseReport() {
        ALog.innerD(TAG, "playCloseReport");
        reportTrackUrls(29);
    }

    public void playMuteReport() {
        ALog.innerD(TAG, "playMuteReport");
        reportTrackUrls(30);
    }

    /**
     * Type 40 carries a load timestamp under TS; type 42 adds the action code under PAGE_ACTION;
     * type 41 sends its timestamp under TS_END instead of TS.
     */
    public void h5loadCompleteReport() {
        ALog.innerD(TAG, "h5loadCompleteReport....");
        HashMap<String, String> pamas = new HashMap<>();
        pamas.put(TS, System.currentTimeMillis() + "");
        reportTrackUrls(40, pamas);
    }

    public void h5ActionReport(int action) {
        ALog.innerD(TAG, "h5ActionReport...." + action);
        HashMap<String, String> pamas = new HashMap<>();
        pamas.put(TS, System.currentTimeMillis() + "");
        // The action goes in as its decimal text, so 3 becomes "3".
        pamas.put(PAGE_ACTION, action + "");
        reportTrackUrls(42, pamas);
    }

    public void h5CloseReport() {
        ALog.innerD(TAG, "h5CloseReport....");
        HashMap<String, String> pamas = new HashMap<>();
        pamas.put(TS_END, System.currentTimeMillis() + "");
        reportTrackUrls(41, pamas);
    }

    @Override
    public void displayReport() {
        // Display, deep-link and click events read their own lists from channelAdPos rather than
        // mTrackMap. If the result is null or its list is empty, the flag is still set and nothing
        // is sent.
        if (isDisplayReport) {
            return;
        }
        isDisplayReport = true;
        ALog.i(TAG, "display report");
        if (channelAdPos != null && channelAdPos.getDisplayReport() != null) {
            if (!channelAdPos.getDisplayReport().isEmpty()) {
                for (String url : channelAdPos.getDisplayReport()) {
                    ALog.v(TAG, "doReportOnly display url:" + url);
                    doReportOnly(url);
                }
            }
        }
    }

    @Override
    public void deepLinkReport() {
        // Deep-link attempt, success and failure use separate lists (getDpt, getDps, getDpf) and
        // separate flags, so all three can fire for one ad.
        if (isDeeplink) {
            return;
        }
        isDeeplink = true;
        ALog.i(TAG, "deeplink report");
        if (channelAdPos != null && channelAdPos.getDpt() != null) {
            if (!channelAdPos.getDpt().isEmpty()) {
                for (String url : channelAdPos.getDpt()) {
                    ALog.v(TAG, "doReportOnly dpt url:" + url);
                    doReportOnly(url);
                }
            }
        }
    }

    @Override
    public void deepLinkSuccessReport() {
        if (isDeeplinkSuccess) {
            return;
        }
        isDeeplinkSuccess = true;
        ALog.i(TAG, "deeplink success report");
        if (channelAdPos != null && channelAdPos.getDps() != null) {
            if (!channelAdPos.getDps().isEmpty()) {
                for (String url : channelAdPos.getDps()) {
                    ALog.v(TAG, "doReportOnly dps url:" + url);
                    doReportOnly(url);
                }
            }
        }
    }

    @Override
    public void deepLinkFailReport() {
        if (isDeeplinkFail) {
            return;
        }
        isDeeplinkFail = true;
        ALog.i(TAG, "deeplink fail report");
        if (channelAdPos != null && channelAdPos.getDpf() != null) {
            if (!channelAdPos.getDpf().isEmpty()) {
                for (String url : channelAdPos.getDpf()) {
                    ALog.v(TAG, "doReportOnly dpf url:" + url);
                    doReportOnly(url);
                }
            }
        }
    }


    @Override
    public void clickReport(String trackId) {
        if (isClickReport) {
            return;
        }
        isClickReport = true;
        ALog.i(TAG, "click report");
        if (channelAdPos != null && channelAdPos.getClickReport() != null) {
            if (!channelAdPos.getClickReport().isEmpty()) {
                for (String url : channelAdPos.getClickReport()) {
                    ALog.v(TAG, "doReportOnly click url:" + url);
                    doReportOnly(url);
                }
            }
        }

    }

    @Override
    public HashMap<String, String> getReportHeader() {
        // Returns a one-entry map holding the configured header only when both its name and value
        // are non-empty; otherwise, or on any exception, the base class's headers are returned.
        try {
            if (channelAdPos != null) {
                CustomAdPosResult.HeadersBean mHeadersBean = channelAdPos.mHeadersBean;
                if (mHeadersBean != null && !TextUtils.isEmpty(mHeadersBean.headName) && !TextUtils.isEmpty(mHeadersBean.headVaule)) {
                    HashMap<String, String> extra = new HashMap<>();
                    extra.put(mHeadersBean.headName, mHeadersBean.headVaule);
                    return extra;
                }
            }
        } catch (Throwable throwable) {
        }
        return super.getReportHeader();
    }
}
