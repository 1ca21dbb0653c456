/*
 * Base interface the ad listeners here extend: it reports a loaded AdInfo2 list with its code, an
 * AdResult list, errors and timeouts.
 */
package callback;

import java.util.List;

import model.AdInfo2;
import model.AdResult;

public interface AdLoadCallback {
    void onAdResult(String type, int retCode, String errMsg, List<AdInfo2> adList);
    void onError(String type, int errType, String errMsg);
    void onListLoaded(List<AdResult> list);
    void onTimeOut(String type, int errType, String errMsg);
}
