package com.dormelor.sdk.library;

/** 防重复: 距上次放行不足 500ms 时不放行 */
public final class ClickGuard {
    private long lastTime = 0L;

    public boolean isClickAllowed() {
        long now = System.currentTimeMillis();
        if (now - lastTime < 500L) {
            return false;
        }
        lastTime = now;
        return true;
    }
}
