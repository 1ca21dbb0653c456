package com.belroto.utils;

import com.belroto.core.SdkInitializer;
import com.belroto.request.Md5Utils;

public final class SignUtils {

    /** The j-auth header: md5 of the app id and the request time. */
    public static String sign(String time) {
        return Md5Utils.md5(SdkInitializer.rewardAppId + time);
    }
}
