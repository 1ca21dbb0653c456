/*
 * Process-wide init state shared across tasks: a status code set by SdkInitTask, the pending init
 * future, and the resulting manager.
 */
package cn.jl.ad.sdk;

import cn.jl.ad.sdk.proto.Manager;

import java.util.concurrent.Future;

public class SdkState {
    public static int state;

    /**
     * 初始化源
     */
    public static interface InitSource {

    }

    // 初始化任务，任务结束后置为 null
    public static Future initFuture;

    public static volatile Manager manager;
}
