package com.dormelor.sdk.library;

/** 关闭视频页时是否释放播放器 */
public final class GlobalFlags {
    public static boolean releaseReady = true;
}
