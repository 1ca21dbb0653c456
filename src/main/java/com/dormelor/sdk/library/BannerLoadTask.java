package com.dormelor.sdk.library;

import android.text.TextUtils;
import android.view.LayoutInflater;

import com.dormelor.sdk.R;

import java.net.MalformedURLException;
import java.net.URL;

public final class BannerLoadTask implements Runnable {

    public final BannerAdView bannerView;

    public BannerLoadTask(BannerAdView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public void run() {
        bannerView.view =  LayoutInflater.from(bannerView.activity).inflate(R.layout.fn_view_banner,  null);
        String iconUrl = bannerView.adData.imageUrl;

        try {
            if (!TextUtils.isEmpty(iconUrl)) {
                URL url = new URL(iconUrl);
                ImageLoader2.loadBitmap(url, 0, 0, new BannerIconCallback(bannerView));
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        String imageUrl = bannerView.adData.iconUrl;
        try {
            if (!TextUtils.isEmpty(imageUrl)) {
                URL url = new URL(imageUrl);
                ImageLoader2.loadBitmap(url, 0, 0, new LogoImageCallback(bannerView));
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }



        bannerView.loadedAdData = bannerView.adData;
    }
}
