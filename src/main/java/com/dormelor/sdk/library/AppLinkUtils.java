package com.dormelor.sdk.library;

import java.util.Random;

/**
 * AppLinkUtils: App link 判断与生成
 */
public abstract class AppLinkUtils {
    /**
     * 返回判断是否App link的结果
     */
    public static boolean isAppLink(String url) {
        if (url.startsWith("hap://app/")
                || url.startsWith("https://hapjs.org/app")
                || url.startsWith("hwfastapp://")) {
            return true;
        }
        return false;
    }

    /**
     * 生成随机包id
     */
    public static String randomId() {
        final String baseStr = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        //创建一个StringBuffer来装载字符串
        StringBuffer saltStr = new StringBuffer();
        //八位字符
        for (int i = 0; i < 8; i++) {
            saltStr.append(baseStr.charAt(random.nextInt(62)));
        }
        return saltStr.toString();
    }
}
