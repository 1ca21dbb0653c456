package com.fl.saas.base.rest;

import com.fl.saas.config.utils.DeviceUtil;
import com.fl.saas.config.utils.LogcatUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * 预下载的广告素材（如红包雨图片），存放在缓存目录下按类型分的子目录中
 */
public class PreResManager {

    private static File getDir(String type) {
        return new File(DeviceUtil.getContext().getCacheDir(), "yd_res_" + type);
    }

    public static boolean isRainRedCacheEmpty() {
        String[] files = getDir("RainRed").list();
        return files == null || files.length == 0;
    }

    /**
     * 下载未缓存的资源，在调用线程中执行
     */
    public static void handleDownload(String type, java.util.List<String> urls) {
        File dir = getDir(type);
        dir.mkdirs();
        for (String url : urls) {
            File file = new File(dir, Integer.toHexString(url.hashCode()));
            if (file.exists()) {
                continue;
            }
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) > 0; ) {
                    out.write(b, 0, n);
                }
            } catch (Exception e) {
                file.delete();
                LogcatUtil.d("YdSDK-Res", "download failed: " + url + " " + e.getMessage());
            }
        }
    }
}
