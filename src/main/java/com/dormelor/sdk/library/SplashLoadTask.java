package com.dormelor.sdk.library;

/** 开屏请求发出后等广告回来 (至多 timeoutMs), 回来的广告即点击监测所用的 readyAd */
public final class SplashLoadTask implements Runnable {
    public final SplashAdController owner;
    private final AdData previous;

    public SplashLoadTask(SplashAdController owner) {
        this.owner = owner;
        this.previous = owner.adData;
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        while (owner.adData == previous && System.currentTimeMillis() - start < owner.timeoutMs) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        owner.readyAd = owner.adData;
    }
}
