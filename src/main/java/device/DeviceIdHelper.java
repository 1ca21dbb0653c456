/*
 * Produces a device identifier. fetchOaid asks the MdidSdkHelper SDK for an OAID through a
 * listener and stores either that OAID or a random hex id in the public oaid field, which is also
 * what it returns. A 300 ms timer task may later overwrite the field depending on the SDK's init
 * result code, so later reads can differ from the value returned. getMacAddress2 reads the Wi-Fi
 * connection's MAC address on its own.
 */
package device;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.belvovik.sdk.common.helper.LogUtils;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class DeviceIdHelper {
    /**
     * Written by the SDK listener, the timer task and the catch block, and null until one of them
     * runs.
     */
    public String oaid;

    /**
     * A UUID string has 36 characters including four hyphens, so this yields 32 hex characters.
     */
    public String randomId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public String fetchOaid(Context context) {
        try {
            final int resultCode = MdidSdkHelper.InitSdk(context, true, new IIdentifierListener() {
                @Override
                public void OnSupport(boolean isSupport, IdSupplier _supplier) {
                    if (_supplier == null) {
                        // The local oaid declared below is not yet in scope here, so this assigns
                        // the outer field.
                        oaid = randomId();
                        return;
                    }
                    String oaid = _supplier.getOAID();
                    String vaid = _supplier.getVAID();
                    String aaid = _supplier.getAAID();
                    StringBuilder builder = new StringBuilder();
                    builder.append("support: ").append(isSupport ? "true" : "false").append("\n");
                    builder.append("OAID: ").append(oaid).append("\n");
                    builder.append("VAID: ").append(vaid).append("\n");
                    builder.append("AAID: ").append(aaid).append("\n");
                    String idstext = builder.toString();
                    LogUtils.debugLine("", _supplier.toString());
                    LogUtils.debugLine("", idstext);
                    LogUtils.debugLine("", "get oaid, oaid = " + oaid);
                    // The local shadows the field, which is why the writes go through
                    // DeviceIdHelper.this. An empty OAID, or the fixed all-zero string compared
                    // below, is replaced by a random id.
                    if (oaid.length() == 0) {
                        DeviceIdHelper.this.oaid = randomId();
                    } else {
                        if (oaid.equals("00000000-0000-0000-0000-000000000000")) {
                            DeviceIdHelper.this.oaid = randomId();
                        } else {
                            DeviceIdHelper.this.oaid = oaid;
                        }
                    }
                }
            });
            LogUtils.debugLine("", "" + resultCode);
            // Runs once, 300 ms later on the Timer's own thread, after fetchOaid has already
            // returned.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    if (resultCode == 1008612
                            || resultCode == 1008613
                            || resultCode == 1008612
                            || resultCode == 1008615) {
                        oaid = randomId();
                    }
                }
            }, 300);
        } catch (Exception e) {
            // Any exception from init or scheduling leaves a random id in the field.
            oaid = randomId();
        }
        // Returns the field as it stands now. If the listener has not run yet, this is the earlier
        // value, which is null on a first call.
        return oaid;
    }
    public String getMacAddress2(final Context context) {
        final WifiManager wifiMan = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        final WifiInfo wifiInfo = wifiMan.getConnectionInfo();
        String macId = wifiInfo.getMacAddress();
        // A null MAC becomes an empty string, so this method does not return null.
        return macId==null ? "":macId;
    }

}
