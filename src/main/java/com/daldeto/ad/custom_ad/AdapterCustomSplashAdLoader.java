/*
 * Shows a full-screen splash ad from an inflated layout and ends it on countdown, skip, deep link
 * or H5 return. readyAdView builds the views, sizes the root, places the skip area in a corner and
 * wires clicks by the ad's isKeen flag; it must run before renderView, which uses those views.
 * renderView either preloads the image and reports ready or failure, or starts a main-thread
 * countdown, loads the image, attaches the root to the SDK container and clears the container's
 * siblings. The countdown, adSkip and deeplinkSuccess call adClose directly, and skipAd does so
 * through a listener when the H5 page closes; runAdClose stops the countdown.
 */
package com.daldeto.ad.custom_ad;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daldeto.ad.R;
import com.daldeto.ad.ZFAdSdk;
import com.daldeto.ad.ad.adapter.AdapterCustomAdLoader;
import com.daldeto.ad.ad.bean.AdSize;
import com.daldeto.ad.ad.bean.BasicBwtAdInfoIpl;
import com.daldeto.ad.ad.bean.ZFAdInfo;
import com.daldeto.ad.ad.impl.ZFSplashAd;
import com.daldeto.ad.ad.listener.ZFSplashAdListener;
import com.daldeto.ad.exception.ZFAdError;
import com.daldeto.ad.h5.AdSdkH5Helper;
import com.daldeto.ad.image.ImageLoaderCallback;
import com.daldeto.ad.util.ALog;
import com.daldeto.ad.util.DisplayUtil;

public class AdapterCustomSplashAdLoader extends AdapterCustomAdLoader<ZFAdInfo, ZFSplashAdListener, ZFSplashAd> {
    private ImageView mImgView;//广告图片大的显示区域
    private RelativeLayout mRootView;//主界面
    private View mLayoutSkip;//跳过布局部分区域，主要是跳过按钮和底部区域
    private TextView mTvCloseTime;//倒计时
    private FrameLayout mLayoutClick;//点击区域布局

    /**
     * Seconds shown in the countdown; renderView replaces it with the ad's skip time divided by
     * 1000, so 5000 ms gives 5.
     */
    private long mTemTime = 5;//倒计时（秒），默认5s后关闭闪屏广告
    private int margin = DisplayUtil.dp2px(10);//跳过按钮的边距，使用默认值10dp

    private FrameLayout flShake;
    private ImageView ivShake;

    /*实现回调监听，关闭闪屏广告的回调*/
    private AdCloseListener mCloseListener;

    public interface AdCloseListener {
        /*闪屏广告关闭*/
        void onAdClose();
    }

