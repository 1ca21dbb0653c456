package com.fl.saas.base.adapter.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fl.saas.base.base.AdapterAPI;
import com.fl.saas.base.bidding.BiddingResult;
import com.fl.saas.base.manager.WaterfallHierarchyController;
import com.fl.saas.base.manager.loader.AdViewManager;
import com.fl.saas.base.rest.ConfigHelper;
import com.fl.saas.base.rest.ReportHelper;
import com.fl.saas.base.widget.ErrorInfo;
import com.fl.saas.common.listener.SdkBidListener;
import com.fl.saas.common.rest.AdHttpUtils;
import com.fl.saas.common.saas.bean.AdSource;
import com.fl.saas.config.http.HttpCallbackStringListener;
import com.fl.saas.config.utils.DeviceUtil;
import com.fl.saas.config.utils.LogcatUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collections;

/**
 * 我方接口广告的适配器：向服务端（/api/server_bidding）请求本广告源的广告素材，结果回传AdViewManager；
 * 被选中后交给业务方，展示为可点击、可关闭的视图，并上报展示和点击
 */
public class YdApiAdapter implements AdapterAPI, BiddingResult {

    public interface AdEventListener {

        void onAdLoaded(YdApiAdapter adapter);

        void onAdShow();

        void onAdClick(String url);

        void onAdClose();

        void onVideoComplete();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdSource adSource;
    private Context context;
    private AdViewManager manager;
    private AdEventListener listener;
    private JSONObject ad;
    private View adView;

    @Override
    public AdSource getAdSource() {
        return adSource;
    }

    @Override
    public AdapterAPI setAdSource(AdSource adSource) {
        this.adSource = adSource;
        return this;
    }

    @Override
    public AdapterAPI setContext(Context context) {
        this.context = context;
        return this;
    }

    @Override
    public AdapterAPI setAdAdapter(AdViewManager manager) {
        this.manager = manager;
        return this;
    }

    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void load() {
        adSource.reqTime = DeviceUtil.getBootTime();
        manager.setRequestInfo(adSource);
        int timeout = manager.adSaasPlace != null ? manager.adSaasPlace.api_timeout : 3000;
        ConfigHelper.getInstance().reqSDKBid(Collections.singletonList(adSource), adSource.place_id, adSource.req_id, timeout, new SdkBidListener() {
            @Override
            public void onSuccess(JSONObject json) {
                JSONArray ads = json.optJSONArray("ads");
                for (int i = 0; ads != null && i < ads.length(); i++) {
                    JSONObject item = ads.optJSONObject(i);
                    if (item != null && adSource.tagid.equals(item.optString("tagid"))) {
                        DeviceUtil.postUI(() -> loaded(item));
                        return;
                    }
                }
                DeviceUtil.postUI(() -> failed(20401, "ad no fill"));
            }

            @Override
            public void onFailed(String message) {
                DeviceUtil.postUI(() -> failed(20400, message));
            }
        });
    }

    private void loaded(JSONObject item) {
        LogcatUtil.d("YdSDK-Adapter", "api ad loaded:" + adSource.tagid);
        ad = item;
        if (item.optInt("price") > 0) {
            adSource.price = item.optInt("price");
        }
        adSource.creative_id = item.optString("creative_id");
        adSource.setTitle(item.optString("title"));
        adSource.setDesc(item.optString("desc"));
        adSource.setCtype(item.optInt("ctype"));
        adSource.nurl = item.optString("nurl");
        adSource.lurl = item.optString("lurl");
        adSource.isApiAd = true;
        adSource.responseTime = DeviceUtil.getBootTime() - adSource.reqTime;
        manager.setResponseInfo(adSource);
        if (adSource.isApiBidAd) {
            manager.setSuccessAds(adSource, this);
            manager.apiBidRetrun = true;
            manager.selectAdShow();
        } else if (adSource.isSDKBidAd) {
            manager.setSuccessAds(adSource, this);
            manager.sdkBidRetrun = true;
            manager.selectAdShow();
        } else if (adSource.isC2SBidAd) {
            manager.setS2SSuccessAds(adSource, this);
            ReportHelper.getInstance().reportC2SBiddingAd(adSource);
            manager.c2sBidFinishNum++;
            c2sReturned();
        } else if (adSource.isBottomAd) {
            manager.setBottomSuccessAds(adSource, this);
            manager.bottomFinishNum++;
            manager.retrunBottomResult();
        } else {
            WaterfallHierarchyController controller = manager.adStatus.get(adSource.adHierarchy);
            if (controller != null) {
                controller.successAds.put(adSource, this);
            }
            manager.cyclicQueryController(adSource.adHierarchy);
        }
    }

