// Stand-in for the Sigmob ad SDK (com.sigmob.windad), which can't be had here: hears how init went.
package com.sigmob.windad;

public interface OnInitializationListener {
    void onInitializationFail(String errorMessage);

    void onInitializationSuccess();
}
