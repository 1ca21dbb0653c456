package app.init;

import android.app.Activity;
import android.text.TextUtils;

import com.belvovik.sdk.api.initsdk.AcInitAdListener;

/** Finds the country code that the IP SDK starts with: the one of the device's locale. */
public class IpInitializer {
    private static IpInitializer instance;

    public static synchronized IpInitializer getInstance() {
        if (instance == null) {
            instance = new IpInitializer();
        }
        return instance;
    }

    public void init(Activity activity, AcInitAdListener listener) {
        String countryCode = activity.getResources().getConfiguration().getLocales().get(0).getCountry();
        if (TextUtils.isEmpty(countryCode)) {
            listener.onError(101, "no country code");
            return;
        }
        listener.ipSdk(countryCode);
        listener.sucess();
    }
}
