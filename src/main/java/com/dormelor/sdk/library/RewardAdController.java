package com.dormelor.sdk.library;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.dormelor.sdk.DormeLorConf;
import com.dormelor.sdk.activity.FnH5Activity;
import com.dormelor.sdk.activity.FnVideoTestActivity;
import com.dormelor.sdk.api.FnRewardListener;
import com.dormelor.sdk.event.http.databean.AdBean;
import com.dormelor.sdk.event.http.databean.ItemEventType;
import com.dormelor.sdk.event.http.databean.ReportData;
import com.dormelor.sdk.event.http.databean.RewardRequestResponse;

import java.util.HashMap;
import java.util.List;

public final class RewardAdController extends BaseAdController {
    public AdData videoParams;
    public FnRewardListener rewardListener;
    public Activity activity;
    // 为 true 时加载成功后只回调 onLoad，不立即展示
    public boolean loading = false;
    public String reportsUrl = "";

    public final RewardMessageHandler messageHandler = new RewardMessageHandler(this);
    public final AdEventReporter eventReporter = new AdEventReporter(this);
    public final RewardEventForwarder eventListener = new RewardEventForwarder();

    /** 视频页与 H5 页的事件: 上报并交给 FnRewardListener */
    public final class RewardEventForwarder implements AdListener2 {
        public final RewardAdController controller = RewardAdController.this;

        @Override
        public void onLoad(String adsId, String requestId, String thAppId, String thAdsId) {
            AdBean media = new AdBean();
            media.setAppId(appId);
            AdBeanFiller.fill(media, adId, thAppId, thAdsId, adsId);
            media.setOrderId(requestId);
            media.setReportsUrl(reportsUrl);
            EventReporter.report(1, new ReportData(media));
            AdBase.sendMessage(activity, messageHandler, 4, media);
            if (videoParams != null) {
                AdInteractionUtils.trackExpose(videoParams);
            }
        }

        @Override
        public void onShow(String adsId, String requestId, String thAppId, String thAdsId) {
            AdBean media = new AdBean();
            media.setAppId(appId);
            AdBeanFiller.fill(media, adId, thAppId, thAdsId, adsId);
            media.setOrderId(requestId);
            media.setReportsUrl(reportsUrl);
            EventReporter.report(3, new ReportData(media));
            AdBase.sendMessage(activity, messageHandler, 5, media);
        }

        @Override
        public void onExpose(String adsId, String requestId, String thAppId, String thAdsId) {
            AdBean media = new AdBean();
            media.setAppId(appId);
            AdBeanFiller.fill(media, adId, thAppId, thAdsId, adsId);
            media.setOrderId(requestId);
            media.setReportsUrl(reportsUrl);
            EventReporter.report(4, new ReportData(media));
            AdBase.sendMessage(activity, messageHandler, 6, media);
            if (videoParams != null) {
                AdInteractionUtils.handleClick(videoParams);
            }
        }

        @Override
        public void onComplete(String adsId, String requestId, String thAppId, String thAdsId) {
            AdBean media = new AdBean();
            media.setAppId(appId);
            AdBeanFiller.fill(media, adId, thAppId, thAdsId, adsId);
            media.setOrderId(requestId);
            media.setReportsUrl(reportsUrl);
            EventReporter.report(7, new ReportData(media));
        }

        /** 关闭按钮 */
        public void onButtonClicked(String adsId, String requestId, String thAppId, String thAdsId) {
            eventReporter.onClose(adsId, requestId, thAppId, thAdsId);
            AdBean media = new AdBean();
            media.setAppId(appId);
            AdBeanFiller.fill(media, adId, thAppId, thAdsId, adsId);
            media.setOrderId(requestId);
            AdBase.sendMessage(activity, messageHandler, 8, media);
        }

        /** 唤起地址已打开 */
        public void onVideoError(String adsId, String requestId, String thAppId, String thAdsId) {
            AdBean media = new AdBean();
            media.setAppId(appId);
            AdBeanFiller.fill(media, adId, thAppId, thAdsId, adsId);
            media.setOrderId(requestId);
            media.setReportsUrl(reportsUrl);
            EventReporter.report(6, new ReportData(media));
        }
    }

