// Stand-in for Qumeng (com.qumeng.advlib), which can't be had here: its stream helpers.
package com.qumeng.advlib.common;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class IoUtils {
    /** The MD5 (hex) of the stream's bytes from offset on, length of them or (-1) all; closes the stream. */
    public static String digest(InputStream in, int offset, int length) throws IOException {
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        try {
            in.skip(offset);
            byte[] buffer = new byte[8192];
            int left = length < 0 ? Integer.MAX_VALUE : length;
            int n;
            while (left > 0 && (n = in.read(buffer, 0, Math.min(buffer.length, left))) > 0) {
                md5.update(buffer, 0, n);
                left -= n;
            }
        } finally {
            in.close();
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : md5.digest()) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** Whether the app is built on androidx (its core library is there). */
    public static boolean isAndroidX() {
        try {
            Class.forName("androidx.core.content.ContextCompat");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static void transferStream(InputStream in, OutputStream out) throws IOException {
        copyStream(in, out);
    }

    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
