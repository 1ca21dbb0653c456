package callback;

import java.util.List;

public interface AdLoadCallback {
    void onAdResult(String type, int retCode, String errMsg, List adList);
    void onError(String type, int errType, String errMsg);
    void onListLoaded(List list);
    void onTimeOut(String type, int errType, String errMsg);
}
