package com.belroto.utils;

import android.content.Context;
import android.os.BatteryManager;

import com.belroto.core.SdkInitializer;

public final class BatteryUtils {

    /** Battery level in percent. */
    public static String getBatteryInfo() {
        BatteryManager manager = (BatteryManager) SdkInitializer.context.getSystemService(Context.BATTERY_SERVICE);
        return String.valueOf(manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY));
    }
}
