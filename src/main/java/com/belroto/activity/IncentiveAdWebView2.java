/*
 * Runs a rewarded-ad task in a WebView. The user leaves the entry page, reaches a second page,
 * then scrolls or interacts until a circular arc reaches 360 degrees, and the reward is then
 * reported through the RewardAdSession. Web-client callbacks post numbered messages to a
 * main-thread Handler, which drives countdowns, step timeouts, help hints and illegal-page checks;
 * page script reaches the activity through the CommonWebView listener methods. Shared fields such
 * as visitedUrls, secondStepDone, progressStep and progressDegrees are advanced by
 * handleUrlChange, then checkStepProgress, then startArcAnimation, while a background thread
 * animates the arc.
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
import com.belroto.utils.ActivityTracker;
import com.belroto.utils.AppUtils2;
import com.belroto.utils.StringUtils;
import com.belroto.utils.UiDispatcher;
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

/**
 * Serves as the click listener for the title, close, complete and help views and as the
 * CommonWebView listener, so view clicks and page-script callbacks all change the same task state.
 */
public final class IncentiveAdWebView2 extends Activity implements View.OnClickListener, CommonWebView.CommonWebViewListener {
    private long lastCloseClickTime; // 最近一次点击关闭/完成按钮的时间戳（3 秒防抖）
    private boolean rewardClaimed; // 本次任务是否已完成（进度走满）
    private CommonWebView webView; // 内嵌 WebView：承载广告页面与 JS 交互
    private boolean urlRecorded; // 标记 initialUrl 是否已被记录（避免重复覆盖）
    private @NonNull TextView titleTextView; // 顶部标题文本
    private String firstJumpDesc; // 第一步跳转提示文案（页面 JS 下发）
    private RelativeLayout helpMask; // 「帮助弹窗」遮罩容器
    private RewardAdSession taskController; // 广告任务控制器：负责关闭回调/奖励上报/生命周期
    private String thirdJumpDesc; // 交互完成后的提示文案（页面 JS 下发）
    private LinearLayout helpDescContainer; // 帮助弹窗内容容器：动态添加“帮助步骤说明”
    private TextView helpTitleTextView; // 帮助弹窗标题：展示剩余时间提示
    private TextView completeTextView; // 顶部「完成」按钮（进度满后显示）
    private RelativeLayout titleContainer; // 顶部标题条容器（控制背景色）
    private ImageView helpCloseImageView; // 帮助弹窗关闭按钮
    private AdInfo2 taskInfo; // 当前广告任务信息
    private LinearLayout titleDiv; // 顶部标题条
    private boolean sslAutoClose; // SSL 异常时是否自动关闭广告（Intent 参数）
    private String serverName; // 非法跳转校验：目标域名
    private SkinProgressBar skinProgressBar; // 顶部加载进度条
    private String interactionDesc; // 交互等待文案（页面 JS 下发）
    private TaskProgressBar taskProgressBar; // 圆弧进度条控件（显示进度/提示）
    private boolean allowSsl; // 是否允许 SSL 异常继续加载（Intent 参数）
    private @NonNull TextView closeTextView; // 顶部「关闭」按钮
    private String url; // 广告入口 URL（进入 IncentiveAdWebView2 时传入）
    private String closeIllegalPageVer; // 非法页面关闭策略版本（1/2/3/4）
    private boolean verifyIp; // 是否启用 IP 校验（非法广告拦截）
    private List<String> helpList; // 帮助步骤文案列表
    private int frameDelay; // 进度动画每度的延迟（ms），由 sweepAngle 推导
    private int sweepAngle; // 进度走满一圈所用的秒数
    protected int titleClickCount; // 顶部标题连续点击计数
    protected long lastTitleClickTime; // 最近一次点击标题时间戳（用于“连击计数”逻辑）
    private boolean firstPageLoaded; // 是否已离开广告入口页
    private boolean secondStepDone; // 是否已完成“点击跳转”第二步（到达目标页）
    /**
     * Set once checkStepProgress has shown the first-step tip and started the first 120-degree
     * advance, so that branch runs only once until resetState clears it.
     */
    private boolean taskDoneReported;
    /**
     * Normalized entry-page URL, recorded once by onPageReady; a navigation whose normalized URL
     * differs counts as leaving the entry page, and scheduleWebReport posts nothing while this is
     * empty.
     */
    private String initialUrl;
    /**
     * Taken from AdInfo2.getCount; the values 1 and 2 make buildTipText read different
     * remote-config keys, and any other value uses the built-in text.
     */
    private int adVariant;
    /**
     * Once true, checkStepProgress no longer re-runs its step-two expansion, and tip texts are
     * built for step 2.
     */
    private boolean progressCompleted;
    /**
     * When equal to "1", an SSL error schedules message 7, which closes at once; any other value
     * schedules message 8, which first probes the content type.
     */
    private String allowSslVer;
    private String secondJumpDesc;
    /**
     * 1 by default; onAdInfo sets 2 with probability AdInfo2.getRate. In mode 1 the first report
     * after leaving the entry page also marks step two done; in mode 2 a real second page is
     * needed.
     */
    private int adMode;
    /**
     * Delay in seconds for messages 3 and 4; defaults to 10 and is replaced by onHelpConfig only
     * before the ad has loaded.
     */
    private int timeoutSeconds = 10;
    /**
     * Runs DNS lookups and content-type probes off the main thread; each result reaches the UI
     * through runOnUiThread.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(3);
    /**
     * Set when message 3 forced step two; completeWithHelp then skips forcing the arc itself.
     */
    private boolean secondStepStarted;
    /**
     * Makes the taskFinishedAndBack script dispatch happen at most once per activity.
     */
    private boolean taskFinishNotified;
    /**
     * Current arc angle from 0 to 360. The animation thread writes it, and the countdown and help
     * texts read it.
     */
    private float progressDegrees;
    /**
     * Angle the animation thread runs up to; it grows in 120-degree steps or jumps straight to
     * 360.
     */
    private int progressStep;
    /**
     * Volatile because the animation thread polls it to stop, while the main thread reads it to
     * avoid a second thread and clears it in onDestroy.
     */
    private volatile boolean arcRunning;
    /**
     * Substrings matched against raw URLs of "buy" tasks to recognise the target page; filled by
     * onAdInfo from the ad's video URL or two defaults.
     */
    private List<String> allowedHosts = new ArrayList<>();
    /**
     * Set when a "buy" ad's video URL is "dzad". The page script then drives the steps through
     * onDzadConfig and onJsEvent, and scroll gestures no longer advance the arc.
     */
    private boolean dzadMode;
    /**
     * Set in onPause and cleared in onResume. While set, the close countdown, task timer and arc
     * stop advancing, but their loops keep running.
     */
    private boolean paused;
    /**
     * Seconds until the close button appears; message 0 decrements it once per second.
     */
    private int closeCountdown = 30;
    /**
     * When true, the help dialog's OK button completes the task through completeWithHelp within a
     * quota; when false it only dismisses the dialog.
     */
    private boolean helpEnabled = false;
    /**
     * Help quota; the number left is this value minus the stored reward_help_count, floored at 0.
     */
    private int maxHelpCount = 5;
    /**
     * Seconds shown in the countdown text; seeded from getTaskSeconds, decremented by
     * tickTaskTimer and scaled by the arc angle in updateArcCountdown.
     */
    private int taskTimeout = 30;
    /**
     * Set when message 4 fired and pushed the arc to full; completeWithHelp then skips forcing it
     * again.
     */
    private boolean interactionTimedOut;
    /**
     * With touchDownY, measures the vertical travel of the last touch; more than 50 pixels counts
     * as a scroll that advances the arc.
     */
    private float touchUpY;
    private float touchDownY;
    /**
     * Base delay in ms, from the intent extra closeIllegalPageTime with default 2000, before the
     * illegal-page and SSL checks run; 0 to 500 ms of random delay is added each time.
     */
    private Long closeIllegalTime;
    private TextView helpOkTextView;
    /**
     * Intent switch for checkIllegalPage; when false, no version of that check runs.
     */
    private boolean filterIllegal;
    /**
     * True until the first navigation away from the entry page; versions 2 and 4 of
     * checkIllegalPage close the ad only while it is still true.
     */
    private boolean playbackCheckEnabled = true;
    /**
     * Cleared when the page calls onFilterDisabled; gates versions 1 and 3 of checkIllegalPage.
     */
    private boolean filterEnabled = true;
    /**
     * Set by onTaskReset and cleared at every page start. While set, the close button asks the
     * page to skip instead of closing, and versions 2 to 4 of checkIllegalPage do not close.
     */
    private boolean skipEnabled;
    /**
     * Set after a help quick-complete; it stops later coin hints and help dialogs and leaves this
     * completion out of the help-refund count.
     */
    private boolean helpClicked;
    /**
     * True during the 300 ms collapse and re-expand of the progress bar; touches, back presses and
     * close clicks are ignored meanwhile.
     */
    private boolean inputLocked;
    private TextView countdownTextView;
    protected int themeBackgroundColor = -9539986;
    protected int titleTextColor = -1;
    protected int countdownTextColor = -1;
    private boolean adLoaded;
    /**
     * Distinct pages counted since leaving the entry page. A size of 1 means only the first page
     * was seen; a size of 2 or more means step two is reached.
     */
    private Set<String> visitedUrls = new HashSet<>();
    /**
     * Ad type from AdInfo2; "buy" and "theme" change how step two is detected and which tip texts
     * appear.
     */
    private String taskType = "";

