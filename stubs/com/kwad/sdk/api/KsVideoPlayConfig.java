// Stand-in for Kuaishou's KsVideoPlayConfig (com.kwad.sdk.api), which can't be had here: the play settings
// of a full-screen ad; the stand-in's ads are plain views and ignore them.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    public static class Builder {
        public Builder showLandscape(boolean landscape) {
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}
