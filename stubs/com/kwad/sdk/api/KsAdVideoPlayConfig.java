// Stand-in for Kuaishou's KsAdVideoPlayConfig (com.kwad.sdk.api), which can't be had here: the play settings
// of a feed ad; the stand-in's ads are plain views and ignore them.
package com.kwad.sdk.api;

public class KsAdVideoPlayConfig {
    public static class Builder {
        public Builder videoSoundEnable(boolean enable) {
            return this;
        }

        public Builder videoAutoPlayType(int type) {
            return this;
        }

        public Builder dataFlowAutoStart(boolean autoStart) {
            return this;
        }

        public KsAdVideoPlayConfig build() {
            return new KsAdVideoPlayConfig();
        }
    }
}
