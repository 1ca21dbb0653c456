/*
 * Converts text to and from AES ciphertext carried as single-line Base64. encrypt runs the UTF-8
 * bytes through AES in ECB mode with PKCS5 padding and then Base64-encodes the result; decrypt
 * undoes those steps in reverse order. The key string's UTF-8 bytes are used directly as the AES
 * key, so they must be 16, 24 or 32 bytes long or init throws InvalidKeyException.
 */
package com.daldeto.ad.custom_ad.http;

import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {
    /**
     * 密钥算法
     */
    private static final String KEY_ALGORITHM = "AES";

    /**
     * 加密/解密算法-工作模式-填充模式
     */
    private static final String CIPHER_ALGORITHM = "AES/ECB/PKCS5Padding";

    private static final Charset CHARSET_UTF8 = StandardCharsets.UTF_8;

    public static byte[] base64Decode(String input) {
        // NO_WRAP keeps the Base64 text on one line with no line breaks, so it can be posted as a
        // single string.
        return Base64.decode(input, Base64.NO_WRAP);
    }

    public static String base64Encode(byte[] input) {
        return Base64.encodeToString(input, Base64.NO_WRAP);
    }

    public static String decrypt(String data, String key) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] bytes = base64Decode(data);
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(CHARSET_UTF8), KEY_ALGORITHM);
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, keySpec);
        // Throws IllegalBlockSizeException if the decoded input is not a whole number of 16-byte
        // blocks, and BadPaddingException if the padding does not check out.
        bytes = cipher.doFinal(bytes);
        return new String(bytes, CHARSET_UTF8);
    }

    public static String encrypt(String data, String key) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(CHARSET_UTF8), KEY_ALGORITHM);
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec);
        byte[] bytes = cipher.doFinal(data.getBytes(CHARSET_UTF8));
        return base64Encode(bytes);
    }
}
