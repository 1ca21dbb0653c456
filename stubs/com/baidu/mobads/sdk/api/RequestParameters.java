// Stand-in for Baidu's RequestParameters (com.baidu.mobads.sdk.api), which can't be had here: the extras of a
// splash request; the stand-in's ads are plain views and ignore them.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class RequestParameters {
    final Map<String, String> extras;

    RequestParameters(Map<String, String> extras) {
        this.extras = extras;
    }

    public static class Builder {
        private final Map<String, String> extras = new HashMap<>();

        public Builder() {
        }

        public Builder addExtra(String key, String value) {
            extras.put(key, value);
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters(extras);
        }
    }
}
