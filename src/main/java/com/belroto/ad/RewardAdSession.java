package com.belroto.ad;

import android.app.Activity;
import android.content.Intent;

import com.belroto.activity.IncentiveAdWebView2;

import org.json.JSONObject;

/** A rewarded H5 task ad, from the JJ server's answer; shown in IncentiveAdWebView2. */
public final class RewardAdSession extends BaseIncentiveAd {

    private final Config config;

    public RewardAdSession(String id, JSONObject data) {
        super(id);
        this.config = new Config(data);
    }

    public Config getConfig() {
        return config;
    }

    @Override
    public void showAd(Activity activity) {
        JSONObject data = config.data;
        activity.startActivity(new Intent(activity, IncentiveAdWebView2.class)
                .putExtra("id", id)
                .putExtra("url", data.optString("url"))
                .putExtra("useX5", data.optBoolean("useX5"))
                .putExtra("serverName", data.optString("serverName"))
                .putExtra("closeIllegalPageVer", data.optString("closeIllegalPageVer"))
                .putExtra("filterIllegal", data.optBoolean("filterIllegal"))
                .putExtra("allowSsl", data.optBoolean("allowSsl"))
                .putExtra("allowSslVer", data.optString("allowSslVer"))
                .putExtra("sslAutoClose", data.optBoolean("sslAutoClose", true))
                .putExtra("verifyIp", data.optBoolean("verifyIp"))
                .putExtra("closeIllegalPageTime", data.optLong("closeIllegalPageTime", 2000L)));
    }

    /** Shown once: no longer to be had by its id. */
    public void release() {
        AdManager2.ads.remove(id);
    }

    /** The page is gone: the app hears close if it has not yet. */
    public void destroy() {
        notifyFinish(true);
        listener = null;
    }

    /** The task's timings and the reward ad the page may ask for. */
    public static final class Config {

        final JSONObject data;

        Config(JSONObject data) {
            this.data = data;
        }

        public int getTaskSeconds() {
            return data.optInt("taskSeconds", 30);
        }

        public int getPreCountdownSeconds() {
            return data.optInt("preCountdownSeconds");
        }

        public int getCloseDelaySeconds() {
            return data.optInt("closeDelaySeconds", 30);
        }

        /** 1: the progress ring sits low, else at the top over the title bar. */
        public int getProgressBarPosition() {
            return data.optInt("progressBarPosition");
        }

        public double getShowRate() {
            return data.optDouble("showRate", 0);
        }

        public Object getRewardAd() {
            return data.optJSONObject("rewardAd");
        }

        public String getAdJson() {
            return String.valueOf(data.optJSONObject("rewardAd"));
        }
    }
}
