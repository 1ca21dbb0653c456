package com.fl.saas.config.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求与响应数据的AES加解密（AES/ECB/PKCS5Padding，URL安全的Base64）
 */
public class AesUtils {

    private static final String KEY = "YdSDK-saas-2.8.4";

    public static String encrypt(String data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (Exception e) {
            LogcatUtil.e("encrypt error: " + e);
            return "";
        }
    }

    public static String decrypt(String data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.decode(data, Base64.URL_SAFE | Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogcatUtil.e("decrypt error: " + e);
            return "";
        }
    }
}
