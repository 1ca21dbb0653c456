package cn.jy.ad.sdk;

/**
 * {@link cn.jy.ad.sdk.jyapi.AdSdk#start} 的锁
 */
public class StartLock {
}
