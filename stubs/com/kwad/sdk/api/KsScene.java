// Stand-in for Kuaishou's KsScene (com.kwad.sdk.api), which can't be had here: the ad position id and the
// number of ads asked for; width, back url and orientation are taken and dropped.
package com.kwad.sdk.api;

public class KsScene {
    final String posId;
    final int adNum;

    KsScene(Builder builder) {
        this.posId = String.valueOf(builder.posId);
        this.adNum = Math.max(1, builder.adNum);
    }

    public static class Builder {
        private final long posId;
        private int adNum = 1;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder width(int width) {
            return this;
        }

        public Builder adNum(int adNum) {
            this.adNum = adNum;
            return this;
        }

        public Builder setBackUrl(String backUrl) {
            return this;
        }

        public Builder screenOrientation(int orientation) {
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}
