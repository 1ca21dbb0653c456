/*
 * Holds one showable ad together with its queue type, show status and a time value. showAd hands
 * off to the ad and does nothing while no ad is set.
 */
package ad.reward2;

import adapter.Showable;

public class AdModule {
    public Showable ad;
    public AdType2 queue;
    /**
     * A new module starts as IS_READ with time 0 until the setters change them.
     */
    public ShowStatus status = ShowStatus.IS_READ;
    public long time = 0;

    public AdModule() {
    }

    public void showAd() {
        if (ad != null) {
            ad.show();
        }
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setAd(Showable ad) {
        this.ad = ad;
    }

    public void setQueue(AdType2 type) {
        queue = type;
    }

    public void setStatus(ShowStatus status) {
        this.status = status;
    }

    public enum ShowStatus {
        IS_READ,
        TIME,
    }

    public enum AdType2 {
        AD_REWARD
    }

}
