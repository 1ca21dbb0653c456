// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: a click guide view (guide-to-click v2), a plain view whose guide
// animation plays and pauses.
package com.anythink.basead.ui.guidetoclickv2;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.basead.ui.clickguide.ClickGuideContainer;

public class BaseG2CV2View extends FrameLayout {
    long timeout;
    int guideStyle;
    int orientation;
    boolean playing;

    public BaseG2CV2View(Context context) {
        super(context);
    }

    public void init(long timeout, int guideStyle, int orientation, ClickGuideContainer.ClickGuideOptions options, GuideViewListener listener) {
        this.timeout = timeout;
        this.guideStyle = guideStyle;
        this.orientation = orientation;
    }

    public void resumeAnimPlay() {
        playing = true;
    }

    public void pauseAnimPlay() {
        playing = false;
    }

    public void release() {
        playing = false;
    }

    public interface GuideViewListener {
    }
}
