/*
 * Shows one click-guide overlay inside an ad's RelativeLayout after a set delay, then removes it
 * and reports how long it was shown. start() schedules showRunnable on the TaskScheduler. The
 * first run builds a BaseG2CV2View chosen by displayType, sizes and places it by displayType,
 * guideStyle and orientation, adds it to the container and sets the companion guideView's
 * visibility; later runs only resume its animation. pauseGuide() cancels a pending run, keeps the
 * unspent part of the delay and pauses the animation, so start() and pauseGuide() may alternate.
 * destroy() reports the show, cancels any pending run and tears the view down. The started flag,
 * delay, showTime and currentView are the state these calls share.
 */
package com.anythink.basead.ui.guidetoclickv2;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.anythink.basead.tracking.TrackingHelper;
import com.anythink.basead.ui.clickguide.ClickGuideContainer.ClickGuideOptions;
import com.anythink.core.common.task.TaskScheduler;
import com.anythink.core.common.entity.AdSlotConfig;
import com.anythink.core.common.entity.OfferInfo;
import com.anythink.core.common.stats.StatsReporter;
import com.anythink.core.common.utils.DensityUtils;
import com.anythink.core.common.utils.ViewUtils;

public final class GuideClickViewManager {

    /**
     * Carries the values the manager copies once in its constructor; answer and orientation are
     * private and are read only through the static getters below.
     */
    public static final class GuideConfig {
        public int adFormat;
        public int displayType;
        public long timeout;
        public long delay;
        private String answer;
        private int orientation;

        public GuideConfig(int adFormat, int displayType, long timeout, long delay, String answer, int orientation) {
            this.adFormat = adFormat;
            this.displayType = displayType;
            this.timeout = timeout;
            this.delay = delay;
            this.answer = answer;
            this.orientation = orientation;
        }

        public static String getAnswer(GuideConfig guideConfig) {
            return guideConfig.answer;
        }

        public static int getOrientation(GuideConfig guideConfig) {
            return guideConfig.orientation;
        }
    }

    private int adFormat;
    Context context;
    RelativeLayout container;
    private OfferInfo offer;
    private AdSlotConfig placement;
    private BaseG2CV2View.GuideViewListener viewListener;
    private int guideStyle;
    private ClickGuideOptions clickListener;
    /**
     * Optional companion view passed in by the caller. Its visibility is switched by displayType
     * and on destroy, and whether it is null changes the gesture and finger view modes.
     */
    View guideView;

    private int displayType;
    /**
     * The constructor always overwrites these initial values with the ones from GuideConfig.
     */
    private long timeout = 5000;
    private long delay = 0; // 单位：毫秒
    private String answer = "";
    private int orientation = 1;

    /**
     * startTime uses the elapsedRealtime clock and serves only the delay arithmetic in pauseGuide.
     * showTime is wall-clock time, set when the view is first built, and stays 0 until then, which
     * destroy uses to decide whether to report.
     */
    private long startTime;
    /**
     * True between start() and the next pauseGuide(); it keeps showRunnable from being scheduled
     * twice.
     */
    private boolean started = false;
    private long showTime;
    private long showDuration;

    public GuideClickViewManager(Context context, OfferInfo offer, AdSlotConfig placement, int guideStyle,
                                 GuideConfig guideConfig, RelativeLayout container, View guideView,
                                 final ClickGuideOptions clickListener, BaseG2CV2View.GuideViewListener viewListener) {
        this.context = context;
        this.offer = offer;
        this.placement = placement;
        this.container = container;
        this.guideView = guideView;
        this.guideStyle = guideStyle;
        this.clickListener = clickListener;
        this.viewListener = viewListener;

        this.displayType = guideConfig.displayType;
        this.timeout = guideConfig.timeout;
        this.delay = guideConfig.delay;
        this.answer = GuideConfig.getAnswer(guideConfig);
        this.orientation = GuideConfig.getOrientation(guideConfig);
        this.adFormat = guideConfig.adFormat;

        // Each run either builds and attaches the guide view once or, when it already exists after
        // a pause, just resumes its animation.
        showRunnable = new Runnable() {
            @Override
            public void run() {
                if (currentView == null) {
                    // createGuideView returns null for an unknown displayType; in that case
                    // nothing is attached and later runs do nothing.
                    currentView = buildGuideView(GuideClickViewManager.this, getDisplayType(GuideClickViewManager.this));
                    if (currentView != null) {
                        // Wall-clock start of the show; destroy subtracts it from the current time
                        // to get the reported duration.
                        showTime = System.currentTimeMillis();
                        currentView.init(getTimeout(GuideClickViewManager.this), guideStyle,
                                getOrientation(GuideClickViewManager.this),
                                getClickListener(GuideClickViewManager.this),
                                getViewListener(GuideClickViewManager.this));
                        if (container != null) {
                            container.addView(getCurrentView(GuideClickViewManager.this));
                        }
                        // Runs after addView so the guideView for types 3, 4 and 6 becomes visible
                        // together with the new guide; other types hide it.
                        applyGuideVisibility(GuideClickViewManager.this, getDisplayType(GuideClickViewManager.this));
                    }
                }
                if (currentView != null) {
                    currentView.resumeAnimPlay();
                }
            }
        };
    }

