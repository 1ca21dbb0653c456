package com.daldeto.ad;

import com.daldeto.ad.custom_ad.http.AESUtil;
import com.daldeto.ad.custom_ad.http.CustomApiConstant;

import java.security.MessageDigest;

public class CryptoUtil {

    /** 用渠道密钥解密服务器响应，失败时返回空串 */
    public static String decryptAes(String data) {
        try {
            return AESUtil.decrypt(data, CustomApiConstant.getKey());
        } catch (Throwable t) {
            return "";
        }
    }

    public static String md5Hex(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Throwable t) {
            return "";
        }
    }
}
