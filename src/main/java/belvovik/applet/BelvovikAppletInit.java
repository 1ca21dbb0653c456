/*
 * Posts an applet init request for one ads id. If the SDK config is missing or not yet
 * initialized, it sends no request and reports error 102 to the listener. Otherwise it sends the
 * app id and ads id, encoded by ParamEncoder, to the "v6/applet/init" endpoint, and the listener
 * receives the HTTP result.
 */
package belvovik.applet;

import android.content.Context;

import com.belvovik.sdk.common.network.HttpApi;
import com.belvovik.sdk.common.network.OnHttpListener;
import com.belvovik.sdk.config.BelvoVikConfig;

import url.UrlBuilder;

import param.ParamEncoder;

import java.util.HashMap;
import java.util.Map;

public abstract class BelvovikAppletInit {

    public static void requestAppletInit(Context context, String adsId, OnHttpListener listener) {

        // The null check on config() comes first, so getIsInitializeSkd is never called on a
        // missing config.
        if (BelvoVikConfig.config() == null || !BelvoVikConfig.config().getIsInitializeSkd()) {

            if (listener != null)
                listener.onError("", 102, "sdk 未正常初始化");

            return;
        }

        String url = UrlBuilder.build("v6/applet/init");

        Map<String, Object> data = new HashMap<String, Object>();
        data.put("app_id", BelvoVikConfig.config().getAppId());
        data.put("ads_id", adsId);

        HttpApi.postNoPB(url, ParamEncoder.encode(data), listener);
    }

}