    Runnable showRunnable;

    private BaseG2CV2View currentView;

    /**
     * Calling start() again while started does nothing; after pauseGuide() it schedules the run
     * again with only the remaining delay.
     */
    public void start() {
        if (!started) {
            started = true;
            // Reset on every start, so the next pause subtracts only the time since this start
            // from the already reduced delay.
            startTime = SystemClock.elapsedRealtime();
            TaskScheduler.getInstance().scheduleDelayed(showRunnable, delay);
        }
    }

    public void pauseGuide() {
        if (started) {
            started = false;
            if (delay > 0) { // 更新delay参数
                // Example: delay 3000 ms, paused 1200 ms after start leaves 1800 ms; paused 4000
                // ms after start clamps to 0, so the next start shows the guide at once.
                delay = Math.max(delay - (SystemClock.elapsedRealtime() - startTime), 0);
            }
            // Cancelling keeps a still-pending show from firing while paused; a view already shown
            // is only paused.
            TaskScheduler.getInstance().cancel(showRunnable);
            if (currentView != null) {
                currentView.pauseAnimPlay();
            }
        }
    }

    public void destroy() {
        // The duration is reported only when showTime is positive, that is when showRunnable has
        // built a view; otherwise nothing is sent.
        showDuration = System.currentTimeMillis() - showTime;
        if (showTime > 0) {
            StatsReporter.reportGuideShow(placement, offer, TrackingHelper.createTrackingInfo(offer, placement),
                    adFormat,
                    displayType,
                    showTime,
                    showDuration);
        }
        // Cancelled after reporting so a show still waiting for its delay can no longer attach a
        // view after destroy.
        TaskScheduler.getInstance().cancel(showRunnable);
        if (currentView != null) {
            currentView.release();
            ViewUtils.removeFromParent(currentView);
        }
        // The companion view is hidden whatever the displayType.
        if (guideView != null) {
            guideView.setVisibility(View.GONE);
        }
    }

