/*
 * Wraps one platform ad object of type T as a self-rendered native ad: subclasses attach to it in
 * init, draw it in render and build its material in createNativeMaterial. The caller must call
 * renderAdContainer before prepare; prepare keeps the activity weakly, reports a show request and
 * hands off to render. Subclass callbacks go through the on*Event methods, which pass each event
 * to the report listener and to the app's listener with the container view. The first impression
 * starts up to two timers: one reloads an express ad into the same container, the other swaps the
 * container with a second ad's view. Close, detach and destroy stop both timers.
 */
package com.fl.saas.base.innterNative;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fl.saas.api.AdParams;
import com.fl.saas.api.mixNative.NativeAd;
import com.fl.saas.api.mixNative.NativeAdView;
import com.fl.saas.api.mixNative.NativeEventListener;
import com.fl.saas.api.mixNative.NativeLoadListener;
import com.fl.saas.api.mixNative.NativeMaterial;
import com.fl.saas.api.mixNative.NativePrepareInfo;
import com.fl.saas.base.adapter.base.ReportEventListener;
import com.fl.saas.base.bidding.BiddingResult;
import com.fl.saas.base.interfaces.MixNativeCycleDataListener;
import com.fl.saas.base.manager.MixNativeManager;
import com.fl.saas.base.widget.AdInfo;
import com.fl.saas.base.widget.FingerSlidingAndTwistingView;
import com.fl.saas.base.widget.FingerSlidingView;
import com.fl.saas.base.widget.InclineView;
import com.fl.saas.base.widget.ShakeView;
import com.fl.saas.base.widget.WinAdInfo;
import com.fl.saas.common.saas.bean.AdSource;
import com.fl.saas.common.util.CommConstant;
import com.fl.saas.common.util.ImageLoader;
import com.fl.saas.common.util.ViewHelper;
import java.util.Optional;
import com.fl.saas.common.widget.VisibilityLayout;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.config.utils.DeviceUtil;
import com.fl.saas.config.utils.LogcatUtil;
import com.fl.saas.s2s.R;
import com.fl.saas.ydsdk.api.YdSDK;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 所有自渲染广告均实现此类
 */
public abstract class BaseNativeAd<T> implements NativeAd, MixNativeCycleDataListener {

    /**
     * Log tag built from this instance, used by every LogcatUtil call here.
     */
    private final String TAG = CommConstant.getObjTag("Native", this);
    /**
     * The wrapped platform ad; stays null after the one-argument constructor until bindNativeAd is
     * called.
     */
    @Nullable
    private T mNativeAd;

    /**
     * View built for the cycle ad on the first successful swap, then reused on later swaps.
     */
    private NativeAdView cycleNativeAdView;
    @NonNull
    private final Context mContext;
    /**
     * First entry of the list given to setCycleNativeAd; while null, checkCycleAd never schedules
     * a timer.
     */
    private NativeAd mCycleNativeAd;
    /**
     * Latest ad loaded by the refresh timer; the previous one is destroyed when a new one arrives,
     * and destroy() destroys it.
     */
    private NativeAd refreshNativeAD;

    /**
     * Makes sure the show report and the impression callback happen once, even if the subclass
     * reports several impressions.
     */
    private boolean isReportExposure = false;
    private NativeEventListener mEventListener;
    /**
     * Swap interval in seconds; 0 means no cycling.
     */
    private int mCycleNativeTime;
    /**
     * Set by the window-visibility callback; while false, ticks of both timers do nothing.
     */
    private boolean nativeAdViewVisibility = true;
    /**
     * Cleared on ads loaded by the refresh timer so they do not start refresh timers of their own.
     */
    private boolean mCanRefresh = true;
    /**
     * Cycle timer; null means not running, and the null checks in checkCycleAd and stopCycle stop
     * it being scheduled twice.
     */
    private Timer mCycleTimer;
    private Timer mTimer;
    /**
     * Weak reference so pending timer ticks do not keep the activity alive; set in prepare.
     */
    private WeakReference<Activity> showActivityRef;
    /**
     * True while the original container is shown; each cycle tick flips it, and prepare sets it
     * back to true.
     */
    private boolean isShowOriginalView = true;
    private EcpmMapper mEcpmMapper;
    private AdInfoMapper mAdInfoMapper;
    private WinAdInfoMapper mWinAdInfoMapper;
    private NativeMaterial mNativeMaterial;
    /**
     * Parent of the container, captured on the first swap, so the cycle view is added beside the
     * container.
     */
    private ViewGroup parentViewGroup;

