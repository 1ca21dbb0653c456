// Stand-in for FN's WeChat wrapper (com.fn.wechat.open, over the WeChat OpenSDK): getInstance registers
// the WeChat app id, openMini asks WeChat to open a mini-program; no WeChat here, so it records the
// app id and each mini-program it was asked to open ({"url", "wx_mini_id", "type"}) for tests to read.
package com.fn.wechat.open;

import android.content.Context;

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
    }

    public static void openMini(JSONObject mini, IFnWeChatListener listener) {
        opened.add(mini);
    }
}
