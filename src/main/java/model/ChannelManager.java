package model;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Semaphore;

/**
 * The state of the channels of one load run, each keyed by its channel identifier, the ad type it runs and the
 * entry's ad id (two entries of one network are two channels):
 * loaded (taken to be shown), failed, done and timed out.
 */
public class ChannelManager {
    private final Set<String> loaded = new HashSet<>();
    private final Set<String> failed = new HashSet<>();
    private final Set<String> done = new HashSet<>();
    private final Set<String> timedOut = new HashSet<>();
    /** Slots of a run that starts its channels as others end (fill mode): a failed channel frees one. */
    private final Semaphore slots;

    public ChannelManager() {
        this(null);
    }

    public ChannelManager(Semaphore slots) {
        this.slots = slots;
    }

    private static String key(String channelIdentifierId, String channelName, String adId) {
        return channelIdentifierId + "|" + channelName + "|" + adId;
    }

    public synchronized void markFailed(String channelIdentifierId, String channelName, String appId, String adId) {
        failed.add(key(channelIdentifierId, channelName, adId));
    }

    public synchronized void markDone(String channelIdentifierId, String channelName, String appId, String adId) {
        if (done.add(key(channelIdentifierId, channelName, adId)) && slots != null) {
            slots.release();
        }
    }

    public synchronized void onTimeout(String channelIdentifierId, String channelName, String adId, String orderId) {
        timedOut.add(key(channelIdentifierId, channelName, adId));
    }

    /** The channel loaded and is taken out of the run to be shown. */
    public synchronized void removeChannel(String channelIdentifierId, String channelName, String appId, String adId) {
        loaded.add(key(channelIdentifierId, channelName, adId));
    }

    public synchronized boolean isLoaded(String channelIdentifierId, String channelName, String adId, String orderId) {
        return loaded.contains(key(channelIdentifierId, channelName, adId));
    }

    public synchronized boolean isFailed(String channelIdentifierId, String channelName, String adId, String orderId) {
        return failed.contains(key(channelIdentifierId, channelName, adId));
    }

    public synchronized boolean isTimeout(String channelIdentifierId, String channelName, String appId, String adId) {
        return timedOut.contains(key(channelIdentifierId, channelName, adId));
    }

    public synchronized boolean isComplete(String channelIdentifierId, String channelName, String appId, String adId) {
        return done.contains(key(channelIdentifierId, channelName, adId));
    }

    /** Channels that reported an error. */
    public synchronized int getChannelCount() {
        return done.size();
    }

    public synchronized boolean hasActiveChannel() {
        return !loaded.isEmpty();
    }

    public synchronized int getLoadCount() {
        return loaded.size();
    }

    /** Loaded channels whose run is not done. */
    public synchronized int getRunningCount() {
        int running = 0;
        for (String key : loaded) {
            if (!done.contains(key)) {
                running++;
            }
        }
        return running;
    }

    /** Channels that answered: loaded, failed or timed out. */
    public synchronized int getResultCount() {
        Set<String> answered = new HashSet<>(loaded);
        answered.addAll(done);
        answered.addAll(timedOut);
        return answered.size();
    }

    public synchronized int getFailedCount() {
        return failed.size();
    }

    public synchronized int getTimedOutCount() {
        return timedOut.size();
    }
}
