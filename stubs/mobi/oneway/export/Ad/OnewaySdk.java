// Stand-in for the Oneway ad SDK (mobi.oneway.export), which can't be had here: the SDK's entry; configuring it installs the
// SDK's crash handler once a run, which uploads the crash logs of earlier runs to the Oneway server (ServerConfig.host).
package mobi.oneway.export.Ad;

import android.content.Context;

import mobi.oneway.export.crash.CrashHandler2;

public class OnewaySdk {
    public static final String VERSION = "2.5.9";
    public static volatile String appId;

    public static void configure(Context context, String appId) {
        if (OnewaySdk.appId == null) {
            CrashHandler2.getInstance().init(context.getApplicationContext());
        }
        OnewaySdk.appId = appId;
    }

    public static String getVersion() {
        return VERSION;
    }
}