    /**
     * Request params reused by the refresh reload and by the cycle view builder.
     */
    private AdParams requestParams;
    private View selfRenderView;
    private NativeAdView mNativeAdView;
    private ReportEventListener mReportEventListener;
    private MixNativeManager.OnNativeReleaseListener onNativeReleaseListener;

    public BaseNativeAd(@NonNull Context context) {
        mContext = context;
    }

    public BaseNativeAd(@NonNull Context context, @NonNull T ad) {
        mNativeAd = ad;
        mContext = context;
        // init runs after mNativeAd is set, so the subclass can already read getNativeAd() inside
        // it.
        init(ad);
    }

    /**
     * Subclass hook that attaches to the platform ad; runs from the two-argument constructor and
     * from bindNativeAd.
     */
    public abstract void init(@NonNull T ad);

    public void onAdClickedEvent() {
        LogcatUtil.d(TAG, "onAdClickedEvent");
        // The click is reported first and then passed to the app listener with the container as
        // the view.
        getReportEventListener().ifPresent(ReportEventListener::onClickedEvent);
        getEventListener().ifPresent(listener -> listener.onAdClicked(mNativeAdView));
    }

    /**
     * Variant for adapters with a status: the click is always reported, but it reaches the app
     * listener only when status is 1.
     */
    public void onAdClickedEvent(int status) {
        LogcatUtil.d(TAG, "onAdClickedEvent");
        getReportEventListener().ifPresent(ReportEventListener::onClickedEvent);
        if (status == 1) {
            getEventListener().ifPresent(listener -> listener.onAdClicked(mNativeAdView));
        }
    }

    public void onAdImpressedEvent() {
        LogcatUtil.d(TAG, "onAdImpressedEvent");
        // Runs on every impression, but the timer null checks make repeat calls do nothing while
        // the timers run.
        checkDataUpdate();
        if (!isReportExposure) {
            isReportExposure = true;
            getReportEventListener().ifPresent(ReportEventListener::onShowEvent);
            getEventListener().ifPresent(listener -> listener.onAdImpressed(mNativeAdView));
        }
    }

    public void onAdCloseEvent() {
        LogcatUtil.d(TAG, "onAdCloseEvent");
        // Clearing the cycle ad and interval keeps a later impression from scheduling cycling
        // again.
        mCycleNativeAd = null;
        mCycleNativeTime = 0;
        stopRefresh();
        stopCycle();
        getEventListener().ifPresent(listener -> listener.onAdClose(mNativeAdView));
    }

    public void onAdFailedEvent(YdError error) {
        LogcatUtil.d(TAG, "onAdFailed:" + error);
        getEventListener().ifPresent(listener -> listener.onAdFailed(mNativeAdView, error));
    }

    public void onAdVideoStartEvent() {
        LogcatUtil.d(TAG, "onAdVideoStartEvent");
        getEventListener().ifPresent(listener -> listener.onAdVideoStart(mNativeAdView));
    }

    public void onAdVideoProgress(long progress) {
        LogcatUtil.d(TAG, "onAdVideoProgress");
        getEventListener().ifPresent(listener -> listener.onAdVideoProgress(mNativeAdView, progress));
    }

    public void onAdVideoEndEvent() {
        LogcatUtil.d(TAG, "onAdVideoEndEvent");
        getEventListener().ifPresent(listener -> listener.onAdVideoEnd(mNativeAdView));
    }

