// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: a click guide view showing a hint text.
package com.anythink.basead.ui.guidetoclickv2;

import android.content.Context;

public class HintTextG2CV2View extends BaseG2CV2View {
    public HintTextG2CV2View(Context context) {
        super(context);
    }
}
