/*
 * Detects repeated calls from the same source line within 500 ms by remembering when each call
 * site last ran.
 */
package com.dormelor.sdk.library;

import java.util.HashMap;

public abstract class ClickThrottle {

    public static final HashMap recentCalls = new HashMap();

    // true when the same call site ran less than 500 ms ago
    public static boolean isRapidRepeat() {
        // Clearing the map once it holds more than 1000 keys keeps it bounded, and every call site
        // then counts as first-seen again.
        if (recentCalls.size() > 1000) {
            recentCalls.clear();
        }

        // Index 1 is the method that called isRapidRepeat, so the key is that caller's file name
        // joined with its line number.
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        String key = caller.getFileName() + caller.getLineNumber();
        Long lastTime = (Long) recentCalls.get(key);
        long now = System.currentTimeMillis();
        recentCalls.put(key, Long.valueOf(now));
        // A first call has no entry, so delta is the whole epoch time and the result is false; a
        // call 300 ms later gives delta 300 and returns true, and a call in the same millisecond
        // gives 0 and returns false.
        long delta = now - (lastTime == null ? 0L : lastTime.longValue());
        return 0L < delta && delta < 500L;
    }
}
