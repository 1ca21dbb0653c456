// Stand-in for the Octopus ad SDK (com.octopus.ad), which can't be had here: what the app lets the SDK read of the device.
package com.octopus.ad;

public class OctopusAdSdkController {
    public String getImei() {
        return null;
    }

    public String getOaid() {
        return null;
    }

    public boolean isCanUsePhoneState() {
        return false;
    }
}
