/*
 * Shows one native ad in an AdDialog tied to an activity and handles its closing. showNativeAd
 * inflates the pop layout, places the ad's view in it, then configures and shows the dialog. The
 * ad renders once the dialog is shown, and 300 ms later the close controls appear and the
 * countdown starts. Only direct and channel ads get the top close icon and the countdown. Other
 * platforms get back-press swallowing and are closed through noChannelPlatformsDismiss or
 * noChannelPlatformsAutoClose. onDismiss unregisters the helper from ZFAdUtil, stops both
 * handlers, releases the ad and reports the close. The configuration setters are read during and
 * after showNativeAd, so call them before it.
 */
package com.daldeto.ad.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldeto.ad.AdTouchBinder;
import com.daldeto.ad.R;
import com.daldeto.ad.ad.adapter.AdapterAdLoaderImp;
import com.daldeto.ad.ad.bean.AdPlatforms;
import com.daldeto.ad.ad.bean.ZFNativeAdInfo;
import com.daldeto.ad.ad.listener.ZFNativeAdListener;
import com.daldeto.ad.ad.utils.ZFAdUtil;
import com.daldeto.ad.util.ALog;

import java.lang.ref.WeakReference;

public class NativeAdPopHelper implements DialogInterface.OnDismissListener, View.OnClickListener,
        View.OnTouchListener {

    private String TAG = "NativeAdPopHelper--";

    private ZFNativeAdListener mBwtNativeAdListener;
    private AdDialog adDialog;
    /**
     * A weak reference, so the helper does not keep the activity alive. Every use checks it for
     * null.
     */
    private WeakReference<Context> contextRef;
    private boolean mKeen;
    /**
     * Set by noChannelPlatformsDismiss so that the next onDismiss only unregisters the helper and
     * leaves the ad, handlers and listener untouched.
     */
    private boolean isNoChannelPlatforms;
    /**
     * Passed to Dialog.setCancelable in initAdDialog.
     */
    private boolean mIsBackDismiss;
    /**
     * Stays false, because setCanceledOnTouchOutside stores nothing.
     */
    private boolean mIsOutsideCancel;
    private boolean mIsViewBottomCloseView;
    /**
     * Countdown length in milliseconds. A value of 0 or less hides the countdown strip and skips
     * auto-close.
     */
    private long mCloseTime;
    private TextView mTvCloseTime;
    /**
     * When true, the countdown pauses while the ad reports that its activity is not resumed.
     */
    private boolean isSetLifeCycle = true;
    private float mAmount;

    private INativeAdPop nativeAdInfo;

    /**
     * Guards autoClose so that repeated calls start only one countdown.
     */
    private boolean isRunAutoClose;

    private Handler handler;

    /**
     * Seconds left, shown in mTvCloseTime.
     */
    private long mTemTime;
    /**
     * Main-looper countdown. Message 1 shows the remaining seconds, closes at 0, and otherwise
     * decrements and reposts itself a second later. With a 5000 ms close time the text runs
     * 5,4,3,2,1,0 and the dialog closes on the sixth tick, about 5 s after the start. A paused
     * tick shows the same number again.
     */
    private Handler mCloseHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (msg.what == 1) {
                    mTvCloseTime.setText(String.valueOf(mTemTime));
                    if (mTemTime == 0) {
                        closeAd();
                    } else {
                        if (isSetLifeCycle) {
                            if (nativeAdInfo == null || nativeAdInfo.isActResume()) {
                                mTemTime--;
                            }
                        } else {
                            mTemTime--;
                        }
                        mCloseHandler.sendEmptyMessageDelayed(1, 1000);
                    }
                }
            } catch (Throwable e) {
            }
        }
    };

    /**
     * 关闭插屏
     */
    public void closeAd() {
        // Dismissing triggers onDismiss, which does the cleanup.
        try {
            if (adDialog != null)
                adDialog.dismiss();
        } catch (Throwable e) {
        }
    }

    /**
     * 外部点击是否取消弹窗，当前为空实现
     */
    public void setCanceledOnTouchOutside(boolean isOutsideCancel) {

    }

    public void isKeen(boolean isKeen) {
        mKeen = isKeen;
    }

    /**
     * Dialog 关闭回调
     */
    public void setNativeAdListener(ZFNativeAdListener BwtNativeAdListener) {
        this.mBwtNativeAdListener = BwtNativeAdListener;
    }

    public void setCancelable(boolean isCancelable) {
        mIsBackDismiss = isCancelable;
    }

    public void setIsViewBottomCloseView(boolean isViewBottomCloseView) {
        mIsViewBottomCloseView = isViewBottomCloseView;
    }

    public void setCloseTime(long closeTime) {
        mCloseTime = closeTime;
    }

    public void setDimAmount(float amount) {
        mAmount = amount;
    }

    private void autoClose() {
        ALog.d(TAG, "autoClose");
        if (isRunAutoClose) {
            return;
        }
        // mCloseHandler is null after a full onDismiss, so a dismissed helper cannot start the
        // countdown again.
        if (mCloseHandler != null && mCloseTime > 0) {
            isRunAutoClose = true;
            // Whole seconds, truncated: 3500 ms gives 3.
            mTemTime = mCloseTime / 1000;
            mCloseHandler.sendEmptyMessage(1);
        }
    }

    /**
     * Starts the countdown for platforms that setCloseView skips.
     */
    public void noChannelPlatformsAutoClose() {
        autoClose();
    }

    public void noChannelPlatformsDismiss() {
        try {
            if (adDialog != null) {
                isNoChannelPlatforms = true;
                adDialog.dismiss();
            }
        } catch (Throwable e) {
        }
    }

    public NativeAdPopHelper(Activity context) {
        this(context, -1);
    }

    public NativeAdPopHelper(Activity context, int topy, boolean isSetLifeCycle) {
        this(context, topy);
        this.isSetLifeCycle = isSetLifeCycle;
    }

    public NativeAdPopHelper(Activity context, int topy) {
        // With a null activity nothing is created, and showNativeAd returns at once because
        // contextRef is null.
        if (context != null) {
            contextRef = new WeakReference<>(context);
            View v = getDecorView();
            if (v != null) {
                adDialog = new AdDialog(context, topy);
                adDialog.setOnDismissListener(this);
                // Uses the constructing thread's looper and runs the delayed close-view setup.
                handler = new Handler();
            }
        }
    }

    public void showNativeAd(final INativeAdPop nativeAdInfo) {
        // Ignores a released ad and an activity that is gone.
        if (nativeAdInfo == null || contextRef == null || contextRef.get() == null || nativeAdInfo.isReleased()) {
            return;
        }
        this.nativeAdInfo = nativeAdInfo;
        // 1, 加载布局文件
        final ViewGroup contentView = (ViewGroup) LayoutInflater.from(contextRef.get()).inflate(R.layout
                .layout_native_ad_pop, null);
        if (contentView == null) {
            return;
        }
        View decorView = getDecorView();
        if (decorView == null) {
            return;
        }
        // 1.1 禁止穿透
        RootTouchViewGroup parentView = (RootTouchViewGroup) contentView.findViewById(R.id.rootTouchGroup);
        parentView.touchIntercept = true;
        AdTouchBinder.bind(nativeAdInfo.getPlatformPosId(), parentView);
        // 2, 读取广告View
        View adView = nativeAdInfo.getNativePopView();
        // An ad view that already has a parent has been shown before. It is rejected, because
        // adding it again would throw.
        if (adView == null || adView.getParent() != null) {
            ALog.e("信息流", "show 只能调用一次");
            return;
        }
        // 2.1 初始化关闭图标
        initContentView(contentView, adView);

        initAdDialog(contentView);

        // The close controls appear 300 ms after the dialog is shown, so at first no close icon or
        // countdown is visible.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setCloseView(contentView);
            }
        }, 300);
    }

    private void initAdDialog(final ViewGroup contentView) {
        try {
            // The cancel flag, content and back-press counter are all set before show.
            adDialog.setCancelable(mIsBackDismiss);
            adDialog.setCanceledOnTouchOutside(mIsOutsideCancel);
            adDialog.setContentView(contentView);
            adDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    renderAd(contentView);
                }
            });
            // Loads the back-press counter for third-party platforms only.
            if (isPlatformsOfNoChannel()) {
                adDialog.noChannelSetTouch();
            }
            adDialog.show();
            // The dim is applied after show. AdDialog ignores a negative amount and raises the
            // default 0 to 0.1.
            adDialog.setDimAmount(mAmount);
            String platform = nativeAdInfo.getPlatform();
            // Every platform gets full width and content height.
            if (platform.equals(AdPlatforms.gdt.name()) || platform.equals(AdPlatforms.csj.name())) {
                adDialog.setSize(-1, -2);
            } else {
                adDialog.setSize(-1, -2);
            }
        } catch (Throwable e) {
        }
    }

    private void renderAd(ViewGroup contentView) {
        try {
            // Called from onShow, so the ad renders into a layout that is attached to the shown
            // window.
            nativeAdInfo.render(contentView);
        } catch (Throwable e) {

        }
    }

    private void setCloseView(ViewGroup contentView) {
        try {
            // The countdown strip is shown only for a positive close time. initContentView hid it
            // first.
            int visibility = mCloseTime > 0 ? View.VISIBLE : View.GONE;
            contentView.findViewById(R.id.layout_auto_close).setVisibility(visibility);
            ImageView closeIvBottom = (ImageView) contentView.findViewById(R.id.layout_native_ad_pop_close_iv_bottom);
            if (mIsViewBottomCloseView) {
                closeIvBottom.setVisibility(View.VISIBLE);
            } else {
                closeIvBottom.setVisibility(View.GONE);
            }
            // For third-party platforms the countdown is not started and the top close icon stays
            // hidden.
            if (isPlatformsOfNoChannel()) {

            } else {
                // autoClose returns early if a countdown is already running.
                autoClose();
                contentView.findViewById(R.id.layout_native_ad_pop_close_iv).setVisibility(View.VISIBLE);
            }
        } catch (Throwable e) {

        }
    }


    private void initContentView(ViewGroup contentView, View adView) {
        try {
            LinearLayout layoutAutoClose = (LinearLayout) contentView.findViewById(R.id.layout_auto_close);
            ImageView closeIvBottom = (ImageView) contentView.findViewById(R.id.layout_native_ad_pop_close_iv_bottom);
            RelativeLayout layoutAd = (RelativeLayout) contentView.findViewById(R.id.layoutAd);
            mTvCloseTime = (TextView) contentView.findViewById(R.id.tv_close_time);
            if (mIsViewBottomCloseView) {
                closeIvBottom.setVisibility(View.VISIBLE);
            } else {
                closeIvBottom.setVisibility(View.GONE);
            }
            // The container is emptied so that the ad view is its only child.
            layoutAd.removeAllViews();
            layoutAd.addView(adView, 0);
            String base64 = AdapterAdLoaderImp.mCloseBitmap64;
            // The close icon bitmap is decoded from a Base64 string held by AdapterAdLoaderImp.
            // Both close icons share it.
            byte[] decodedString = Base64.decode(base64, Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            closeIvBottom.setImageBitmap(decodedByte);
            // The countdown strip and the top icon start hidden, and setCloseView reveals them
            // later.
            layoutAutoClose.setVisibility(View.GONE);
            closeIvBottom.setOnClickListener(this);
            // The top icon is looked up inside the ad view, so an ad layout without it has no top
            // close icon.
            ImageView closeIv = (ImageView) adView.findViewById(R.id.layout_native_ad_pop_close_iv);
            if (closeIv != null) {
                closeIv.setVisibility(View.GONE);
                closeIv.setImageBitmap(decodedByte);
                closeIv.setOnClickListener(this);
            }
        } catch (Throwable e) {

        }
    }

    private boolean isPlatformsOfNoChannel() {
        try {
            // Any platform other than zhike or channel counts as third-party. An exception, such
            // as from a null platform, also counts as third-party.
            String platform = nativeAdInfo.getPlatform();
            // 广告源平台不是直客或渠道
            if (!(platform.equals(AdPlatforms.zhike.name()) || platform.equals(AdPlatforms.channel.name()))) {
                return true;
            }
            return false;
        } catch (Throwable e) {
        }
        return true;
    }

    private View getDecorView() {
        try {
            if (contextRef != null && contextRef.get() != null) {
                Activity activity = (Activity) contextRef.get();
                return activity.getWindow().getDecorView();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        try {
            ALog.d(TAG, "onDismiss");
            // Unregisters first, so this runs even for a no-channel dismiss.
            ZFAdUtil.removeNativeAdPopHelper(nativeAdInfo);
            if (isNoChannelPlatforms) {
                isNoChannelPlatforms = false;
                return;
            }
            if (mCloseHandler != null) {
                mCloseHandler.removeCallbacksAndMessages(null);
                // Nulling the handler keeps autoClose from running again for this helper.
                mCloseHandler = null;
            }
            if (nativeAdInfo != null) {
                nativeAdInfo.release();
            }
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            if (mBwtNativeAdListener != null) {
                // The ad is cast to ZFNativeAdInfo for the callback.
                mBwtNativeAdListener.onAdClose((ZFNativeAdInfo) nativeAdInfo);
            }
        } catch (Throwable e) {

        }
    }

    @Override
    public void onClick(View v) {
        if (isCloseAdView(v)) {
            closeAd();
        }
    }

    /**
     * Matches either close icon by id. If reading the id throws, it returns true and the click
     * closes the ad.
     */
    private boolean isCloseAdView(View v) {
        try {
            if (v.getId() == R.id.layout_native_ad_pop_close_iv
                    || v.getId() == R.id.layout_native_ad_pop_close_iv_bottom) {
                return true;
            }
            return false;
        } catch (Throwable e) {

        }
        return true;
    }

    /**
     * On ACTION_DOWN over a close icon, the ad closes 200 ms later. Returning false lets normal
     * click handling still run.
     */
    @Override
    public boolean onTouch(final View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isCloseAdView(v)) {
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        closeAd();
                    }
                }, 200);
            }
        }
        return false;
    }

}
