package com.belroto.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.format.DateUtils;
import android.util.Base64;

import com.belroto.core.SdkInitializer;
import com.belroto.request.Md5Utils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AppUtils2 {

    /** The resource by its name in the host app, else the SDK's own id. */
    public static int getResId(int resId, String name, String type) {
        Context context = SdkInitializer.context;
        int id = context == null ? 0 : context.getResources().getIdentifier(name, type, context.getPackageName());
        return id != 0 ? id : resId;
    }

    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    /** The host of a page's url: pages of one site count as one. */
    public static String normalizeUrl(String url) {
        String host = Uri.parse(url).getHost();
        return host != null ? host : url;
    }

    public static boolean isToday(long time) {
        return DateUtils.isToday(time);
    }

    /** -1 offline, else ConnectivityManager's type (0 mobile, 1 wifi, ...). */
    public static int getNetworkType() {
        NetworkInfo info = ((ConnectivityManager) SdkInitializer.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    /** AES of the text with the md5 of the key, in Base64. */
    public static String encrypt(String text, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Md5Utils.md5(key).substring(0, 16).getBytes(), "AES"));
        return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
