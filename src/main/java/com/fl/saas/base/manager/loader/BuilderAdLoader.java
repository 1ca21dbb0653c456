/*
 * Builds adapters for one AdType through that type's adapter generator. The AdType object is kept,
 * while only its position goes to BaseLoader. A bid result that is already an adapter gets the
 * bid's source and is loaded directly. Any other bid result falls back to requestAd, which creates
 * an adapter from the source's adv_id and customClassName.
 */
package com.fl.saas.base.manager.loader;

import androidx.annotation.NonNull;

import com.fl.saas.base.base.AdapterAPI;
import com.fl.saas.base.manager.api.ManagerLoader;
import com.fl.saas.base.type.AdType;
import com.fl.saas.common.saas.bean.AdSource;

public class BuilderAdLoader<T extends AdapterAPI> extends BaseLoader<T> {

    @NonNull
    private final AdType mAdType;

    public BuilderAdLoader(@NonNull AdType adType, @NonNull ManagerLoader<T> loader) {
        super(loader, adType.getPos());
        this.mAdType = adType;
    }

    @Override
    public void handleSDKBidAd(@NonNull AdSource adSource, Object res) {

        if (res instanceof AdapterAPI) {
            AdapterAPI api = (AdapterAPI) res;
            api.setAdSource(adSource);
            loadAdapter(api);
        } else {
            requestAd(adSource);
        }
    }

    @Override
    public void requestAd(AdSource model) {

        // A null source, a missing context, or an exception while creating the adapter all end
        // without loading.
        if (model == null)
            return;

        mLoader.getContextOpt().ifPresent(context -> {
                    try {
                        loadAdapter(((AdapterAPI) mAdType.getAdapterGenerator()
                                .loadAdapter(model.adv_id, model.customClassName))
                                .setAdSource(model));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        );
    }

}
