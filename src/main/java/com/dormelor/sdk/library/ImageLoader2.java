package com.dormelor.sdk.library;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public abstract class ImageLoader2 {

    public static void loadBitmap(final URL url,
                                  final int width,
                                  final int height,
                                  final ImageCallback imageCallback) {

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                String realPath = "";
                try {
                    String urlStr = url.toString();
                    URL googleUrl = new URL(urlStr);

                    HttpURLConnection connection = (HttpURLConnection) googleUrl.openConnection();
                    // 不跟随重定向，以便取得 Location 中的真实地址
                    connection.setInstanceFollowRedirects(false);
                    connection.setConnectTimeout(5000);

                    realPath = connection.getHeaderField("Location");
                } catch (IOException e) {
                    e.printStackTrace();
                    realPath = url.toString();
                }
                if (TextUtils.isEmpty(realPath)) {
                    realPath = url.toString();
                }
                try {
                    URL mainUrl = new URL(realPath);
                    InputStream stream = mainUrl.openStream();
                    bitmap = BitmapFactory.decodeStream(stream);
                    if (bitmap != null && (width > 0 || height > 0)) {
                        double widthRatio = width;
                        double heightRatio = height;
                        float bmpWidth = bitmap.getWidth();
                        float bmpHeight = bitmap.getHeight();
                        final Matrix matrix = new Matrix();
                        matrix.postScale((float) widthRatio / bmpWidth, (float) heightRatio / bmpHeight);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) bmpWidth, (int) bmpHeight, matrix, true);
                    }
                    if (imageCallback != null) {
                        imageCallback.onLoaded(bitmap);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (imageCallback != null) {
                        imageCallback.onError();
                    }
                }
            }
        });
        thread.start();
    }

    public interface ImageCallback {

        void onLoaded(Bitmap bitmap);

        void onError();
    }

}
