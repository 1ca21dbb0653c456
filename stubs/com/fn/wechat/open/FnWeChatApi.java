// Stand-in for the FN WeChat bridge (com.fn.wechat.open, over the WeChat OpenSDK), which can't be had here: it keeps
// the WeChat app id it was given and records each mini-program it is asked to open, so that a run can read them back.
package com.fn.wechat.open;

import android.content.Context;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FnWeChatApi {
    static volatile String appId;
    static final List<JSONObject> opened = new CopyOnWriteArrayList<>();

    public static void getInstance(Context context, String wxAppId) {
        appId = wxAppId;
    }

    public static void openMini(JSONObject mini, IFnWeChatListener listener) {
        opened.add(mini);
    }

    /** The WeChat app id last given to getInstance. */
    public static String appId() {
        return appId;
    }

    /** The mini-programs asked to open (url, wx_mini_id, type), in order. */
    public static List<JSONObject> opened() {
        return opened;
    }
}
