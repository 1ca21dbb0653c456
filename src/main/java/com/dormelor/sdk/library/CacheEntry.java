package com.dormelor.sdk.library;

/** 一个缓存视频的来源信息 */
public final class CacheEntry {
}
