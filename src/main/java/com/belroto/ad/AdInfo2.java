package com.belroto.ad;

import org.json.JSONObject;

/** The ad the task page hands over (Client.onAdInfo): its kind, pace and jump targets. */
public final class AdInfo2 {

    final JSONObject json;

    public AdInfo2(JSONObject json) {
        this.json = json;
    }

    /** "buy", "theme" or a plain ad. */
    public String getAdType() {
        return json.optString("adType");
    }

    public int getCount() {
        return json.optInt("count");
    }

    /** Seconds the progress ring takes for a full turn. */
    public long getStartTime() {
        return json.optLong("startTime");
    }

    /** Share of tasks that take two steps. */
    public double getRate() {
        return json.optDouble("rate", 0);
    }

    /** "dzad" or the hosts of the goods pages, split by '|'. */
    public String getVideoUrl() {
        return json.optString("videoUrl");
    }
}
