/*
 * Flow ad callbacks; show, click and close carry the AcFlowData and the AdInfo2, and
 * onFlowListLoaded passes an untyped List.
 */
package listener;

import com.belvovik.sdk.api.flow.model.AcFlowData;

import java.util.List;

import callback.AdLoadCallback;
import model.AdInfo2;

public interface FlowAdListener extends AdLoadCallback {
    void onFlowShow(AcFlowData flowData, AdInfo2 adInfo2);
    void onFlowClick(AcFlowData flowData,  AdInfo2 adInfo2);
    void onFlowClose(AcFlowData flowData, AdInfo2 adInfo2);
    void onFlowListLoaded(List list, AdInfo2 adInfo2);
    void onFlowReady(AdInfo2 adInfo2);
}
