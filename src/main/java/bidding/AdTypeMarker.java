package bidding;

import android.app.Activity;

import java.util.List;

import ad.BaseAdLoader;
import ad.reward2.AdModuleQueue;
import callback.AdLoadCallback;
import model.AdInfo2;
import model.AdRequestBuilder;
import model.AdResult;
import model.ChannelManager;

/**
 * A bidding loader: its channels load at once and report their prices; none shows when it loads,
 * the loader's caller picks the winner from the results.
 */
public abstract class AdTypeMarker extends BaseAdLoader {
    public volatile boolean running = false;
    public ChannelManager bidder = channelCache;
    public List<AdResult> results = channelLoaders;
    public List<AdInfo2> strategies;
    public AdLoadCallback listener;
    public AdRequestBuilder bidRequest;
    public String placementId;
    public AdModuleQueue options;

    @Override
    public synchronized boolean checkChannels(String channelIdentifierId, String channelName, String sdkAppId, String adsId) {
        clearChannel(channelIdentifierId, channelName, sdkAppId, adsId);
        return false;
    }

    public boolean hasError() {
        return errorLog.length() > 0;
    }
}
