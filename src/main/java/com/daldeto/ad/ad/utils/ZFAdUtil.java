/*
 * Static helpers that place ad views into host containers and show interstitial and pop-style
 * native ads. The container show methods clear the container, attach the ad view full width with
 * layout params matching the container type, and make the container visible, returning false when
 * the container, ad or view is unusable. Pop ads go through showZFNativeAdConvenient, which builds
 * a NativeAdPopHelper from options held in static fields; callers set those options with the
 * setters first, and the countdown, cancelable and outside-cancel options are reset after each
 * show. Each helper is registered in a weak map keyed by its ad so closeNativeAd can reach it
 * later, and setAsyncNativeAdInfo parks one ad and listener until showAsyncNativeAdConvenient
 * shows and clears them.
 */
package com.daldeto.ad.ad.utils;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.daldeto.ad.AdTouchBinder;
import com.daldeto.ad.ad.bean.ZFInterstitialAdInfo;
import com.daldeto.ad.ad.bean.ZFNativeAdInfo;
import com.daldeto.ad.ad.listener.ZFNativeAdListener;
import com.daldeto.ad.util.ALog;
import com.daldeto.ad.util.DisplayUtil;
import com.daldeto.ad.view.INativeAdFlow;
import com.daldeto.ad.view.INativeAdPop;
import com.daldeto.ad.view.NativeAdPopHelper;
import com.daldeto.ad.view.RootTouchViewGroup;
import com.daldeto.ad.view.SlideLRLayout;

import java.util.WeakHashMap;

public class ZFAdUtil {

    /**
     * Listener parked by setAsyncNativeAdInfo; showAsyncNativeAdConvenient uses it at most once
     * and sets it back to null.
     */
    private static ZFNativeAdListener mAsyncBwtNativeAdListener;
    /**
     * Ad parked alongside the listener above; it is skipped if it has been released by the time
     * showAsyncNativeAdConvenient runs.
     */
    private static INativeAdPop mAsyncNativeAdInfo;
    /**
     * Pop auto-close delay in milliseconds set by setCountdown; set back to 0 after every
     * four-argument showZFNativeAdConvenient call.
     */
    private static long sCloseTime;
    /**
     * Defaults to true and is set back to true after every pop show, so false applies to a single
     * show.
     */
    private static boolean mCancelable = true;
    /**
     * Dim amount for later pops, kept within 0..1 by setDimAmount and not reset after showing.
     */
    private static float mAmount;
    /**
     * Vertical offset handed to each NativeAdPopHelper constructor; it persists across shows.
     */
    private static int mTopY;
    /**
     * One-shot option: cleared to false after each pop show.
     */
    private static boolean mIsOutsideCancel;
    /**
     * Persists across shows until set again.
     */
    private static boolean mIsViewBottomCloseView;

    /*
    注意：
    尽量保留弱引用！必须有强引用时，加特殊痕迹
     */
    private static WeakHashMap<INativeAdPop, NativeAdPopHelper> mNativeAdPopHelperMap = new WeakHashMap<>();

