package com.belroto.ad;

import com.belroto.open.IncentiveAd;

import java.util.HashSet;
import java.util.Set;

/** An incentive ad's events: each is heard once by the app's listener and reported to the JJ server. */
public abstract class BaseIncentiveAd implements IncentiveAd {

    protected final String id;
    protected IncentiveAd.InteractionListener listener;
    private final Set<String> events = new HashSet<>();

    protected BaseIncentiveAd(String id) {
        this.id = id;
        AdManager2.ads.put(id, this);
    }

    @Override
    public boolean isAdEnable() {
        return AdManager2.ads.get(id) == this;
    }

    @Override
    public void setInteractionListener(IncentiveAd.InteractionListener listener) {
        this.listener = listener;
    }

    /** The first event of its name: reports it and says whether to tell the listener. */
    protected boolean first(String event) {
        if (!events.add(event)) {
            return false;
        }
        AdManager2.post("task/report", null, "id", id, "event", event);
        return listener != null;
    }

    public void notifyResume(boolean resumed) {
        if (resumed && first("show")) listener.onAdShow();
    }

    /** The user left the task page for an ad. */
    public void notifyAdStart(boolean started) {
        if (started && first("click")) listener.onAdClick();
    }

    public void notifyRewardVerify(boolean verified) {
        if (verified && first("verify")) listener.onAdVerify();
    }

    public void notifyTaskComplete(boolean completed) {
        if (completed && first("complete")) listener.onAdComplete();
    }

    /** Closed before the task was done. */
    public void notifyClose(boolean closed, boolean byUser) {
        if (closed && byUser && first("skip")) listener.onAdSkipped();
    }

    public void notifyFinish(boolean finished) {
        if (finished && first("close")) listener.onAdClose();
    }

    public void notifyHelpUsed() {
        first("help");
    }

    /** The close countdown is over. */
    public void onCloseEnabled() {
        if (first("countdown")) listener.onAdCountdownFinish();
    }
}
