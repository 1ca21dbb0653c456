package com.fl.saas.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.fl.saas.config.utils.DeviceUtil;
import com.fl.saas.config.utils.LogcatUtil;
import com.fl.saas.config.utils.net.ThreadPoolManager;

import java.io.InputStream;
import java.net.URL;

/**
 * 在线程池中下载图片，在主线程设置给ImageView
 */
public class ImageLoader {

    public static void loadImage(String url, ImageView imageView) {
        ThreadPoolManager.getInstance().addTask(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    DeviceUtil.postUI(() -> imageView.setImageBitmap(bitmap));
                }
            } catch (Exception e) {
                LogcatUtil.d("YdSDK-Image", "load image failed: " + url + " " + e.getMessage());
            }
        });
    }
}