    /**
     * Types 3, 4 and 6 show the companion guideView; every other type, including unknown ones,
     * hides it.
     */
    private void setGuideVisibility(int guideType) {
        switch (guideType) {
            case 3:
            case 4:
            case 6:
                if (guideView != null) {
                    guideView.setVisibility(View.VISIBLE);
                }
                break;

            default:
                if (guideView != null) {
                    guideView.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Maps displayType 1 to 7 to a concrete guide view and prepares it before it is attached; any
     * other value yields null.
     */
    private BaseG2CV2View createGuideView(int guideType) {
        BaseG2CV2View baseG2CV2View = null;

        switch (guideType) {
            case 1:
                GestureG2CV2View gestureG2CV2View = new GestureG2CV2View(context);
                baseG2CV2View = gestureG2CV2View;
                baseG2CV2View.setLayoutParams(createLayoutParams(guideType));
                // Vertical-landscape mode is on exactly when there is no companion guideView.
                gestureG2CV2View.setVerticalLandscape(guideView == null);
                break;

            case 2:
                PicVerifyG2CV2View picVerifyG2CV2View = new PicVerifyG2CV2View(context);
                baseG2CV2View = picVerifyG2CV2View;
                picVerifyG2CV2View.loadImage(offer.getImageUrl());
                baseG2CV2View.setLayoutParams(createLayoutParams(guideType));
                break;

            case 3:
                QuestionDialogG2CV2View questionDialogG2CV2View = new QuestionDialogG2CV2View(context);
                baseG2CV2View = questionDialogG2CV2View;
                baseG2CV2View.setLayoutParams(createLayoutParams(guideType));
                // Falls back from the offer's question text to its backup text and then to an
                // empty string, paired with the configured answer.
                questionDialogG2CV2View.setQuestionAnswer(
                        !TextUtils.isEmpty(offer.getQuestionText()) ? offer.getQuestionText() :
                                !TextUtils.isEmpty(offer.getBackupQuestionText()) ? offer.getBackupQuestionText() :
                                        "", answer);
                break;

            case 4:
                HintTextG2CV2View hintTextG2CV2View = new HintTextG2CV2View(context);
                baseG2CV2View = hintTextG2CV2View;
                baseG2CV2View.setLayoutParams(createLayoutParams(guideType));
                break;

            case 5:
                JumpConfirmG2CV2View jumpConfirmG2CV2View = new JumpConfirmG2CV2View(context);
                baseG2CV2View = jumpConfirmG2CV2View;
                baseG2CV2View.setLayoutParams(createLayoutParams(guideType));
                break;

            case 6:
                FingerG2CV2View fingerG2CV2View = new FingerG2CV2View(context);
                baseG2CV2View = fingerG2CV2View;
                // Mode by guideStyle: 2 keeps 502, or 503 without a guideView; 3 gives 507; 5 and
                // 6 give 504; 4 gives 505; any other style gives 501.
                int realMode = 502;
                switch (guideStyle) {
                    case 2:
                        if (guideView == null) {
                            realMode = 503;
                        }
                        break;

                    case 3:
                        realMode = 507;
                        break;

                    case 5:
                    case 6:
                        realMode = 504;
                        break;

                    case 4:
                        // Posted so the container has been measured. Its shorter side is compared
                        // with 120 dp and, if smaller, the finger view is shrunk to it. Example at
                        // density 2: 120 dp is 240 px, and a 600 by 200 px container gives 200, so
                        // the view is sized to 200.
                        container.post(new Runnable() {
                            @Override
                            public void run() {
                                if (container != null) {
                                    int viewW = DensityUtils.dip2px(context, 120);
                                    int realScreenWidth = Math.min(
                                            container.getMeasuredWidth(),
                                            container.getMeasuredHeight());
                                    if (realScreenWidth < viewW) {
                                        fingerG2CV2View.setContainerWidthHeight(realScreenWidth);
                                    }
                                }
                            }
                        });
                        realMode = 505;
                        break;

                    default:
                        realMode = 501;
                        break;
                }
                fingerG2CV2View.setFingerViewMode(realMode);
                baseG2CV2View.setLayoutParams(createLayoutParams(guideType));
                break;

            case 7:
                FullOrientationG2CV2View fullOrientationG2CV2View = new FullOrientationG2CV2View(context);
                baseG2CV2View = fullOrientationG2CV2View;
                // Same style mapping as the finger view, except that style 2 always keeps 502 and
                // styles 4, 5 and 6 also fit the view to the container.
                int realFullMode = 502;
                switch (guideStyle) {
                    case 2:
                        break;

                    case 3:
                        realFullMode = 507;
                        break;

                    case 5:
                    case 6:
                        updateFullSize(fullOrientationG2CV2View);
                        realFullMode = 504;
                        break;

                    case 4:
                        updateFullSize(fullOrientationG2CV2View);
                        realFullMode = 505;
                        break;

                    default:
                        realFullMode = 501;
                        break;
                }
                fullOrientationG2CV2View.setViewMode(realFullMode);
                baseG2CV2View.setLayoutParams(createLayoutParams(guideType));
                break;

        }

        // Styles 5 and 6 hide the top mask here for every display type, even when no guide view
        // was created; hideLayoutRL itself leaves it shown for display types 6 and 7.
        if (guideStyle == 5 || guideStyle == 6) {
            hideLayoutRL();
        }

        return baseG2CV2View;
    }

    /**
     * Runs after layout like the finger case, shrinking the view to the container's shorter side
     * when that is under 120 dp; only in that case is the companion guideView also made visible.
     */
    private void updateFullSize(final FullOrientationG2CV2View fullOrientationG2CV2View) {
        container.post(new Runnable() {
            @Override
            public void run() {
                if (container != null) {
                    int viewW = DensityUtils.dip2px(context, 120);
                    int realScreenWidth = Math.min(
                            container.getMeasuredWidth(),
                            container.getMeasuredHeight());
                    if (realScreenWidth < viewW) {
                        fullOrientationG2CV2View.updateSize(realScreenWidth);
                        if (guideView != null) {
                            guideView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Sizes and places the guide inside the RelativeLayout: types 1, 2, 6 and 7 fill it, type 3 is
     * centred at its own size, and unknown types wrap their content.
     */
    private RelativeLayout.LayoutParams createLayoutParams(int guideType) {
        RelativeLayout.LayoutParams params;

        switch (guideType) {
            case 1:
                params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                break;

            case 2:
                params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                break;

            case 3:
                params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                break;

            case 4:
                params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Centred for guideStyle 2 or any orientation other than 1; otherwise pinned to
                // the bottom with 290 dp left free below it.
                if (guideStyle == 2
                        || orientation != 1) {
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                } else {
                    params.setMargins(0, 0, 0, DensityUtils.dip2px(container.getContext(), 290)); //下面留出来
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                }
                break;

            case 5:
                // guideStyle 2 gives a 48 dp tall bar spanning the width less 36 dp on each side,
                // centred; other styles use a fixed 300 by 48 dp bar.
                if (guideStyle == 2) {
                    params = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            DensityUtils.dip2px(container.getContext(), 48)
                    );
                    params.setMargins(DensityUtils.dip2px(container.getContext(), 36), 0,
                            DensityUtils.dip2px(container.getContext(), 36), 0);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                } else {
                    params = new RelativeLayout.LayoutParams(
                            DensityUtils.dip2px(container.getContext(), 300),
                            DensityUtils.dip2px(container.getContext(), 48)
                    );
                    // Orientation 2 puts the bar in the bottom-right corner, 24 dp from the right
                    // and 96 dp above the bottom; other orientations centre it horizontally 290 dp
                    // above the bottom.
                    if (orientation == 2) {
                        params.setMargins(0, 0, DensityUtils.dip2px(container.getContext(), 24),
                                DensityUtils.dip2px(container.getContext(), 96)); //下面留出来
                        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    } else {

                        params.setMargins(0, 0, 0, DensityUtils.dip2px(container.getContext(), 290)); //下面留出来
                        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    }

                }
                break;

            case 6:
                params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                break;

            case 7:
                params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                break;

            default:
                params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                break;

        }

        return params;
    }

    /**
     * Posted to the container, so it runs later on its message queue. It hides the view tagged
     * with BaseTopMaskContainer.G2C_TYPE unless displayType is 6 or 7, and does nothing if no such
     * view is found.
     */
    private void hideLayoutRL() {
        container.post(new Runnable() {
            @Override
            public void run() {
                if (displayType != 6 && displayType != 7) {
                    View otherView = container.findViewWithTag(BaseTopMaskContainer.G2C_TYPE);
                    if (otherView != null) {
                        otherView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Static accessors give outside code and the anonymous showRunnable access to private state;
     * the setters return the value they store.
     */
    public static long setShowTime(GuideClickViewManager manager, long showTime) {
        manager.showTime = showTime;
        return showTime;
    }

    public static int getDisplayType(GuideClickViewManager manager) {
        return manager.displayType;
    }

    public static long getTimeout(GuideClickViewManager manager) {
        return manager.timeout;
    }

    public static int getOrientation(GuideClickViewManager manager) {
        return manager.orientation;
    }

    public static ClickGuideOptions getClickListener(GuideClickViewManager manager) {
        return manager.clickListener;
    }

    public static BaseG2CV2View.GuideViewListener getViewListener(GuideClickViewManager manager) {
        return manager.viewListener;
    }

    public static BaseG2CV2View getCurrentView(GuideClickViewManager manager) {
        return manager.currentView;
    }

    public static BaseG2CV2View setCurrentView(GuideClickViewManager manager, BaseG2CV2View currentView) {
        manager.currentView = currentView;
        return currentView;
    }

    /**
     * Used by showRunnable with displayType as the guide type, so the same value also drives
     * guideView visibility and mask hiding.
     */
    public static BaseG2CV2View buildGuideView(GuideClickViewManager manager, int guideType) {
        return manager.createGuideView(guideType);
    }

    private static void applyGuideVisibility(GuideClickViewManager manager, int guideType) {
        manager.setGuideVisibility(guideType);
    }
}
