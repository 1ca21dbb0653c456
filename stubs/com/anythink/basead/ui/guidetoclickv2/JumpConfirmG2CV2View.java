// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: a click guide view showing a confirm-to-jump bar.
package com.anythink.basead.ui.guidetoclickv2;

import android.content.Context;

public class JumpConfirmG2CV2View extends BaseG2CV2View {
    public JumpConfirmG2CV2View(Context context) {
        super(context);
    }
}
