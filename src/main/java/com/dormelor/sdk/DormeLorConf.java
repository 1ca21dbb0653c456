package com.dormelor.sdk;

import android.content.Context;

import com.dormelor.sdk.library.DeviceInfo;
import com.dormelor.sdk.library.DeviceInfoHost;

/**
 * FN SDK 配置与初始化: Builder 给出 appId, init 取设备信息 (OAID 等), 取到后 SDK 即已初始化。
 */
public final class DormeLorConf {
    private static DormeLorConf config;
    public static DeviceInfo deviceInfo = new DeviceInfo();
    public static boolean initializeSkd = false;

    private String appId;
    private boolean test;

    public static DormeLorConf config() {
        return config;
    }

    public boolean getIsInitializeSkd() {
        return initializeSkd;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isTest() {
        return test;
    }

    /** 初始化: 记下配置, 在后台取设备信息, 取到后 initializeSkd 为 true */
    public void init(Context context, Listener listener) {
        config = this;
        new DeviceInfoHost(context.getApplicationContext(), listener).start();
    }

    public interface Listener extends DeviceInfoHost.InitCallback {
    }

    public static final class Builder {
        private final DormeLorConf conf = new DormeLorConf();

        public Builder setAppId(String appId) {
            conf.appId = appId;
            return this;
        }

        public Builder setTest(boolean test) {
            conf.test = test;
            return this;
        }

        public DormeLorConf build() {
            return conf;
        }
    }
}
