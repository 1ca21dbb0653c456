/*
 * Keeps the per-channel bookkeeping for one ad load run. updateChannel records a result per
 * channel key in channelLoaders, while handleError, failChannel and failWithCallback log a failure
 * and mark the channel failed and then done in channelCache; failChannel also records a -1 result.
 * checkChannels and shouldStartNext read channelCache counts to decide whether the next step may
 * run. The notify methods forward loaders to the AdModuleQueue callback when one is set. Most
 * mutators are synchronized on the instance, and reset swaps in a fresh channelCache.
 */
package ad;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import model.AdInfo2;
import model.AdRequestBuilder;
import model.AdResult;
import model.ChannelManager;

import com.belvovik.sdk.common.helper.LogUtils;

import adapter.ReflectBase;
import adapter.Showable;

import ad.reward2.AdModule;
import ad.reward2.AdModuleQueue;

import callback.AdLoadCallback;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdLoader {
    public AdRequestBuilder config;
    /**
     * Set to true by reset and markFinished; no method here sets it back to false.
     */
    public volatile boolean finished = false;
    public volatile boolean enabled = true;
    /**
     * Filled by logError with no separator between entries, so several errors read as one
     * continuous string; nothing here clears it.
     */
    public volatile StringBuffer errorLog = new StringBuffer();

    public AdRequestBuilder getConfig() {
        return config;
    }

    public ViewGroup container;
    public Activity activity;
    public String orderId = "";
    public AdModuleQueue callback;
    public List<AdInfo2> loaders = new ArrayList();

    // Joins the non-empty parts with "-" to identify a channel
    public final String buildKey(String channelIdentifierId, String channelName, String adsId, String orderId) {
        // channelIdentifierId and channelName are always appended, while adsId and orderId are
        // skipped when null or empty; for example ("7", "ch", "", "o9") yields "7-ch-o9", and a
        // null channelName appears as the text "null".
        StringBuilder sb = (new StringBuilder()).append(channelIdentifierId).append("-").append(channelName);
        if (!TextUtils.isEmpty(adsId)) {
            sb.append("-").append(adsId);
        }
        if (!TextUtils.isEmpty(orderId)) {
            sb.append("-").append(orderId);
        }
        return sb.toString();
    }

    public AdLoadCallback reporter;
    /**
     * Scans every entry without stopping, so each AdResult whose key matches gets resultType as
     * its price; only when none match is a new AdResult added holding info and loader. info's
     * price is set on both paths, and info must not be null since its ids build the key.
     */
    public synchronized void updateChannel(int resultType, String channelName, AdInfo2 info, ReflectBase loader) {
        boolean find = false;
        // The sdk app id and ads id from info fill the last two slots, so channel id "7", sdk app
        // id "" and ads id "a1" under channel "ch" give "7-ch-a1".
        String key = this.buildKey(info.getChannelId(), channelName, info.getSdkAppId(), info.getAdsId());
        for (int i = 0; i < this.channelLoaders.size(); ++i) {
            if (key.equals(((AdResult)channelLoaders.get(i)).getKey())) {
                ((AdResult)channelLoaders.get(i)).setPrice(resultType);
                info.setPrice(resultType);
                find = true;
            }
        }

        if (!find) {
            AdResult result = new AdResult();
            result.setPrice(resultType);
            info.setPrice(resultType);
            result.setAdInfo(info);
            result.setLoader(loader);
            this.channelLoaders.add(result);
        }
    }

    /**
     * Does nothing when no callback is set or loader is null.
     */
    public synchronized void notifyError(ReflectBase loader) {
        if (callback != null && loader != null) {
            callback.addItem(loader);
        }
    }

    public synchronized void notifyLoad(Showable target
            , AdModule.ShowStatus status, long requestTime
            , String appId, String channelId, String channelName, String loadType) {
        if (callback != null) {
            callback.addRewardModule(target, status, requestTime, appId, channelId, channelName, loadType);
        }
    }

    public List<AdResult> channelLoaders;
    public ChannelManager channelCache;
    /**
     * Each instance starts with its own empty result list and its own ChannelManager.
     */
    public BaseAdLoader() {
        channelLoaders = new ArrayList();
        channelLoaders.clear();
        channelCache = new ChannelManager();
    }

    
    /**
     * The same formatted line goes to the debug log with an empty tag and into errorLog.
     */
    public void logError(String channelIdentifierId, int code, String message) {
        LogUtils.debugLine("", String.format("[%s] error, code:%d, message:%s", channelIdentifierId, code, message));
        errorLog.append(String.format("[%s] error, code:%d, message:%s", channelIdentifierId, code, message));
    }

    /**
     * The channel is marked failed before it is marked done; the debug line is written whether or
     * not isLog is set.
     */
    public final synchronized void handleError(
            String channelIdentifierId
            , String channelName
            , String adsId
            , String channelIdentifier
            , int code, String message, boolean isLog) {
        if (isLog) {
            logError(channelIdentifierId, code, message);
        }
        LogUtils.debugLine(channelIdentifierId, String.format("sdk error:[code:%d, message:%s]", code, message));
        channelCache.markFailed(channelIdentifierId, channelName, adsId, channelIdentifier);
        channelCache.markDone(channelIdentifierId, channelName, adsId, channelIdentifier);
    }

    /**
     * Unlike handleError, this also writes the formatted error into info and records -1 through
     * updateChannel with a null loader, so a newly added AdResult for this channel carries no
     * loader; info must be non-null.
     */
    public synchronized void failChannel(
            String channelIdentifierId, String channelName
            , String adsId, String channelIdentifier
            , int code, String message, boolean isLog, AdInfo2 info) {
        if (isLog) {
            logError(channelIdentifierId, code, message);
        }
        LogUtils.debugLine(channelIdentifierId, String.format("sdk error:[code:%d, message:%s]", code, message));

        channelCache.markFailed(channelIdentifierId, channelName, adsId, channelIdentifier);
        channelCache.markDone(channelIdentifierId, channelName, adsId, channelIdentifier);

        info.setErrorMessage(String.format("error:[code:%d, message:%s]", code, message));
        updateChannel(-1, channelName, info, null);
    }

    /**
     * info may be null here and only receives the error text; channelLoaders is left untouched
     * because the rest is delegated to handleError.
     */
    public synchronized void failWithCallback(
            String channelIdentifierId, String channelName, String adsId, String channelIdentifier, int code, String message, boolean isLog, AdInfo2 info) {
        if (info != null) {
            info.setErrorMessage(String.format("error:[code:%d, message:%s]", code, message));
        }
        handleError(channelIdentifierId, channelName, adsId, channelIdentifier, code, message, isLog);
    }

    // 通道是否有不为空，且已经没有正常加载的通道
    public boolean hasPendingChannels() {
        return channelCache.getChannelCount() > 0 && !channelCache.hasActiveChannel();
    }

    // 通道中为空，channelCache.getChannelCount() == 0 且已经没有正常加载的通道
    // 没有给channel时isIdle为true
    public boolean isIdle() {
        return channelCache.getChannelCount() == 0 && !channelCache.hasActiveChannel();
    }

    /**
     * Applies the same test as shouldStartNext, then removes the channel from channelCache, so the
     * result describes the state before removal.
     */
    public synchronized boolean checkChannels(
            String channelIdentifierId
            , String channelName
            , String sdkAppId
            , String adsId) {
    	boolean isCouldStartNext = false;

        boolean channelIsTimeout = channelCache.isTimeout(channelIdentifierId, channelName, sdkAppId, adsId);
        boolean channelComplete = channelCache.isComplete(channelIdentifierId, channelName, sdkAppId, adsId);
        boolean expectEmpty = !channelIsTimeout && !channelComplete;
        channelCache.getChannelCount();
        int runningCount = channelCache.getRunningCount();
        int loadCount = channelCache.getLoadCount();
        // True only when the channel is neither timed out nor complete and channelCache reports
        // zero running and zero loading entries; e.g. not timed out, not complete, running 0, load
        // 1 gives false.
        isCouldStartNext = expectEmpty && runningCount == 0 && loadCount == 0;

        clearChannel(channelIdentifierId, channelName, sdkAppId, adsId);
    	
    	LogUtils.debugLine(channelIdentifierId, "xxxx" + " channelName=>" + channelIdentifierId
                + ",channelIsTimeout=>" + channelIsTimeout
                + ",channelComplete=>" + channelComplete
                + ",isOk=>" + expectEmpty
                + ",isCanRun:" + isCouldStartNext);
    	return isCouldStartNext;
    }

    /**
     * Read-only form of checkChannels: the channel stays in channelCache.
     */
    public synchronized boolean shouldStartNext(
            String channelIdentifierId
            , String channelName
            , String sdkAppId
            , String adsId) {

        boolean channelIsTimeout = channelCache.isTimeout(channelIdentifierId, channelName, sdkAppId, adsId);
        boolean channelComplete = channelCache.isComplete(channelIdentifierId, channelName, sdkAppId, adsId);
        boolean expectEmpty = !channelIsTimeout && !channelComplete;
        int runningCount = channelCache.getRunningCount();
        int loadCount = channelCache.getLoadCount();
        return expectEmpty && runningCount == 0 && loadCount == 0;
    }

    /** The next channel starts with a state of its own: the run waits until it ends. */
    public synchronized void reset() {
        // channelLoaders is kept; only the channelCache state is discarded, and finished is set as
        // well.
        finished = true;
        channelCache = new ChannelManager();
    }

    public synchronized void markFinished() {
        finished = true;
    }

    public synchronized void clearChannel(
            String channelIdentifierId, String channelName, String sdkAppId, String adsId) {

        channelCache.removeChannel(channelIdentifierId, channelName, sdkAppId, adsId);

    }
}
