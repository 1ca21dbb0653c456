package device.info;

import android.os.Build;

/** The phone's brand, model and Android version, for the device headers. */
public abstract class BuildInfo {

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
