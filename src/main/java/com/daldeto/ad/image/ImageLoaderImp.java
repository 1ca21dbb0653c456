package com.daldeto.ad.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.daldeto.ad.http.HttpManager;
import com.daldeto.ad.util.ALog;

import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 图片加载：后台下载解码，主线程显示；预加载的图片留在缓存里
 */
public class ImageLoaderImp {
    private static final Map<String, Bitmap> sCache = new ConcurrentHashMap<>();
    private final Context mContext;
    private final String mTag;

    public ImageLoaderImp(Context context, String tag) {
        this.mContext = context;
        this.mTag = tag;
    }

    public void loadImage(String url, ImageView imageView) {
        loadImage(url, imageView, null);
    }

    public void loadImage(String url, ImageView imageView, ImageLoaderCallback callback) {
        fetch(url, bitmap -> {
            if (imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
        }, callback);
    }

    public void preLoadImage(String url, ImageLoaderCallback callback) {
        fetch(url, null, callback);
    }

    public void loadIcon(String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url)) {
            loadImage(url, imageView, null);
        }
    }

    private interface Target {
        void set(Bitmap bitmap);
    }

    private void fetch(String url, Target target, ImageLoaderCallback callback) {
        HttpManager.instance().execute(() -> {
            Bitmap bitmap = null;
            try {
                bitmap = sCache.get(url);
                if (bitmap == null) {
                    byte[] bytes = HttpManager.readAll(new URL(url).openStream());
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    if (bitmap != null) {
                        sCache.put(url, bitmap);
                    }
                }
            } catch (Throwable t) {
                ALog.e(mTag, "load image failed " + url + " " + t);
            }
            Bitmap result = bitmap;
            HttpManager.post(() -> {
                if (result == null) {
                    if (callback != null) callback.onError();
                    return;
                }
                if (target != null) target.set(result);
                if (callback != null) callback.onSuccess();
            });
        });
    }
}
