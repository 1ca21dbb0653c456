package com.belvovik.sdk.config;

import android.content.Context;

import adapter.DeviceInfo;
import app.registry.SdkLoader;

/** The app's settings for the SDK (its app id, debug), and the SDK's state once started from them. */
public class BelvoVikConfig {
    private static BelvoVikConfig config;
    /** "1": the SDK's server answers strategies as protobuf bytes. */
    public static String DataBindBytes = "1";
    public static DeviceInfo deviceInfo;

    private final String appId;
    private final boolean debug;
    private Context applicationContext;
    private boolean initializeSkd = false;

    public BelvoVikConfig(String appId, boolean debug) {
        this.appId = appId;
        this.debug = debug;
    }

    public static BelvoVikConfig config() {
        return config;
    }

    public String getAppId() {
        return appId;
    }

    public boolean sdkDebug() {
        return debug;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public boolean getIsInitializeSkd() {
        return initializeSkd;
    }

    /** Makes this the SDK's config. */
    public BelvoVikConfig init() {
        config = this;
        return this;
    }

    /** Starts the SDK: device info and the channel plug-ins. */
    public void loader(Context context) {
        applicationContext = context.getApplicationContext();
        SdkLoader.getInstance().init(context);
        initializeSkd = true;
    }
}
