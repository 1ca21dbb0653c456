/*
 * Appends the current epoch milliseconds to the given builder, mutating it, and returns the
 * resulting text.
 */
package com.dormelor.sdk.library;

public abstract class TimestampUtil {
    public static String appendTimestamp(StringBuilder tag) {
        tag.append(System.currentTimeMillis());
        return tag.toString();
    }
}
