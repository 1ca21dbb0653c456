package bidding;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.List;

import ad.reward2.AdModuleQueue;
import app.bidding.ParallelBidStrategy;
import callback.AdLoadCallback;
import model.AdInfo2;
import model.AdRequestBuilder;

/** The bidding front: loads a position's bidding channels at once and hands their priced results to the listener. */
public class AdSdk2 {
    private static AdSdk2 instance;
    private AdRequestBuilder request;
    private ParallelBidStrategy strategy;

    public static synchronized AdSdk2 getInstance() {
        if (instance == null) {
            instance = new AdSdk2();
        }
        return instance;
    }

    public AdSdk2 request(AdRequestBuilder request) {
        this.request = request;
        return this;
    }

    public AdSdk2 load(Activity activity, ViewGroup container, List<AdInfo2> ads, String adType, AdLoadCallback listener) {
        strategy = ParallelBidStrategy.create().setActivity(activity).setContainer(container).setBidRequest(request)
                .setPlacementId(adType).setStrategies(ads).setOptions(new AdModuleQueue()).setListener(listener);
        return this;
    }

    public void start() {
        strategy.start2();
    }
}
