// Stand-in for the Oneway ad SDK (mobi.oneway.export), which can't be had here: what a crash report tells of the device (basic)
// and of the SDK (extra).
package mobi.oneway.export.util;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import mobi.oneway.export.Ad.OnewaySdk;

public final class DeviceInfo {
    public static JSONObject getBasicInfo() throws JSONException {
        return new JSONObject().put("brand", Build.BRAND).put("model", Build.MODEL).put("osVersion", Build.VERSION.RELEASE);
    }

    public static JSONObject getExtraInfo() throws JSONException {
        return new JSONObject().put("sdkVersion", OnewaySdk.getVersion()).put("appId", OnewaySdk.appId);
    }
}
