package com.dormelor.sdk.library;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;

import com.dormelor.sdk.DormeLorConf;

/** 在后台线程取设备信息, 交给主线程的 DeviceInfoHandler */
public final class DeviceInfoHost extends Thread {
    public final Context context;
    public final DeviceInfoHandler handler;

    public DeviceInfoHost(Context context, DormeLorConf.Listener listener) {
        this.context = context;
        this.handler = new DeviceInfoHandler(this, Looper.getMainLooper(), listener);
    }

    @Override
    public void run() {
        DeviceInfo info = new DeviceInfo();
        info.androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        info.deviceId = info.androidId;
        info.oaid = new OaidProvider().fetchOaid(context);
        try {
            info.macAddress = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
        } catch (Exception e) {
            info.macAddress = "";
        }
        handler.obtainMessage(0, info).sendToTarget();
    }

    public interface InitCallback {
    }
}
