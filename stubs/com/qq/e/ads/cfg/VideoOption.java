// Stand-in for Tencent GDT's VideoOption (com.qq.e.ads.cfg), which can't be had here: the video settings of an
// express ad; the stand-in's ads are plain views and ignore them.
package com.qq.e.ads.cfg;

public class VideoOption {
    public static class Builder {
        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
