/*
 * Forwards loadAd's activity, placement id and listener unchanged to the shared BrisaZoManager's
 * setup call.
 */
package com.belvovik.sdk.api.brisazo;

import android.app.Activity;

import app.brisazo.BrisaZoManager;

public class AcBrisaZoAd {

    public void loadAd(Activity activity, String posId, AllianceListener listener) {
        BrisaZoManager.getInstance().setup(activity, posId, listener);
    }
}
