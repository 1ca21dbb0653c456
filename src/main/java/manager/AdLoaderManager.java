package manager;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.List;

import ad.BaseAdLoader;
import ad.reward2.AdModule;
import ad.reward2.AdModuleQueue;
import adapter.ReflectBase;
import app.ad.parallel.ParallelAdLoader;
import app.ad.sequence.SequentialAdLoader;
import callback.AdLoadCallback;
import model.AdInfo2;
import model.AdRequestBuilder;

/**
 * The waterfall front: runs a position's channels one after another (or in groups, when the strategy
 * gives a parallel number above one) until one loads; loadNext() shows an ad that loaded and was held back.
 */
public class AdLoaderManager {
    private static AdLoaderManager instance;
    private AdRequestBuilder request;
    private BaseAdLoader loader;
    private final AdModuleQueue held = new AdModuleQueue();

    public static synchronized AdLoaderManager getInstance() {
        if (instance == null) {
            instance = new AdLoaderManager();
        }
        return instance;
    }

    public AdLoaderManager request(AdRequestBuilder request) {
        this.request = request;
        return this;
    }

    public AdLoaderManager load(Activity activity, ViewGroup container, List<AdInfo2> ads, String adType, AdLoadCallback listener) {
        if (request.getParallelNumber() > 1) {
            loader = ParallelAdLoader.create().setActivity(activity).setContainer(container).setConfig(request)
                    .setPlacement(adType).setAdBeans(ads).setAdConfig(held).setAdListener(listener);
        } else {
            loader = SequentialAdLoader.create().setActivity(activity).setContainer(container).setConfig(request)
                    .setPlacement(adType).setAdBeans(ads).setAdConfig(held).setAdListener(listener);
        }
        return this;
    }

    public void start() {
        if (loader instanceof ParallelAdLoader) {
            ((ParallelAdLoader) loader).start5();
        } else {
            ((SequentialAdLoader) loader).start4();
        }
    }

    /** Shows the ad that loaded last and was held back (a held reward video is shown once); false if none was. */
    public boolean loadNext() {
        ReflectBase ad = held.peekLastItem();
        AdModule module = held.getLastAdModule();
        if (loader == null || (ad == null && module == null)) {
            return false;
        }
        held.clear();
        loader.activity.runOnUiThread(ad != null ? ad::show : module::showAd);
        return true;
    }
}
