package com.daldeto.ad.custom_ad;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daldeto.ad.ad.adapter.AdapterCustomAdLoader;
import com.daldeto.ad.ad.bean.BasicBwtAdInfoIpl;
import com.daldeto.ad.ad.bean.ZFAdInfo;
import com.daldeto.ad.ad.impl.ZFBannerAd;
import com.daldeto.ad.ad.listener.ZFBannerAdListener;
import com.daldeto.ad.exception.ZFAdError;
import com.daldeto.ad.image.ImageLoaderCallback;
import com.daldeto.ad.util.DisplayUtil;

/**
 * 横幅广告：图片铺满容器，可选关闭按钮
 */
public class AdapterCustomBannerAdLoader extends AdapterCustomAdLoader<ZFAdInfo, ZFBannerAdListener, ZFBannerAd> {

    @Override
    public ZFAdInfo createAdInfo() {
        return new BasicBwtAdInfoIpl(mPosInfo, this);
    }

    @Override
    public void renderView() {
        super.renderView();
        try {
            if (!isShowAd()) {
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
                return;
            }
            RelativeLayout container = mAd.getContainer();
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setOnClickListener(v -> adClick());
            container.removeAllViews();
            container.addView(imageView, new ViewGroup.LayoutParams(-1, -1));
            if (mAd.isShowCloseView()) {
                ImageView closeIv = new ImageView(getContext());
                setCloseViewIcon(closeIv);
                closeIv.setOnClickListener(v -> {
                    container.setVisibility(View.GONE);
                    adClose();
                });
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DisplayUtil.dp2px(20), DisplayUtil.dp2px(20));
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                container.addView(closeIv, params);
            }
            mImageLoader.loadImage(mAdObject.getImgUrl(), imageView, new ImageLoaderCallback() {
                @Override
                public void onSuccess() {
                    onAdExposeListener();
                }

                @Override
                public void onError() {
                    onAdFailedListener(new ZFAdError(302, "loadImage error"));
                }
            });
        } catch (Throwable th) {
        }
    }
}