    public void loadRewardAd() {
        videoParams = null;
        if (DormeLorConf.config() == null || !DormeLorConf.config().getIsInitializeSkd()) {
            eventReporter.reportLoadFailure("-1", "", "", "", 50102, "sdk 未正常初始化");
            return;
        }
        appId = DormeLorConf.config().getAppId();
        String adsId = adId;
        eventReporter.reportFetchStart(appId, adsId);
        if (SharedInstanceHolder.instance == null) {
            SharedInstanceHolder.instance = new SharedInstanceHolder();
        }
        DataCallback apiCallback = new DataCallback() {
            @Override
            public void onSuccess(String adsId, Object data) {
                RewardRequestResponse result = (RewardRequestResponse) data;
                videoParams = new AdData();
                videoParams.slotId = adsId;
                videoParams.videoUrl = result.getVideo_url();
                videoParams.materialType = result.getMaterial_type();
                videoParams.jumpUrl = result.getJump_url();
                videoParams.imageUrl = result.getImg_url();
                videoParams.iconUrl = result.getIcon();
                if (!TextUtils.isEmpty(result.getCustomized_invoke_url())) {
                    videoParams.invokeUrl = result.getCustomized_invoke_url();
                } else {
                    videoParams.invokeUrl = result.getJump_url();
                }
                videoParams.interactionType = result.getInteractionType();
                videoParams.interactionTypeForce = result.getInteractionTypeForce();
                videoParams.requestId = result.getRequest_id();
                videoParams.thAppId = result.getTh_app_id();
                videoParams.thAdsId = result.getTh_ads_id();
                videoParams.videoDuration = result.getVideo_duration();
                videoParams.jsLoad = result.getJs_load();
                videoParams.jsSource = result.getJs_source();
                videoParams.reportsUrl = result.getReports_jc_url();
                videoParams.extConfig = result.getExt_config();
                videoParams.trackEvents = (List<ItemEventType>) result.getTrack_event();
                videoParams.subAds = result.getSub_ads();
                reportsUrl = result.getReports_jc_url();
                if (!loading) {
                    showVideo(videoParams);
                } else {
                    eventReporter.reportVideoCached(adsId, result.getRequest_id(), result.getTh_app_id(), videoParams.thAdsId);
                }
            }

            @Override
            public void onFailure(int code, String adsId, String message) {
                AdError2 error = new AdError2(adsId, code, message);
                AdBase.sendMessage(activity, messageHandler, 9, error);
            }

            @Override
            public void onError(int errno, String adsId, String errmsg) {
                eventReporter.reportLoadFailure(adsId, "-1", "", "", errno, errmsg);
            }
        };
        if (DormeLorConf.config() != null && DormeLorConf.config().getIsInitializeSkd()) {
            String requestAppId = DormeLorConf.config().getAppId();
            String url = ApiUrls.buildUrl("/dm/reward_jc");
            HashMap map = new HashMap<>();
            map.put("app_id", requestAppId);
            map.put("ads_id", adsId);
            StringBuilder builder = new StringBuilder().append(AppLinkUtils.randomId());
            String packageList;
            synchronized (CacheManager.getLock()) {
                packageList = activity.getSharedPreferences("package_data", 0).getString("package_list", "");
                if (TextUtils.isEmpty(packageList)) {
                    packageList = "";
                }
            }
            map.put("check_package", builder.append(packageList).toString());
            HttpClient2.post(url, ParamEncoder.encode(map), apiCallback);
        } else {
            apiCallback.onError(50102, "-1", "sdk 未正常初始化");
        }
    }

    public void showVideo(AdData videoParams) {
        if (videoParams == null || TextUtils.isEmpty(videoParams.videoUrl)) {

            eventReporter.reportLoadFailure(videoParams.slotId, videoParams.requestId, "", "", 50200, "视频加载错误,请稍后重试");
            return;
        }

        Intent intent;
        if (videoParams.materialType == 3) {

            FnH5Activity.adCallback = eventListener;
            intent = new Intent();
            intent.setClass(activity, FnH5Activity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("videoParam", videoParams);
            intent.putExtras(bundle);


            activity.startActivity(intent);
        } else {
            FnVideoTestActivity.adCallback = eventListener;
            intent = new Intent();
            intent.setClass(activity, FnVideoTestActivity.class);

            Bundle bundle = new Bundle();
            bundle.putSerializable("videoParam", videoParams);
            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);

        }
    }

