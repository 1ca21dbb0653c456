/*
 * Static info, warning and error logging entry points, each taking any number of arguments.
 */
package com.daldeto.ad;

public abstract class LogUtil {
    public static void logInfo(Object... args) {
    }
        
    public static void logWarning(Object... args) {
    }

    public static void logError(Object ... args) {
    }
}
