/*
 * A process-wide singleton shared by the TopOn adapters. It initialises the FL SDK at most once,
 * from the app_id server extra. It also holds a key-to-object map through which a bid-time ad
 * object is handed to the later load call. initSDK, getInstance and popBidAdObject are
 * synchronized, while putBidAdObject is not.
 */
package com.fl.saas.s2s.topon;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.MediationInitCallback;
import com.fl.saas.common.util.CommConstant;
import com.fl.saas.config.utils.LogcatUtil;
import com.fl.saas.ydsdk.manager.YdConfig;

import java.util.HashMap;
import java.util.Map;

public class FLTopOnInitManager extends ATInitMediation {

    private static final String TAG = CommConstant.getClassTag("FL", FLTopOnInitManager.class);

    private static FLTopOnInitManager sInstance;
    /**
     * Keys are the bid ids that the adapters generate. Values are a banner View or a NativeAd.
     */
    private HashMap<String, Object> mMultiAdObjects = new HashMap<>();

    private boolean isInit;

    @Override
    public String getNetworkName() {
        return "FL Custom";
    }

    @Override
    public String getNetworkVersion() {
        return "2.8.4";
    }

    /**
     * The framework's MediationInitCallback overload does nothing. The adapters call the
     * InitCallback overload below.
     */
    @Override
    public void initSDK(Context context, Map<String, Object> serverExtra, MediationInitCallback callback) {
    }

    public synchronized void initSDK(Context context, Map<String, Object> serverExtra, InitCallback callback) {
        if(isInit) {
            if(callback != null) {
                callback.onFinish();
            }
            return;
        }
        String app_id = (String) serverExtra.get("app_id");
        LogcatUtil.d(TAG, "initSDK，app_id：" + app_id);
        // With an empty app_id, isInit stays false and the callback never runs, so the waiting
        // adapter starts no load and gets no error. A later call tries again.
        if(!TextUtils.isEmpty(app_id)) {
            YdConfig.getInstance().init(context, app_id);
            isInit = true;
            if(callback != null) {
                callback.onFinish();
            }
        }
    }

    private FLTopOnInitManager() {
    }

    public static synchronized FLTopOnInitManager getInstance() {
        if (sInstance == null) {
            sInstance = new FLTopOnInitManager();
        }
        return sInstance;
    }

    /**
     * An unknown key returns null. A known key is removed as it is returned, so each object is
     * handed out once.
     */
    public synchronized Object popBidAdObject(String key) {
        if (mMultiAdObjects != null && mMultiAdObjects.containsKey(key)) {
            return mMultiAdObjects.remove(key);
        } else {
            return null;
        }
    }

    public void putBidAdObject(String key, Object object) {
        if (mMultiAdObjects != null) {
            mMultiAdObjects.put(key, object);
        }
    }

    public interface InitCallback {
        void onFinish();
    }
}
