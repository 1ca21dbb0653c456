/*
 * Receives collected device identifiers on a given looper and copies them into the global
 * DormeLorConf.deviceInfo, adding the IMEI read through DeviceUtil from the owner's context. The
 * init flag is set only when a listener was supplied.
 */
package com.dormelor.sdk.library;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.belvovik.sdk.common.helper.LogUtils;
import com.dormelor.sdk.DormeLorConf;
import com.dormelor.sdk.DormeLorConf.Listener;

public final class DeviceInfoHandler extends Handler {
    public final DeviceInfoHost.InitCallback listener;
    public final DeviceInfoHost owner;

    public DeviceInfoHandler(DeviceInfoHost owner, Looper looper, Listener listener) {
        super(looper);
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        // message.obj must be a DeviceInfo and DormeLorConf.deviceInfo must already exist, or this
        // throws.
        DeviceInfo deviceInfo = (DeviceInfo)message.obj;
        DormeLorConf.deviceInfo.deviceId = deviceInfo.deviceId;
        DormeLorConf.deviceInfo.androidId = deviceInfo.androidId;
        DormeLorConf.deviceInfo.oaid = deviceInfo.oaid;
        DormeLorConf.deviceInfo.macAddress = deviceInfo.macAddress;
        LogUtils.debug("zvv-d", DeviceUtil.getImei(this.owner.context));
        DormeLorConf.deviceInfo.imei = DeviceUtil.getImei(this.owner.context);
        if (this.listener != null) {
            DormeLorConf.initializeSkd = true;
        }
    }
}