    /**
     * Starts the alternating display once, only when a cycle ad and a positive interval have been
     * set.
     */
    private void checkCycleAd() {
        if (mCycleTimer == null && mCycleNativeAd != null && mCycleNativeTime > 0) {
            mCycleTimer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    // A skipped tick changes no state, so the next tick tries again once the
                    // activity is alive and the view is visible.
                    if (showActivityRef != null && showActivityRef.get() != null && nativeAdViewVisibility) {
                        // TimerTask runs on the timer's background thread, so view changes are
                        // posted to the UI thread.
                        DeviceUtil.postUI(() -> {
                            if (isShowOriginalView) {
                                // Without a ViewGroup parent there is nowhere to place the cycle
                                // view; returning before the flag flips keeps the next tick on
                                // this branch.
                                if (mNativeAdView == null || !(mNativeAdView.getParent() instanceof ViewGroup)) {
                                    return;
                                }
                                isShowOriginalView = false;
                                parentViewGroup = ((ViewGroup) mNativeAdView.getParent());
                                if (cycleNativeAdView == null) {
                                    // Sends the cycle ad's events into this ad's own event
                                    // methods, so the app sees them as events of the original
                                    // container.
                                    mCycleNativeAd.setNativeEventListener(new NativeEventListener() {
                                        @Override
                                        public void onAdImpressed(NativeAdView view) {
                                        }

                                        @Override
                                        public void onAdClicked(NativeAdView view) {
                                            // A click on the cycle view is reported as this ad's
                                            // click, then the cycle view is removed, the original
                                            // is shown and cycling stops.
                                            onAdClickedEvent();
                                            if (parentViewGroup != null && cycleNativeAdView != null) {
                                                parentViewGroup.removeView(cycleNativeAdView);
                                                mNativeAdView.setVisibility(View.VISIBLE);
                                                stopCycle();
                                            }
                                        }

                                        @Override
                                        public void onAdClose(NativeAdView view) {
                                            parentViewGroup.removeAllViews();
                                            // Close clears the parent and runs this ad's close
                                            // handling, which also stops both timers.
                                            onAdCloseEvent();
                                        }

                                        @Override
                                        public void onAdFailed(NativeAdView view, YdError error) {
                                            onAdFailedEvent(error);
                                        }

                                        @Override
                                        public void onAdVideoStart(NativeAdView view) {
                                            onAdVideoStartEvent();
                                        }

                                        @Override
                                        public void onAdVideoProgress(NativeAdView view, long videoProgress) {
                                        }

                                        @Override
                                        public void onAdVideoEnd(NativeAdView view) {
                                            onAdVideoEndEvent();
                                        }
                                    });
                                    NativePrepareInfo info = new NativePrepareInfo();
                                    // If no view is built, the flag is already false, so the next
                                    // tick takes the else branch and returns; building is retried
                                    // on the tick after that.
                                    cycleNativeAdView = CycleNativeAdUtil.getCycleView(showActivityRef.get(), mCycleNativeAd, requestParams, info);
                                    if (cycleNativeAdView != null) {
                                        parentViewGroup.addView(cycleNativeAdView);
                                        // The cycle view fades in and the original container is
                                        // hidden.
                                        cycleAnimal(cycleNativeAdView, mNativeAdView);
                                        info.setActivity(showActivityRef.get());
                                        // Prepared only after the view is attached and the
                                        // activity is set on the info.
                                        mCycleNativeAd.prepare(info);
                                    }
                                } else {
                                    cycleAnimal(cycleNativeAdView, mNativeAdView);
                                }
                            } else {
                                // With a 5 s interval: the cycle view appears at 5 s, the original
                                // at 10 s, the cycle view again at 15 s, and so on.
                                isShowOriginalView = true;
                                if (cycleNativeAdView == null) {
                                    return;
                                }
                                cycleAnimal(mNativeAdView, cycleNativeAdView);
                            }
                        });
                    }
                }
            };
            // Delay and period are both the interval; 5 gives 5000 ms.
            mCycleTimer.schedule(task, mCycleNativeTime * 1000L, mCycleNativeTime * 1000L);
        }
    }

    /**
     * Watches the container's window state, then starts the timers; any exception is printed so
     * that impression forwarding still goes on.
     */
    private void checkDataUpdate() {
        try {
            if (mNativeAdView != null) {
                mNativeAdView.setOnViewWindowChangedListener(new VisibilityLayout.OnViewWindowChangedListener() {
                    @Override
                    public void onDetachedFromWindow() {
                        // After a detach the timers are back to null, so the next impression can
                        // start them again.
                        stopRefresh();
                        stopCycle();
                    }

                    @Override
                    public void onViewWindowVisibility(boolean visible) {
                        nativeAdViewVisibility = visible;
                    }
                });
            }
            checkRefreshAd();
            checkCycleAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 自刷新功能
     */
    private void checkRefreshAd() {
        // Refresh runs only for express ads that still allow it, and only when no refresh timer
        // exists.
        if (mTimer == null && isNativeExpress() && mCanRefresh) {
            if (mAdInfoMapper == null || mAdInfoMapper.getSource() == null) {
                return;
            }
            AdSource source = mAdInfoMapper.getSource();
            // Needs refresh flag 1 and a positive time; refresh 1 with refresh_time 30 reloads
            // every 30 s, and any other flag turns refresh off.
            if (source.refresh != 1 || source.refresh_time <= 0) {
                return;
            }
            mTimer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    if (showActivityRef != null && showActivityRef.get() != null && nativeAdViewVisibility) {
                        // Reloads with the same request params; a failed load is ignored and the
                        // next tick tries again.
                        YdSDK.loadMixNative(showActivityRef.get(), requestParams, new NativeLoadListener() {
                            @Override
                            public void onAdFailed(YdError error) {
                            }

                            @Override
                            public void onNativeAdLoaded(NativeAd ad) {
                                // Only express results are used; anything else is dropped and the
                                // current content stays.
                                if (ad == null || !ad.isNativeExpress()) {
                                    return;
                                }
                                if (refreshNativeAD != null) {
                                    refreshNativeAD.destroy();
                                }
                                refreshNativeAD = ad;
                                // Because checkRefreshAd needs mCanRefresh, the new ad's own
                                // impressions cannot start a second refresh chain.
                                ad.setCanRefresh(false);
                                // forward the refreshed ad's events as events of this ad's container
                                ad.setNativeEventListener(new NativeEventListener() {
                                    @Override
                                    public void onAdImpressed(NativeAdView view) {
                                        getEventListener().ifPresent(listener -> listener.onAdImpressed(mNativeAdView));
                                    }

                                    @Override
                                    public void onAdClicked(NativeAdView view) {
                                        getEventListener().ifPresent(listener -> listener.onAdClicked(mNativeAdView));
                                    }

                                    @Override
                                    public void onAdClose(NativeAdView view) {
                                        getEventListener().ifPresent(listener -> listener.onAdClose(mNativeAdView));
                                    }

                                    // Failures of the refreshed ad are not passed to the app.
                                    @Override
                                    public void onAdFailed(NativeAdView view, YdError error) {
                                    }

                                    @Override
                                    public void onAdVideoStart(NativeAdView view) {
                                        getEventListener().ifPresent(listener -> listener.onAdVideoStart(mNativeAdView));
                                    }

                                    @Override
                                    public void onAdVideoProgress(NativeAdView view, long videoProgress) {
                                        getEventListener().ifPresent(listener -> listener.onAdVideoProgress(mNativeAdView, videoProgress));
                                    }

                                    @Override
                                    public void onAdVideoEnd(NativeAdView view) {
                                        getEventListener().ifPresent(listener -> listener.onAdVideoEnd(mNativeAdView));
                                    }
                                });
                                // If the new ad gives a media view, it replaces all content of the
                                // existing container and fills it.
                                if (ad.getAdMaterial() != null && ad.getAdMaterial().getAdMediaView() != null) {
                                    View adMediaView = ad.getAdMaterial().getAdMediaView();
                                    if (adMediaView != null && mNativeAdView != null) {
                                        mNativeAdView.removeAllViews();
                                        mNativeAdView.addView(adMediaView, ViewHelper.getMatchParent());
                                    }
                                }
                                // The new ad renders into the same container with no self-render
                                // view, then is prepared with the current activity.
                                ad.renderAdContainer(mNativeAdView, null);
                                NativePrepareInfo info = new NativePrepareInfo();
                                info.setActivity(showActivityRef.get());
                                ad.prepare(info);
                            }
                        });
                    }
                }
            };
            // Delay and period both come from refresh_time; 30 gives 30000 ms.
            mTimer.schedule(task, source.refresh_time * 1000L, source.refresh_time * 1000L);
        }
    }

    /**
     * 渲染广告标签容器
     *
     * @param container  信息流广告根容器
     * @param selfRender 自渲染视图
     */
    @Override
    public void renderAdContainer(NativeAdView container, View selfRender) {
        // Must run before prepare and bindContainer, which both need the container.
        mNativeAdView = container;
        selfRenderView = selfRender;
    }

    /**
     * Used after the one-argument constructor to attach the platform ad and run init.
     */
    public void bindNativeAd(@NonNull T ad) {
        mNativeAd = ad;
        init(ad);
    }

    @Override
    public int getECPM() {
        // Read from the mapper on each call; 0 when no mapper is set.
        return Optional.ofNullable(mEcpmMapper)
                .map(EcpmMapper::getECPM)
                .orElse(0);
    }

    @Override
    public void setCycleNativeAd(List<NativeAd> ad, int time) {
        // A null or empty list or a time of 0 or less leaves the current cycle settings as they
        // are; only the first ad is used.
        if (ad == null || ad.isEmpty() || time <= 0) {
            return;
        }
        mCycleNativeAd = ad.get(0);
        mCycleNativeTime = time;
    }

    @Override
    public void setNativeEventListener(NativeEventListener eventListener) {
        this.mEventListener = eventListener;
    }

    @Override
    public void setNativeAdParams(AdParams params) {
        requestParams = params;
    }

    @Override
    public void setCanRefresh(boolean refresh) {
        mCanRefresh = refresh;
    }

    @Override
    public void biddingResultUpload(boolean isWin, int winEcpm, int loseTag) {
        LogcatUtil.d(TAG,"biddingResultUpload");
        try {
            // Passed on only when the subclass implements BiddingResult, with 0 as the last
            // argument; any exception is logged, not thrown.
            if (this instanceof BiddingResult) {
                ((BiddingResult) this).biddingResult(isWin, winEcpm, loseTag, 0);
            }
        } catch (Exception e) {
            LogcatUtil.d(TAG,"biddingResultUploadError:" + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * Hides one view and fades the other in from transparent over 600 ms with deceleration; does
     * nothing if either view is null.
     */
    private void cycleAnimal(View show, View hide) {
        if (show == null || hide == null) {
            return;
        }
        hide.setVisibility(View.GONE);
        show.setVisibility(View.VISIBLE);
        Animation alpha = new AlphaAnimation(0.0f, 1.0f);
        alpha.setDuration(600);
        alpha.setInterpolator(new DecelerateInterpolator());
        show.startAnimation(alpha);
    }

    /**
     * Each of these helpers inflates a fresh layout with this ad's context on every call.
     */
    public View getInterstitalShakesView() {
        return ViewHelper.inflate(getContext(), R.layout.yd_saas_view_shake_interstital);
    }

    public View getSpreadShakesView() {
        return ViewHelper.inflate(getContext(), R.layout.yd_saas_view_shake_spread);
    }

    public View getTemplateShakesView() {
        return ViewHelper.inflate(getContext(), R.layout.yd_saas_view_shake_template);
    }

    public View getAreaShakesView() {
        // Inflates the area-shake layout and loads its background into iv_bg from a fixed image
        // address.
        View adView = ViewHelper.inflate(getContext(), R.layout.yd_saas_view_area_shake_spread);
        String url = "https://creative.example/imgs/944e91c4ed73a3267d43f9b9eee5bea.png";
        ImageView iv = adView.findViewById(R.id.iv_bg);
        ImageLoader.loadImage(url, iv);
        return adView;
    }

    public View getTipsView(int type) {
        TextView tv = new TextView(getContext());
        // Sizes in dp: 280x80 by default, 300x90 for type 1, 320x100 for type 2; any other type
        // gets the default.
        int width = DeviceUtil.dip2px(280);
        int height = DeviceUtil.dip2px(80);
        if (type == 1) {
            width = DeviceUtil.dip2px(300);
            height = DeviceUtil.dip2px(90);
        } else if (type == 2) {
            width = DeviceUtil.dip2px(320);
            height = DeviceUtil.dip2px(100);
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
        // FrameLayout params put the tip at the bottom centre, 30 dp above the bottom edge.
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        lp.bottomMargin = DeviceUtil.dip2px(30);
        tv.setTextSize(16);
        tv.setLayoutParams(lp);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundResource(R.drawable.yd_saas_shake_bg_template);
        tv.setText("点击跳转详情页面或第三方应用>");
        tv.setTextColor(Color.parseColor("#ffffff"));
        return tv;
    }


    /**
     * Needs a ShakeView with id yd_shake_view inside adView; if there is none, nothing is
     * registered.
     */
    public void listenShakeView(View adView, boolean physical, ActionView.Type type, int sensitivity, ShakeView.ShakeListener listener) {
        if (adView == null) {
            return;
        }
        ShakeView sv = adView.findViewById(R.id.yd_shake_view);
        if (sv == null) {
            return;
        }
        sv.setCallback(physical);
        sv.setShakeListener(sensitivity, (direct, acceleration, sensorEvent) -> {
            if (listener != null) {
                listener.onShake(direct, acceleration, sensorEvent);
            }
            // After each shake is passed on, adView is removed from its parent for every type
            // except Spread.
            if (type != ActionView.Type.Spread) {
                ViewHelper.removeParent(adView);
            }
        });
    }


    public View getShakeTipsView() {
        return ViewHelper.inflate(getContext(), R.layout.yd_saas_view_native_shake);
    }

    public View getSpreadInlineView() {
        return ViewHelper.inflate(getContext(), R.layout.yd_saas_view_incline_spread);
    }

    /**
     * Same pattern as listenShakeView, for a tilt view with id yd_incline_view.
     */
    public void listenInclineView(View adView, boolean physical, ActionView.Type type, int sensitivity, InclineView.InclineListener listener) {
        if (adView == null) {
            return;
        }
        InclineView iv = adView.findViewById(R.id.yd_incline_view);
        if (iv == null) {
            return;
        }
        iv.setCallback(physical);
        iv.setInclineListener(sensitivity, (angleX, angleY, angleZ) -> {
            if (listener != null) {
                listener.onIncline(angleX, angleY, angleZ);
            }
            // Non-Spread styles remove the whole tilt view after the first tilt is passed on.
            if (type != ActionView.Type.Spread) {
                ViewHelper.removeParent(adView);
            }
        });
    }

    /**
     * Scale type and listener are set before createView builds the content.
     */
    public View getSpreadSlidingView(int type, int surface, FingerSlidingView.SlidingListener listener) {
        FingerSlidingView fsv = new FingerSlidingView(getContext());
        fsv.setScale_type(type);
        fsv.setSlidingListener(surface, listener);
        fsv.createView();
        return fsv;
    }

    /**
     * 滑动并扭转视图
     *
     * @param type 样式类型
     */
    public View getSpreadSlidingTwistingView(int type, boolean isTwist, int surface,
                                             FingerSlidingAndTwistingView.SlidingListener listener) {
        FingerSlidingAndTwistingView fsv = new FingerSlidingAndTwistingView(getContext());
        fsv.setScale_type(type);
        fsv.setSlidingListener(surface, listener);
        fsv.createView(isTwist);
        return fsv;
    }

    /**
     * Self-render view given to renderAdContainer; may be null.
     */
    public View getSelfRenderView() {
        return selfRenderView;
    }

    /**
     * Puts the self-render view inside container and container inside the ad container; needs
     * renderAdContainer with a non-null self-render view.
     */
    public void bindContainer(ViewGroup container) {
        if (mNativeAdView == null) {
            onAdFailedEvent(YdError.create(20405, "NativeAdView is null"));
            return;
        }
        mNativeAdView.removeAllViews();
        // The params are read before addView, because addView with match-parent params replaces
        // them on the view.
        ViewGroup.LayoutParams mParams = selfRenderView.getLayoutParams();
        container.addView(selfRenderView, ViewHelper.getMatchParent());
        mNativeAdView.addView(container, mParams);
    }

    public NativeAdView getNativeAdView() {
        return mNativeAdView;
    }

    @Override
    public AdInfo getAdInfo() {
        // Null when no mapper is set.
        return Optional.ofNullable(mAdInfoMapper)
                .map(AdInfoMapper::getAdInfo)
                .orElse(null);
    }

    public void setWinAdInfoMapper(WinAdInfoMapper mWinAdInfoMapper) {
        this.mWinAdInfoMapper = mWinAdInfoMapper;
    }

    public WinAdInfo getWinAdInfo() {
        return Optional.ofNullable(mWinAdInfoMapper)
                .map(WinAdInfoMapper::getAdInfo)
                .orElse(null);
    }

    @Override
    public void prepare(NativePrepareInfo prepareInfo) {
        // Each prepare starts again with the original container shown.
        isShowOriginalView = true;
        if (mNativeAdView == null) {
            onAdFailedEvent(YdError.create(20405, "Please execute the renderAdContainer() method first."));
            return;
        }
        if (prepareInfo == null || prepareInfo.getActivity() == null) {
            onAdFailedEvent(YdError.create(20404, "prepareInfo or activity is null Please setActivity."));
            return;
        }
        // Only a weak reference is kept; timer ticks check it before using the activity.
        showActivityRef = new WeakReference<>(prepareInfo.getActivity());
        getReportEventListener().ifPresent(ReportEventListener::reportRequestShow);
        // render runs only when a platform ad is bound; otherwise prepare just reports the show
        // request.
        getNativeAdOpt().ifPresent(ad -> render(ad, prepareInfo));
    }

    public abstract void render(T ad, NativePrepareInfo prepareInfo);

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDetachedVideo() {

    }

    @Override
    public void destroy() {
        // Child ads from refresh and cycling are destroyed along with this one.
        if (refreshNativeAD != null){
            refreshNativeAD.destroy();
        }
        if (mCycleNativeAd != null){
            mCycleNativeAd.destroy();
        }
        LogcatUtil.d(TAG, "destroy");
        stopRefresh();
        stopCycle();
        // With no listener left, later callbacks reach only the report listener.
        mEventListener = null;
    }

    @Override
    public void release() {
        // Hands release to the listener set by the manager; does nothing when none is set.
        if (onNativeReleaseListener != null){
            onNativeReleaseListener.release();
        }
    }

    @NonNull
    public Context getContext() {
        return mContext;
    }

    public void setReportEventListener(ReportEventListener mListener) {
        mReportEventListener = mListener;
    }

    private Optional<NativeEventListener> getEventListener() {
        return Optional.ofNullable(mEventListener);
    }

    private Optional<ReportEventListener> getReportEventListener() {
        return Optional.ofNullable(mReportEventListener);
    }

    @Nullable
    public T getNativeAd() {
        return mNativeAd;
    }

    @Override
    public NativeMaterial getAdMaterial() {
        // Built once through createNativeMaterial and cached; stays null while no ad is bound, and
        // building is tried again on the next call.
        return (mNativeMaterial = Optional.ofNullable(mNativeMaterial)
                .orElseGet(() -> getNativeAdOpt().map(this::createNativeMaterial).orElse(null)));   //NOSONAR
    }

    public abstract NativeMaterial createNativeMaterial(@NonNull T ad);

    public Optional<T> getNativeAdOpt() {
        return Optional.ofNullable(mNativeAd);
    }

    /**
     * Cancels and clears the timer so checkCycleAd can schedule a new one later.
     */
    private void stopCycle() {
        if (mCycleTimer != null) {
            mCycleTimer.cancel();
            mCycleTimer = null;
        }
    }

    /**
     * Same as stopCycle, for the refresh timer checked in checkRefreshAd.
     */
    private void stopRefresh() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public NativeAd getCycleNativeAd() {
        return null;
    }

    public void setEcpmMapper(EcpmMapper mEcpmMapper) {
        this.mEcpmMapper = mEcpmMapper;
    }

    public void setAdInfoMapper(AdInfoMapper mAdInfoMapper) {
        this.mAdInfoMapper = mAdInfoMapper;
    }

    @Override
    public void setOnNativeReleaseListener(MixNativeManager.OnNativeReleaseListener listener){
        this.onNativeReleaseListener = listener;
    }

    /**
     * Lets a subclass supply the ECPM on demand instead of storing it here.
     */
    public interface EcpmMapper {
        int getECPM();
    }

    /**
     * Gives the ad info and the source whose refresh settings control checkRefreshAd.
     */
    public interface AdInfoMapper {
        AdInfo getAdInfo();

        AdSource getSource();
    }

    public interface WinAdInfoMapper {
        WinAdInfo getAdInfo();
    }
}
