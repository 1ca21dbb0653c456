// Stand-in for Qumeng (com.qumeng.advlib), which can't be had here: the plug-in's ad request; loads an ad for the slot on the main
// thread, with the eCPM or the failure QumengStandIn was given for it.
package com.qumeng.advlib.__remote__.core;

import com.qumeng.advlib.core.AdRequestParam;
import com.qumeng.advlib.core.IMultiAdRequest;

public class MultiAdRequest implements IMultiAdRequest {
    @Override
    public void invokeADV(AdRequestParam param) {
        String slotId = param.getAdslotID();
        QumengStandIn.loads.add(slotId);
        QumengStandIn.post(() -> {
            String failure = QumengStandIn.failures.get(slotId);
            if (failure != null) {
                param.getAdLoadListener().onAdFailed(failure);
                return;
            }
            Integer price = QumengStandIn.prices.get(slotId);
            param.getAdLoadListener().onADLoaded(new MultiAdObject(slotId, price == null ? 0 : price));
        });
    }
}
