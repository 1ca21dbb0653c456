/*
 * Splits a splash ad into load and show steps around one shared SplashAdController. loadAd passes
 * the activity, position id and listener to the controller's load. show attaches the container
 * and, only when a loaded ad with a non-empty image URL exists, inflates the splash layout and
 * finds the shake views. It then starts bitmap loads for the shake image and the main image, and
 * marks the loaded data as the shown data.
 */
package com.dormelor.sdk.api;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dormelor.sdk.R;
import com.dormelor.sdk.library.AdData;
import com.dormelor.sdk.library.ImageCallback2;
import com.dormelor.sdk.library.ImageLoader2;
import com.dormelor.sdk.library.ShakeImageCallback;
import com.dormelor.sdk.library.SplashAdController;

import java.net.MalformedURLException;
import java.net.URL;

public class FnSplash {
    // 单例
    public static FnSplash instance;

    public static FnSplash getInstance() {
        if (instance == null) {
            instance = new FnSplash();
        }
        return instance;
    }

    public void loadAd(Activity activity, String posId, FnBaseListener baseListener) {
        if (SplashAdController.instance == null) {
            SplashAdController.instance = new SplashAdController();
        }
        SplashAdController.instance.load(activity, posId, baseListener);
    }

    /**
     * show must follow a load that filled loadedAdData; otherwise it only stores the container.
     * The layout is inflated with the controller's activity, so load must have set that activity
     * first.
     */
    public void show(ViewGroup container) {
        if (SplashAdController.instance == null) {
            SplashAdController.instance = new SplashAdController();
        }
        SplashAdController controller = SplashAdController.instance;
        controller.container = container;
        AdData adData = controller.loadedAdData;
        if (adData != null && !TextUtils.isEmpty(adData.imageUrl)) {
            controller.rootView = LayoutInflater.from(controller.activity).inflate(R.layout.fn_view_splash, null);
            controller.shakeHandImage = (ImageView) controller.rootView.findViewById(R.id.imageShakeHand);
            controller.shakeLayout = (RelativeLayout) controller.rootView.findViewById(R.id.shakeLayout);
            String shakeImageUrl = controller.loadedAdData.shakeImageUrl;
            // A malformed shake URL is printed and skipped; the main image still loads.
            try {
                if (!TextUtils.isEmpty(shakeImageUrl)) {
                    ImageLoader2.loadBitmap(new URL(shakeImageUrl), 0, 0, new ShakeImageCallback(controller));
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            String imageUrl = controller.loadedAdData.imageUrl;
            // imageUrl was checked as non-empty above, so this load always starts unless the URL
            // is malformed.
            try {
                if (!TextUtils.isEmpty(imageUrl)) {
                    ImageLoader2.loadBitmap(new URL(imageUrl), 0, 0, new ImageCallback2(controller));
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            controller.adData = controller.loadedAdData;
        }
    }

}
