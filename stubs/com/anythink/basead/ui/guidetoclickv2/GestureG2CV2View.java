// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: a click guide view showing a swipe gesture.
package com.anythink.basead.ui.guidetoclickv2;

import android.content.Context;

public class GestureG2CV2View extends BaseG2CV2View {
    boolean verticalLandscape;

    public GestureG2CV2View(Context context) {
        super(context);
    }

    public void setVerticalLandscape(boolean verticalLandscape) {
        this.verticalLandscape = verticalLandscape;
    }
}