    /**
     * Each message 1 shows the current value, reports it through onAdTick, decrements it and
     * schedules the next tick one second later; once the value drops below zero the ad closes.
     * Starting at 3, it shows (3), (2), (1), (0) and closes on the fifth message, about four
     * seconds after start. Exceptions are swallowed, so a failing tick stops the countdown
     * silently.
     */
    private Handler mCloseHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (msg.what == 1) {//handler循环操作，倒计时
                    if (mTemTime < 0) {//倒计时结束
                        adClose();
                        return;
                    }
                    mTvCloseTime.setText("(" + mTemTime + ")");
                    onAdTick(mTemTime);
                    mTemTime--;
                    mCloseHandler.sendEmptyMessageDelayed(1, 1 * 1000);
                }
            } catch (Throwable th) {
            }
        }
    };

    /**
     * Drops pending ticks and nulls the field, so a second call does nothing and no further tick
     * can close the ad.
     */
    private void stopCountdown() {
        if (mCloseHandler != null) {
            mCloseHandler.removeCallbacksAndMessages(null);
            mCloseHandler = null;
        }
    }

    /*加载显示闪屏广告图片*/
    private void loadImg() {
        // The container is made visible before the image loads so the loaded image can be seen.
        if (mAd.getContainer().getVisibility() != View.VISIBLE) {
            mAd.getContainer().setVisibility(View.VISIBLE);
        }

        //加载显示闪屏广告图片
        mImageLoader.loadImage(mAdObject.getImgUrl(), mImgView, new ImageLoaderCallback() {
            @Override
            public void onSuccess() {
                ALog.d(TAG, "load img success");
                // Exposure is reported only after the image has actually loaded into the view, not
                // when loading starts.
                onAdExposeListener();//广告曝光回调
            }

            @Override
            public void onError() {
                ALog.d(TAG, "load img onError");
                // A load failure at show time is reported as error 302, the same code used for a
                // failed preload.
                onAdFailedListener(new ZFAdError(302, "loadImage error"));
            }
        });
    }

    //渲染自定义的广告view
    private void renderAd() {
        // Adds the ad root, makes ancestors visible up to the activity content view, then removes
        // every other child of the container's parent so the splash covers that parent alone.
        RelativeLayout container = mAd.getContainer();
        if (container != null) {
            container.addView(mRootView);
            setParentVisible(container);
            ViewGroup parent = (ViewGroup) container.getParent();
            if (parent != null) {
                //倒序遍历，删除时不会跳过后面的子view
                for (int i = parent.getChildCount() - 1; i >= 0; i--) {
                    // Children are removed from the last index down, so removing one does not
                    // shift the indexes still to be checked.
                    if (parent.getChildAt(i) != container) {
                        parent.removeViewAt(i);
                    }
                }
                if (container.getVisibility() != View.VISIBLE) {//SDK层设置广告View显示
                    container.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Walks up from the given view's parent and makes each ancestor visible, stopping at a missing
     * parent or at android.R.id.content. Any exception, such as a parent that is not a ViewGroup,
     * ends the walk silently.
     */
    private void setParentVisible(ViewGroup parent) {
        try {
            ViewGroup parentGroup = (ViewGroup) parent.getParent();
            if (parentGroup == null || parentGroup.getId() == android.R.id.content) {
                return;
            }
            if (parentGroup.getVisibility() != View.VISIBLE) {//SDK层设置广告View显示
                parentGroup.setVisibility(View.VISIBLE);
            }
            setParentVisible(parentGroup);
        } catch (Throwable th) {

        }
    }

    //设置广告的尺寸
    private void setAdSize() {
        // -1 is MATCH_PARENT, used when no size is set or when either side is not positive; 1080 x
        // 0 becomes full width and height of the parent.
        int width = -1;
        int height = -1;
        if (mAd != null && mAd.getAdSize() != null) {
            AdSize adSize = mAd.getAdSize();
            width = adSize.getWidthPixels();
            height = adSize.getHeightPixel();
            if (width <= 0 || height <= 0) {
                width = height = -1;
                ALog.e(TAG, "set adsize fail ,width or height not 0");
            }
        }
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
        mRootView.setLayoutParams(params);
    }

    //设置广告的点击区域
    /*
    isKeen = true 大图区域可以点击
    isKeen = false 只有点击布局可以点击*/
    @SuppressLint("ClickableViewAccessibility")
    private void setAdClick() {
        // With isKeen, the image reports a click and the skip area reports a click and then skips;
        // otherwise only the separate click area reports clicks and the skip area only skips.
        if (mAdObject.isKeen()) {//可点击状态
            mImgView.setOnClickListener(v -> {//点击大图区域
                adClick();
            });
            mLayoutSkip.setOnClickListener(v -> {//点击“跳过”区域
                adClick();
                adSkip();//点击广告之后关闭广告
            });
        } else {//大图不可点击状态
            mLayoutClick.setOnClickListener(v -> {
                adClick();
            });

            mLayoutSkip.setOnClickListener(v -> {
                adSkip();//直接点击跳过，关闭广告
            });
        }
    }

    /**
     * Must run before setAdClick: a custom skip view from the ad replaces mLayoutSkip, so later
     * positioning and click listeners apply to it while the built-in skip layout stays hidden.
     */
    private void setSkipViewMargin() {//设置“跳过”按钮的边距
        mLayoutSkip.setVisibility(View.VISIBLE);
        if (mAd.getSkipView() != null) {
            mLayoutSkip.setVisibility(View.GONE);
            mLayoutSkip = mAd.getSkipView();
            mRootView.addView(mLayoutSkip);
        }

        ZFSplashAd.SkipGravity gravity = mAd.getSkipGravity();
        // A top-skip request overrides the chosen gravity and always puts the skip view at the top
        // right.
        if (mAd.isSkipViewTop()) {
            gravity = ZFSplashAd.SkipGravity.RIGHT_TOP;
        }

        if (gravity == ZFSplashAd.SkipGravity.LEFT_TOP) {//在左上角
            skipTopConfig(false);
        } else if (gravity == ZFSplashAd.SkipGravity.LEFT_BOTTOM) {//在左侧底部
            skipBottomConfig(false);
        } else if (gravity == ZFSplashAd.SkipGravity.RIGHT_TOP) {//在右上角
            skipTopConfig(true);
        } else {//在右下角
            skipBottomConfig(true);
        }
    }

    /**
     * Each opposite rule is cleared with value 0 before the new one is set, so a view moved
     * between corners never keeps both TOP and BOTTOM or both LEFT and RIGHT.
     */
    private void skipBottomConfig(boolean right) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLayoutSkip.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);//跳过图片放在底部
        if (right) {//跳过图片放到右侧
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {//跳过图片放到左侧
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        params.rightMargin = params.bottomMargin = margin;
    }

    /**
     * In immersive mode the top margin adds the status bar height so the skip view sits below it;
     * a 30 px margin and a 72 px status bar give a topMargin of 102 px.
     */
    private void skipTopConfig(boolean right) {
        int top = margin;
        int statusHeight = DisplayUtil.getStatusBarHeight(ZFAdSdk.getInstance().getContext());//状态栏高度
        if (mAd.isImmersive()) {//沉浸式为真
            top += statusHeight;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLayoutSkip.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);  //跳过图片放在顶部
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        if (right) {//跳过图片放到右侧
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {//跳过图片放到左侧
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        params.topMargin = top;
        params.rightMargin = margin;
    }

    private void onAdTick(long timAll) {
        if (mAd != null) {
            if (mAd.getAdListener() != null) {
                mAd.getAdListener().onAdTick(timAll);
            }
        }
    }

    //控制层实现加载图片
    private void preLoadImg(String imgUrl) {
        // A missing image view or an empty URL fails at once with error 10, without any network
        // request.
        if (mImgView == null || TextUtils.isEmpty(imgUrl)) {
            onAdFailedListener(new ZFAdError(10, "iv is null or imgUrl is empty" + imgUrl));
            return;
        }
        mImageLoader.preLoadImage(imgUrl, new ImageLoaderCallback() {
            @Override
            public void onSuccess() {
                // Ready is reported only after the image is cached by the preload, so a later show
                // can display it at once.
                onAdReadyListener();//广告准备完毕
            }

            @Override
            public void onError() {
                onAdFailedListener(new ZFAdError(302, "preLoadImage error"));
            }
        });
    }

    /*设置点击区域高度和圆角背景*/
    private void setClickRect() {
        // Posted so it runs after layout, when the root's measured height is known.
        mRootView.post(() -> {
            int mainHeight = mRootView.getMeasuredHeight();//主布局高度
            ((RelativeLayout.LayoutParams) mLayoutClick.getLayoutParams()).height = (int) (mainHeight * 0.1f);
            int height = ((RelativeLayout.LayoutParams) mLayoutClick.getLayoutParams()).height;
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(height * 0.25f);
            drawable.setColor(Color.parseColor("#33000000"));
            mLayoutClick.setBackground(drawable);
        });
    }


    //设置更新广告logo
    private void updateIcon() {
        // Returns silently if loader state is missing; the icon is requested only when the ad has
        // a non-empty icon URL.
        if (mAdObject == null || mImageLoader == null || mAd == null) {
            return;
        }
        ImageView ivIcon = mRootView.findViewById(R.id.iv_ad_icon);
        if (!TextUtils.isEmpty(mAdObject.getIconUrl())) {
            mImageLoader.loadIcon(mAdObject.getIconUrl(), ivIcon);
        }
    }

    /*跳过广告*/
    public void adSkip() {
        // Skip observers are notified before the close, so they still see the ad as open.
        if (hasAdListener()) {
            mAd.getAdListener().onAdSkip(getAdInfo());
        }
        adClose();
    }

    @Override
    public void runAdClose() {
        // Also releases the H5 splash listener and stops the countdown so no tick fires after the
        // ad is closed.
        super.runAdClose();
        AdSdkH5Helper.releaseSplashAdListener();
        stopCountdown();
    }

    @Override
    public ZFAdInfo createAdInfo() {
        return new BasicBwtAdInfoIpl(mPosInfo, this);
    }

    @Override
    public void onAdReceiveListener() {
        super.onAdReceiveListener();
        // The shake hint is shown only when the ad's acceleration is positive, as an animated GIF
        // loaded with Glide.
        if (mAdObject != null && mAdObject.getAcceleration() > 0) {
            flShake.setVisibility(View.VISIBLE);
            //Glide加载显示图片
            Glide.with(ivShake).asGif().load(R.drawable.bwt_icon_splash_shake).into(ivShake);
        }
    }

    @Override
    public void readyAdView() {
        super.readyAdView();
        //1.从布局文件读取ad view
        mRootView = (RelativeLayout) View.inflate(getContext(), R.layout.layout_splash_custom, null);
        mImgView = mRootView.findViewById(R.id.iv);//获取广告图片大的显示区域控件
        mLayoutSkip = mRootView.findViewById(R.id.layout_skip);//获取跳过区域
        mTvCloseTime = mRootView.findViewById(R.id.tv_close_time);//跳过倒计时秒
        mLayoutClick = mRootView.findViewById(R.id.layout_click);

        flShake = mRootView.findViewById(R.id.flShake);
        ivShake = mRootView.findViewById(R.id.ivShake);

        //2.设置ad的size
        setAdSize();//设置广告的尺寸

        //3.设置跳过图片的边距
        setSkipViewMargin();

        //4.设置广告的点击区域
        setAdClick();
    }

    @Override
    public void renderView() {
        super.renderView();
        try {
            // When the ad is to be shown, the countdown starts before the image loads and the view
            // is attached; otherwise only the image is preloaded. Any exception skips the
            // remaining steps silently.
            if (isShowAd()) {
                //显示广告
                mTemTime = mAd.getSkipTime() / 1000;//倒计时时长
                mCloseHandler.sendEmptyMessage(1);//倒计时
                loadImg();//加载显示图片
                //展示广告
                renderAd();
                //适配设置view的点击区域
                setClickRect();
                //更新广告的logo
                updateIcon();
            } else {//预加载图片
                preLoadImg(mAdObject.getImgUrl());
            }
        } catch (Throwable th) {
        }
    }

    //网页页面处理逻辑
    @Override
    public void skipAd() {
        // Acts only when the ad has a jump URL. The close listener is created once and reused; the
        // countdown is stopped first so the splash does not close while the H5 page is open, and
        // the listener closes it when the page reports it is done.
        if (mAdObject != null && !TextUtils.isEmpty(getJumpUrl())) {//跳转h5
            if (mCloseListener == null) {
                mCloseListener = new AdCloseListener() {
                    @Override
                    public void onAdClose() {
                        adClose();//闪屏广告关闭
                    }
                };
            }
            if (mCloseHandler != null) {
                mCloseHandler.removeCallbacksAndMessages(null);
                mCloseHandler = null;
            }
            //跳转SdkH5页面逻辑
            AdSdkH5Helper.skipSplashH5Callback(getContext(), mAdObject, mCloseListener);
        }
    }

    @Override
    public void deeplinkSuccess() {
        // A successful deep link leaves the app, so the splash is closed right away.
        super.deeplinkSuccess();
        adClose();
    }
}
