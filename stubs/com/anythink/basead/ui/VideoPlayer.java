// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: TopOn's video player; only its listener is used here, which TopOn
// sets on the native ads it renders.
package com.anythink.basead.ui;

public class VideoPlayer {
    public interface Listener {
        void onVideoAdStartPlay(long duration);

        void onVideoAdComplete();
    }
}
