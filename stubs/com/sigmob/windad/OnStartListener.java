// Stand-in for the Sigmob ad SDK (com.sigmob.windad), which can't be had here: hears how start went.
package com.sigmob.windad;

public interface OnStartListener {
    void onStartFail(String errorMessage);

    void onStartSuccess();
}
