/*
 * Starts the AnyThink SDK once per process, with network debug logging, an integration check and
 * personalized ads turned on.
 */
package anythink.init;

import android.content.Context;

import com.anythink.core.api.ATSDK;

public abstract class AnythinkInitializer {

    public static boolean initialized;

    public static void init(Context context, String appId, String appKey) {

        if (initialized)
            return;

        // The flag is set before the SDK calls, so a call that throws still blocks every later
        // attempt.
        initialized = true;

        ATSDK.setNetworkLogDebug(true);
        ATSDK.integrationChecking(context.getApplicationContext());
        ATSDK.setPersonalizedAdStatus(1);

        ATSDK.init(context, appId, appKey);
    }

}
