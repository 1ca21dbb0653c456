package log;

import java.util.Arrays;

import com.belvovik.sdk.common.helper.LogUtils;

/** The log tag the channel tasks write under, and the channel tasks' log calls. */
public abstract class AdLog {
    public static String getTag() {
        return "BelvoVik";
    }

    public static void debug(String message) {
        LogUtils.debug(getTag(), message);
    }

    public static void info(String tag, String message) {
        LogUtils.debug(tag, message);
    }

    public static void warn(String tag, String message) {
        LogUtils.notice(tag, message);
    }

    public static void error(String tag, Object... messages) {
        LogUtils.error(tag, messages.length == 1 ? String.valueOf(messages[0]) : Arrays.toString(messages));
    }

    /** An error-level log line; the build stripped its text, callers keep only the call. */
    public static void e() {
    }
}
