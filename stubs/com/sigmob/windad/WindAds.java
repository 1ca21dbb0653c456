// Stand-in for the Sigmob ad SDK (com.sigmob.windad), which can't be had here: the SDK's entry. init takes the app id and key,
// start readies the SDK; ads load only once it has started.
package com.sigmob.windad;

import android.content.Context;
import android.text.TextUtils;

public class WindAds {
    static final WindAds shared = new WindAds();
    public WindAdOptions options;
    public boolean started;
    public int userAge;
    public boolean adult;
    public boolean personalizedAdvertisingOn;
    public int ageRestrictedUser;
    public int userGDPRConsentStatus;

    public static WindAds sharedAds() {
        return shared;
    }

    public boolean init(Context context, WindAdOptions options, OnInitializationListener listener) {
        if (TextUtils.isEmpty(options.appId)) {
            listener.onInitializationFail("appId empty");
            return false;
        }
        this.options = options;
        listener.onInitializationSuccess();
        return true;
    }

    public void start(OnStartListener listener) {
        if (options == null) {
            listener.onStartFail("not initialized");
            return;
        }
        started = true;
        listener.onStartSuccess();
    }

    public void setUserAge(int userAge) {
        this.userAge = userAge;
    }

    public void setAdult(boolean adult) {
        this.adult = adult;
    }

    public void setPersonalizedAdvertisingOn(boolean on) {
        this.personalizedAdvertisingOn = on;
    }

    public void setIsAgeRestrictedUser(int ageRestrictedUser) {
        this.ageRestrictedUser = ageRestrictedUser;
    }

    public void setUserGDPRConsentStatus(int status) {
        this.userGDPRConsentStatus = status;
    }
}
