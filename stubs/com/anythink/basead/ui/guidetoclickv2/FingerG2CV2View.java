// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: a click guide view showing a tapping finger.
package com.anythink.basead.ui.guidetoclickv2;

import android.content.Context;

public class FingerG2CV2View extends BaseG2CV2View {
    int mode;
    int size;

    public FingerG2CV2View(Context context) {
        super(context);
    }

    public void setFingerViewMode(int mode) {
        this.mode = mode;
    }

    public void setContainerWidthHeight(int size) {
        this.size = size;
    }
}
