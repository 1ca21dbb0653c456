/*
 * Base class for an ad task built on ReflectAction, with two steps: initChannel() stores the
 * result of the subclass's initSdk() in initialized, and start() calls showAd() only while that
 * flag is set, clearing it after every attempt. Failures inside those two methods report through
 * provider.failChannel, log under logTag and record event "6". reportFailure() instead sends a
 * given code and message through one of two provider methods, chosen by whether the provider is an
 * AdTypeMarker. The show() override returns the task and does nothing else.
 */
package ad.base;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.belvovik.sdk.common.helper.LogUtils;

import bidding.AdTypeMarker;
import model.AdInfo2;
import device.info.ErrorFormatter;
import ad.info.ErrorInfo2;
import adapter.ReflectAction;

import java.lang.reflect.InvocationTargetException;

public abstract class BaseViewAdTask<T> extends ReflectAction {
    /**
     * Set by initChannel() and cleared in the finally block of start(), so each successful
     * initialization allows exactly one showAd() call.
     */
    public boolean initialized = false;
    public String logTag;
    public String placementId;
    public String channelName;
    public Activity activity;
    public ViewGroup container;
    public String sourceId;
    public AdInfo2 adInfo;

    /**
     * Keeps the arguments as given; adInfo is dereferenced by start(), initChannel() and
     * reportFailure(), so it must not be null.
     */
    public BaseViewAdTask(Activity activity, String logTag, String placementId,
                          String channelName, ViewGroup container, String sourceId,
                          AdInfo2 adInfo) {
        this.logTag = logTag;
        this.placementId = placementId;
        this.channelName = channelName;
        this.activity = activity;
        this.container = container;
        this.sourceId = sourceId;
        this.adInfo = adInfo;
    }

    /**
     * Logs the message at debug level under a tag built from the channel id (a channel id "5"
     * gives "[v-5]"), formats it with ErrorFormatter and reports it with false as the last flag.
     * It writes no error log and records no event.
     */
    public void reportFailure(int code, String message) {
        LogUtils.debug("[v-" + adInfo.getChannelId() + "]", message);
        // The provider's type picks the route: an AdTypeMarker provider gets failChannel, any
        // other provider gets failWithCallback.
        if (isViewAd()) {
            provider.failChannel(adInfo.getChannelId(), sourceId, adInfo.getAppId(), adInfo.getAdId(), code, ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelId(), code, message), false, adInfo);
        } else {
            provider.failWithCallback(adInfo.getChannelId(), sourceId, adInfo.getAppId(), adInfo.getAdId(), code, ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelId(), code, message), false, adInfo);
        }
    }

    /**
     * Order of checks: a null or empty ad id fails with code 107, an uninitialized task fails with
     * 105, and otherwise showAd() runs with any Throwable caught and reported as 105. Returns this
     * for chaining.
     */
    public Object start() {
        if (TextUtils.isEmpty(adInfo.getAdId())) {
            provider.failChannel(adInfo.getChannelId(), sourceId, adInfo.getAppId(), adInfo.getAdId(), 107, ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelId(), 106, "adId empty error"), true, adInfo);
            LogUtils.error(logTag, new ErrorInfo2(107, "adId empty error"));
            adInfo.recordEvent("6", System.currentTimeMillis());
        } else {
            if (initialized) {
                try {
                    showAd();
                } catch (Throwable throwable) {
                    provider.failChannel(adInfo.getChannelId(), sourceId, adInfo.getAppId(), adInfo.getAdId(), 105, ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelId(), 105, "ad exec exeception" + throwable.getMessage()), false, adInfo);
                    LogUtils.error(logTag, new ErrorInfo2(105, "ad exec exeception" + throwable.getMessage()));
                    adInfo.recordEvent("6", System.currentTimeMillis());
                } finally {
                    // Runs whether showAd() returned or threw, so calling start() again requires
                    // another initChannel() first.
                    initialized = false;
                }
            } else {
                provider.failChannel(adInfo.getChannelId(), sourceId, adInfo.getAppId(), adInfo.getAdId(), 105, ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelId(), 105, "ad api object null"), false, adInfo);
                LogUtils.error(logTag, new ErrorInfo2(105, "ad api init failed"));
                adInfo.recordEvent("6", System.currentTimeMillis());
            }
        }
        return this;
    }

    /**
     * Records event "1", then stores what initSdk() returns. A false result leaves initialized
     * false with no failure report, while any exception is reported as code 106 with a message
     * that depends on the exception type.
     */
    public Object initChannel() {
        try {
            // lets the catch clauses below compile, since initSdk() declares no checked exceptions
            if (false) {
                throw (NoSuchMethodException) null;
            }
            if (false) {
                throw (ClassNotFoundException) null;
            }
            if (false) {
                throw (IllegalAccessException) null;
            }
            if (false) {
                throw (InvocationTargetException) null;
            }
            if (false) {
                throw (InstantiationException) null;
            }
            adInfo.recordEvent("1", System.currentTimeMillis());
            initialized = initSdk();
        } catch (NoSuchMethodException e) {
            provider.failChannel(adInfo.getChannelId(), sourceId, adInfo.getAppId(), adInfo.getAdId(), 106, ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelId(), 106, "No channel package at present " + e.getMessage()), false, adInfo);
            LogUtils.error(logTag, new ErrorInfo2(106, "No channel package at present " + e.getMessage()));
            adInfo.recordEvent("6", System.currentTimeMillis());
            initialized = false;
        } catch (ClassNotFoundException e) {
            provider.failChannel(adInfo.getChannelId(), sourceId, adInfo.getAppId(), adInfo.getAdId(), 106, ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelId(), 106, "Channel interface error " + e.getMessage()), false, adInfo);
            LogUtils.error(logTag, new ErrorInfo2(106, "Channel interface error " + e.getMessage()));
            adInfo.recordEvent("6", System.currentTimeMillis());
            initialized = false;
        } catch (IllegalAccessException | InvocationTargetException | InstantiationException e) {
            provider.failChannel(adInfo.getChannelId(), sourceId, adInfo.getAppId(), adInfo.getAdId(), 106, ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelId(), 106, "unknown error " + e.getMessage()), false, adInfo);
            LogUtils.error(logTag, new ErrorInfo2(106, "unknown error " + e.getMessage()));
            adInfo.recordEvent("6", System.currentTimeMillis());
            initialized = false;
        } catch (Throwable throwable) {
            provider.failChannel(adInfo.getChannelId(), sourceId, adInfo.getAppId(), adInfo.getAdId(), 106, ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelId(), 106, "unknown error " + throwable.getMessage()), false, adInfo);
            LogUtils.error(logTag, new ErrorInfo2(106, "unknown error " + throwable.getMessage()));
            adInfo.recordEvent("6", System.currentTimeMillis());
            initialized = false;
        }
        return this;
    }

    /**
     * Subclass hook that shows the ad; start() calls it only after a successful initSdk() and
     * catches anything it throws.
     */
    public abstract void showAd();

    /**
     * Subclass hook that sets up the channel SDK; returning true is what lets start() call
     * showAd().
     */
    public abstract boolean initSdk();

    /**
     * True only when the inherited provider is an AdTypeMarker; a null provider gives false,
     * because instanceof is false for null.
     */
    public boolean isViewAd() {
        return provider instanceof AdTypeMarker;
    }

    /**
     * Returns the task and does nothing more; the ad is shown through start() and showAd().
     */
    @Override
    public Object show() {
        return this;
    }

}