    // 消息：0 关闭倒计时，1 任务倒计时，2 页面跳转，3 第二步超时，4 交互超时，5 帮助提示，
    // 6 非法页面/IP 校验，7 播放异常关闭，8 检查 SSL 异常页面类型
    private Handler handler = new Handler(Looper.getMainLooper())
    {
        @Override
        public void handleMessage(@NonNull Message message)
        {
            // Runs on the main looper, so each case below works on views and fields from the UI
            // thread; callers use removeMessages or hasMessages to avoid queuing duplicates.
            switch (message.what)
            {
                case 0:
                    tickCloseCountdown();
                    break;
                case 1:
                    tickTaskTimer();
                    break;
                case 2:
                    handleUrlChange((String) message.obj, message.arg1);
                    break;
                case 3:
                    advanceToSecondStep();
                    break;
                case 4:
                    onInteractionTimeout();
                    break;
                case 5:
                    showCoinHint();
                    break;
                case 6:
                    // Both checks run when the page-finished timer fires: first the synchronous
                    // host and version check, then the asynchronous IP lookup.
                    checkIllegalPage();
                    verifyHostAsync();
                    break;
                case 7:
                    onPlaybackError();
                    break;
                case 8:
                    verifyContentType((String) message.obj);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Returns the task to its pre-load state for another ad shown in the same page and restarts
     * the one-second task timer; rewardClaimed, helpClicked, secondStepStarted,
     * interactionTimedOut and adMode keep their values.
     */
    private void resetState()
    {
        if(this.taskProgressBar.isShow())
        {
            this.hideProgressBar();
        }
        this.taskType = "";
        this.allowedHosts.clear();
        this.arcRunning = false;
        this.progressDegrees = (float)0;
        this.progressStep = 0;
        this.dzadMode = false;
        this.skipEnabled = false;
        this.firstPageLoaded = false;
        this.secondStepDone = false;
        this.taskDoneReported = false;
        this.progressCompleted = false;
        this.visitedUrls.clear();
        this.taskInfo = null;
        // Restores the full task seconds, because tickTaskTimer and updateArcCountdown change
        // taskTimeout during the previous round.
        this.taskTimeout = this.taskController.getConfig().getTaskSeconds();
        this.countdownTextView.setText(String.format("%ds", new Object[] { Integer.valueOf(this.taskTimeout) }));
        // Pending URL reports and step timeouts belong to the previous round, so they are dropped;
        // hideHelpMask(true) also drops message 5.
        this.handler.removeMessages(2);
        this.handler.removeMessages(3);
        this.handler.removeMessages(4);
        this.hideHelpMask(true);
        this.handler.removeMessages(1);
        this.handler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * Called from startArcAnimation. Only while the interaction timeout is still pending, it
     * re-expands the bar with a tip and cancels that timeout, because the arc is moving again.
     */
    private void completeProgressTask()
    {
        if(this.handler.hasMessages(4))
        {
            // In dzad mode a non-empty thirdJumpDesc from the page wins. Otherwise buildTipText
            // picks step 2 once progressCompleted is set, and step 1 while it is false.
            String content = this.dzadMode&&StringUtils.isNotEmpty(this.thirdJumpDesc)?this.thirdJumpDesc:this.buildTipText(progressCompleted?2:1);
            this.showProgressBar(true, false,"进度条走满完成任务",content,0,0);
            this.handler.removeMessages(4);
            this.hideHelpMask(true);
        }
    }

    /**
     * Applied before every showProgressBar call, so each display starts from the same coin mode,
     * background and coin text.
     */
    private void configureProgressBar()
    {
        this.taskProgressBar.setCoinMode(2);
        this.taskProgressBar.setProgressBarBackground(1);
        this.taskProgressBar.setCoinText("奖",-15066598);
    }

    /**
     * Reached from the animation thread's UI callback when the arc stops short of 360. Before step
     * two it arms message 3, which forces step two after timeoutSeconds (10 by default), and
     * message 5, a help hint 5 s later.
     */
    private void startTaskCountdown()
    {
        if(!secondStepDone&&!this.handler.hasMessages(3))
        {
            this.handler.sendEmptyMessageDelayed(3, timeoutSeconds* 1000L);
            this.handler.sendEmptyMessageDelayed(5, 5000);
            this.taskProgressBar.setExpandDescAnim();
        }
    }

    private void startInteractionCountdown()
    {
        // Needs step two done and no arc running. Message 4 then pushes the arc to full after
        // timeoutSeconds, unless a scroll or page event restarts the arc and completeProgressTask
        // cancels it.
        if(secondStepDone&& !this.arcRunning &&!this.handler.hasMessages(4))
        {
            this.handler.sendEmptyMessageDelayed(4, timeoutSeconds * 1000L);
            this.handler.sendEmptyMessageDelayed(5, 5000);
            // Non-dzad tasks get the scroll prompt; dzad tasks use the page's interactionDesc when
            // it is not empty.
            this.taskProgressBar.setExpandDesc((this.dzadMode&&StringUtils.isNotEmpty(this.interactionDesc))?this.interactionDesc:"滑动页面正常浏览进度才会走");
            this.taskProgressBar.setExpandDescAnim();
        }
    }

    /**
     * Part of message 6. When verifyIp is set, it resolves the current page host to an IP on the
     * executor and asks AdManager2 whether that address is allowed; a refusal closes the ad with
     * reason "1".
     */
    private void verifyHostAsync()
    {
        try
        {
            if(this.verifyIp&&!this.isFinishing())
            {
                final String pageUrl = this.webView.getUrl();
                // A null or malformed page URL throws here, and the outer catch skips the check
                // silently.
                final String host = new URL(pageUrl).getHost();
                // Hosts containing any of these fixed fragments are exempt, and no lookup is made
                // for them.
                if(!(host.contains(".baidu.")||host.contains(".tb.")||host.contains(".jd.")||host.contains(".qq.")||host.contains(".jingxi.")||host.contains(".taobao.")))
                {
                    this.executor.submit(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            try
                            {
                                // Name resolution blocks, which is why it runs on the executor
                                // rather than on the handler.
                                String hostAddress = InetAddress.getByName(host).getHostAddress();
                                if(!StringUtils.isEmpty(hostAddress))
                                {
                                    // The server verdict arrives through onFailure with actionId 0
                                    // and tag 200 and a JSON string. code "0" with allow false
                                    // closes the ad; any other answer or a parse error leaves it
                                    // open.
                                    AdManager2.verifyIllegalIp(hostAddress, pageUrl, new ResponseListener()
                                    {
                                        @Override
                                        public void onFailure(int actionId, int tag, Object param3, Object arg5)
                                        {
                                            if((actionId==0)&&(tag==200))
                                            {
                                                try
                                                {
                                                    JSONObject response = new JSONObject(((String)param3));
                                                    if((("0".equalsIgnoreCase(response.optString("code")))&&(!response.getBoolean("allow"))))
                                                    {
                                                        // Toast, reporting and closeAd touch views and
                                                        // activity state, so they are posted back to the UI
                                                        // thread.
                                                        IncentiveAdWebView2.this.runOnUiThread(new Runnable()
                                                        {
                                                            @Override
                                                            public void run()
                                                            {
                                                                Toast.makeText(IncentiveAdWebView2.this, "非法广告，自动关闭", 0).show();
                                                                AdManager2.reportIllegalUrl(IncentiveAdWebView2.this.webView.getUrl(), "1");
                                                                IncentiveAdWebView2.this.closeAd();
                                                            }
                                                        });
                                                    }
                                                }
                                                catch(Exception ignored)
                                                {
                                                    return;
                                                }
                                            }
                                        }

                                        @Override
                                        public void onSuccess(int arg1, int arg2, int arg3, Object arg4)
                                        {
                                        }
                                    });
                                }
                            }
                            catch(Exception ignored)
                            {
                                return;
                            }
                        }
                    });
                }
            }
        }
        catch(Exception ignored)
        {
        }
    }

    /**
     * Shows the seconds left, scaled by the arc, e.g. taskTimeout 30 at 120 degrees gives
     * round(30*240/360) = 20. It also updates the help-dialog title while that dialog is visible.
     */
    private void updateArcCountdown()
    {
        int remainSeconds = Math.round(taskTimeout*(1.0f-progressDegrees/360.0f));
        // When the scaled value rounds below 1, taskTimeout is reset to 15 and the value
        // recomputed, e.g. taskTimeout 2 at 300 degrees gives round(0.33) = 0, then
        // round(15*60/360) = round(2.5) = 3.
        if(remainSeconds<1)
        {
            taskTimeout = 15;
            remainSeconds = Math.round(15*(1.0f-progressDegrees/360.0f));
        }
        this.countdownTextView.setText(String.format("%ds", new Object[] { Integer.valueOf(remainSeconds) }));
        if(helpMask.getVisibility()==View.VISIBLE)
        {
            // Only the digits are coloured: the span covers just the number between the two fixed
            // text parts.
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder("完成本次任务仅剩");
            int spanStart = stringBuilder.length();
            stringBuilder.append(String.valueOf(remainSeconds));
            int spanEnd = stringBuilder.length();
            stringBuilder.append("秒");
            stringBuilder.setSpan(new ForegroundColorSpan(-2207963), spanStart, spanEnd, 33);
            this.helpTitleTextView.setText(stringBuilder);
        }
    }

    /**
     * Returns the step-1 tip when step is 1 and the step-2 tip for any other value. Theme tasks,
     * buy tasks and adVariant 1 or 2 read remote-config keys with built-in defaults; only dzad buy
     * tasks with non-empty page text use that text instead.
     */
    private String buildTipText(int step)
    {
        String text;
        if(step==1)
        {
            if("theme".equalsIgnoreCase(this.taskType))
            {
                return RemoteConfig.getString("thd_1", "参与互动游戏领取福利");
            }

            if("buy".equalsIgnoreCase(this.taskType))
            {
                if((this.dzadMode)&&(StringUtils.isNotEmpty(this.firstJumpDesc)))
                {
                    text = this.firstJumpDesc;
                }
                else
                {
                    return RemoteConfig.getString("tyhq_1", "挑选宝贝后进入详情页领取优惠券");
                }
            }
            else
            {
                if(this.adVariant==1)
                {
                    return RemoteConfig.getString("tjs_1", "选择广告点击进入后查看");
                }
                if(this.adVariant==2)
                {
                    return RemoteConfig.getString("tapi_1", "选择广告点击进入后查看");
                }

                text = "选择广告点击进入后查看";
            }
        }
        else
        {
            if("theme".equalsIgnoreCase(this.taskType))
            {
                return RemoteConfig.getString("thd_2","领取成功/请尽快使用您的福利");
            }

            if("buy".equalsIgnoreCase(this.taskType))
            {
                if((this.dzadMode)&&(StringUtils.isNotEmpty(this.secondJumpDesc)))
                {
                    text = this.secondJumpDesc;
                }
                else
                {
                    return RemoteConfig.getString("tyhq_2","领券成功/下单购买立省50%");
                }
            }
            else
            {
                if(this.adVariant==1)
                {
                    return RemoteConfig.getString("tjs_2","参与广告进度条走满可得奖励");
                }
                if(this.adVariant==2)
                {
                    return RemoteConfig.getString("tapi_2","参与广告进度条走满可得奖励");
                }

                text = "参与广告进度条走满可得奖励";
            }
        }

        return text;
    }

    /**
     * Handles message 8 after an SSL error. It probes the failing URL on the executor and closes
     * the ad with reason "2" only when the reported content type contains "html" and the URL is
     * not a favicon; any network failure leaves the ad open.
     */
    private void verifyContentType(final String targetUrl)
    {
        if(!this.isFinishing())
        {
            this.executor.submit(new Runnable()
            {
                @Override
                public void run()
                {
                    try
                    {
                        // getContentType opens the connection, so this has to stay off the main
                        // thread.
                        String contentType = new URL(targetUrl).openConnection().getContentType();
                        if(StringUtils.isNotEmpty(contentType)&&(contentType.contains("html"))&&(!targetUrl.contains("favicon.ico")))
                        {
                            IncentiveAdWebView2.this.runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    Toast.makeText(IncentiveAdWebView2.this, "播放异常，自动关闭", 0).show();
                                    AdManager2.reportIllegalUrl(IncentiveAdWebView2.this.webView.getUrl(), "2");
                                    IncentiveAdWebView2.this.closeAd();
                                }
                            });
                        }
                    }
                    catch(Exception ignored)
                    {
                        return;
                    }
                }
            });
        }
    }

    /**
     * Handles message 6. The intent's closeIllegalPageVer selects one of four rules, and each
     * matching rule shows a toast, reports reason "0" and closes the ad.
     */
    private void checkIllegalPage()
    {
        if(this.isFinishing())
        {
            return;
        }
        // Every rule needs filterIllegal plus a non-empty serverName and closeIllegalPageVer; if
        // any is missing nothing is checked.
        if((this.filterIllegal)&&(!"".equals(this.serverName))&&(this.serverName != null)&&(this.closeIllegalPageVer != null)&&(!"".equals(this.closeIllegalPageVer)))
        {
            if("1".equals(this.closeIllegalPageVer))
            {
                if(this.filterEnabled)
                {
                    try
                    {
                        String url = this.webView.getUrl();
                        // Version 1 compares hosts exactly, so a page on a subdomain of serverName
                        // is also closed; a malformed URL skips the check.
                        if(!new URL(url).getHost().equals(this.serverName))
                        {
                            Toast.makeText(this,"非法广告/播放异常，自动关闭", 0).show();
                            AdManager2.reportIllegalUrl(this.webView.getUrl(), "0");
                            this.closeAd();
                        }
                    }
                    catch(MalformedURLException ignored)
                    {
                        return;
                    }
                }

                return;
            }


            if("2".equals(this.closeIllegalPageVer))
            {
                // Version 2 tests no URL: the ad closes if navigation has still not left the entry
                // page (playbackCheckEnabled) when the timer fires, no skip is pending, and remote
                // auto-close is on.
                if(this.playbackCheckEnabled&&(!this.skipEnabled)&&RemoteConfig.isAutoCloseEnabled())
                {
                    Toast.makeText(this,"非法广告/播放异常，自动关闭", 0).show();
                    AdManager2.reportIllegalUrl(this.webView.getUrl(), "0");
                    this.closeAd();
                }
            }
            else
            {
                if("3".equals(this.closeIllegalPageVer))
                {
                    // Version 3 closes unless the page called onFilterDisabled before the timer
                    // fired.
                    if((this.filterEnabled)&&(!this.skipEnabled)&&RemoteConfig.isAutoCloseEnabled())
                    {
                        Toast.makeText(this,"非法广告/播放异常，自动关闭", 0).show();
                        AdManager2.reportIllegalUrl(this.webView.getUrl(), "0");
                        this.closeAd();
                    }
                }
                else if(("4".equals(this.closeIllegalPageVer))&&("2".equals(RemoteConfig.getAutoCloseVersion()))&&(this.playbackCheckEnabled)&&(!this.skipEnabled)&&(RemoteConfig.isAutoCloseEnabled()))
                {
                    // Version 4 applies the version-2 rule only when the remote auto-close version
                    // is also "2".
                    Toast.makeText(this,"非法广告/播放异常，自动关闭", 0).show();
                    AdManager2.reportIllegalUrl(this.webView.getUrl(), "0");
                    this.closeAd();
                }
            }
        }
    }

    /**
     * Reports an unrewarded close and finish to the session, then finishes. It does nothing when
     * already finishing, when there is no session, or after the reward, so a completed task is
     * never reported as closed.
     */
    private synchronized void releaseAndFinish()
    {
        try
        {
            if((!this.isFinishing())&&(this.taskController!=null)&&(!this.rewardClaimed))
            {
                this.taskController.notifyClose(true, true);
                this.taskController.notifyFinish(true);
                this.finish();
            }
        }
        catch(Exception ignored)
        {
        }
    }

    /**
     * Handles message 1 until the ad loads. With getTaskSeconds 30 and getPreCountdownSeconds 5 it
     * counts 30 down to 25 once per second, then dispatches preCountdownFinish to the page and
     * stops rescheduling.
     */
    private void tickTaskTimer()
    {
        if((!this.isFinishing())&&(!this.adLoaded)&&(this.taskController!=null)&&(this.taskController.getConfig()!=null))
        {
            if(this.taskTimeout>(this.taskController.getConfig().getTaskSeconds()- this.taskController.getConfig().getPreCountdownSeconds()))
            {
                // While paused the value holds, but the next tick is still scheduled so counting
                // resumes after onResume.
                if(!this.paused)
                {
                    this.taskTimeout -= 1;
                    this.countdownTextView.setText(String.format("%ds", new Object[] { Integer.valueOf(this.taskTimeout) }));
                }

                this.handler.sendEmptyMessageDelayed(1, 1000);
            }
            else
            {
                this.notifyPreCountdownFinish();
            }
        }
    }

    /**
     * Handles message 3 once step two has timed out. It marks step two, adds the current page,
     * runs checkStepProgress(true) to drive the arc to 360 when that gives two distinct pages, and
     * sets secondStepStarted so completeWithHelp will not force the arc again.
     */
    private void advanceToSecondStep()
    {
        if((this.adLoaded)&&(!this.isFinishing())&&(!this.rewardClaimed)&&(this.firstPageLoaded)&&(!this.secondStepDone))
        {
            this.secondStepDone = true;
            this.visitedUrls.add(this.webView.getUrl());
            this.checkStepProgress(true);
            this.secondStepStarted = true;
        }
    }

    /**
     * Handles message 4. Unless an arc is already running, it marks the task complete, pushes the
     * arc to 360 and hides the help dialog along with its pending hint.
     */
    private void onInteractionTimeout()
    {
        if((this.adLoaded)&&(!this.isFinishing())&&(!this.rewardClaimed)&&(!this.arcRunning))
        {
            this.progressCompleted = true;
            this.inputLocked = true;
            // The bar collapses now and re-expands 300 ms later; inputLocked blocks touches for
            // that interval.
            this.taskProgressBar.tryProgressBarExpand(false, 0);
            UiDispatcher.getInstance().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    IncentiveAdWebView2.this.inputLocked = false;
                    if((IncentiveAdWebView2.this.adLoaded)&&(!IncentiveAdWebView2.this.isFinishing()))
                    {
                        IncentiveAdWebView2.this.showProgressBar(true, false,"进度条走满完成任务",null,0,0);
                    }
                }
            }, 300);
            this.startArcAnimation(true);
            this.interactionTimedOut = true;
            this.hideHelpMask(true);
        }
    }

    /**
     * Opened from handleBack when going back would return to the entry page. It shows the seconds
     * left, the help steps and the help button, and returns early before load, after the reward,
     * after a help use, or when already visible.
     */
    private void showHelpMask()
    {
        if((!this.adLoaded)||(this.isFinishing())||(this.rewardClaimed)||(this.helpClicked)||(this.helpMask.getVisibility()==View.VISIBLE))
        {
            return;
        }
        else
        {
            // Same scaling as updateArcCountdown, e.g. 30 s at 180 degrees shows 15.
            int remainSeconds = Math.round(taskTimeout *(1f-progressDegrees/360f));
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder("完成本次任务仅剩");
            int spanStart = stringBuilder.length();
            stringBuilder.append(String.valueOf(remainSeconds));
            int spanEnd = stringBuilder.length();
            stringBuilder.append("秒");
            stringBuilder.setSpan(new ForegroundColorSpan(-2207963), spanStart, spanEnd, 33);
            this.helpTitleTextView.setText(stringBuilder);
            // The rows are built only while the container is empty, so repeated openings do not
            // duplicate the numbered steps.
            if(helpDescContainer.getChildCount()<=0)
            {
                int helpCount = 0;
                while(helpCount<this.helpList.size())
                {
                    LinearLayout itemLayout = new LinearLayout(this);
                    itemLayout.setOrientation(LinearLayout.HORIZONTAL);
                    TextView indexTextView = new TextView(this);
                    indexTextView.setText(String.format("%d、", new Object[] { Integer.valueOf(helpCount + 1) }));
                    indexTextView.setTextSize(1, 14);
                    indexTextView.setTextColor(-13421773);
                    itemLayout.addView(indexTextView);
                    TextView descTextView = new TextView(this);
                    descTextView.setText(this.helpList.get(helpCount));
                    descTextView.setTextSize(1, 14);
                    descTextView.setTextColor(-13421773);
                    itemLayout.addView(descTextView);
                    helpDescContainer.addView(itemLayout, new LinearLayout.LayoutParams(-2, -2));
                    ++helpCount;
                }
            }

            if(this.helpEnabled)
            {
                // The remaining quota comes from stored use, e.g. maxHelpCount 5 with 2 stored
                // uses shows 3, and more uses than the quota show 0 with the button disabled.
                int remainingHelp = this.maxHelpCount- LocalStore.getInt("reward_help_count", 0);
                if(remainingHelp<0)
                {
                    remainingHelp = 0;
                }

                this.helpOkTextView.setText(String.format("快速通关（还剩%d次）", new Object[] { Integer.valueOf(remainingHelp) }));
                if(remainingHelp<=0)
                {
                    this.helpOkTextView.setEnabled(false);
                }
                else
                {
                    this.helpOkTextView.setEnabled(true);
                }
            }
            else
            {
                this.helpOkTextView.setText("继续完成");
                this.helpOkTextView.setEnabled(true);
            }

            // Starts fully transparent and at zero scale so the 500 ms animation grows the dialog
            // from nothing.
            this.helpMask.setAlpha(0f);
            this.helpMask.setScaleX(0f);
            this.helpMask.setScaleY(0f);
            this.helpMask.setVisibility(View.VISIBLE);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(500);
            animatorSet.playTogether(ObjectAnimator.ofFloat(this.helpMask, "alpha", new float[]{0f, 1f}),
                    ObjectAnimator.ofFloat(this.helpMask, "scaleX", new float[]{0f, 1f}),ObjectAnimator.ofFloat(this.helpMask, "scaleY", new float[]{0f, 1f}));
            animatorSet.start();
        }
    }

    /**
     * Handles message 5: once the ad has loaded and no help was used, the progress bar's coin
     * shows an animated help label.
     */
    private void showCoinHint()
    {
        if((this.adLoaded)&&(!this.isFinishing())&&(!this.rewardClaimed)&&(!this.helpClicked))
        {
            this.taskProgressBar.setCoinTextWithAnim("通关\n帮助", -1877976);
        }
    }

    /**
     * Tells the page the task is finished; a failing loadUrl is swallowed.
     */
    private void notifyTaskFinished()
    {
        try
        {
            this.webView.loadUrl("javascript:if(window.dispatch){window.dispatch('taskFinishedAndBack')}");
        }
        catch(Throwable ignored)
        {
            return;
        }
    }

    /**
     * An expanded bar is collapsed first and hidden 300 ms later with input locked; a collapsed
     * bar is hidden at once.
     */
    private void hideProgressBar()
    {
        if((this.taskProgressBar.isShow())&&(this.taskProgressBar.isProgressBarExpand()))
        {
            this.inputLocked = true;
            this.taskProgressBar.tryProgressBarExpand(false, 0);
            UiDispatcher.getInstance().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    IncentiveAdWebView2.this.inputLocked = false;
                    IncentiveAdWebView2.this.taskProgressBar.hide();
                }
            }, 300);
            return;
        }
        else
        {
            this.taskProgressBar.hide();
        }
    }

    @Override
    public void onClosePage()
    {
        // A page-requested close finishes directly, but is still ignored while inputLocked is set.
        this.handleBack(true);
        return;
    }

    /**
     * Restarts the one-second task timer, removing any pending tick first so that only one timer
     * chain runs.
     */
    @Override
    public void onPageRefresh()
    {
        this.handler.removeMessages(1);
        this.handler.sendEmptyMessageDelayed(1, 1000);
    }

    // 后台线程每帧推进 1 度，直到 progressStep
    private void startArcAnimation(boolean pCompleted)
    {
        // Nothing advances after the reward or once the arc is already full.
        if(this.rewardClaimed)
        {
            return;
        }

        if(this.progressDegrees>=360f)
        {
            return;
        }

        // A completion jumps the target to 360; otherwise it grows by 120 degrees, e.g. 0 to 120
        // to 240 to 360, and stays at 360.
        if(pCompleted)
        {
            this.progressStep = 360;
        }
        else
        {
            if(this.progressStep<360)
            {
                progressStep = progressStep + 120;
            }

        }

        // Runs before the running check, so a pending interaction timeout is cancelled even when
        // the thread is already moving.
        this.completeProgressTask();

        // A running thread picks up the raised progressStep on its next frame, so no second thread
        // is started.
        if(arcRunning)
        {
            return;
        }

        this.arcRunning = true;
        new Thread()
        {
            @Override
            public void run()
            {
                while(true)
                {
                    if(!paused)
                    {
                        progressDegrees = progressDegrees + 1f;
                        // On reaching the target the loop ends and the angle is clamped; at the
                        // default frameDelay of 98 ms, 120 degrees take about 11.8 s.
                        if(progressDegrees >= progressStep)
                        {
                            arcRunning = false;
                            progressDegrees = progressStep;
                            if(!IncentiveAdWebView2.this.isFinishing())
                            {
                                IncentiveAdWebView2.this.runOnUiThread(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        // When the bar is hidden nothing follows, so no timeout is
                                        // armed and no reward is given from this frame.
                                        if(IncentiveAdWebView2.this.taskProgressBar.isShow())
                                        {
                                            // At 360 the reward is granted; short of it the step
                                            // and interaction timeouts are armed so a stalled task
                                            // still advances when they fire.
                                            if(progressDegrees >= 360f)
                                            {
                                                finishWithRightClick();
                                            }
                                            else
                                            {
                                                startTaskCountdown();
                                                startInteractionCountdown();
                                            }
                                        }
                                    }
                                });
                            }
                        }
                        else
                        {
                            IncentiveAdWebView2.this.runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    IncentiveAdWebView2.this.updateArcCountdown();
                                }
                            });
                        }

                        IncentiveAdWebView2.this.taskProgressBar.setProgress(progressDegrees);
                    }

                    try
                    {
                        // The thread sleeps between frames even while paused, so pausing stops
                        // increments without ending the loop.
                        Thread.sleep(IncentiveAdWebView2.this.frameDelay);
                    }
                    catch(Exception ignored)
                    {
                    }

                    // Clearing arcRunning, here or in onDestroy, ends the thread after its current
                    // sleep.
                    if(!arcRunning)
                    {
                        break;
                    }
                }
            }
        }.start();
    }

    /**
     * Decides what the latest navigation means while the bar is shown. With step two done and two
     * distinct pages, it runs the final expansion once and starts the arc; otherwise it shows the
     * first-step tip once after leaving the entry page and advances 120 degrees.
     */
    private void checkStepProgress(final boolean pForceCompleted)
    {
        if(taskProgressBar.isShow())
        {
            // A pForceCompleted of true sends the arc straight to 360 and shows no step-2 content
            // text; false adds only 120 degrees.
            if((this.secondStepDone)&&(this.visitedUrls.size()>1))
            {
                if(!this.progressCompleted)
                {
                    this.progressCompleted = true;
                    this.inputLocked = true;
                    final String tipText = this.buildTipText(2);
                    this.taskProgressBar.tryProgressBarExpand(false, 0);
                    UiDispatcher.getInstance().postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            IncentiveAdWebView2.this.inputLocked = false;

                            if((IncentiveAdWebView2.this.adLoaded)&&(!IncentiveAdWebView2.this.isFinishing()))
                            {
                                IncentiveAdWebView2.this.showProgressBar(true,false,"进度条走满完成任务",pForceCompleted?null:tipText,0,0);
                            }
                        }
                    },300);
                    this.startArcAnimation(pForceCompleted);
                }

                // Step two is reached, so its timeout and the help dialog with its hint are no
                // longer needed.
                this.handler.removeMessages(3);
                this.hideHelpMask(true);
            }
            else
            {
                if((this.firstPageLoaded)&&(this.visitedUrls.size()>0)&&(!this.taskDoneReported))
                {
                    this.taskDoneReported = true;

                    // adMode 2 shows the step-1 tip and waits for a real second page. adMode 1
                    // treats this report as step two, and for tasks other than buy or theme also
                    // as the final step, so scrolling advances the arc straight away.
                    if(adMode > 1)
                    {
                        String titleTex1 = "进度条走满完成任务";
                        String contentText1 = buildTipText(1);
                        this.showProgressTip(true,titleTex1,contentText1,0,2000);
                    }
                    else
                    {
                        if(adMode > 0)
                        {
                            this.secondStepDone = true;

                            if(!"buy".equalsIgnoreCase(this.taskType)&&!"theme".equalsIgnoreCase(this.taskType))
                            {
                                this.progressCompleted = true;
                            }

                            String titleTex2 = "进度条走满完成任务";
                            String contentText2= this.buildTipText(this.progressCompleted?2:1);
                            this.showProgressTip(true,titleTex2,contentText2,0,2000);
                        }
                    }

                    this.startArcAnimation(false);
                }

            }
        }
    }

    /**
     * isGoon true also cancels the pending help hint; the dialog's close button passes false so
     * the hint can still appear.
     */
    private void hideHelpMask(boolean isGoon)
    {
        this.helpMask.setVisibility(View.GONE);
        if(isGoon)
        {
            this.handler.removeMessages(5);
        }

    }

    @Override
    public void onFilterDisabled()
    {
        // Lets the page turn off versions 1 and 3 of checkIllegalPage before their timer fires.
        this.filterEnabled = false;
        return;
    }

    /**
     * Page config for dzad mode, ignored otherwise. It stores the four step texts and, if the bar
     * is not shown yet, marks the ad as loaded and started, shows the bar and runs
     * checkStepProgress so the first 120 degrees begin.
     */
    @Override
    public void onDzadConfig(String json)
    {
        if((!this.isFinishing())&&(this.taskController!=null)&&(!this.rewardClaimed))
        {
            if(!this.dzadMode)
            {
                return;
            }

            try
            {
                JSONObject config = new JSONObject(json);
                this.firstJumpDesc = config.optString("firstJump");
                this.secondJumpDesc = config.optString("secondJump");
                this.interactionDesc = config.optString("interactionDesc");
                this.thirdJumpDesc = config.optString("thirdJump");
                if(!this.taskProgressBar.isShow())
                {
                    if(!this.firstPageLoaded)
                    {
                        this.adLoaded = true;
                        this.visitedUrls.clear();
                        // This fixed entry gives visitedUrls size 1, the same state
                        // handleUrlChange leaves after the first navigation.
                        this.visitedUrls.add("xxx.com.cn");
                        this.progressDegrees = (float)0;
                        this.progressStep = 0;
                        this.firstPageLoaded = true;
                        if(this.closeCountdown<=0)
                        {
                            this.closeTextView.setVisibility(View.INVISIBLE);
                            this.countdownTextView.setVisibility(View.VISIBLE);
                        }

                        this.taskController.notifyAdStart(true);
                    }
                    this.showProgressBar(false,true,null,null,0,0);


                    this.checkStepProgress(false);
                }
            }
            catch(Throwable ignored)
            {
                return;
            }
        }
    }

    /**
     * Handles message 0 once per second until the ad loads or the count reaches 0; at 0 the close
     * button replaces the countdown text and the session is told that closing is now allowed.
     */
    private void tickCloseCountdown()
    {
        if((this.isFinishing())||(this.adLoaded))
        {
            return;
        }
        else
        {
            if(!this.paused)
            {
                this.closeCountdown -= 1;
            }
            if(this.closeCountdown<=0)
            {
                this.closeTextView.setVisibility(View.VISIBLE);
                this.countdownTextView.setVisibility(View.INVISIBLE);
                this.taskController.onCloseEnabled();
            }
            else
            {
                this.handler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    }

    /**
     * Handles message 2, the debounced page report. Only URLs that differ from the entry page
     * count: the first marks the ad as started, later ones decide step two, and checkStepProgress
     * then advances the arc.
     */
    private void handleUrlChange(String targetUrl, int pForceCompleted)
    {
        if((this.isFinishing())||(this.taskController==null)||(this.rewardClaimed))
        {
            return;
        }
        else
        {
            String normalizedUrl = AppUtils2.normalizeUrl(targetUrl);
            if(!this.initialUrl.equalsIgnoreCase(normalizedUrl))
            {
                this.adLoaded = true;
                if(!this.firstPageLoaded)
                {
                    this.visitedUrls.clear();
                    this.visitedUrls.add(normalizedUrl);
                    this.progressDegrees = (float)0;
                    this.progressStep = 0;
                    this.firstPageLoaded = true;
                    // If the close button already appeared, the countdown text replaces it again
                    // once the ad starts.
                    if(this.closeCountdown<=0)
                    {
                        this.closeTextView.setVisibility(View.INVISIBLE);
                        this.countdownTextView.setVisibility(View.VISIBLE);
                    }

                    // Buy tasks in dzad mode show the bar from onDzadConfig instead of here.
                    if((!"buy".equalsIgnoreCase(this.taskType))||(!this.dzadMode))
                    {
                        this.showProgressBar(false,true,null,null,0,0);
                    }

                    this.playbackCheckEnabled = false;
                    this.taskController.notifyAdStart(true);
                }
                else if(!this.secondStepDone)
                {
                    // For buy tasks step two is a raw URL containing an allowed host fragment; for
                    // other tasks it is any second distinct normalized page, e.g. entry to A gives
                    // size 1, then A to B gives size 2.
                    if("buy".equalsIgnoreCase(this.taskType))
                    {
                        for(String allowedHost : this.allowedHosts)
                        {
                            if(targetUrl.contains(allowedHost))
                            {
                                this.secondStepDone = true;
                                this.visitedUrls.add(targetUrl);
                                AdEventManager.getInstance().reportJump(this.taskInfo);
                            }
                        }
                    }
                    else
                    {
                        this.visitedUrls.add(normalizedUrl);
                        if(this.visitedUrls.size()>1)
                        {
                            this.secondStepDone = true;
                            AdEventManager.getInstance().reportJump(this.taskInfo);
                        }
                    }
                }
                else
                {
                    // After step two, pages are only added until two are counted, but every
                    // further navigation is reported as a jump.
                    if(this.visitedUrls.size()<2)
                    {
                        if(!"buy".equalsIgnoreCase(this.taskType))
                        {
                            this.visitedUrls.add(normalizedUrl);
                        }
                        else
                        {
                            for(String allowedHost : this.allowedHosts)
                            {
                                if(targetUrl.contains(allowedHost))
                                {
                                    this.visitedUrls.add(targetUrl);
                                }
                            }
                        }
                    }

                    AdEventManager.getInstance().reportJump(this.taskInfo);

                }

                this.checkStepProgress(false);
            }
            return;
        }
    }

    /**
     * Step events from the page script in dzad mode. secondJump marks step two with the current
     * URL, unless two pages are already counted. interactTouch drives the arc to 360 and shows
     * thirdJumpDesc once no interaction timeout is pending.
     */
    @Override
    public void onJsEvent(String action)
    {
        if((this.isFinishing())||(this.taskController==null)||(this.rewardClaimed))
        {
            return;
        }

        if(!this.dzadMode)
        {
            return;
        }

        if("secondJump".equalsIgnoreCase(action))
        {
            if((!this.secondStepDone)||(this.visitedUrls.size()<2))
            {
                this.secondStepDone = true;
                this.visitedUrls.add(this.webView.getUrl());
                this.checkStepProgress(false);
                AdEventManager.getInstance().reportJump(this.taskInfo);
            }
        }
        else if("interactTouch".equalsIgnoreCase(action))
        {
            this.startArcAnimation(true);
            if((!this.handler.hasMessages(4))&&(StringUtils.isNotEmpty(this.thirdJumpDesc)))
            {
                this.taskProgressBar.setExpandDesc(this.thirdJumpDesc);
            }
        }
    }

    /**
     * The page starts a new ad in the same activity: state is reset, skip is armed for the close
     * button, and either the close countdown restarts or, after a reward, the finished title and
     * close button are shown.
     */
    @Override
    public void onTaskReset(String data)
    {
        if((!this.isFinishing())&&(this.taskController!=null)&&(this.taskController.getConfig()!=null))
        {
            this.resetState();
            this.skipEnabled = true;
            this.adLoaded = false;
            if(!this.rewardClaimed)
            {
                this.closeCountdown = this.taskController.getConfig().getCloseDelaySeconds();
                this.handler.removeMessages(0);
                this.handler.sendEmptyMessageDelayed(0, 1000);
            }
            else
            {
                this.titleTextView.setText("您可免费畅读本书了");
                this.completeTextView.setVisibility(View.INVISIBLE);
                this.closeTextView.setVisibility(View.VISIBLE);
            }

        }
        return;
    }

    private void hideTitleDiv()
    {
        this.titleDiv.setVisibility(View.INVISIBLE);
    }

    private void showProgressTip(boolean showAnim, String titleText, String contentText, long delayAnim, long animDuration)
    {
        this.showProgressBar(true,showAnim,titleText,contentText,delayAnim,animDuration);
    }

    /**
     * zero selects the expanded bar with title, content, animation duration bottom and expansion
     * delay delayAnim; top resets the drawn progress to 0. When getProgressBarPosition is 1 the
     * bar is offset by -100 dp, otherwise by 10 dp with the title strip hidden.
     */
    private void showProgressBar(boolean zero, boolean top, String titleText, String contentText, long delayAnim, long bottom)
    {
        this.configureProgressBar();
        if(top)
        {
            this.taskProgressBar.setProgress((float)0);
        }

        if(zero)
        {
            this.taskProgressBar.setExpandTips(titleText, contentText, bottom);

            if((this.taskController!=null)&&(this.taskController.getConfig() !=null)&&(this.taskController.getConfig().getProgressBarPosition()==1))
            {
                this.taskProgressBar.show(AppUtils2.dp2px(-100.0F));
            }
            else
            {
                this.taskProgressBar.show(AppUtils2.dp2px(10.0F));
                this.hideTitleDiv();
            }

            this.taskProgressBar.tryProgressBarExpand(true, delayAnim);
        }
        else
        {
            if((this.taskController!=null)&&(this.taskController.getConfig()!=null)&&(this.taskController.getConfig().getProgressBarPosition()==1))
            {
                this.taskProgressBar.show(AppUtils2.dp2px(-100.0F));
            }
            else
            {
                this.taskProgressBar.show(AppUtils2.dp2px(10.0F));
                this.hideTitleDiv();
            }

            this.taskProgressBar.tryProgressBarExpand(false, 0);
        }
    }

    @Override
    public void onTaskPageLoaded(String data)
    {
        // A page that loads after the reward receives the finished signal once.
        if((this.rewardClaimed)&&(!this.taskFinishNotified))
        {
            this.notifyTaskFinished();
            this.taskFinishNotified = true;
        }
    }

    /**
     * Back-press logic. It is ignored while input is locked and while the help dialog is open;
     * after the reward it finishes. If the last entry of the back/forward list is the entry page
     * it opens the help dialog instead, otherwise it goes back one page marked as a user action.
     */
    public void handleBack(boolean pForceClose)
    {
        if(this.inputLocked)
        {
            return;
        }
        else
        {
            if(pForceClose)
            {
                this.finish();
            }
            else
            {
                if(this.helpMask.getVisibility()==View.VISIBLE)
                {
                    return;
                }
                else
                {
                    // Without any history there is nothing to do, and the key is still consumed by
                    // onKeyDown.
                    if(this.webView.canGoBack())
                    {
                        try
                        {
                            if(this.rewardClaimed)
                            {
                                this.finish();
                            }
                            else
                            {
                                CommonWebView.BackForwardList backForwardList = this.webView.copyBackForwardList();
                                if((backForwardList!=null)&&(backForwardList.getSize()>0))
                                {
                                    String lastUrl = AppUtils2.normalizeUrl(backForwardList.getItemAtIndex(backForwardList.getSize()-1).getUrl());
                                    if(StringUtils.isNotEmpty(lastUrl)&&(lastUrl.equalsIgnoreCase(this.initialUrl)))
                                    {
                                        this.showHelpMask();
                                        return;
                                    }
                                }
                                // Marking the navigation as user-made keeps scheduleWebReport from
                                // dropping earlier pending reports for this back step.
                                this.webView.setTouchByUser();
                                this.webView.goBackOrForward(-1);
                            }
                        }
                        catch(Throwable ignored)
                        {
                        }
                    }
                    else
                    {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Initialize the WebView.
     */
    private void initWebView(boolean useX5)
    {
        this.skinProgressBar.setMax(100);
        this.webView.setPromptDownload(false);
        this.webView.initWebView(useX5);
        CommonWebView.CommonWebViewClient cwClient = new CommonWebView.CommonWebViewClient() {
            @Override
            public void onReceivedSslError(CommonWebView commonWebView, SslErrorHandler sslErrorHandler, SslError sslError)
            {
                // Both branches cancel the failing load; without allowSsl and with sslAutoClose, a
                // delayed close is also scheduled.
                if(IncentiveAdWebView2.this.allowSsl)
                {
                    sslErrorHandler.cancel();
                }
                else
                {
                    if(IncentiveAdWebView2.this.sslAutoClose)
                    {
                        if("1".equals(IncentiveAdWebView2.this.allowSslVer))
                        {
                            // A pending illegal-page check is dropped so message 7 is the one that
                            // closes, with reason "2".
                            IncentiveAdWebView2.this.handler.removeMessages(6);
                            IncentiveAdWebView2.this.handler.sendMessageDelayed(Message.obtain(IncentiveAdWebView2.this.handler, 7, sslError.getUrl()), ((long)(IncentiveAdWebView2.this.closeIllegalTime.longValue() + (Math.random()*500))));
                        }
                        else
                        {
                            IncentiveAdWebView2.this.handler.sendMessageDelayed(Message.obtain(IncentiveAdWebView2.this.handler, 8, sslError.getUrl()), ((long)(IncentiveAdWebView2.this.closeIllegalTime.longValue() + (Math.random()*500))));
                        }
                    }
                    sslErrorHandler.cancel();
                }
            }

            @Override
            public void onPageFinished(CommonWebView webView, String url)
            {
                // Reports this page 1 s after it finishes (arg 2), and 1 s after it starts (arg 1)
                // in onPageStarted, so handleUrlChange sees both ends of each load.
                IncentiveAdWebView2.this.scheduleWebReport(webView, url, 2);
                IncentiveAdWebView2.this.skinProgressBar.setVisibility(View.GONE);
                IncentiveAdWebView2.this.handler.removeMessages(6);
                // Each finished page replaces the pending check, so only the latest page is judged
                // after closeIllegalTime plus up to 500 ms.
                IncentiveAdWebView2.this.handler.sendMessageDelayed(Message.obtain(IncentiveAdWebView2.this.handler, 6), ((long)(IncentiveAdWebView2.this.closeIllegalTime.longValue() + (Math.random()*500))));
                super.onPageFinished(webView, url);
            }

            @Override
            public void onPageStarted(CommonWebView commonWebView, String str, Bitmap bitmap)
            {
                // Any new page start cancels a skip request armed by onTaskReset.
                IncentiveAdWebView2.this.skipEnabled = false;
                IncentiveAdWebView2.this.scheduleWebReport(commonWebView, str, 1);
                IncentiveAdWebView2.this.skinProgressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(commonWebView, str, bitmap);
            }

            @Override
            public boolean shouldOverrideUrlLoading(CommonWebView commonWebView, String url)
            {
                IncentiveAdWebView2.this.webView.report2Web();
                // After leaving the entry page, a buy task's non-http link is handed to another
                // app, which counts as reaching step two. If no activity takes the intent, the
                // exception falls through to the default handling.
                if((IncentiveAdWebView2.this.adMode > 0)&&(IncentiveAdWebView2.this.firstPageLoaded)&&("buy".equalsIgnoreCase(IncentiveAdWebView2.this.taskType))&&(!url.startsWith("http://"))&&(!url.startsWith("https://")))
                {
                    try
                    {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(url));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        IncentiveAdWebView2.this.startActivity(intent);
                        if((!IncentiveAdWebView2.this.secondStepDone)||(IncentiveAdWebView2.this.visitedUrls.size()<2))
                        {
                            IncentiveAdWebView2.this.secondStepDone = true;
                            IncentiveAdWebView2.this.visitedUrls.add(url);
                            IncentiveAdWebView2.this.checkStepProgress(false);
                            AdEventManager.getInstance().reportJump(IncentiveAdWebView2.this.taskInfo);
                        }
                        return true;
                    }
                    catch(Exception ignored)
                    {
                    }
                }
                return super.shouldOverrideUrlLoading(commonWebView, url);
            }
        };
        this.webView.setCommonWebViewClient(cwClient);

        CommonWebView.CommonWebChromeClient cwChromeClient = new CommonWebView.CommonWebChromeClient(){

            @Override
            public void onProgressChanged(CommonWebView commonWebView, int progress)
            {
                IncentiveAdWebView2.this.skinProgressBar.setProgress(progress);
                super.onProgressChanged(commonWebView, progress);
            }

            @Override
            public void onReceivedTitle(CommonWebView commonWebView, String str)
            {
            }

        };

        this.webView.setCommonWebChromeClient(cwChromeClient);
        this.webView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning true swallows touches during the 300 ms bar animation; otherwise
                    // false lets the WebView scroll normally.
                    if (IncentiveAdWebView2.this.inputLocked) {
                        return true;
                    }

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            IncentiveAdWebView2.this.touchDownY = event.getY();
                            break;

                        case MotionEvent.ACTION_UP:
                            IncentiveAdWebView2.this.touchUpY = event.getY();
                            if (IncentiveAdWebView2.this.taskProgressBar.isShow()) {
                                float verticalDistance = Math.abs(IncentiveAdWebView2.this.touchUpY - IncentiveAdWebView2.this.touchDownY);
                                // Only vertical moves over 50 px count, and only after step two
                                // outside dzad mode; each one adds up to 120 degrees.
                                if ((!IncentiveAdWebView2.this.dzadMode) && (IncentiveAdWebView2.this.secondStepDone) && (verticalDistance > 50)) {
                                    IncentiveAdWebView2.this.startArcAnimation(false);
                                }
                            }
                            break;
                    }
                    return false;
                }
            });

        this.webView.registerEventBus();
        this.webView.setCommonWebViewListener(this);
    }

    /**
     * Stores the ad's type and variant. Unless the local flag use_monitor_control is set, a
     * positive getStartTime sets the full-circle seconds and draws adMode. Buy tasks also get
     * their allowed host fragments or dzad mode.
     */
    @Override
    public void onAdInfo(AdInfo2 adInfo)
    {
        this.taskInfo = adInfo;
        this.taskType = adInfo.getAdType();
        this.adVariant = adInfo.getCount();
        if ((!LocalStore.getBoolean("use_monitor_control", false)) && (adInfo.getStartTime() > 0L))
        {
            this.sweepAngle = (int) adInfo.getStartTime();
            // Milliseconds per degree, e.g. 30 s gives round(30000/360 + 0.5) = round(83.83) = 84,
            // so a full circle takes about 30.2 s.
            this.frameDelay = Math.round(this.sweepAngle * 1000.0F / 360.0F + 0.5F);
            if(Math.random() < adInfo.getRate())
            {
                this.adMode = 2;
            }
            else
            {
                this.adMode = 1;
            }
        }

        if("buy".equalsIgnoreCase(this.taskType))
        {
            this.allowedHosts.clear();
            if(StringUtils.isNotEmpty(adInfo.getVideoUrl()))
            {
                if((adInfo.getVideoUrl().equalsIgnoreCase("dzad")))
                {
                    this.dzadMode = true;
                }
                else
                {
                    // Fragments are separated by "|" and empty pieces are skipped, e.g. "a||b"
                    // gives two fragments.
                    String[] hosts = adInfo.getVideoUrl().split("\\|");
                    int hostCount = hosts.length;
                    for(int i=0;i<hostCount;i++)
                    {
                        String host = hosts[i];
                        if(StringUtils.isNotEmpty(host))
                        {
                            this.allowedHosts.add(host);
                        }
                    }
                }
            }
            else
            {
                this.allowedHosts.add("detail.m.tmall");
                this.allowedHosts.add("awp/core/detail");
            }
        }

    }

    /**
     * Posts message 2 one second after a page event. A load the user did not touch first removes
     * pending reports, so redirect chains collapse to the last URL; touched loads keep earlier
     * reports queued.
     */
    private void scheduleWebReport(CommonWebView pWebView, String targetUrl, int page)
    {
        if((this.isFinishing())||(this.taskController==null)||(this.rewardClaimed)||(StringUtils.isEmpty(this.initialUrl)))
        {
            return;
        }

        if(!pWebView.isTouchByUser())
        {
            this.handler.removeMessages(2);
        }
        this.handler.sendMessageDelayed(Message.obtain(this.handler, 2, page, page, targetUrl), 1000);
        pWebView.resetTouchState();
    }

    // 供 HTML/JS 回调调用的接口
    @Override
    public void onRequestAdInfo(String callback)
    {
        if(this.isFinishing())
        {
            return;
        }

        if(this.taskController==null||this.taskController.getConfig()==null)
        {
            return;
        }
        try
        {
            // The ad JSON goes to the page's callback when the session has a reward ad and either
            // one was already shown today or a random draw is not below getShowRate, e.g. rate 0.3
            // and draw 0.5 give the ad, draw 0.1 does not.
            if ((this.taskController.getConfig().getRewardAd() != null)
                    && (AppUtils2.isToday(LocalStore.getLong("rewardad_show_time", 0L)) || !(Math.random() < this.taskController.getConfig().getShowRate())))
            {
                LocalStore.putLong("rewardad_show_time", System.currentTimeMillis());
                String parameter = String.format("javascript:if(%s){%s(%s)}", new Object[]{callback, callback, this
                        .taskController.getConfig().getAdJson()});
                this.webView.loadUrl(parameter);
                return;
            }
        }
        catch (Throwable ignored)
        {
        }
        // Otherwise the callback receives resultCode -1; the show time is stored on both paths.
        try
        {
            LocalStore.putLong("rewardad_show_time", System.currentTimeMillis());
            JSONObject result = new JSONObject();
            result.put("resultCode", "-1");
            String parameter = String.format("javascript:if(%s){%s(%s)}", new Object[]{callback, callback, result.toString()});
            this.webView.loadUrl(parameter);
        }
        catch (Throwable ignored)
        {
        }
    }

    @Override
    public void onActivityResult(int arg1, int arg2, Intent arg3)
    {
        super.onActivityResult(arg1, arg2, arg3);
    }

    @Override
    public void onClick(View view) {
        // Title and help views are handled first and return early; only the close and complete
        // buttons reach the debounced close logic below.
        if (view != this.closeTextView && view != this.completeTextView) {
            if (view == this.titleTextView) {
                long currentTime = System.currentTimeMillis();
                // Title taps more than 3 s after the series start begin a new series; a series
                // with more than 7 counted taps clears the start time so the next tap starts over.
                if (currentTime - this.lastTitleClickTime > 3000L) {
                    lastTitleClickTime = currentTime;
                    titleClickCount = 0;
                }
                else if (titleClickCount++ > 7) {
                    lastTitleClickTime = 0L;
                }
            }
            else if (view == this.helpCloseImageView || view == this.helpOkTextView) {
                    if ((view != this.helpOkTextView) || (!this.helpEnabled)) {
                        this.hideHelpMask(false);
                    }
                    else {
                        this.completeWithHelp();
                    }
                }
            return;
        }
        if (inputLocked) {
            return;
        }

        long currentTime = System.currentTimeMillis();
        // Taps within 3 s of the last handled one are ignored, so one close cannot run twice.
        if (currentTime - this.lastCloseClickTime > 3000L) {
            lastCloseClickTime = currentTime;
            if (rewardClaimed)
            {
                if (this.taskController != null) {
                    this.taskController.notifyFinish(true);
                }
                finish();
            }
            else
            {
                skipAd();
            }
        }
        return;
    }

    /**
     * Quick-complete from the help dialog. It cancels step, interaction and hint timers and,
     * unless a timeout already forced the arc, marks all steps done and drives it to 360; it then
     * records one help use and tells the session.
     */
    private void completeWithHelp()
    {
        if((this.adLoaded)&&(!this.isFinishing())&&(!this.rewardClaimed))
        {
            this.handler.removeMessages(3);
            this.handler.removeMessages(4);
            this.handler.removeMessages(5);
            if((!this.secondStepStarted)&&(!this.interactionTimedOut))
            {
                this.inputLocked = true;
                this.secondStepDone = true;
                this.progressCompleted = true;
                this.visitedUrls.add(this.webView.getUrl());
                this.taskProgressBar.tryProgressBarExpand(false, 0);
                UiDispatcher.getInstance().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        IncentiveAdWebView2.this.inputLocked = false;
                        if((IncentiveAdWebView2.this.adLoaded)&&(!IncentiveAdWebView2.this.isFinishing()))
                        {
                            IncentiveAdWebView2.this.showProgressBar(true, false,"进度条走满完成任务",null,0,0);
                        }
                    }
                }, 300);
                this.startArcAnimation(true);
            }

            // The stored count is what showHelpMask subtracts from maxHelpCount, and
            // finishWithRightClick gives one use back after three unaided completions.
            int helpCount = LocalStore.getInt("reward_help_count", 0);
            LocalStore.putInt("reward_help_count", helpCount + 1);

            this.helpClicked = true;
            this.taskController.notifyHelpUsed();
            this.hideHelpMask(true);
        }
    }

    /**
     * Closes the ad unless onTaskReset armed skipping; then the page is asked to skip through
     * window.dispatch, or through Client.onSkipAd when dispatch is missing.
     */
    private void skipAd()
    {
        try
        {
            if(!this.skipEnabled)
            {
                this.closeAd();
            }
            else
            {
                this.webView.loadUrl("javascript:if(window.dispatch){" + "window.dispatch(\'clickSkipAdButton\')" + "}else{Client.onSkipAd()}");
            }
        }
        catch(Throwable ignored)
        {
        }
    }

    /**
     * Handles message 7 after an SSL error: closes with reason "2" without probing the URL.
     */
    private void onPlaybackError()
    {
        if(this.isFinishing())
        {
            return;
        }

        Toast.makeText(this, "播放异常，自动关闭", 0).show();
        AdManager2.reportIllegalUrl(this.webView.getUrl(), "2");
        this.closeAd();
    }

    /**
     * Runs when the arc reaches 360. It marks the reward, swaps the close button for the complete
     * button, tells the session the reward is verified and the task complete, and re-expands the
     * bar with the exit hint after 300 ms.
     */
    private void finishWithRightClick()
    {
        if((this.isFinishing())||(this.taskController==null))
        {
            return;
        }
        else
        {
            this.inputLocked = true;
            this.taskProgressBar.tryProgressBarExpand(false, 0);
            UiDispatcher.getInstance().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    IncentiveAdWebView2.this.inputLocked = false;
                    if((IncentiveAdWebView2.this.adLoaded)&&(!IncentiveAdWebView2.this.isFinishing()))
                    {
                        IncentiveAdWebView2.this.showProgressBar(true, true,"点击右边完成即可退出",null,0,0);
                    }
                }
            }, 300);

            this.progressCompleted = true;
            this.rewardClaimed = true;
            this.titleTextView.setText("已完成");
            this.closeTextView.setVisibility(View.INVISIBLE);
            this.countdownTextView.setVisibility(View.INVISIBLE);
            this.completeTextView.setVisibility(View.VISIBLE);
            AppUtils2.setStatusBarColor(this, -9539986);
            this.titleContainer.setBackgroundColor(-9539986);

            this.hideHelpMask(true);
            this.taskController.notifyRewardVerify(true);
            this.taskController.notifyTaskComplete(true);
            // Unaided completions are counted, and every third one refunds a help use, e.g.
            // completes 2 and helps 4 become completes 0 and helps 3; the help count never drops
            // below 0.
            if(!this.helpClicked)
            {
                int completeCount = LocalStore.getInt("reward_complete_count", 0) + 1;
                if(completeCount>=3)
                {
                    int helpCount = LocalStore.getInt("reward_help_count", 0) - 1;
                    LocalStore.putInt("reward_help_count", helpCount < 0?0:helpCount);
                    LocalStore.putInt("reward_complete_count", 0);
                }
                else
                {
                    LocalStore.putInt("reward_complete_count", completeCount);
                }
            }
        }
    }

    /**
     * Tells the page the pre-countdown is over; a failing loadUrl is swallowed.
     */
    private void notifyPreCountdownFinish()
    {
        try
        {
            this.webView.loadUrl("javascript:if(window.dispatch){window.dispatch(\'preCountdownFinish\')}");
        }
        catch(Throwable ignored)
        {
            return;
        }
    }

    /**
     * Records the entry URL only on the first call, falling back to the intent URL when the
     * WebView has none yet.
     */
    @Override
    public void onPageReady()
    {
        if(this.urlRecorded)
        {
            return;
        }

        String currentUrl = this.webView.getUrl();
        this.initialUrl = AppUtils2.normalizeUrl(StringUtils.isEmpty(currentUrl) ? this.url : currentUrl);
        this.urlRecorded = true;
    }

    @Override
    public int getTaskState()
    {
        // Returns 7 once the reward is claimed and 6 before.
        return this.rewardClaimed ? 7 : 6;
    }

    @Override
    public void onPageShow()
    {
        return;
    }

    @Override
    public void onPageHide()
    {
    }

    /**
     * Applies the page's help settings from its condition object, but only before the ad loads.
     * Timeout and quota default to 10 and 5, and a non-empty help array replaces the help steps; a
     * parse error keeps whatever was read so far.
     */
    @Override
    public void onHelpConfig(String json)
    {
        try
        {
            if(this.adLoaded)
            {
                return;
            }

            if(!StringUtils.isNotEmpty(json))
            {
                return;
            }
            JSONObject condition = new JSONObject(json).getJSONObject("condition");
            this.timeoutSeconds = condition.optInt("timeout", 10);
            this.maxHelpCount = condition.optInt("maxHelpCount", 5);
            JSONArray helpArray = condition.optJSONArray("help");
            if((helpArray!=null)&&(helpArray.length()>0))
            {
                this.helpList.clear();
                int index = 0;
                while(index<helpArray.length())
                {
                    this.helpList.add(helpArray.getString(index));
                    ++index;
                }
            }
        }
        catch(Exception ignored)
        {
            return;
        }
    }

    @Override
    public void closeAd()
    {
        // Every automatic and manual close goes through releaseAndFinish, which ignores calls
        // after the reward.
        this.releaseAndFinish();
    }

    public void applyTheme()
    {
        // 设置背景颜色
        AppUtils2.setStatusBarColor(this, themeBackgroundColor);
        titleContainer.setBackgroundColor(themeBackgroundColor);
        completeTextView.setTextColor(titleTextColor);
        countdownTextView.setTextColor(countdownTextColor);
        titleTextView.setTextColor(titleTextColor);
        closeTextView.setTextColor(titleTextColor);

        // The WebView's parent takes the layout background colour, and the same colour is the skin
        // progress bar's background.
        int color = getResources().getColor(AppUtils2.getResId(R.color.jj_client_bg, "jj_client_bg", "color"));
        (((View) this.webView.getParent())).setBackgroundColor(color);

        try
        {
            this.skinProgressBar.setProgressDrawableEx(this.getResources().getDrawable(AppUtils2.getResId(R.drawable.jj_progress_bar_states, "jj_progress_bar_states", "drawable")), JjSdk.getWebViewProgressColor(), new ColorDrawable(color));
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    // 初始化views
    public void initViews()
    {
        // playbackCheckEnabled starts true again so version 2 and 4 checks apply to the new entry
        // page.
        this.playbackCheckEnabled = true;

        // 页面加载
        this.webView = (CommonWebView)this.findViewById(AppUtils2.getResId(R.id.jj_content_wv, "jj_content_wv", "id"));

        // 初始化进度条
        skinProgressBar = (SkinProgressBar) this.findViewById(AppUtils2.getResId(R.id.jj_webview_progress, "jj_webview_progress", "id"));

        // 初始化进度条
        taskProgressBar = (TaskProgressBar) this.findViewById(AppUtils2.getResId(R.id.jj_progressBar_ll, "jj_progressBar_ll", "id"));
        taskProgressBar.setListener(new TaskProgressBar.ProgressBarListener(){
        });

        titleContainer = (RelativeLayout)this.findViewById(AppUtils2.getResId(R.id.jj_title_text_container, "jj_title_text_container", "id"));

        this.titleTextView = (TextView) findViewById(AppUtils2.getResId(R.id.jj_title_tv, "jj_title_tv", "id"));
        this.titleTextView.setOnClickListener(this);
        this.titleTextView.setText("根据下方任务提示领取奖励");

        // 关闭
        this.closeTextView = (TextView) this.findViewById(AppUtils2.getResId(R.id.jj_colse_iv, "jj_colse_iv", "id"));
        titleDiv = (LinearLayout) this.findViewById(AppUtils2.getResId(R.id.jj_title_div,"jj_title_div","id"));
        this.closeTextView.setOnClickListener(this);
        this.closeTextView.setVisibility(View.INVISIBLE);
        // 完成
        completeTextView = (TextView) this.findViewById(AppUtils2.getResId(R.id.jj_complete_tv,"jj_complete_tv","id"));
        completeTextView.setOnClickListener(this);

        this.countdownTextView = (TextView) this.findViewById(AppUtils2.getResId(R.id.jj_countdown_tv, "jj_countdown_tv", "id"));

        helpMask = (RelativeLayout) this.findViewById(AppUtils2.getResId(R.id.jj_help_mask_rl, "jj_help_mask_rl", "id"));
        helpCloseImageView = (ImageView) this.findViewById(AppUtils2.getResId(R.id.jj_help_close_iv, "jj_help_close_iv", "id"));
        helpCloseImageView.setOnClickListener(this);
        helpTitleTextView = (TextView)this.findViewById(AppUtils2.getResId(R.id.jj_help_title_tv, "jj_help_title_tv", "id"));
        helpDescContainer = (LinearLayout)this.findViewById(AppUtils2.getResId(R.id.jj_help_desc_ll, "jj_help_desc_ll", "id"));
        helpOkTextView = (TextView)this.findViewById(AppUtils2.getResId(R.id.jj_help_ok_tv, "jj_help_ok_tv", "id"));
        helpOkTextView.setOnClickListener(this);

        // 应用变色
        this.applyTheme();

        // 获取taskController
        BaseIncentiveAd ad = AdManager2.getAd(getIntent().getStringExtra("id"));
        // The intent's id must name a RewardAdSession held by AdManager2; otherwise the activity
        // finishes before loading anything.
        if (!(ad instanceof RewardAdSession))
        {
            this.finish();
            return;
        }
        else
        {
            this.taskController = (RewardAdSession)ad;
        }

        if(this.taskController==null||this.taskController.getConfig()==null)
        {
            this.finish();
            return;
        }
        boolean useX5 = this.getIntent().getBooleanExtra("useX5", false);
        this.url = getIntent().getStringExtra("url");
        this.serverName = getIntent().getStringExtra("serverName");
        this.closeIllegalPageVer = getIntent().getStringExtra("closeIllegalPageVer");
        this.filterIllegal = getIntent().getBooleanExtra("filterIllegal", false);
        this.allowSsl = getIntent().getBooleanExtra("allowSsl", false);
        this.allowSslVer = getIntent().getStringExtra("allowSslVer");
        this.sslAutoClose = getIntent().getBooleanExtra("sslAutoClose", true);
        this.verifyIp = getIntent().getBooleanExtra("verifyIp", false);
        this.closeIllegalTime = Long.valueOf(getIntent().getLongExtra("closeIllegalPageTime", 2000L));
        boolean isX5 = useX5;
        // X5 is used when requested by the extra or when the URL contains useX5=1.
        if(useX5==false)
        {
            isX5 = this.url.contains("useX5=1");
        }
        this.initWebView(isX5);
        // 默认模式为普通模式
        this.adMode = 1;
        this.sweepAngle = 35;
        this.frameDelay = Math.round(35 * 1000.0F / 360.0F + 0.5F);
        this.webView.loadUrl(url);
        this.taskTimeout = this.taskController.getConfig().getTaskSeconds();
        this.countdownTextView.setText(String.format("%ds", new Object[]{Integer.valueOf(this.taskTimeout)}));
        this.closeCountdown = this.taskController.getConfig().getCloseDelaySeconds();
        this.handler.removeMessages(0);
        // Starts the close countdown; the task timer (message 1) starts only through onPageRefresh
        // or resetState.
        this.handler.sendEmptyMessageDelayed(0, 1000);
        // 提示
        this.helpList = new ArrayList<>();
        this.helpList.add("按提示正常浏览页面即可完成");
        // The second help step depends on helpEnabled as it stands at this point.
        this.helpList.add(this.helpEnabled ? "如遇进度卡顿，请等待超时后可顺利通关" : "如遇倒计时停顿继续等待几秒即可完成");
    }

    @Override
    public void onCreate(Bundle arg3)
    {
        super.onCreate(arg3);
        // A recreated activity or one without extras finishes at once, since the task session
        // cannot be restored from saved state.
        if(arg3 != null)
        {
            this.finish();
            return;
        }
        if(this.getIntent().getExtras() == null)
        {
            this.finish();
            return;
        }

        ActivityTracker.getInstance().init(this.getApplication());
        this.setContentView(AppUtils2.getResId(R.layout.jj_ad_webview_layout,"jj_ad_webview_layout","layout"));
        this.initViews();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Removing every message stops all countdowns and checks; clearing arcRunning ends the
        // animation thread after its current sleep.
        this.handler.removeCallbacksAndMessages(null);
        this.arcRunning = false;
        CommonWebView webView = this.webView;
        if(webView != null)
        {
            webView.unregisterEventBus();
        }

        // The session is released and destroyed here, so later callbacks find taskController null
        // and skip their work.
        if(taskController != null)
        {
            taskController.release();
            taskController.destroy();
            this.taskController = null;
        }

    }

    @Override
    public boolean onKeyDown(int pvType, KeyEvent event)
    {
        if(pvType==KeyEvent.KEYCODE_BACK)
        {
            // The back key is always consumed; handleBack decides whether to go back, show help or
            // finish.
            this.handleBack(false);
            return true;
        }

        return super.onKeyDown(pvType, event);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Freezes the countdowns and the arc while the activity is not in front.
        this.paused = true;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        this.paused = false;
        if(this.taskController!=null)
        {
            // The session is told about the resume; the paused state is cleared before that call.
            this.taskController.notifyResume(true);
        }
    }
}
