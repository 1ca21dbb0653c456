// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: a click guide view showing a picture to verify.
package com.anythink.basead.ui.guidetoclickv2;

import android.content.Context;

public class PicVerifyG2CV2View extends BaseG2CV2View {
    String imageUrl;

    public PicVerifyG2CV2View(Context context) {
        super(context);
    }

    public void loadImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
