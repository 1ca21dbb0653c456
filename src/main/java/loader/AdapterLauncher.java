package loader;

import android.app.Activity;
import android.view.ViewGroup;

import ad.BaseAdLoader;
import callback.AdLoadCallback;
import device.info.ErrorFormatter;
import model.AdInfo2;

/** Starts one channel: creates its plug-in, initialises the network, and calls the plug-in's method for the ad type. */
public class AdapterLauncher {
    public static void launch(BaseAdLoader loader, Class adapterClass, Activity activity, String adType, ViewGroup container, AdInfo2 info, AdLoadCallback callback) {
        try {
            Object adapter = adapterClass.newInstance();
            adapterClass.getMethod("init", BaseAdLoader.class, Activity.class, String.class, AdInfo2.class).invoke(adapter, loader, activity, adType, info);
            adapterClass.getMethod(adType, BaseAdLoader.class, Activity.class, ViewGroup.class, String.class, AdInfo2.class, AdLoadCallback.class)
                    .invoke(adapter, loader, activity, container, adType, info, callback);
        } catch (Exception e) {
            loader.failWithCallback(info.getChannelId(), adType, info.getAppId(), info.getAdId(), 106,
                    ErrorFormatter.formatError(info.getChannelId(), adType, 106, "channel start error " + e), true, info);
        }
    }
}
