// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: the scenario an ad is shown in.
package com.anythink.core.api;

public class ATShowConfig {
    final String scenarioId;
    final String showCustomExt;

    ATShowConfig(Builder builder) {
        scenarioId = builder.scenarioId;
        showCustomExt = builder.showCustomExt;
    }

    public static class Builder {
        String scenarioId;
        String showCustomExt;

        public Builder scenarioId(String scenarioId) {
            this.scenarioId = scenarioId;
            return this;
        }

        public Builder showCustomExt(String showCustomExt) {
            this.showCustomExt = showCustomExt;
            return this;
        }

        public ATShowConfig build() {
            return new ATShowConfig(this);
        }
    }
}
