<<<<<<< HEAD
// Stand-in for the FN WeChat bridge (com.fn.wechat.open, over the WeChat OpenSDK), which can't be had here: it keeps
// the WeChat app id it was given and records each mini-program it is asked to open, so that a run can read them back.
=======
// Stand-in for FN's WeChat wrapper (com.fn.wechat.open, over the WeChat OpenSDK): getInstance registers
// the WeChat app id, openMini asks WeChat to open a mini-program; no WeChat here, so it records the
// app id and each mini-program it was asked to open ({"url", "wx_mini_id", "type"}) for tests to read.
>>>>>>> wt-fn2
package com.fn.wechat.open;

import android.content.Context;

<<<<<<< HEAD
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FnWeChatApi {
    static volatile String appId;
    static final List<JSONObject> opened = new CopyOnWriteArrayList<>();

    public static void getInstance(Context context, String wxAppId) {
        appId = wxAppId;
=======
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public final class FnWeChatApi {
    private static final FnWeChatApi instance = new FnWeChatApi();
    public static volatile String appId;
    public static final List<JSONObject> opened = new CopyOnWriteArrayList<>();

    public static FnWeChatApi getInstance(Context context, String wxAppId) {
        appId = wxAppId;
        return instance;
>>>>>>> wt-fn2
    }

    public static void openMini(JSONObject mini, IFnWeChatListener listener) {
        opened.add(mini);
    }
<<<<<<< HEAD

    /** The WeChat app id last given to getInstance. */
    public static String appId() {
        return appId;
    }

    /** The mini-programs asked to open (url, wx_mini_id, type), in order. */
    public static List<JSONObject> opened() {
        return opened;
    }
=======
>>>>>>> wt-fn2
}
