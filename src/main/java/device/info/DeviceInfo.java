/*
 * Reads two device identifiers from a Context and returns an empty string instead of null when one
 * is not available.
 */
package device.info;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class DeviceInfo {
    public Context context;
    public DeviceInfo(Context context) {
        this.context = context;
    }

    public String getAndroidId() {
        String deviceId2 = Settings.Secure.getString(this.context.getContentResolver(), "android_id");
        return deviceId2 == null ? "" : deviceId2;
    }

    public String getDeviceId2() {
        String deviceId2 = "";

        try {
            // The telephony id is read only when READ_PHONE_STATE is granted (0 is
            // PERMISSION_GRANTED). Any exception also gives an empty string.
            if (this.context.getPackageManager().checkPermission("android.permission.READ_PHONE_STATE", this.context.getPackageName()) == 0) {
                String deviceId = ((TelephonyManager)this.context.getSystemService("phone")).getDeviceId();
                if (deviceId != null) {
                    deviceId2 = deviceId;
                }
            }
        } catch (Exception error) {
        }

        return deviceId2;
    }
}
