/*
 * Holds fixed strings for the ad library: its base package, a version, two channel values, and the
 * names of the manager class and its static method. GdtApi.init looks up that class and method by
 * reflection, and each getter returns its constant unchanged.
 */
package com.belvovik.sdk.gdt;

public class Config {
    // 包名
    private static final String packageName = "com.qq.e.ads";
    // 包版本
    private static final String packageVersion = "4.561.1431";
    // 渠道号
    private static final String channelNumber = "4";
    // 渠道名
    private static final String channelName = "4";
    // 管理类
    private static final String managerName = "com.qq.e.comm.managers.GDTAdSdk";
    // 初始化不启动接口
    private static final String instanceName = "initWithoutStart";

    public static String getPackageName() {
        return packageName;
    }

    public static String getPackageVersion() {
        return packageVersion;
    }

    public static String getChannelNumber() {
        return channelNumber;
    }

    public static String getChannelName() {
        return channelName;
    }

    /**
     * GdtApi.init uses this with getInstanceName to find a static method that takes a Context and
     * a String.
     */
    public static String getManagerName() {
        return managerName;
    }

    public static String getInstanceName() {
        return instanceName;
    }

}
