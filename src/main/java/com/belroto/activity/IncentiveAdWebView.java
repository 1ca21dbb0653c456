/*
 * Runs a rewarded web-ad task. It loads an ad URL in a CommonWebView, watches for navigations away
 * from the starting host, and fills a 360-degree task progress bar until the session is marked
 * completed and rewarded. Page callbacks, JavaScript bridge callbacks from CommonWebViewListener
 * and delayed main-thread messages all read and write shared flags such as rewardStarted,
 * secondJumpDone and progressFinished, so the order in which navigations, timeouts and swipes
 * arrive decides each stage. A background thread advances the progress angle, while a pool of
 * three threads runs network checks that can close the page. Timeouts, a help dialog with a
 * limited quick pass, and page-legitimacy checks run alongside the main flow.
 */
package com.belroto.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.belroto.R;
import com.belroto.config.LocalStore;
import com.belroto.config.RemoteConfig;
import com.belroto.ad.AdEventManager;
import com.belroto.ad.AdInfo2;
import com.belroto.ad.AdManager2;
import com.belroto.ad.BaseIncentiveAd;
import com.belroto.ad.RewardAdSession;
import com.belroto.request.ResponseListener;
import com.belroto.utils.AppUtils2;
import com.belroto.utils.TaskRunnerHolder;
import com.belroto.utils.StringUtils;
import com.belroto.views.CommonWebView;
import com.belroto.views.JjSdk;
import com.belroto.views.SkinProgressBar;
import com.belroto.views.TaskProgressBar;

