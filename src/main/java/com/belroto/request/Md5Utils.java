/*
 * Hashes a string's default-charset bytes with MD5 and renders the 16-byte digest as 32 lowercase
 * hex characters, returning null on any failure, including null input.
 */
package com.belroto.request;

import java.security.MessageDigest;

public class Md5Utils {

    static char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String md5(String s) {

        try {

            byte[] strByte = s.getBytes();
            MessageDigest algorithm = MessageDigest.getInstance("MD5");
            algorithm.update(strByte);
            byte[] digest = algorithm.digest();

            char[] str = new char[digest.length * 2];
            int k = 0;

            for (byte byte0 : digest) {
                // The byte is sign-extended to int before >>>, so the mask keeps only the high
                // nibble; 0xff gives "ff".
                str[k++] = hexDigits[byte0 >>> 4 & 0x0f];
                str[k++] = hexDigits[byte0 & 0x0f];
            }

            return new String(str);

        } catch (Throwable e) {
            return null;
        }
    }

}