    public static final class RewardMessageHandler implements MessageCallback {
        private final RewardAdController controller;

        public RewardMessageHandler(RewardAdController controller) {
            this.controller = controller;
        }

        @Override
        public void dispatch(Message msg) {
            FnRewardListener listener = controller.rewardListener;
            switch (msg.what) {
                case 1:
                    if (listener != null) {
                        listener.onLoad();
                    }
                    break;
                case 9:
                    AdError2 error = (AdError2) msg.obj;
                    String errowMsg = "获取广告失败,请稍后重新获取【" + error.adsId + "】";
                    if (listener != null) {
                        listener.onError(error.code, errowMsg, error.message);
                    }
                    break;
                case 3:
                    if (listener != null) {
                        listener.onShow();
                    }
                    break;
                case 4:
                    if (listener != null) {
                        listener.onExpose();
                    }
                    break;
                case 6:
                    if (listener != null) {
                        listener.onClick();
                    }
                    break;
                case 8:
                    if (listener != null) {
                        listener.onClose();
                    }
                    break;
                case 5:
                    if (listener != null) {
                        listener.onReward();
                    }
                    break;
                case 7:
                    if (listener != null) {
                        listener.onComplete();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public static final class AdEventReporter implements ActionCallback, AdEventCallback {
        public final RewardAdController controller;

        public AdEventReporter(RewardAdController controller) {
            this.controller = controller;
        }

        void reportFetchStart(String appId, String adsId) {
            AdBean media = new AdBean();
            media.setAppId(appId);
            media.setAdId(adsId);
        }

        void reportVideoCached(String adsId, String requestId, String thAppId, String thAdsId) {
            AdBean media = new AdBean();
            media.setAppId(controller.appId);
            AdBeanFiller.fill(media, controller.adId, thAppId, thAdsId, adsId);
            media.setOrderId(requestId);
            AdBase.sendMessage(controller.activity, controller.messageHandler, 1, media);
        }

        public void reportLoadFailure(String adsId, String requestId, String thAppId, String thAdsId, int errno, String errmsg) {
            AdError2 error = new AdError2(adsId, errno, errmsg);
            if (!TextUtils.isEmpty(requestId)) {
                AdBean media = new AdBean();
                media.setAppId(controller.appId);
                AdBeanFiller.fill(media, controller.adId, thAppId, thAdsId, adsId);
                media.setOrderId(requestId);
                media.setReportsUrl(controller.reportsUrl);
                EventReporter.report(2,
                        new ReportData(media, errno, errmsg));
            }
            AdBase.sendMessage(controller.activity, controller.messageHandler,
                    9, error);
        }

        public void reportPageLoaded(String adsId, String requestId, String thAppId, String thAdsId) {
            AdBean media = new AdBean();
            media.setAppId(controller.appId);
            AdBeanFiller.fill(media, controller.adId, thAppId, thAdsId, adsId);
            media.setOrderId(requestId);
            media.setReportsUrl(controller.reportsUrl);
            EventReporter.report(5, new ReportData(media));
        }

        public void reportPageError(String adsId, String requestId, String thAppId, String thAdsId) {
            AdBean media = new AdBean();
            media.setAppId(controller.appId);
            AdBeanFiller.fill(media, controller.adId, thAppId, thAdsId, adsId);
            media.setOrderId(requestId);
            media.setReportsUrl(controller.reportsUrl);
            EventReporter.report(2, new ReportData(media));
        }

        @Override
        public void onAction() {
        }

        @Override
        public void onSkip(String adId, String requestId, String thAppId, String thAdsId) {

            AdBean media = new AdBean();
            media.setAppId(controller.appId);
            AdBeanFiller.fill(media, controller.adId, thAppId, thAdsId, adId);
            media.setOrderId(requestId);
            media.setReportsUrl(controller.reportsUrl);
            EventReporter.report(8, new ReportData(media));
        }

        @Override
        public void onClose(String adId, String requestId, String thAppId, String thAdsId) {
            AdBean media = new AdBean();
            media.setAppId(controller.appId);
            AdBeanFiller.fill(media, controller.adId, thAppId, thAdsId, adId);
            media.setOrderId(requestId);
            media.setReportsUrl(controller.reportsUrl);
            EventReporter.report(9, new ReportData(media));
        }
    }

}