    private void failed(int code, String msg) {
        LogcatUtil.d("YdSDK-Adapter", "api ad failed:" + adSource.tagid + " " + msg);
        ErrorInfo info = new ErrorInfo();
        info.adv_id = String.valueOf(adSource.adv_id);
        info.tagid = adSource.tagid;
        info.code = code;
        info.msg = msg;
        if (!manager.isHasAdErrInfo(info)) {
            manager.setErrInfo(info);
        }
        if (adSource.isApiBidAd) {
            manager.apiBidRetrun = true;
            manager.selectAdShow();
        } else if (adSource.isSDKBidAd) {
            manager.sdkBidRetrun = true;
            manager.selectAdShow();
        } else if (adSource.isC2SBidAd) {
            manager.setS2SFailAds(adSource, this);
            manager.c2sBidFailNum++;
            c2sReturned();
        } else if (adSource.isBottomAd) {
            manager.bottomFailNum++;
            manager.retrunBottomResult();
        } else {
            WaterfallHierarchyController controller = manager.adStatus.get(adSource.adHierarchy);
            if (controller != null) {
                controller.failNum++;
            }
            manager.cyclicQueryController(adSource.adHierarchy);
        }
    }

    private void c2sReturned() {
        if (manager.c2sBidFinishNum + manager.c2sBidFailNum >= adSource.c2sSumNum) {
            manager.isC2SAdDone = true;
            manager.selectAdShow();
        }
    }

    /**
     * 被选中：交给业务方
     */
    @Override
    public void showAd() {
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    public boolean isShown() {
        return adView != null;
    }

    /**
     * 在容器中展示广告视图；有时长（视频）的广告播放结束时回调
     */
    public void show(ViewGroup container, ViewGroup.LayoutParams params) {
        FrameLayout view = new FrameLayout(context);
        TextView title = new TextView(context);
        title.setText(adSource.getTitle());
        view.addView(title);
        view.setOnClickListener(v -> click());
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setOnClickListener(v -> close());
        view.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        container.addView(view, params);
        adView = view;
        ReportHelper.getInstance().reportDisplay(adSource);
        listener.onAdShow();
        int duration = ad.optInt("duration");
        if (duration > 0) {
            handler.postDelayed(() -> listener.onVideoComplete(), duration * 1000L);
        }
    }

    private void click() {
        ReportHelper.getInstance().reportClick(adSource);
        String url = ad.optString("click_url");
        listener.onAdClick(url);
        if (!TextUtils.isEmpty(url)) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (Exception e) {
                LogcatUtil.d("YdSDK-Adapter", "open url failed:" + e.getMessage());
            }
        }
    }

    public void close() {
        destroy();
        listener.onAdClose();
    }

    @Override
    public void biddingResult(boolean win, int price, int secondPrice, int secondAdvId) {
        String url = win ? adSource.nurl : adSource.lurl;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        AdHttpUtils.getInstance().doGet(url, new HttpCallbackStringListener() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onError(Exception e) {
                LogcatUtil.d("YdSDK-Adapter", "bidding notice failed:" + e.getMessage());
            }

            @Override
            public void onJump(String url) {
            }
        });
    }

    @Override
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }

    @Override
    public void clearCache() {
        adView = null;
    }
}
