// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: a click guide view showing a full-screen guide.
package com.anythink.basead.ui.guidetoclickv2;

import android.content.Context;

public class FullOrientationG2CV2View extends BaseG2CV2View {
    int mode;
    int size;

    public FullOrientationG2CV2View(Context context) {
        super(context);
    }

    public void setViewMode(int mode) {
        this.mode = mode;
    }

    public void updateSize(int size) {
        this.size = size;
    }
}
