package com.dormelor.sdk.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;

import com.dormelor.sdk.library.AdData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/** 下载类广告: 在后台把 "video_param" 广告的下载地址 (jumpUrl) 下到应用的下载目录 */
public class LoadingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final AdData ad = intent == null ? null : (AdData) intent.getSerializableExtra("video_param");
        if (ad == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String name = Uri.parse(ad.jumpUrl).getLastPathSegment();
                if (name != null) {
                    name = new File(name).getName();
                    if (name.isEmpty() || name.equals(".") || name.equals("..")) {
                        name = null;
                    }
                }
                File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name == null ? "download.apk" : name);
                try (InputStream in = new URL(ad.jumpUrl).openStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }
}
