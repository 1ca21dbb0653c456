/*
 * Opens a mini program described by a server response. load stores the activity, source id and
 * listener on the shared instance, then requestMiniInfo asks for the target and launches it
 * through the WeChat API wrapper. The callback reads those instance fields when it runs. So a
 * second load before the first response arrives replaces the activity and listener that the first
 * callback will use.
 */
package app.ad.wxmini;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.belvovik.sdk.api.wxmini.AcWxMiniListener;
import com.belvovik.sdk.common.network.OnHttpListener;
import com.belvovik.sdk.httpapi.databean.wxmini.WxMiniRequestResponse;
import com.fn.wechat.open.FnWeChatApi;
import com.fn.wechat.open.IFnWeChatListener;

import org.json.JSONException;
import org.json.JSONObject;

import belvovik.applet.BelvovikAppletInit;
import base.AdLoaderBase;

public class WxMiniAd extends AdLoaderBase {

    public static WxMiniAd instance;
    public Activity activity;
    public AcWxMiniListener listener;
    public String adId;
    /**
     * Created on the first call and returned on every later call.
     */
    public static WxMiniAd getInstance(){
        if (instance == null){
            instance = new WxMiniAd();
        }
        return instance;
    }
    public void load(Activity activity, ViewGroup container, String sourceId, AcWxMiniListener listener) {
        this.activity = activity;
        this.adId = sourceId;
        this.listener = listener;
        requestMiniInfo();
    }
    //请求实例、
    public final void requestMiniInfo(){
        BelvovikAppletInit.requestAppletInit(activity, adId, new OnHttpListener<WxMiniRequestResponse>() {
            @Override
            public void onSuccess(String tag, WxMiniRequestResponse response, String message) {
                // A null response skips the launch but still reports success below.
                if (response != null){
                    FnWeChatApi.getInstance(activity,response.getWx_app_id());
                    JSONObject openMiniJson = new JSONObject();
                    try {
                        // An empty or null url is sent as "/".
                        if (TextUtils.isEmpty(response.getUrl())){
                            openMiniJson.put("url", "/");
                        }else {
                            openMiniJson.put("url", response.getUrl());
                        }
                        openMiniJson.put("wx_mini_id", response.getWx_mini_id());
                        openMiniJson.put("type", response.getType());
                        FnWeChatApi.openMini(openMiniJson, new IFnWeChatListener() {});
                    } catch (JSONException e) {
                        // A JSON error is only printed; success is still reported to the listener.
                        e.printStackTrace();
                    }
                }
                listener.success();
            }

            @Override
            public void onError(String errorTag, int code, String message) {
                // The listener receives the code first, then the tag, then the message.
                listener.onError(code,errorTag,message);
            }

            // Raw-byte responses are ignored, so neither success nor error reaches the listener
            // for them.
            @Override
            public void onSuccess(String tag, byte[] data, String message) {

            }

            @Override
            public void onTimeOut(String tag, int code, String message) {
                // A timeout is reported through onError in the same way as an error.
                listener.onError(code,tag,message);
            }
        });
    }
}