import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public final class IncentiveAdWebView extends Activity implements View.OnClickListener, CommonWebView.CommonWebViewListener {
    /**
     * Milliseconds between one-degree progress ticks. initViews sets 98 for the default 35 seconds
     * (35000/360 + 0.5 = 97.7, rounded to 98), and onAdInfo recomputes it from the ad's own
     * duration, so a full bar takes about that many seconds.
     */
    private int frameDelayMs;
    private int adDurationSec;
    /**
     * Y positions of the last ACTION_DOWN and ACTION_UP on the web view. Their distance decides
     * whether a touch counts as a swipe that advances the progress bar.
     */
    private float touchDownY;
    private float touchUpY;
    private AdInfo2 currentAd;
    /**
     * Style value from the ad info. getTipText uses it to pick which remote tip key to read for
     * categories other than theme and buy.
     */
    private int adStyle;
    /**
     * Set only in onCompleteReward. Once it is true, most callbacks return early, the timers stop
     * advancing, and the close or complete button finishes the page instead of skipping.
     */
    private boolean taskCompleted;
    private RewardAdSession session;
    /**
     * These four strings come from the dynamic config in onDynamicAdConfig. They are shown as tip
     * text by getTipText, completeProgressTask, scheduleCompleteTimeout and onAdAction, and
     * optString leaves them empty when a key is absent.
     */
    private String firstJumpUrl;
    private String secondJumpUrl;
    private String interactionDesc;
    private String thirdJumpUrl;
    private RelativeLayout helpMask;
    private RelativeLayout titleContainer;
    private ImageView helpCloseIv;
    private TextView closeView;
    private TextView helpTitleView;
    private TextView countdownView;
    private LinearLayout helpDescLayout;
    private TextView completeView;
    private TextView helpOkView;
    private TextView titleView;
    /**
     * Tip lines for the help dialog. onHelpConfig can replace them, but showHelpMask turns them
     * into rows only the first time, while helpDescLayout has no children.
     */
    private List<String> helpTips;
    private LinearLayout titleDivider;
    private CommonWebView webView;
    private SkinProgressBar webProgress;
    private TaskProgressBar taskProgressBar;
    private String adUrl;
    /**
     * Values read from the launching intent that drive the SSL, IP and illegal-page checks.
     * closeIllegalPageTime defaults to 2000 ms and is the base delay of those checks.
     */
    private String serverName;
    private String illegalPageVersion;
    private boolean filterIllegal;
    private boolean allowSsl;
    private String allowSslVer;
    private boolean sslAutoClose;
    private boolean verifyIp;
    private Long closeIllegalPageTime;
    /**
     * Tap timing and count for the title view. Taps more than 3 seconds apart restart the count.
     */
    protected long lastTitleClickTime;
    protected int titleClickCount;
    /**
     * Host of the first page, recorded once by recordStartHost. Navigations to any other host are
     * what start the reward task, and checkUrlHost relies on it being non-null because
     * scheduleUrlCheck only posts a check when it is non-empty.
     */
    private String startHost;
    /**
     * 1 means a single navigation away from the start page is enough to count the jump stage. 2,
     * chosen at random in onAdInfo, requires a second distinct navigation first.
     */
    private int adMode;
    private boolean rewardStarted = false;
    private boolean secondJumpDone = false;
    private boolean promptShown = false;
    private boolean progressFinished = false;
    /**
     * Holds hosts, and for buy ads full URLs. When it has more than one entry and secondJumpDone
     * is set, checkTaskCompletion treats the jump stage as met. A set, so revisiting the same host
     * adds nothing.
     */
    private Set<String> visitedUrls = new HashSet<>();
    private boolean startHostRecorded = false;
    /**
     * Seconds before the first-step and second-step timeouts (messages 3 and 4) fire. onHelpConfig
     * may change it.
     */
    private int timeoutSeconds = 10;
    /**
     * Current bar angle, from 0 to 360. The progress thread writes it, and the UI thread reads it
     * for the countdown text and the completion check.
     */
    private float progressDegrees = 0.0f;
    /**
     * Loop condition of the progress thread. Clearing it, as onDestroy does, lets the thread exit
     * after its current sleep.
     */
    private volatile boolean timerRunning = false;
    /**
     * Angle the progress thread runs up to: 120 per step, so 120, 240 and 360, or straight to 360
     * when the bar is forced to finish.
     */
    private int stepDegrees = 0;
    /**
     * Set during the 300 ms collapse-and-reshow of the bar. While true, web touches are swallowed
     * and the back, close and complete actions are ignored, so the bar animation is not
     * interrupted.
     */
    private boolean interactionLocked = false;
    /**
     * Set between onPause and onResume. The countdowns and the progress thread keep their schedule
     * but skip decrementing or advancing while it is true.
     */
    private boolean paused = false;
    private String adCategory = "";
    /**
     * URL fragments that mark a buy ad's detail page. A navigation whose URL contains one of them
     * counts as the second jump.
     */
    private List<String> buyHostKeywords = new ArrayList<>();
    /**
     * True once the user has left the start host or dynamic mode has started. It stops both
     * title-bar countdowns and enables the help and timeout handling.
     */
    private boolean adShowing = false;
    /**
     * Seconds left before the close button appears, taken from the config's close delay.
     */
    private int remainingSeconds = 30;
    private long lastCompleteClickTime = 0L;
    /**
     * Seconds shown in the title bar. The pre-countdown decrements it, and updateCountdownText
     * scales it by the unfilled share of the bar.
     */
    private int totalSeconds = 30;
    /**
     * Set when a buy ad's keywords equal "dzad". In this mode the stages are driven by
     * onDynamicAdConfig and onAdAction instead of keyword matching and swipes.
     */
    private boolean dynamicMode = false;
    /**
     * Limit for quick passes. Uses are counted persistently under "reward_help_count" in
     * LocalStore.
     */
    private int maxHelpCount = 5;
    private boolean helpCompleted = false;
    private boolean helpCountEnabled = false;
    /**
     * Set when the first-step timeout forced the jump stage (skipPending) or the second-step
     * timeout forced the bar to finish (completedByClick). onHelpTaskDone then skips forcing
     * progress again.
     */
    private boolean skipPending = false;
    private boolean completedByClick = false;
    /**
     * Set by onAdReset and cleared whenever a page starts loading. It switches onSkipClick from
     * closing the page to asking the page's script to skip.
     */
    private boolean adClosed = false;
    /**
     * checkAdUrl is cleared once the user reaches a non-start host. checkIllegalAd is cleared by
     * disableHostCheck. Different illegal-page versions consult one or the other.
     */
    private boolean checkAdUrl = true;
    private boolean checkIllegalAd = true;
    private boolean jsDispatched = false;
    protected int themeBgColor = -9539986;
    protected int titleTextColor = -1;
    protected int countdownTextColor = -1;
    /**
     * Three threads for the blocking DNS lookup, IP verification and content-type requests, so
     * none of them runs on the main thread.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(3);
    /**
     * Main-looper handler. Every delayed step is a message code, so removeMessages with a code
     * cancels that pending step and hasMessages tells whether it is still scheduled.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 0:
                    tickDown();
                    return;
                case 1:
                    tickCountdown();
                    return;
                case 2:
                    // msg.obj is the URL posted by scheduleUrlCheck, and arg1 is 1 for a page
                    // start or 2 for a page finish.
                    checkUrlHost((String) msg.obj, msg.arg1);
                    return;
                case 3:
                    onSecondJump();
                    return;
                case 4:
                    onClickComplete();
                    return;
                case 5:
                    showPassHint();
                    return;
                case 6:
                    // Posted a randomized 2000 to 2500 ms after each page finishes, by default. It
                    // runs both the server-name check and the IP check against the page shown at
                    // that time.
                    checkIllegalClick();
                    checkAdHostValidity();
                    return;
                case 7:
                    showPlayError();
                    return;
                case 8:
                    checkContentType((String) msg.obj);
                    return;
                default:
                    return;
            }
        }
    };

    /**
     * Returns the page to its pre-ad state after the ad resets: hides the bar, clears stage flags
     * and visited URLs, restores the full countdown, and cancels pending URL checks and step
     * timeouts. adShowing and taskCompleted are left to the caller.
     */
    private void resetState() {
        if (this.taskProgressBar.isShow()) {
            dismissProgressBar();
        }
        this.adCategory = "";
        this.buyHostKeywords.clear();
        this.timerRunning = false;
        this.progressDegrees = 0.0f;
        this.stepDegrees = 0;
        this.dynamicMode = false;
        this.adClosed = false;
        this.rewardStarted = false;
        this.secondJumpDone = false;
        this.promptShown = false;
        this.progressFinished = false;
        this.visitedUrls.clear();
        this.currentAd = null;
        this.totalSeconds = this.session.getConfig().getCountdownSeconds();
        this.countdownView.setText(String.format("%ds", Integer.valueOf(this.totalSeconds)));
        this.handler.removeMessages(2);
        this.handler.removeMessages(3);
        this.handler.removeMessages(4);
        hideHelpMask(true);
    }

    /**
     * Runs at every progress advance. If the second-step timeout is still pending, it re-expands
     * the bar with the next tip and cancels that timeout, because progress is moving again.
     */
    private void completeProgressTask() {
        if (this.handler.hasMessages(4)) {
            // In dynamic mode the thirdJump text is preferred. Otherwise the tip is the
            // second-stage one when progressFinished is set, else the first-stage one.
            showProgressTaskDetailed(true, false, "进度条走满完成任务", (this.dynamicMode && StringUtils.isNotEmpty(this.thirdJumpUrl)) ? this.thirdJumpUrl : getTipText(this.progressFinished ? 2 : 1), 0L, 0L);
            this.handler.removeMessages(4);
            hideHelpMask(true);
        }
    }

    private void setupProgressBar() {
        this.taskProgressBar.setCoinMode(2);
        this.taskProgressBar.setProgressBarBackground(1);
        this.taskProgressBar.setCoinText("奖", -15066598);
    }

    /**
     * Called when a progress step stops short of 360 before the jump stage is met. It arms the
     * first-step timeout and the 5-second pass hint once, with no effect while message 3 is
     * pending or the jump is done.
     */
    private void scheduleStartTimeout() {
        if (this.secondJumpDone || this.handler.hasMessages(3)) {
            return;
        }
        this.handler.sendEmptyMessageDelayed(3, this.timeoutSeconds * 1000L);
        this.handler.sendEmptyMessageDelayed(5, 5000L);
        this.taskProgressBar.setExpandDescAnim();
    }

    /**
     * The counterpart for after the jump stage. It arms the second-step timeout only when no
     * progress is running and none is pending, so the bar completes even if the user stops
     * swiping.
     */
    private void scheduleCompleteTimeout() {
        if (this.secondJumpDone && !this.timerRunning && !this.handler.hasMessages(4)) {
            this.handler.sendEmptyMessageDelayed(4, this.timeoutSeconds * 1000L);
            this.handler.sendEmptyMessageDelayed(5, 5000L);
            if (this.dynamicMode && StringUtils.isNotEmpty(this.interactionDesc)) {
                this.taskProgressBar.setExpandDesc(this.interactionDesc);
            } else {
                this.taskProgressBar.setExpandDesc("滑动页面正常浏览进度才会走");
            }
            this.taskProgressBar.setExpandDescAnim();
        }
    }

    private void updateCountdownText() {
        // Remaining seconds are proportional to the unfilled arc, floored at 1 so the label never
        // shows 0 before completion. For example, totalSeconds 30 at 120 degrees gives round(30 ×
        // 2/3) = 20, shown as "20s".
        int p2 = Math.round(this.totalSeconds * (1.0f - (this.progressDegrees / 360.0f)));
        if (p2 < 1) {
            p2 = 1;
        }
        this.countdownView.setText(String.format("%ds", Integer.valueOf(p2)));
        // A visibility of 0 is VISIBLE. The open help dialog's title is refreshed with the same
        // number in a colored span.
        if (this.helpMask.getVisibility() == 0) {
            SpannableStringBuilder builder = new SpannableStringBuilder("完成本次任务仅剩");
            int len = builder.length();
            builder.append(String.valueOf(p2));
            builder.setSpan(new ForegroundColorSpan(-2207963), len, builder.length(), 33);
            builder.append("秒");
            this.helpTitleView.setText(builder);
        }
    }

    /**
     * Resolves the current page's host to an IP on the executor and asks
     * AdManager2.verifyIllegalIp whether it is allowed. If the response has code "0" and allow is
     * false, the page is reported and closed on the UI thread.
     */
    private void checkAdHostValidity() {
        try {
            if (this.verifyIp && !isFinishing()) {
                final String url = this.webView.getUrl();
                final String host = new URL(url).getHost();
                // Hosts containing any of these domain fragments skip the IP lookup entirely.
                if (!host.contains(".baidu.") && !host.contains(".tb.") && !host.contains(".jd.") && !host.contains(".qq.") && !host.contains(".jingxi.") && !host.contains(".taobao.")) {
                    this.executor.submit(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String hostAddress = InetAddress.getByName(host).getHostAddress();
                                if (StringUtils.isEmpty(hostAddress)) {
                                    return;
                                }
                                AdManager2.verifyIllegalIp(hostAddress, url, new ResponseListener() {
                                    @Override
                                    public void onProgress(int i, int i2, int i3, Object i4) {
                                    }

                                    @Override
                                    public void onResult(int previous, int method, Object obj, Object curr) {
                                        if (previous == 0 && method == 200) {
                                            try {
                                                JSONObject jsonObject = new JSONObject((String) obj);
                                                // getBoolean throws when "allow" is missing, and the
                                                // surrounding catch then drops the result, so only
                                                // an explicit false closes the page.
                                                if ("0".equalsIgnoreCase(jsonObject.optString("code")) && !jsonObject.getBoolean("allow")) {
                                                    IncentiveAdWebView.this.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Toast.makeText(IncentiveAdWebView.this, "非法广告，自动关闭", 0).show();
                                                            AdManager2.reportIllegalUrl(webView.getUrl(), "1");
                                                            IncentiveAdWebView.this.closeAd();
                                                        }
                                                    });
                                                }
                                            } catch (Exception e) {
                                            }
                                        }
                                    }
                                });
                            } catch (Exception e2) {
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
        }
    }

    private void hideTitleDivider() {
        this.titleDivider.setVisibility(View.INVISIBLE);
    }

    /**
     * Signals the page's script that the pre-countdown has ended, but only if window.dispatch
     * exists. Failures from loadUrl are ignored.
     */
    private void dispatchPreCountdownFinish() {
        try {
            this.webView.loadUrl("javascript:if(window.dispatch){window.dispatch('preCountdownFinish')}");
        } catch (Throwable th) {
        }
    }

    /** Counts down the delay before the close button appears. */
    private void tickDown() {
        if (!isFinishing() && !adShowing) {
            if (!paused) {
                // While paused, the message keeps rescheduling every second without consuming
                // time, so the delay resumes where it stopped.
                this.remainingSeconds--;
            }
            // When the delay reaches zero, the close button replaces the countdown and the message
            // stops rescheduling. Once adShowing is set, the chain also stops, and onAdReset
            // restarts it.
            if (this.remainingSeconds <= 0) {
                closeView.setVisibility(View.VISIBLE);
                countdownView.setVisibility(View.INVISIBLE);
                return;
            }
            this.handler.sendEmptyMessageDelayed(0, 1000L);
        }
    }

    /** Fired when the help dialog's quick pass is used. */
    private void onHelpTaskDone() {
        // Forces the task toward completion unless a timeout already did, then counts one
        // quick-pass use in LocalStore and marks help as used. Pending step timeouts and the pass
        // hint are cancelled first so they cannot fire afterwards.
        if (this.adShowing && !isFinishing() && !this.taskCompleted) {
            this.handler.removeMessages(3);
            this.handler.removeMessages(4);
            this.handler.removeMessages(5);
            if (!this.skipPending && !this.completedByClick) {
                this.interactionLocked = true;
                this.secondJumpDone = true;
                this.progressFinished = true;
                this.visitedUrls.add(this.webView.getUrl());
                this.taskProgressBar.tryProgressBarExpand(false, 0L);
                // The bar is collapsed first and re-expanded 300 ms later. interactionLocked
                // covers that gap so touches and back presses cannot act mid-animation.
                TaskRunnerHolder.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        interactionLocked = false;
                        if (adShowing && !IncentiveAdWebView.this.isFinishing()) {
                            showProgressTaskDetailed(true, false, "进度条走满完成任务", null, 0L, 0L);
                        }
                    }
                }, 300L);
                // Passing true sets the target angle to 360, so the bar runs to the end and
                // onCompleteReward follows.
                startProgressTimer(true);
            }
            LocalStore.putInt("reward_help_count", LocalStore.getInt("reward_help_count", 0) + 1);
            this.helpCompleted = true;
            this.session.onHelpUsed();
            hideHelpMask(true);
        }
    }

    /**
     * Fired 5 seconds after a timeout is armed. It changes the coin label to offer help, unless
     * the task is already done or help was already used.
     */
    private void showPassHint() {
        if (!adShowing || isFinishing() || taskCompleted || helpCompleted) {
            return;
        }
        this.taskProgressBar.setCoinTextWithAnim("通关\n帮助", -1877976);
    }

    private void dispatchTaskFinished() {
        try {
            this.webView.loadUrl("javascript:if(window.dispatch){window.dispatch('taskFinishedAndBack')}");
        } catch (Throwable th) {
        }
    }

    /**
     * A collapse animation is played before hiding when the bar is expanded. Otherwise the bar is
     * hidden immediately.
     */
    private void dismissProgressBar() {
        if (this.taskProgressBar.isShow() && this.taskProgressBar.isProgressBarExpand()) {
            this.interactionLocked = true;
            this.taskProgressBar.tryProgressBarExpand(false, 0L);
            TaskRunnerHolder.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    interactionLocked = false;
                    taskProgressBar.hide();
                }
            }, 300L);
        } else {
            this.taskProgressBar.hide();
        }
    }

    @Override
    public void closePage() {
        handleBack(true);
    }

    @Override
    public void onPageHidden() {
    }

    /**
     * Stage 1 is the tip before the jump stage, and any other value is the tip after it. The text
     * comes from RemoteConfig keyed by category, or by adStyle 1 or 2, with the Chinese literal as
     * fallback. In dynamic buy mode the firstJump or secondJump text is used when present.
     */
    private String getTipText(int stage) {
        int k;
        if (stage == 1) {
            if ("theme".equalsIgnoreCase(this.adCategory)) {
                return RemoteConfig.getMonitorUrl("thd_1", "参与互动游戏领取福利");
            }
            if ("buy".equalsIgnoreCase(this.adCategory)) {
                if (!this.dynamicMode || !StringUtils.isNotEmpty(this.firstJumpUrl)) {
                    return RemoteConfig.getMonitorUrl("tyhq_1", "挑选宝贝后进入详情页领取优惠券");
                }
                return this.firstJumpUrl;
            }
            k = this.adStyle;
            if (k == 1) {
                return RemoteConfig.getMonitorUrl("tjs_1", "选择广告点击进入后查看");
            }
            if (k == 2) {
                return RemoteConfig.getMonitorUrl("tapi_1", "选择广告点击进入后查看");
            }
            return "选择广告点击进入后查看";
        } else if ("theme".equalsIgnoreCase(this.adCategory)) {
            return RemoteConfig.getMonitorUrl("thd_2", "领取成功/请尽快使用您的福利");
        } else {
            if ("buy".equalsIgnoreCase(this.adCategory)) {
                if (!this.dynamicMode || !StringUtils.isNotEmpty(this.secondJumpUrl)) {
                    return RemoteConfig.getMonitorUrl("tyhq_2", "领券成功/下单购买立省50%");
                }
                return this.secondJumpUrl;
            }
            k = this.adStyle;
            if (k == 1) {
                return RemoteConfig.getMonitorUrl("tjs_2", "参与广告进度条走满可得奖励");
            }
            if (k == 2) {
                return RemoteConfig.getMonitorUrl("tapi_2", "参与广告进度条走满可得奖励");
            }
            return "参与广告进度条走满可得奖励";
        }
    }

    /** Closes the page when a loaded resource turns out to be an HTML page. */
    private void checkContentType(final String url) {
        // Fetches the failing URL's content type on the executor. If the response is HTML and the
        // URL is not a favicon, the page is reported with code "2" and closed.
        if (!isFinishing()) {
            this.executor.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        String contentType = new URL(url).openConnection().getContentType();
                        if (StringUtils.isNotEmpty(contentType) && contentType.contains("html") && !url.contains("favicon.ico")) {
                            IncentiveAdWebView.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(IncentiveAdWebView.this, "播放异常，自动关闭", 0).show();
                                    AdManager2.reportIllegalUrl(webView.getUrl(), "2");
                                    IncentiveAdWebView.this.closeAd();
                                }
                            });
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    private void checkIllegalClick() {
        if (!isFinishing()) {
            // Every check needs filterIllegal plus a non-empty serverName and illegalPageVersion.
            // The version then picks the rule: 1 compares the page host with serverName, 2 and 4
            // look at checkAdUrl, and 3 looks at checkIllegalAd.
            if (!this.filterIllegal || "".equals(this.serverName) || this.serverName == null || this.illegalPageVersion == null || "".equals(this.illegalPageVersion)) {
                return;
            }
            if ("1".equals(this.illegalPageVersion)) {
                if (!this.checkIllegalAd) {
                    return;
                }
                try {
                    URL url = new URL(this.webView.getUrl());
                    String host = url.getHost();
                    if (!host.equals(this.serverName)) {
                        Toast.makeText(this, "非法广告/播放异常，自动关闭", 0).show();
                        AdManager2.reportIllegalUrl(this.webView.getUrl(), "0");
                        closeAd();
                    }
                } catch (MalformedURLException e) {
                }
            } else if ("2".equals(this.illegalPageVersion)) {
                // checkAdUrl is still true only while the user has not reached a non-start host,
                // so this closes the page when the delayed check finds no ad navigation yet, and
                // only if remote config enables illegal closing.
                if (this.checkAdUrl && !this.adClosed && RemoteConfig.isIllegalCloseEnabled()) {
                    Toast.makeText(this, "非法广告/播放异常，自动关闭", 0).show();
                    AdManager2.reportIllegalUrl(this.webView.getUrl(), "0");
                    closeAd();
                }
            } else if ("3".equals(this.illegalPageVersion)) {
                if (this.checkIllegalAd && !this.adClosed && RemoteConfig.isIllegalCloseEnabled()) {
                    Toast.makeText(this, "非法广告/播放异常，自动关闭", 0).show();
                    AdManager2.reportIllegalUrl(this.webView.getUrl(), "0");
                    closeAd();
                }
            } else if ("4".equals(this.illegalPageVersion)) {
                // Version 4 applies the same rule as version 2, but only when the remote check
                // mode is "2".
                boolean c2 = "2".equals(RemoteConfig.getIllegalCheckMode());
                if (!c2) {
                    return;
                }
                if (this.checkAdUrl && !this.adClosed && RemoteConfig.isIllegalCloseEnabled()) {
                    Toast.makeText(this, "非法广告/播放异常，自动关闭", 0).show();
                    AdManager2.reportIllegalUrl(this.webView.getUrl(), "0");
                    closeAd();
                }
            }
        }
    }

    /**
     * Synchronized because the UI thread and callbacks can both request a close. It marks the
     * session closed and dismissed and finishes, with no effect once the task is completed, so a
     * completed reward is never turned into a close.
     */
    private synchronized void closeAdSession() {
        try {
            if (!isFinishing() && this.session != null && !this.taskCompleted) {
                this.session.setClosed(true, true);
                this.session.setDismissed(true);
                finish();
            }
        } catch (Exception e) {
        }
    }

    /** Counts down the pre-countdown shown in the title bar. */
    private void tickCountdown() {
        if (!isFinishing() && !adShowing) {
            if (this.session != null && this.session.getConfig() != null) {
                // The pre-countdown runs from the full countdown down to the full countdown minus
                // the pre-countdown length. For example, 30 and 5 count down from 30 to 25, then
                // notify the page instead of rescheduling.
                if (this.totalSeconds > this.session.getConfig().getCountdownSeconds() - this.session.getConfig().getPreCountdownSeconds()) {
                    if (!this.paused) {
                        this.countdownView.setText(String.format("%ds", Integer.valueOf(--this.totalSeconds)));
                    }
                    this.handler.sendEmptyMessageDelayed(1, 1000L);
                } else {
                    dispatchPreCountdownFinish();
                }
            }
        }
    }

    /** Timeout of the first step: treats the second jump as done. */
    private void onSecondJump() {
        // Fires timeoutSeconds after a progress step stalls without a jump. It records the current
        // URL as a visit so visitedUrls usually reaches two entries, and passes true so the bar
        // runs to 360.
        if (this.adShowing && !isFinishing() && !this.taskCompleted && this.rewardStarted && !this.secondJumpDone) {
            this.secondJumpDone = true;
            this.visitedUrls.add(this.webView.getUrl());
            checkTaskCompletion(true);
            // Set after checkTaskCompletion, so a later quick pass only counts the help use
            // instead of forcing progress again.
            this.skipPending = true;
        }
    }

    /** Timeout of the second step: fills the progress bar. */
    private void onClickComplete() {
        // Fires timeoutSeconds after the jump stage stalls. It does nothing while the progress
        // thread is still running, because the bar is moving.
        if (!this.adShowing || isFinishing() || this.taskCompleted || this.timerRunning) {
            return;
        }
        this.progressFinished = true;
        this.interactionLocked = true;
        this.taskProgressBar.tryProgressBarExpand(false, 0L);
        TaskRunnerHolder.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                interactionLocked = false;
                if (adShowing && !IncentiveAdWebView.this.isFinishing()) {
                    showProgressTaskDetailed(true, false, "进度条走满完成任务", null, 0L, 0L);
                }
            }
        }, 300L);
        startProgressTimer(true);
        this.completedByClick = true;
        hideHelpMask(true);
    }

    private void showHelpMask() {
        // Opens only during an active, unfinished task that has not used help, and never stacks a
        // second time. The title shows the same remaining-seconds figure as updateCountdownText,
        // but without its floor of 1.
        if (this.adShowing && !isFinishing() && !this.taskCompleted && !this.helpCompleted && this.helpMask.getVisibility() != 0) {
            int p = Math.round(this.totalSeconds * (1.0f - (this.progressDegrees / 360.0f)));
            SpannableStringBuilder builder = new SpannableStringBuilder("完成本次任务仅剩");
            int len = builder.length();
            builder.append(String.valueOf(p));
            builder.setSpan(new ForegroundColorSpan(-2207963), len, builder.length(), 33);
            builder.append("秒");
            this.helpTitleView.setText(builder);
            if (this.helpDescLayout.getChildCount() <= 0) {
                for (int i = 0; i < this.helpTips.size(); i++) {
                    LinearLayout itemLayout = new LinearLayout(this);
                    itemLayout.setOrientation(0);
                    TextView indexText = new TextView(this);
                    indexText.setText(String.format("%d、", Integer.valueOf(i + 1)));
                    indexText.setTextSize(1, 14.0f);
                    indexText.setTextColor(-13421773);
                    itemLayout.addView(indexText);
                    TextView contentvTextView = new TextView(this);
                    contentvTextView.setText(this.helpTips.get(i));
                    contentvTextView.setTextSize(1, 14.0f);
                    contentvTextView.setTextColor(-13421773);
                    itemLayout.addView(contentvTextView);
                    this.helpDescLayout.addView(itemLayout, new LinearLayout.LayoutParams(-2, -2));
                }
            }
            if (this.helpCountEnabled) {
                // Remaining passes are the limit minus stored uses, floored at 0. For example, a
                // limit of 5 with 5 uses shows 0 and disables the button.
                int p2 = this.maxHelpCount - LocalStore.getInt("reward_help_count", 0);
                if (p2 < 0) {
                    p2 = 0;
                }
                this.helpOkView.setText(String.format("快速通关（还剩%d次）", Integer.valueOf(p2)));
                if (p2 <= 0) {
                    this.helpOkView.setEnabled(false);
                } else {
                    this.helpOkView.setEnabled(true);
                }
            } else {
                this.helpOkView.setText("继续完成");
                this.helpOkView.setEnabled(true);
            }
            // The dialog starts transparent and scaled to zero, then grows and fades in over 500
            // ms.
            this.helpMask.setAlpha(0.0f);
            this.helpMask.setScaleX(0.0f);
            this.helpMask.setScaleY(0.0f);
            this.helpMask.setVisibility(0);
            AnimatorSet animSet = new AnimatorSet();
            animSet.setDuration(500L);
            animSet.playTogether(ObjectAnimator.ofFloat(this.helpMask, "alpha", 0.0f, 1.0f), ObjectAnimator.ofFloat(this.helpMask, "scaleX", 0.0f, 1.0f), ObjectAnimator.ofFloat(this.helpMask, "scaleY", 0.0f, 1.0f));
            animSet.start();
        }
    }

    /**
     * Before any ad reset, skipping closes the page through closeAd. After onAdReset, with no new
     * page started since, the page's own skip handler or the Client bridge is asked to skip
     * instead.
     */
    private void onSkipClick() {
        try {
            if (!this.adClosed) {
                closeAd();
            } else {
                this.webView.loadUrl("javascript:if(window.dispatch){window.dispatch('clickSkipAdButton')}else{Client.onSkipAd()}");
            }
        } catch (Throwable th) {
        }
    }

    private void showPlayError() {
        if (!isFinishing()) {
            Toast.makeText(this, "播放异常，自动关闭", 0).show();
            AdManager2.reportIllegalUrl(this.webView.getUrl(), "2");
            closeAd();
        }
    }

    /**
     * Marks the task complete, flips the title bar to its finished look, and sets the session
     * completed and rewarded. It then updates the persistent counters that let quick passes be
     * earned back.
     */
    private void onCompleteReward() {
        if (!isFinishing() && this.session != null) {
            this.interactionLocked = true;
            this.taskProgressBar.tryProgressBarExpand(false, 0L);
            TaskRunnerHolder.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    interactionLocked = false;
                    if (adShowing && !IncentiveAdWebView.this.isFinishing()) {
                        showProgressTaskDetailed(true, true, "点击右边完成即可退出", null, 0L, 0L);
                    }
                }
            }, 300L);
            this.progressFinished = true;
            this.taskCompleted = true;
            this.titleView.setText("已完成");
            this.closeView.setVisibility(View.INVISIBLE);
            this.countdownView.setVisibility(View.INVISIBLE);
            this.completeView.setVisibility(View.VISIBLE);
            AppUtils2.setStatusBarColor(this, -9539986);
            this.titleContainer.setBackgroundColor(-9539986);
            hideHelpMask(true);
            this.session.setCompleted(true);
            this.session.setRewarded(true);
            if (!this.helpCompleted) {
                // Every third completion without help removes one recorded quick-pass use, floored
                // at 0, and resets the counter. For example, a stored count of 2 becomes 3, so a
                // help count of 4 drops to 3 and the counter returns to 0.
                int completeCount = LocalStore.getInt("reward_complete_count", 0) + 1;
                if (completeCount >= 3) {
                    int helpCount = LocalStore.getInt("reward_help_count", 0) - 1;
                    if (helpCount < 0) {
                        helpCount = 0;
                    }
                    LocalStore.putInt("reward_help_count", helpCount);
                    LocalStore.putInt("reward_complete_count", 0);
                    return;
                }
                LocalStore.putInt("reward_complete_count", completeCount);
            }
        }
    }

    @Override
    public void recordStartHost() {
        if (this.startHostRecorded) {
            return;
        }
        // Runs only once. It falls back to the launch URL when the web view has no URL yet, so
        // startHost reflects where the ad began.
        String url = this.webView.getUrl();
        this.startHost = AppUtils2.getHost(StringUtils.isEmpty(url) ? this.adUrl : url);
        this.startHostRecorded = true;
    }

    @Override
    public int getRewardState() {
        // Values reported to the page through the listener: 7 once completed, 6 otherwise.
        if (this.taskCompleted) {
            return 7;
        }
        return 6;
    }

    @Override
    public void onPageReady() {
    }

    @Override
    public void restartPreCountdown() {
        if (this.taskCompleted) {
            return;
        }
        // Removing first keeps a single pre-countdown chain alive when the page restarts it
        // repeatedly.
        this.handler.removeMessages(1);
        this.handler.sendEmptyMessageDelayed(1, 1000L);
    }

    @Override
    public void onHelpConfig(String config) {
        try {
            // Ignored once the ad is showing, so the timeout and help settings cannot change
            // mid-task.
            if (this.adShowing) {
                return;
            }
            if (StringUtils.isNotEmpty(config)) {
                JSONObject condition = new JSONObject(config).getJSONObject("condition");
                // condition.timeout defaults to 10 seconds and maxHelpCount to 5. The tip list is
                // replaced only by a non-empty help array. A parse error part-way keeps the values
                // already read.
                this.timeoutSeconds = condition.optInt("timeout", 10);
                this.maxHelpCount = condition.optInt("maxHelpCount", 5);
                JSONArray help = condition.optJSONArray("help");
                if (help != null && help.length() > 0) {
                    this.helpTips.clear();
                    for (int i = 0; i < help.length(); i++) {
                        this.helpTips.add(help.getString(i));
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void closeAd() {
        closeAdSession();
    }

    public void applyTheme() {
        AppUtils2.setStatusBarColor(this, this.themeBgColor);
        this.titleContainer.setBackgroundColor(this.themeBgColor);
        this.completeView.setTextColor(this.titleTextColor);
        this.countdownView.setTextColor(this.countdownTextColor);
        this.titleView.setTextColor(this.titleTextColor);
        this.closeView.setTextColor(this.titleTextColor);
        int bgColorId = getResources().getColor(AppUtils2.getResId(R.color.jj_client_bg, "jj_client_bg", "color"));
        ((View) this.webView.getParent()).setBackgroundColor(bgColorId);
        try {
            this.webProgress.setProgressDrawableEx(getResources().getDrawable(AppUtils2.getResId(R.drawable.jj_progress_bar_states, "jj_progress_bar_states", "drawable")), JjSdk.getWebViewProgressColor(), new ColorDrawable(bgColorId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initViews() {
        // checkAdUrl starts true for each launch, so version-2 and version-4 checks apply until a
        // non-start host is reached.
        this.checkAdUrl = true;
        this.webView = (CommonWebView) findViewById(AppUtils2.getResId(R.id.jj_content_wv, "jj_content_wv", "id"));
        this.webProgress = (SkinProgressBar) findViewById(AppUtils2.getResId(R.id.jj_webview_progress, "jj_webview_progress", "id"));
        this.taskProgressBar = (TaskProgressBar) findViewById(AppUtils2.getResId(R.id.jj_progressBar_ll, "jj_progressBar_ll", "id"));
        this.taskProgressBar.setListener(new TaskProgressBar.ProgressBarListener() {
        });
        this.titleContainer = (RelativeLayout) findViewById(AppUtils2.getResId(R.id.jj_title_text_container, "jj_title_text_container", "id"));
        this.titleView = (TextView) findViewById(AppUtils2.getResId(R.id.jj_title_tv, "jj_title_tv", "id"));
        this.titleView.setOnClickListener(this);
        this.titleView.setText("根据下方任务提示领取奖励");
        this.closeView = (TextView) findViewById(AppUtils2.getResId(R.id.jj_colse_iv, "jj_colse_iv", "id"));
        this.titleDivider = (LinearLayout) findViewById(AppUtils2.getResId(R.id.jj_title_div, "jj_title_div", "id"));
        this.closeView.setOnClickListener(this);
        this.closeView.setVisibility(View.INVISIBLE);
        this.completeView = (TextView) findViewById(AppUtils2.getResId(R.id.jj_complete_tv, "jj_complete_tv", "id"));
        this.completeView.setOnClickListener(this);
        this.countdownView = (TextView) findViewById(AppUtils2.getResId(R.id.jj_countdown_tv, "jj_countdown_tv", "id"));
        this.helpMask = (RelativeLayout) findViewById(AppUtils2.getResId(R.id.jj_help_mask_rl, "jj_help_mask_rl", "id"));
        this.helpCloseIv = (ImageView) findViewById(AppUtils2.getResId(R.id.jj_help_close_iv, "jj_help_close_iv", "id"));
        this.helpCloseIv.setOnClickListener(this);
        this.helpTitleView = (TextView) findViewById(AppUtils2.getResId(R.id.jj_help_title_tv, "jj_help_title_tv", "id"));
        this.helpDescLayout = (LinearLayout) findViewById(AppUtils2.getResId(R.id.jj_help_desc_ll, "jj_help_desc_ll", "id"));
        this.helpOkView = (TextView) findViewById(AppUtils2.getResId(R.id.jj_help_ok_tv, "jj_help_ok_tv", "id"));
        this.helpOkView.setOnClickListener(this);
        applyTheme();
        // The session is looked up by the intent's id. Anything that is not a RewardAdSession with
        // a config finishes the page before any extras are read.
        BaseIncentiveAd baseAd = AdManager2.getAd(getIntent().getStringExtra("id"));
        if (!(baseAd instanceof RewardAdSession)) {
            finish();
            return;
        }
        this.session = (RewardAdSession) baseAd;
        if (this.session == null || this.session.getConfig() == null) {
            finish();
            return;
        }
        boolean useX5 = getIntent().getBooleanExtra("useX5", false);
        this.adUrl = getIntent().getStringExtra("url");
        this.serverName = getIntent().getStringExtra("serverName");
        this.illegalPageVersion = getIntent().getStringExtra("closeIllegalPageVer");
        this.filterIllegal = getIntent().getBooleanExtra("filterIllegal", false);
        this.allowSsl = getIntent().getBooleanExtra("allowSsl", false);
        this.allowSslVer = getIntent().getStringExtra("allowSslVer");
        this.sslAutoClose = getIntent().getBooleanExtra("sslAutoClose", true);
        this.verifyIp = getIntent().getBooleanExtra("verifyIp", false);
        this.closeIllegalPageTime = Long.valueOf(getIntent().getLongExtra("closeIllegalPageTime", 2000L));
        // X5 can be requested by the extra or by a "useX5=1" marker in the ad URL.
        if (!useX5) {
            useX5 = this.adUrl.contains("useX5=1");
        }
        initWebView(useX5);
        this.adMode = 1;
        this.adDurationSec = 35;
        // Default pacing: 35 s × 1000 / 360 + 0.5 = 97.7, rounded to 98 ms per degree, so 360
        // ticks take about 35 seconds.
        this.frameDelayMs = Math.round(35 * 1000.0f / 360.0f + 0.5f);
        this.webView.loadUrl(this.adUrl);
        this.totalSeconds = this.session.getConfig().getCountdownSeconds();
        this.countdownView.setText(String.format("%ds", Integer.valueOf(this.totalSeconds)));
        this.remainingSeconds = this.session.getConfig().getCloseDelaySeconds();
        // Starts the close-button delay. Removing first avoids a second chain of message 0.
        this.handler.removeMessages(0);
        this.handler.sendEmptyMessageDelayed(0, 1000L);
        this.helpTips = new ArrayList<>();
        // The second tip depends on helpCountEnabled: it mentions the timeout pass when quick
        // passes are counted, and says to keep waiting otherwise.
        boolean status = this.helpCountEnabled;
        this.helpTips.add("按提示正常浏览页面即可完成");
        this.helpTips.add(status ? "如遇进度卡顿，请等待10秒超时后可顺利通关" : "如遇倒计时停顿继续等待几秒即可完成");
    }

    @Override
    public void disableHostCheck() {
        this.checkIllegalAd = false;
    }

    @Override
    public void onDynamicAdConfig(String data) {
        // Applies only in dynamic mode and before completion. The config both stores the tip
        // strings and, if the bar is not yet shown, starts the task just as reaching a new host
        // would.
        if (!isFinishing() && this.session != null && !this.taskCompleted) {
            if (!this.dynamicMode) {
                return;
            }
            try {
                JSONObject object = new JSONObject(data);
                this.firstJumpUrl = object.optString("firstJump");
                this.secondJumpUrl = object.optString("secondJump");
                this.interactionDesc = object.optString("interactionDesc");
                this.thirdJumpUrl = object.optString("thirdJump");
                if (!this.taskProgressBar.isShow()) {
                    if (!this.rewardStarted) {
                        this.adShowing = true;
                        this.visitedUrls.clear();
                        // Seeds the set with one fixed entry so it starts at size 1, and a later
                        // secondJump action makes it 2.
                        this.visitedUrls.add("xxx.com.cn");
                        this.progressDegrees = 0.0f;
                        this.stepDegrees = 0;
                        this.rewardStarted = true;
                        if (this.remainingSeconds <= 0) {
                            this.closeView.setVisibility(View.INVISIBLE);
                            this.countdownView.setVisibility(View.VISIBLE);
                        }
                        this.session.setAdShown(true);
                    }
                    // Shown without animation and reset to zero. checkTaskCompletion then posts
                    // the first-stage prompt and the first 120-degree step.
                    showProgressTaskDetailed(false, true, null, null, 0L, 0L);
                    checkTaskCompletion(false);
                }
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Advances the task progress towards the next target angle
     * (a full bar is 360 degrees) on a background thread.
     */
    private void startProgressTimer(boolean toEnd) {
        // Nothing happens after completion or with a full bar. A true argument jumps the target to
        // 360, and false adds 120 up to 360, so calls while the thread runs only raise the target
        // that the running thread chases.
        if (this.taskCompleted) {
            return;
        }
        if (this.progressDegrees >= 360.0f) {
            return;
        }
        if (toEnd) {
            this.stepDegrees = 360;
        } else if (this.stepDegrees < 360) {
            this.stepDegrees += 120;
        }
        // Any advance cancels a pending second-step timeout through completeProgressTask, even
        // when a thread is already running.
        completeProgressTask();
        if (this.timerRunning) {
            return;
        }
        this.timerRunning = true;
        new Thread() {
            @Override
            public void run() {
                // Each pass adds one degree unless paused, then sleeps frameDelayMs. On reaching
                // the target it clears timerRunning, snaps to the target, and hands the outcome to
                // the UI thread.
                do {
                    if (!paused) {
                        progressDegrees++;
                        if (progressDegrees >= stepDegrees) {
                            timerRunning = false;
                            progressDegrees = stepDegrees;
                            if (!IncentiveAdWebView.this.isFinishing()) {
                                IncentiveAdWebView.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (taskProgressBar.isShow()) {
                                            // Only a full 360 completes the reward. A partial stop
                                            // arms whichever timeout matches the current stage,
                                            // because the two schedule methods test secondJumpDone
                                            // in opposite ways.
                                            if (progressDegrees >= 360.0f) {
                                                onCompleteReward();
                                            } else {
                                                scheduleStartTimeout();
                                                scheduleCompleteTimeout();
                                            }
                                        }
                                    }
                                });
                            }
                        } else {
                            IncentiveAdWebView.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    updateCountdownText();
                                }
                            });
                        }
                        // Called from the background thread on every tick, including paused ones,
                        // which skip this call.
                        taskProgressBar.setProgress(progressDegrees);
                    }
                    try {
                        Thread.sleep(frameDelayMs);
                    } catch (Exception e) {
                    }
                } while (timerRunning);
            }
        }.start();
    }

    @Override
    public void onAdAction(String action) {
        if (!isFinishing() && this.session != null && !this.taskCompleted) {
            if (!this.dynamicMode) {
                return;
            }
            // "secondJump" marks the jump stage as the keyword match does, but also fires again
            // while fewer than two visits are recorded. "interactTouch" runs the bar to 360.
            if ("secondJump".equalsIgnoreCase(action)) {
                if (!this.secondJumpDone || this.visitedUrls.size() < 2) {
                    this.secondJumpDone = true;
                    this.visitedUrls.add(this.webView.getUrl());
                    checkTaskCompletion(false);
                    AdEventManager.getInstance().onJump(this.currentAd);
                }
            } else if ("interactTouch".equalsIgnoreCase(action)) {
                startProgressTimer(true);
                if (!this.handler.hasMessages(4) && StringUtils.isNotEmpty(this.thirdJumpUrl)) {
                    this.taskProgressBar.setExpandDesc(this.thirdJumpUrl);
                }
            }
        }
    }

    @Override
    public void onAdReset(String name) {
        // The ad was reset by the page. State returns to the pre-ad form and adClosed routes the
        // next skip to the page script. An unfinished task restarts the close-button delay, and a
        // completed one shows the close button with a finished title.
        if (!isFinishing() && this.session != null && this.session.getConfig() != null) {
            resetState();
            this.adClosed = true;
            this.adShowing = false;
            if (!this.taskCompleted) {
                this.remainingSeconds = this.session.getConfig().getCloseDelaySeconds();
                this.handler.removeMessages(0);
                this.handler.sendEmptyMessageDelayed(0, 1000L);
                return;
            }
            this.titleView.setText("您可免费畅读本书了");
            this.completeView.setVisibility(View.INVISIBLE);
            this.closeView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A visibility of 8 is GONE. Pass false to keep the pending pass hint (message 5), as the
     * dialog's close and continue buttons do.
     */
    private void hideHelpMask(boolean cancelTimeout) {
        this.helpMask.setVisibility(8);
        if (cancelTimeout) {
            this.handler.removeMessages(5);
        }
    }

    /**
     * Decides the next stage from the flags. If the jump is met, it finishes the bar, fully when
     * fromClick is true and by one step otherwise. If the task merely started, it shows the first
     * prompt once and runs one 120-degree step.
     */
    private void checkTaskCompletion(final boolean fromClick) {
        if (this.taskProgressBar.isShow()) {
            // Both conditions are needed. secondJumpDone alone is not enough, because in
            // single-jump mode it is set before a second visit is recorded.
            if (this.secondJumpDone && this.visitedUrls.size() > 1) {
                if (!this.progressFinished) {
                    this.progressFinished = true;
                    this.interactionLocked = true;
                    final String desc = getTipText(2);
                    this.taskProgressBar.tryProgressBarExpand(false, 0L);
                    TaskRunnerHolder.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            interactionLocked = false;
                            if (adShowing && !IncentiveAdWebView.this.isFinishing()) {
                                showProgressTaskDetailed(true, false, "进度条走满完成任务", fromClick ? null : desc, 0L, 0L);
                            }
                        }
                    }, 300L);
                    if (fromClick) {
                        startProgressTimer(true);
                    } else {
                        startProgressTimer(false);
                    }
                }
                this.handler.removeMessages(3);
                hideHelpMask(true);
            } else if (this.rewardStarted && this.visitedUrls.size() > 0 && !this.promptShown) {
                this.promptShown = true;
                if (this.adMode > 1) {
                    showProgressTask(true, "进度条走满完成任务", getTipText(1), 0L, 2000L);
                } else if (this.adMode > 0) {
                    // Single-jump mode treats the first navigation as the jump. For ads other than
                    // buy and theme, progressFinished is also set, so the stage-2 tip is shown.
                    this.secondJumpDone = true;
                    if (!"buy".equalsIgnoreCase(this.adCategory) && !"theme".equalsIgnoreCase(this.adCategory)) {
                        this.progressFinished = true;
                    }
                    showProgressTask(true, "进度条走满完成任务", getTipText(this.progressFinished ? 2 : 1), 0L, 2000L);
                }
                startProgressTimer(false);
            }
        }
    }

    @Override
    public void notifyTaskFinished(String callback) {
        // The page script is told only once, and only after completion.
        if (this.taskCompleted && !this.jsDispatched) {
            dispatchTaskFinished();
            this.jsDispatched = true;
        }
    }

    private void initWebView(boolean useX5) {
        this.webProgress.setMax(100);
        this.webView.setPromptDownload(false);
        this.webView.initWebView(useX5);
        this.webView.setCommonWebViewClient(new CommonWebView.CommonWebViewClient() {
            @Override
            public void onReceivedSslError(CommonWebView view, SslErrorHandler handler, SslError error) {
                // When allowSsl is set, the failing load is just cancelled with no close
                // scheduled. Otherwise, with sslAutoClose, a delayed close is queued before
                // cancelling.
                if (allowSsl) {
                    handler.cancel();
                    return;
                }
                if (sslAutoClose) {
                    // Version "1" replaces the pending illegal-page check with a direct play-error
                    // close. Other versions queue a content-type check on the failing URL. Both
                    // wait closeIllegalPageTime plus up to 500 ms.
                    if ("1".equals(allowSslVer)) {
                        IncentiveAdWebView.this.handler.removeMessages(6);
                        Handler handler1 = IncentiveAdWebView.this.handler;
                        Handler handler2 = IncentiveAdWebView.this.handler;
                        String url = error.getUrl();
                        handler1.sendMessageDelayed(Message.obtain(handler2, 7, url), (long) (closeIllegalPageTime.longValue() + (Math.random() * 500.0d)));
                    } else {
                        Handler handler12 = IncentiveAdWebView.this.handler;
                        Handler handler3 = IncentiveAdWebView.this.handler;
                        String url2 = error.getUrl();
                        handler12.sendMessageDelayed(Message.obtain(handler3, 8, url2), (long) (closeIllegalPageTime.longValue() + (Math.random() * 500.0d)));
                    }
                }
                handler.cancel();
            }

            @Override
            public void onPageFinished(CommonWebView view, String url) {
                // Posts a host check with trigger type 2 and re-arms the delayed illegal-page and
                // IP check, so only the last finished page within that window is checked.
                scheduleUrlCheck(view, url, 2);
                webProgress.setVisibility(8);
                IncentiveAdWebView.this.handler.removeMessages(6);
                IncentiveAdWebView.this.handler.sendMessageDelayed(Message.obtain(IncentiveAdWebView.this.handler, 6), (long) (closeIllegalPageTime.longValue() + (Math.random() * 500.0d)));
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(CommonWebView view, String url, Bitmap bitmap) {
                // Each new page load counts as a fresh ad page, so skip goes back to closing the
                // page.
                adClosed = false;
                scheduleUrlCheck(view, url, 1);
                webProgress.setVisibility(0);
                super.onPageStarted(view, url, bitmap);
            }

            @Override
            public boolean shouldOverrideUrlLoading(CommonWebView view, String url) {
                webView.report2Web();
                // For a buy ad whose task has started, a non-web scheme is opened by an outside
                // app through ACTION_VIEW with FLAG_ACTIVITY_NEW_TASK, and leaving counts as the
                // jump. If no app handles it, the exception falls back to the default handling.
                if (adMode > 0 && rewardStarted && "buy".equalsIgnoreCase(adCategory) && !url.startsWith("http://") && !url.startsWith("https://")) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(url));
                        intent.addFlags(268435456);
                        IncentiveAdWebView.this.startActivity(intent);
                        if (!secondJumpDone || visitedUrls.size() < 2) {
                            secondJumpDone = true;
                            visitedUrls.add(url);
                            checkTaskCompletion(false);
                            AdEventManager.getInstance().onJump(currentAd);
                        }
                        return true;
                    } catch (Exception e) {
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        this.webView.setCommonWebChromeClient(new CommonWebView.CommonWebChromeClient() {
            @Override
            public void onProgressChanged(CommonWebView view, int newProgress) {
                webProgress.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(CommonWebView view, String title) {
            }
        });
        this.webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event, so the web view receives no touches while the
                // bar is animating.
                if (interactionLocked) {
                    return true;
                }
                switch (event.getAction()) {
                    case 0:
                        touchDownY = event.getY();
                        return false;
                    case 1:
                        touchUpY = event.getY();
                        if (taskProgressBar.isShow()) {
                            float offset = Math.abs(touchUpY - touchDownY);
                            // An up-stroke more than 50 px from its down-stroke counts as a swipe.
                            // After the jump stage, and outside dynamic mode, each swipe adds a
                            // 120-degree step. The event is still passed on so the page scrolls.
                            if (!dynamicMode && secondJumpDone && offset > 50.0f) {
                                startProgressTimer(false);
                                return false;
                            }
                            return false;
                        }
                        return false;
                    default:
                        return false;
                }
            }
        });
        this.webView.registerEventBus();
        this.webView.setCommonWebViewListener(this);
    }

    @Override
    public void onAdInfo(AdInfo2 ad) {
        this.currentAd = ad;
        this.adCategory = ad.getCategory();
        this.adStyle = ad.getStyle();
        // The ad's own duration replaces the default pacing unless the stored use_monitor_control
        // flag is set. For example, 18 s gives round(18000/360 + 0.5) = 51 ms per degree, and
        // multiJumpRate is the chance of needing two jumps.
        if (!LocalStore.getBoolean("use_monitor_control", false) && ad.getDuration() > 0L) {
            this.adDurationSec = (int) ad.getDuration();
            this.frameDelayMs = Math.round(this.adDurationSec * 1000.0f / 360.0f + 0.5f);
            if (Math.random() < ad.getMultiJumpRate()) {
                this.adMode = 2;
            } else {
                this.adMode = 1;
            }
        }
        if ("buy".equalsIgnoreCase(this.adCategory)) {
            this.buyHostKeywords.clear();
            if (StringUtils.isNotEmpty(ad.getKeywords())) {
                // "dzad" switches to dynamic mode and leaves the keyword list empty. Otherwise the
                // keywords are split on "|" with empty parts dropped, and two default fragments
                // are used when there are no keywords at all.
                if (ad.getKeywords().equalsIgnoreCase("dzad")) {
                    this.dynamicMode = true;
                    return;
                }
                for (String keyword : ad.getKeywords().split("\\|")) {
                    if (StringUtils.isNotEmpty(keyword)) {
                        this.buyHostKeywords.add(keyword);
                    }
                }
                return;
            }
            this.buyHostKeywords.add("detail.m.tmall");
            this.buyHostKeywords.add("awp/core/detail");
        }
    }

    private void scheduleUrlCheck(CommonWebView view, String url, int triggerType) {
        // Checks are posted only after startHost is known, and never once the task has completed.
        if (!isFinishing() && this.session != null && !this.taskCompleted && !StringUtils.isEmpty(this.startHost)) {
            // For navigations the user did not trigger, such as redirects, earlier pending checks
            // are dropped so only the latest URL is judged. User-triggered ones keep earlier
            // checks queued.
            if (!view.isTouchByUser()) {
                this.handler.removeMessages(2);
            }
            this.handler.sendMessageDelayed(Message.obtain(this.handler, 2, triggerType, triggerType, url), 1000L);
            view.resetTouchState();
        }
    }

    @Override
    public void requestReward(String data) {
        if (!isFinishing() && this.session != null && this.session.getConfig() != null) {
            try {
                if (this.session.getConfig().getRewardAd() != null
                        && (AppUtils2.isExpired(LocalStore.getLong("rewardad_show_time", 0L)) || !(Math.random() < this.session.getConfig().getDenyRate()))) {
                    LocalStore.putLong("rewardad_show_time", System.currentTimeMillis());
                    String format = String.format("javascript:if(%s){%s(%s)}", data, data, this.session.getConfig().getRewardData());
                    this.webView.loadUrl(format);
                    return;
                }
            } catch (Throwable th) {
            }
            try {
                LocalStore.putLong("rewardad_show_time", System.currentTimeMillis());
                Object[] objArr = new Object[3];
                objArr[0] = data;
                objArr[1] = data;
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("resultCode", "-1");
                objArr[2] = jsonObject.toString();
                String str = String.format("javascript:if(%s){%s(%s)}", objArr);
                this.webView.loadUrl(str);
            } catch (Throwable th2) {
            }
        }
    }

    private void checkUrlHost(String url, int triggerType) {
        if (!isFinishing() && this.session != null && !this.taskCompleted) {
            String c2 = AppUtils2.getHost(url);
            // Pages on the start host never advance the task.
            if (this.startHost.equalsIgnoreCase(c2)) {
                return;
            }
            this.adShowing = true;
            // The first off-start host starts the task. It records that host, resets the bar,
            // swaps the close button back to the countdown, and clears checkAdUrl. For buy ads in
            // dynamic mode the bar is shown later by onDynamicAdConfig.
            if (!this.rewardStarted) {
                this.visitedUrls.clear();
                this.visitedUrls.add(c2);
                this.progressDegrees = 0.0f;
                this.stepDegrees = 0;
                this.rewardStarted = true;
                if (this.remainingSeconds <= 0) {
                    this.closeView.setVisibility(View.INVISIBLE);
                    this.countdownView.setVisibility(View.VISIBLE);
                }
                if (!"buy".equalsIgnoreCase(this.adCategory) || !this.dynamicMode) {
                    showProgressTaskDetailed(false, true, null, null, 0L, 0L);
                }
                this.checkAdUrl = false;
                this.session.setAdShown(true);
            } else if (!this.secondJumpDone) {
                // For buy ads only URLs containing a keyword count, and onJump fires once per
                // matching keyword. For other ads, a host different from the first one completes
                // the jump.
                if ("buy".equalsIgnoreCase(this.adCategory)) {
                    for (String keyword : this.buyHostKeywords) {
                        if (url.contains(keyword)) {
                            this.secondJumpDone = true;
                            this.visitedUrls.add(url);
                            AdEventManager.getInstance().onJump(this.currentAd);
                        }
                    }
                } else {
                    this.visitedUrls.add(c2);
                    if (this.visitedUrls.size() > 1) {
                        this.secondJumpDone = true;
                        AdEventManager.getInstance().onJump(this.currentAd);
                    }
                }
            } else {
                // After the jump, a still-missing second visit can be filled in by any new host,
                // or by a keyword URL for buy ads.
                if (this.visitedUrls.size() < 2) {
                    if (!"buy".equalsIgnoreCase(this.adCategory)) {
                        this.visitedUrls.add(c2);
                    } else {
                        for (String keyword2 : this.buyHostKeywords) {
                            if (url.contains(keyword2)) {
                                this.visitedUrls.add(url);
                            }
                        }
                    }
                }
                AdEventManager.getInstance().onJump(this.currentAd);
            }
            // Every counted navigation falls through to the same stage decision.
            checkTaskCompletion(false);
        }
    }

    /**
     * A true argument finishes the page unless the bar is animating. For the back key, it goes
     * back in history, except that an unfinished task stepping back onto the start host opens the
     * help dialog instead. With the dialog open, or no history, the key does nothing.
     */
    public void handleBack(boolean close) {
        if (this.interactionLocked) {
            return;
        }
        if (close) {
            finish();
        } else if (this.helpMask.getVisibility() != 0 && this.webView.canGoBack()) {
            try {
                if (!this.taskCompleted) {
                    CommonWebView.HistoryList history = this.webView.copyBackForwardList();
                    if (history != null && history.getCurrentIndex() > 0) {
                        String host = AppUtils2.getHost(history.getItemAtIndex(history.getCurrentIndex() - 1).getUrl());
                        // Going back to the start page would leave the task: show the help dialog instead
                        if (StringUtils.isNotEmpty(host) && host.equalsIgnoreCase(this.startHost)) {
                            showHelpMask();
                            return;
                        }
                    }
                    // Marking the navigation as user-made keeps scheduleUrlCheck from cancelling
                    // earlier pending host checks.
                    this.webView.setTouchByUser();
                    this.webView.goBackOrForward(-1);
                } else {
                    finish();
                }
            } catch (Throwable th) {
            }
        }
    }

    private void showProgressTask(boolean withAnimation, String title, String desc, long delayMs, long animDurationMs) {
        showProgressTaskDetailed(withAnimation, true, title, desc, delayMs, animDurationMs);
    }

    /**
     * With animation, the tips are set and the bar is shown expanded after delayMs. Without it,
     * the bar is shown collapsed. Progress style 1 places the bar at -100 dp. Any other style uses
     * 10 dp and hides the title divider.
     */
    private void showProgressTaskDetailed(boolean withAnimation, boolean reset, String title, String desc, long delayMs, long animDurationMs) {
        setupProgressBar();
        if (reset) {
            this.taskProgressBar.setProgress(0.0f);
        }
        if (withAnimation) {
            this.taskProgressBar.setExpandTips(title, desc, animDurationMs);
            if (this.session != null && this.session.getConfig() != null && this.session.getConfig().getProgressBarStyle() == 1) {
                this.taskProgressBar.show(AppUtils2.dp2px(-100.0f));
            } else {
                this.taskProgressBar.show(AppUtils2.dp2px(10.0f));
                hideTitleDivider();
            }
            this.taskProgressBar.tryProgressBarExpand(true, delayMs);
            return;
        }
        if (this.session != null && this.session.getConfig() != null && this.session.getConfig().getProgressBarStyle() == 1) {
            this.taskProgressBar.show(AppUtils2.dp2px(-100.0f));
        } else {
            this.taskProgressBar.show(AppUtils2.dp2px(10.0f));
            hideTitleDivider();
        }
        this.taskProgressBar.tryProgressBarExpand(false, 0L);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // The close and complete buttons share the handling after this block. The title,
        // help-close and help-ok views are handled here and return.
        if (v != this.closeView && v != this.completeView) {
            if (v == this.titleView) {
                long time = System.currentTimeMillis();
                if (time - this.lastTitleClickTime > 3000) {
                    this.lastTitleClickTime = time;
                    this.titleClickCount = 0;
                    return;
                } else if (this.titleClickCount++ > 7) {
                    this.lastTitleClickTime = 0L;
                    return;
                } else {
                    return;
                }
            } else if (v == this.helpCloseIv) {
                hideHelpMask(false);
                return;
            } else if (v != this.helpOkView) {
                return;
            } else {
                // When quick passes are counted, OK uses one. Otherwise it just closes the dialog
                // and keeps the pending pass hint.
                if (this.helpCountEnabled) {
                    onHelpTaskDone();
                    return;
                } else {
                    hideHelpMask(false);
                    return;
                }
            }
        }
        if (this.interactionLocked) {
            return;
        }
        long time2 = System.currentTimeMillis();
        // Presses within 3 seconds of the last accepted one are ignored, so a double tap cannot
        // skip and then finish.
        if (time2 - this.lastCompleteClickTime > 3000) {
            this.lastCompleteClickTime = time2;
            if (!this.taskCompleted) {
                onSkipClick();
            } else if (this.session != null) {
                this.session.setDismissed(true);
                finish();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A restored instance is finished immediately, because the session is looked up fresh from
        // the intent only on the first launch.
        if (bundle != null) {
            finish();
            return;
        }
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }
        ActivityTracker.getInstance().init(getApplication());
        setContentView(AppUtils2.getResId(R.layout.jj_ad_webview_layout, "jj_ad_webview_layout", "layout"));
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing timerRunning ends the progress thread, and removing all messages stops the
        // countdowns, timeouts and checks before the session is released.
        this.timerRunning = false;
        this.handler.removeCallbacksAndMessages(null);
        if (this.webView != null) {
            this.webView.unregisterEventBus();
        }
        if (this.session != null) {
            this.session.release();
            this.session.destroy();
            this.session = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is KEYCODE_BACK. It is always consumed, so the activity never takes the
        // default back action.
        if (keyCode == 4) {
            handleBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The countdown messages and the progress thread keep running but do not count down or
        // advance while paused.
        this.paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.paused = false;
        if (this.session != null) {
            this.session.setResumed(true);
        }
    }
}
