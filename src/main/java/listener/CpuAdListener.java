/*
 * Content ad callbacks, each given AdInfo2; onCpuDataLoaded adds the AcCpuData, and the fail,
 * dislike and extra events add a message string or a raw Map.
 */
package listener;

import com.belvovik.sdk.api.cpu.model.AcCpuData;

import java.util.Map;

import callback.AdLoadCallback;
import model.AdInfo2;

public interface CpuAdListener extends AdLoadCallback {
    void onCpuDataLoaded(AdInfo2 adInfo2, AcCpuData acCpuData);
    void onCpuFail(AdInfo2 adInfo2, String err);
    void onCpuShow(AdInfo2 adInfo2);
    void onCpuClose(AdInfo2 adInfo2);
    void onCpuLoaded(AdInfo2 adInfo2);
    void onCpuClick(AdInfo2 adInfo2);
    void onCpuExtra(AdInfo2 adInfo2, Map extra);
    void onCpuDislike(AdInfo2 adInfo2, String mes);
}