    /**
     * 添加广告view到广告容器中
     *
     * @param adContainer 广告容器
     * @param adViewGroup 广告view
     */
    public static void addAdViewToAdContainer(ViewGroup adContainer, View adViewGroup) {

        // 广告容器必须存在
        if (adContainer == null) {
            return;
        }

        // 广告view必须存在
        if (adViewGroup == null) {
            return;
        }

        // Existing children are removed so the container holds only this ad.
        if (adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }

        // Params are built for the container's own type so the centering rule takes effect; the
        // view keeps its wrap-content size.
        if (adContainer instanceof FrameLayout) {
            ViewGroup.LayoutParams adViewParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) adViewParams;
            layoutParams.gravity = Gravity.CENTER;
            adContainer.addView(adViewGroup, layoutParams);

        } else if (adContainer instanceof RelativeLayout) {
            ViewGroup.LayoutParams adViewParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                    , RelativeLayout.LayoutParams.WRAP_CONTENT);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) adViewParams;
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            adContainer.addView(adViewGroup, layoutParams);

        } else if (adContainer instanceof LinearLayout) {
            ViewGroup.LayoutParams adViewParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) adViewParams;
            layoutParams.gravity = Gravity.CENTER;
            adContainer.addView(adViewGroup, layoutParams);

        } else {
            // Other ViewGroup types get default params and no centering.
            adContainer.addView(adViewGroup);
        }

    }

    /**
     * 功能描述：同一条广告不能重复曝光
     *
     * @param adInfo adInfo
     */
    public static boolean checkInterstitialAd(ZFInterstitialAdInfo adInfo) {

        // Rejects null, and any ad that reports it was already shown or has expired.
        if (adInfo == null) {
            // empty
            return false;
        }

        if (adInfo.hasShown()
                || adInfo.hasExpired()) {
            // expired or hasShown
            return false;
        }

        return true;
    }

    /**
     * 关闭自渲染广告
     *
     * @param info 广告类型
     */
    public static void closeNativeAd(ZFNativeAdInfo info) {
        try {
            // When no helper is registered for info, the null result throws inside the try and is
            // only printed.
            getsNativeAdPopHelper(info).closeAd();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static NativeAdPopHelper getsNativeAdPopHelper(ZFNativeAdInfo info) {
        // Lookup by the ad object itself; it finds a helper only for an ad previously passed to
        // showZFNativeAdConvenient whose entry the weak map still holds.
        return mNativeAdPopHelperMap.get(info);
    }

    public static void removeNativeAdPopHelper(INativeAdPop nativeAdPop) {
        try {
            // Removing an absent key does nothing; any error is swallowed.
            mNativeAdPopHelperMap.remove(nativeAdPop);
        } catch (Throwable t) {
        }
    }


    /**
     * 把自渲染广告绑定到广告容器上
     *
     * @param adContainer  自渲染广告显示的容器
     * @param nativeAdInfo 自渲染广告
     */
    public static void renderTradPlusNaiveAd(ViewGroup adContainer,
                                             ZFNativeAdInfo nativeAdInfo) {
        try {
            // Errors from render, including a null nativeAdInfo, are printed and not rethrown.
            nativeAdInfo.render(adContainer);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }


    public static void setAsyncNativeAdInfo(INativeAdPop asyncNativeAdInfo, ZFNativeAdListener bwtNativeAdListener) {
        // Replaces any previously parked pair without showing it.
        ZFAdUtil.mAsyncNativeAdInfo = asyncNativeAdInfo;
        ZFAdUtil.mAsyncBwtNativeAdListener = bwtNativeAdListener;
    }

    public static void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        // Applies to the next pop only; reset to false after it.
        ZFAdUtil.mIsOutsideCancel = canceledOnTouchOutside;
    }

    public static void setCancelable(boolean cancelable) {
        ZFAdUtil.mCancelable = cancelable;
    }

    public static void setIsViewBottomCloseView(boolean isViewBottomCloseView) {
        ZFAdUtil.mIsViewBottomCloseView = isViewBottomCloseView;
    }

    /**
     * The argument is ignored; the close delay comes only from setCountdown.
     */
    public static void setCloseTime(long closeTime) {
    }

    public static void setCountdown(int countdown) {
        // Seconds to milliseconds: 5 becomes 5000, while 0 or a negative value gives 0. The
        // product is computed in int before widening to long, so counts above 2147483 overflow.
        if (countdown <= 0) {
            sCloseTime = 0;
        } else {
            sCloseTime = countdown * 1000;
        }
    }

    public static void setDimAmount(float amount) {
        // Out-of-range values such as 1.5 or -0.1 are ignored and the previous amount is kept.
        if (amount >= 0 && amount <= 1) {
            mAmount = amount;
        }
    }

    public static void setTopY(int topY) {
        // Kept for all later pops and read when each helper is constructed.
        mTopY = topY;
    }

    /**
     * 便捷显示悬浮广告或者插屏广告
     */
    public static void showAsyncNativeAdConvenient(Activity activity) {

        try {
            // Shown only while the parked ad is unreleased and a listener is parked; the call goes
            // through the three-argument overload, so the helper is created with isAsync false.
            if (mAsyncNativeAdInfo != null
                    && !mAsyncNativeAdInfo.isReleased()
                    && mAsyncBwtNativeAdListener != null) {
                showZFNativeAdConvenient(activity, mAsyncNativeAdInfo, mAsyncBwtNativeAdListener);
            }

            // Both are cleared whether or not the ad was shown, so a parked ad is offered to one
            // activity at most.
            mAsyncNativeAdInfo = null;
            mAsyncBwtNativeAdListener = null;
        } catch (Throwable t) {
        }

    }

    /**
     * 显示插屏广告
     *
     * @param activity activity
     * @param adInfo   插屏广告
     * @return 是否成功
     */
    public static boolean showInterstitialAd(Activity activity, ZFInterstitialAdInfo adInfo) {


        // A missing or finishing activity fails before the ad is checked, so the ad stays
        // available for a later call.
        if (activity == null || activity.isFinishing()) {
            return false;
        }

        if (!checkInterstitialAd(adInfo)) {
            return false;
        }

        adInfo.showInterstitial(activity);
        return true;
    }

    /**
     * 便捷显示自渲染模版广告（Banner）
     *
     * @param adContainer  广告VIEW对象容器
     * @param nativeAdInfo 自渲染广告
     */
    public static boolean showTradPlusNaiveAd(ViewGroup adContainer,
                                              ZFNativeAdInfo nativeAdInfo) {

        // The container is checked outside the try; everything after runs inside it, and any
        // exception yields false.
        if (adContainer == null) {
            return false;
        }

        try {

            // A released ad yields false.
            if (nativeAdInfo == null || nativeAdInfo.isReleased()) {
                return false;
            }

            // Unlike showZFNaiveAd, this method only attaches the express view and never calls
            // render.
            View nativeAdView = nativeAdInfo.getNativeExpressAdView(adContainer);

            // A view already attached to another parent is refused rather than moved, since
            // addView would throw for it.
            if (nativeAdView == null
                    || nativeAdView.getParent() != null) {
                return false;
            }

            // The "nativeAd" tag marks the view; nothing in this method reads it.
            nativeAdView.setTag("nativeAd");
            // Previous ads are cleared so the container holds only this one.
            if (adContainer.getChildCount() > 0) {
                adContainer.removeAllViews();
            }

            // 全宽
            if (adContainer instanceof FrameLayout) {
                // Full width, wrap height, centred; the same sizing is built for RelativeLayout
                // and LinearLayout with their own param classes.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                adContainer.addView(nativeAdView, params);
            } else if (adContainer instanceof RelativeLayout) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                adContainer.addView(nativeAdView, params);
            } else if (adContainer instanceof LinearLayout) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                adContainer.addView(nativeAdView, params);
            } else {
                adContainer.addView(nativeAdView);
            }

            // Forced visible, so a container hidden before the ad arrived shows once it is filled.
            if (adContainer.getVisibility() != View.VISIBLE) {
                adContainer.setVisibility(View.VISIBLE);
            }

            return true;

        } catch (Throwable t) {
        }

        return false;
    }


    /**
     * 显示自渲染模版广告（Banner）
     *
     * @param adContainer  广告VIEW对象容器
     * @param nativeAdInfo 自渲染广告
     */
    public static boolean showZFNaiveAd(ViewGroup adContainer, ZFNativeAdInfo nativeAdInfo) {

        // Same checks and container sizing as showTradPlusNaiveAd, but the view is wrapped in a
        // RootTouchViewGroup and render is called afterwards.
        if (adContainer == null) {
            return false;
        }

        try {

            if (nativeAdInfo == null || nativeAdInfo.isReleased()) {
                return false;
            }

            View nativeAdView = nativeAdInfo.getNativeExpressAdView(adContainer);

            if (nativeAdView == null
                    || nativeAdView.getParent() != null) {
                return false;
            }

            nativeAdView.setTag("nativeAd");
            if (adContainer.getChildCount() > 0) {
                adContainer.removeAllViews();
            }

            // The wrapper sits between container and ad view, with the ad view full width and wrap
            // height inside it.
            RootTouchViewGroup rootGroup = new RootTouchViewGroup(adContainer.getContext());
            ViewGroup.LayoutParams childParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The wrapper is bound under the ad's platform position id before the ad view is added
            // to it.
            AdTouchBinder.bind(nativeAdInfo.getPlatformPosId(), rootGroup);
            rootGroup.addView(nativeAdView, childParams);

            // 全宽
            if (adContainer instanceof FrameLayout) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                adContainer.addView(rootGroup, params);
            } else if (adContainer instanceof RelativeLayout) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                adContainer.addView(rootGroup, params);
            } else if (adContainer instanceof LinearLayout) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                adContainer.addView(rootGroup, params);
            } else {
                adContainer.addView(rootGroup);
            }

            // render runs after the wrapper is attached to the container; if it throws, the method
            // returns false.
            nativeAdInfo.render(adContainer);

            if (adContainer.getVisibility() != View.VISIBLE) {
                adContainer.setVisibility(View.VISIBLE);
            }

            return true;

        } catch (Throwable t) {
        }

        // Any exception, including one from render after views were added, returns false and
        // leaves those views in the container.
        return false;
    }

    /**
     * Shows the flow ad inside a SlideLRLayout; when the layout reports it is hidden, the flow is
     * released and the listener gets onAdClose. Unlike the other show methods there is no try, so
     * exceptions reach the caller.
     */
    public static boolean showZFNaiveAdSlideClose(ViewGroup adContainer, String navigationBarColor, INativeAdFlow flow, ZFNativeAdListener adListener) {

        if (adContainer == null) {
            return false;
        }

        // A released flow is refused.
        if (flow == null || flow.isReleased()) {
            return false;
        }

        View nativeAdView = flow.getNativeExpressAdView(adContainer);
        // A view already attached elsewhere is refused.
        if (nativeAdView == null || nativeAdView.getParent() != null) {
            return false;
        }

        if (adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }
        // Created after the container is cleared, so the logged start count is 0.
        SlideLRLayout slideLRLayout = new SlideLRLayout(adContainer.getContext());
        ALog.d("AdUtil", "adContainer start ChildCount=" + adContainer.getChildCount());
        // The hidden callback runs later, after a slide: release happens first, then onAdClose.
        slideLRLayout.setStampCallback(new SlideLRLayout.StampCallback() {
            @Override
            public void onHidden() {
                ALog.d("AdUtil", "adContainer end ChildCount=" + adContainer.getChildCount());
                flow.release();

                try {
                    if (adListener != null) {
                        // The cast needs flow to also be a ZFNativeAdInfo; a ClassCastException or
                        // listener error is swallowed after release has already run.
                        adListener.onAdClose((ZFNativeAdInfo) flow);
                    }
                } catch (Throwable t) {
                }

            }
        });

        // Params for the wrapper inside the slide layout, filling it in both directions.
        FrameLayout.LayoutParams slideParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        slideParams.gravity = Gravity.CENTER;

        // ======= 把原始的广告View加入直接容器viewGroup >>>>>>>>>>>>
        if (nativeAdView.getParent() != null) {
            ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
        }
        // add custom ad click logic implement
        RootTouchViewGroup rootGroup = new RootTouchViewGroup(adContainer.getContext());
        // The touch wrapper is bound under the flow's platform position id.
        AdTouchBinder.bind(flow.getPlatformPosId(), rootGroup);
        ViewGroup.LayoutParams childParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 20dp of bottom padding inside the ad view; DisplayUtil converts it to pixels.
        nativeAdView.setPadding(0, 0, 0, DisplayUtil.dp2px(20));
        rootGroup.addView(nativeAdView, childParams);


        slideLRLayout.addView(rootGroup, slideParams);

        // Only values starting with # are applied to the ad view background; a malformed one such
        // as #12 makes Color.parseColor throw out of this method.
        if (!TextUtils.isEmpty(navigationBarColor) && navigationBarColor.startsWith("#")) {
            nativeAdView.setBackgroundColor(Color.parseColor(navigationBarColor));
        }

        // ======= 把滑动布局加入实际容器 >>>>>>>>>>>>
        // 全宽
        if (adContainer instanceof FrameLayout) {
            // Unlike the banner methods, the slide layout fills the container in both directions.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            adContainer.addView(slideLRLayout, params);
        } else if (adContainer instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            adContainer.addView(slideLRLayout, params);
        } else if (adContainer instanceof LinearLayout) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            adContainer.addView(slideLRLayout, params);
        } else {
            adContainer.addView(slideLRLayout);
        }

        // render gets the container after the slide layout is attached.
        flow.render(adContainer);

        if (adContainer.getVisibility() != View.VISIBLE) {
            adContainer.setVisibility(View.VISIBLE);
        }

        return true;
    }

    /**
     * Logs the helper map size and shows the pop with isAsync false.
     */
    public static void showZFNativeAdConvenient(Activity activity,
                                                INativeAdPop mNativeAdPop, ZFNativeAdListener bwtNativeAdListener) {

        ALog.d("size", "showNativeAdConvenient " + mNativeAdPopHelperMap.size());

        showZFNativeAdConvenient(activity, mNativeAdPop, false, bwtNativeAdListener);

    }

    public static void showZFNativeAdConvenient(Fragment fragment,
                                                INativeAdPop mNativeAdPop, ZFNativeAdListener bwtNativeAdListener) {
        // A null fragment or detached fragment returns early, so the one-shot countdown,
        // cancelable and outside-cancel options stay set for the next show.
        if (fragment == null) {
            return;
        }
        if (fragment.getActivity() == null) {
            return;
        }
        // Goes through the Activity overload, which shows with isAsync false.
        showZFNativeAdConvenient(fragment.getActivity(), mNativeAdPop, bwtNativeAdListener);
    }

    public static void showZFNativeAdConvenient(
            Activity activity,
            INativeAdPop mNativeAdPop,
            boolean isAsync,
            ZFNativeAdListener bwtNativeAdListener) {

        ALog.d("size", "showNativeAdConvenient " + mNativeAdPopHelperMap.size());

        // Only a live activity gets a helper; otherwise nothing is shown, but the one-shot options
        // below are still reset.
        if (activity != null
                && !activity.isFinishing()
                && !activity.isDestroyed()) {
            // A new helper is built for each call, using the current top offset.
            NativeAdPopHelper lhNativeAdPopHelper = new NativeAdPopHelper(activity, mTopY, isAsync);
            // Registered under the ad so closeNativeAd and removeNativeAdPopHelper can reach it;
            // weak keys let the entry go once the ad is no longer referenced, and a second show of
            // the same ad replaces the earlier helper.
            mNativeAdPopHelperMap.put(mNativeAdPop, lhNativeAdPopHelper);
            lhNativeAdPopHelper.setNativeAdListener(bwtNativeAdListener);
            // Static options are copied into the helper before showNativeAd, so they must be set
            // before this call.
            lhNativeAdPopHelper.setCloseTime(sCloseTime);
            lhNativeAdPopHelper.setCancelable(mCancelable);
            lhNativeAdPopHelper.setIsViewBottomCloseView(mIsViewBottomCloseView);
            lhNativeAdPopHelper.setDimAmount(mAmount);
            lhNativeAdPopHelper.setCanceledOnTouchOutside(mIsOutsideCancel);
            lhNativeAdPopHelper.showNativeAd(mNativeAdPop);
        }

        // Only these three are reset; dim amount, top offset and bottom close view carry over to
        // later pops.
        mIsOutsideCancel = false; // 清除
        mCancelable = true; // 清除
        sCloseTime = 0;
    }

    /**
     * 显示插屏广告
     *
     * @param fragment fragment
     * @param adInfo   插屏广告
     * @return 是否成功
     */
    public static boolean showInterstitialAd(Fragment fragment, ZFInterstitialAdInfo adInfo) {

        if (fragment == null) {
            return false;
        }

        // Here the ad is checked before the activity, the reverse of the Activity overload.
        if (!checkInterstitialAd(adInfo)) {
            return false;
        }

        // A fragment not attached to an activity yields null, and the method returns false.
        Activity activity = fragment.getActivity();
        if (activity == null
                || activity.isFinishing()) {
            return false;
        }

        adInfo.showInterstitial(activity);
        return true;
    }

}
