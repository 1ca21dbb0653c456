/*
 * Static slot for a shared instance, which SplashAdController.load creates lazily.
 */
package com.dormelor.sdk.library;

public final class SharedInstanceHolder extends SingletonBase {
    public static SharedInstanceHolder instance;
}
