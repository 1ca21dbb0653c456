package com.daldeto.ad.custom_ad;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.daldeto.ad.R;
import com.daldeto.ad.ad.adapter.AdapterCustomAdLoader;
import com.daldeto.ad.ad.bean.BasicBwtAdInfoIpl;
import com.daldeto.ad.ad.bean.ZFInterstitialAdInfo;
import com.daldeto.ad.ad.impl.ZFInterstitialAd;
import com.daldeto.ad.ad.listener.ZFInterstitialAdListener;
import com.daldeto.ad.exception.ZFAdError;
import com.daldeto.ad.image.ImageLoaderCallback;
import com.daldeto.ad.view.AdDialog;

/**
 * 插屏广告：图片预加载后 onAdReady，showInterstitial 时在弹窗中展示
 */
public class AdapterCustomInterstitialAdLoader extends AdapterCustomAdLoader<ZFInterstitialAdInfo, ZFInterstitialAdListener, ZFInterstitialAd> {

    @Override
    public ZFInterstitialAdInfo createAdInfo() {
        return new InterstitialAdInfo();
    }

    @Override
    public void renderView() {
        super.renderView();
        mImageLoader.preLoadImage(mAdObject.getImgUrl(), new ImageLoaderCallback() {
            @Override
            public void onSuccess() {
                onAdReadyListener();
            }

            @Override
            public void onError() {
                onAdFailedListener(new ZFAdError(302, "loadImage error"));
            }
        });
    }

    private void showDialog(Activity activity) {
        AdDialog dialog = new AdDialog(activity);
        View view = View.inflate(activity, R.layout.layout_channel_native_pop, null);
        mImageLoader.loadIcon(mAdObject.getIconUrl(), view.findViewById(R.id.iv_ad_icon));
        mImageLoader.loadImage(mAdObject.getImgUrl(), view.findViewById(R.id.channel_pic_iv), new ImageLoaderCallback() {
            @Override
            public void onSuccess() {
                onAdExposeListener();
            }

            @Override
            public void onError() {
                onAdFailedListener(new ZFAdError(302, "loadImage error"));
            }
        });
        view.findViewById(R.id.llPopClick).setOnClickListener(v -> adClick());
        ImageView closeIv = view.findViewById(R.id.layout_native_ad_pop_close_iv);
        setCloseViewIcon(closeIv);
        closeIv.setOnClickListener(v -> dialog.dismiss());
        if (mAd.getCloseTime() > 0) {
            closeIv.setVisibility(View.GONE);
            mAd.getCloseHandler().postDelayed(() -> closeIv.setVisibility(View.VISIBLE), mAd.getCloseTime());
        }
        dialog.setCancelable(mAd.isCancelable());
        dialog.setCanceledOnTouchOutside(mAd.isOutsideCancel());
        dialog.setOnDismissListener(d -> adClose());
        dialog.setContentView(view);
        dialog.show();
    }

    private class InterstitialAdInfo extends BasicBwtAdInfoIpl implements ZFInterstitialAdInfo {
        private boolean mHasShown;

        InterstitialAdInfo() {
            super(mPosInfo, AdapterCustomInterstitialAdLoader.this);
        }

        @Override
        public void showInterstitial(Activity activity) {
            if (mHasShown || isReleased()) {
                return;
            }
            mHasShown = true;
            showDialog(activity);
        }

        @Override
        public boolean hasShown() {
            return mHasShown;
        }

        /** 释放后的广告视为过期 */
        @Override
        public boolean hasExpired() {
            return isReleased();
        }
    }
}
