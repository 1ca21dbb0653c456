/*
 * Fetches ad strategies for one ad space, turns each strategy into a channel record, and hands the
 * records to the loader manager as a "videoAd" load. Use begins with setup, which stores the
 * activity, ad space id and listener that fetchStrategies and the callbacks read later. Channel
 * events come back into channelCallback, which maps each event to a numbered message for handler,
 * and handler calls the matching AllianceListener method. orderId, strategyList and the timestamps
 * map are shared across these steps and are sent with the exposure reports made on error, timeout,
 * result and material-type-2 dislike events.
 */
package app.brisazo;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import base.AdError2;
import manager.AdLoaderManager;
import model.AdInfo2;
import model.AdRequestBuilder;

import app.ad.report.AdEventReporter;
import callback.MessageSender;
import listener.BrisaZoListener;

import com.belvovik.sdk.Response.banner.Banner;
import com.belvovik.sdk.api.brisazo.AcBrisaZoData;
import com.belvovik.sdk.api.brisazo.AllianceListener;
import com.belvovik.sdk.common.network.OnHttpListener;
import com.belvovik.sdk.common.network.core.HttpClient;
import com.belvovik.sdk.common.network.databean.ReportData;
import com.belvovik.sdk.httpapi.databean.banner.BannerRequestResponse;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrisaZoManager extends MessageSender {

    /**
     * Shared instance, created on the first getInstance call; each later setup call overwrites its
     * fields.
     */
    public static BrisaZoManager instance;
    public Activity activity;
    public String adSpaceId;
    public AllianceListener listener;
    /**
     * Raw list of AdInfo2 records from the latest non-empty strategy response; stays null until
     * one arrives and is passed as-is to every exposure report.
     */
    public List strategyList;
    /**
     * Starts empty, so the error, timeout and result callbacks skip the exposure report until
     * handleResponse has stored an order id from a response.
     */
    public String orderId = "";
    /**
     * Timing marks keyed by string codes: "23" at setup, "1" after strategies are parsed, "22" on
     * data load, "6" on error, timeout or result, and "2" on a material-type-2 dislike event;
     * writing a key again replaces its earlier time.
     */
    public Map timestamps = new HashMap();

    /**
     * Creates the instance on first use; every later call returns the same object, with the
     * listener and timestamps left by the last setup.
     */
    public static BrisaZoManager getInstance() {
        if (instance == null) {
            instance = new BrisaZoManager();
        }
        return instance;
    }

    /**
     * Starts one request cycle; the fields must be assigned before fetchStrategies runs because
     * the request and its callbacks read activity, adSpaceId and listener from them.
     */
    public void setup(Activity activity, String adSpaceId, AllianceListener listener) {
        this.activity = activity;
        this.adSpaceId = adSpaceId;
        this.listener = listener;
        // The map is created non-null at construction, so this check only matters if the field is
        // replaced; clearing drops marks from an earlier cycle before "23" is set.
        if (this.timestamps != null) {
            this.timestamps.clear();
            this.timestamps.put("23", Long.valueOf(System.currentTimeMillis()));
        }
        // Results come back through the OnHttpListener built in fetchStrategies, not as a return
        // value.
        fetchStrategies();
    }

    /**
     * 处理数据响应并加载视频资源
     *
     * @param adSpaceId    广告位ID
     * @param response     服务器响应结果，包含策略数据
     * @param activity     当前Activity上下文
     * @param channelCallback 渠道回调接口，用于处理各种事件
     */
    public final void handleResponse(String adSpaceId, BannerRequestResponse response, Activity activity, BrisaZoListener channelCallback) {
        // 1. 参数有效性检查，如果响应为空则触发错误回调
        if (response == null) {
            // Code 107 is the same code fetchStrategies uses for a null response, so both paths
            // surface the same error.
            if (channelCallback != null) {
                channelCallback.onError(adSpaceId, 107, "ad load error");
            }
            return;
        }

        // 2. 获取订单ID并初始化渠道信息列表
        orderId = response.getOrderId();
        // Filled in strategy order, so index i of this list matches index i of getStrategyArr.
        List channelInfos = new ArrayList<>();

        // 3. 解析策略数据并创建渠道信息对象
        if (response.getStrategyArr().size() > 0) {
            // 遍历所有策略，为每个策略创建对应的渠道信息对象
            int strategyCount = response.getStrategyArr().size();
            // For example, a response with three strategies yields three AdInfo2 records, each
            // carrying that strategy's keys and ids plus this response's order id.
            for (int i = 0; i < strategyCount; i++) {
                BannerRequestResponse.StrategyArrDTO strategy = response.getStrategyArr().get(i);
                // The channel identifier fills both the second and third constructor arguments;
                // the two empty strings and 5000L are the same for every record.
                AdInfo2 channelInfo = new AdInfo2(
                        adSpaceId,
                        strategy.getChannelIdentifier(),
                        strategy.getChannelIdentifier(),
                        "",
                        strategy.getSecretKey(),
                        strategy.getThirdAppId(),
                        strategy.getThirdAdsId(),
                        orderId,
                        5000L,
                        strategy.getAppId(),
                        strategy.getAdsId(),
                        ""
                );
                // Each record gets its own wall-clock time in milliseconds, stored as a decimal
                // string.
                channelInfo.setRequestTime(String.valueOf(System.currentTimeMillis()));
                channelInfos.add(channelInfo);
            }
            // 记录策略解析完成时间戳
            timestamps.put("1", System.currentTimeMillis());
            // strategyList is replaced only here, so an empty response keeps the list from the
            // previous cycle for later exposure reports.
            strategyList = channelInfos;

            // 4. 创建广告请求构建器并配置参数
            AdRequestBuilder requestBuilder = new AdRequestBuilder();
            requestBuilder.setPosId(adSpaceId); // 广告位ID
            requestBuilder.setStrategyIdentifier(response.getStrategyIdentifier()); // 策略标识
            requestBuilder.setParallelNumber(response.getParallelNumber()); // 并行请求数
            requestBuilder.setFillingStrategy(response.getFillingStrategy()); // 填充策略

            // 通过广告加载管理器执行视频资源加载
            AdLoaderManager.getInstance()
                    .request(requestBuilder)
                    .load(activity, null, channelInfos, "videoAd", channelCallback)
                    .start();
        } else {
            // 5. 策略数据为空时触发错误回调
            if (channelCallback != null) {
                // Reachable from the byte-array path of fetchStrategies, which does no pre-check;
                // the parsed-object path filters out an empty array before calling here.
                channelCallback.onError(adSpaceId, 110, "strategy data empty");
            }
        }
    }

    /**
     * Sends the strategy request for the ad space set in setup; both success forms end in
     * handleResponse, and every failure goes to channelCallback, which may report and then posts
     * message 3.
     */
    public final void fetchStrategies() {
        AdEventReporter.postAdsRequest(this.activity, this.adSpaceId, new OnHttpListener<BannerRequestResponse>() {
            @Override
            public void onSuccess(String requestId, BannerRequestResponse response, String sign) {
                // Hands off only a non-empty array; a non-null response with a null array falls
                // into the last branch and is reported as empty (110), not as a load error (107).
                if (!(response == null || response.getStrategyArr() == null || response.getStrategyArr().size() <= 0)) {
                    // The request id from the callback is passed in the adSpaceId parameter of
                    // handleResponse, so it becomes the position id and the first field of each
                    // AdInfo2.
                    BrisaZoManager.this.handleResponse(requestId, response, BrisaZoManager.this.activity, BrisaZoManager.this.channelCallback);
                } else if (response == null) {
                    BrisaZoManager.this.channelCallback.onError(requestId, 107, "ad load error");
                } else {
                    BrisaZoManager.this.channelCallback.onError(requestId, 110, "strategy data empty");
                }
            }

            @Override
            public void onError(String requestId, int code, String message) {
                // Forwarded unchanged; channelCallback.onError runs the exposure report when an
                // order id exists and posts message 3.
                BrisaZoManager.this.channelCallback.onError(requestId, code, message);
            }

            @Override
            public void onTimeOut(String requestId, int code, String message) {
                // Timeouts also become message 3, so the listener sees them through onError.
                BrisaZoManager.this.channelCallback.onTimeOut(requestId, code, message);
            }

            @Override
            public void onSuccess(String requestId, byte[] data, String sign) {
                try {
                    // The bytes are parsed as a Banner.DataBannerV5 protobuf message and converted
                    // into the same response type the other success overload receives.
                    BannerRequestResponse bannerResponse = BannerRequestResponse.DataFormProtobufData(Banner.DataBannerV5.parseFrom(data));
                    HttpClient.debug("", bannerResponse.toString());
                    // No emptiness check here; handleResponse's own checks produce 107 or 110 for
                    // missing data.
                    BrisaZoManager.this.handleResponse(requestId, bannerResponse,
                            BrisaZoManager.this.activity,
                            BrisaZoManager.this.channelCallback);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    // Parse failures are reported with code 145 and the protobuf exception's
                    // message.
                    BrisaZoManager.this.channelCallback.onError(requestId, 145, e.getMessage());
                }
            }
        });
    }

    /**
     * 内容联盟消息处理器
     * 负责将广告加载、页面和视频播放等事件转发给监听器
     */
    public final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Routes each what code to one listener method; a null listener makes every case drop
            // the event.
            switch (message.what) {
                case 3: // 错误状态处理
                    // Only message 3 carries an AdError2; channelCallback builds it from the
                    // placement id, code and message it received.
                    AdError2 error = (AdError2) message.obj;
                    if (BrisaZoManager.this.listener != null) {
                        // 构建友好的错误提示并传递给监听器
                        String errorMsg = "获取广告失败,请稍后重新获取【" + error.getCode() + "】";
                        BrisaZoManager.this.listener.onError(error.getCode(), errorMsg, error.getMessage());
                    }
                    break;

                case 4: // 数据加载完成
                    // Sent by onDataLoaded, which also records timestamp "22".
                    AcBrisaZoData brisaZoData = (AcBrisaZoData) message.obj;
                    if (BrisaZoManager.this.listener != null) {
                        BrisaZoManager.this.listener.onLoadView(brisaZoData);
                    }
                    break;

                case 5: // 页面进入
                    // Cases 5 to 13 each cast obj to ContentItem; channelCallback sends 5 from
                    // onItemExpose, 6 from onItemPlay, 7 from onItemShow, 8 from
                    // onItemDetailClick, 9 from onItemDislike, 10 from onItemDownload, 11 from
                    // onItemClick, 12 from onItemComplete and 13 from onItemClose.
                    AcBrisaZoData.ContentItem enterItem = (AcBrisaZoData.ContentItem) message.obj;
                    if (BrisaZoManager.this.listener != null) {
                        BrisaZoManager.this.listener.onPageEnter(enterItem);
                    }
                    break;

                case 6: // 页面恢复
                    AcBrisaZoData.ContentItem resumeItem = (AcBrisaZoData.ContentItem) message.obj;
                    if (BrisaZoManager.this.listener != null) {
                        BrisaZoManager.this.listener.onPageResume(resumeItem);
                    }
                    break;

                case 7: // 页面暂停
                    AcBrisaZoData.ContentItem pauseItem = (AcBrisaZoData.ContentItem) message.obj;
                    if (BrisaZoManager.this.listener != null) {
                        BrisaZoManager.this.listener.onPagePause(pauseItem);
                    }
                    break;

                case 8: // 页面离开
                    AcBrisaZoData.ContentItem leaveItem = (AcBrisaZoData.ContentItem) message.obj;
                    if (BrisaZoManager.this.listener != null) {
                        BrisaZoManager.this.listener.onPageLeave(leaveItem);
                    }
                    break;

                case 9: // 视频播放开始
                    AcBrisaZoData.ContentItem videoStartItem = (AcBrisaZoData.ContentItem) message.obj;
                    if (BrisaZoManager.this.listener != null) {
                        BrisaZoManager.this.listener.onVideoPlayStart(videoStartItem);
                    }
                    break;

                case 10: // 视频播放暂停
                    AcBrisaZoData.ContentItem videoPauseItem = (AcBrisaZoData.ContentItem) message.obj;
                    if (BrisaZoManager.this.listener != null) {
                        BrisaZoManager.this.listener.onVideoPlayPaused(videoPauseItem);
                    }
                    break;

                case 11: // 视频播放恢复
                    AcBrisaZoData.ContentItem videoResumeItem = (AcBrisaZoData.ContentItem) message.obj;
                    if (BrisaZoManager.this.listener != null) {
                        BrisaZoManager.this.listener.onVideoPlayResume(videoResumeItem);
                    }
                    break;

                case 12: // 播放完成
                    AcBrisaZoData.ContentItem completeItem = (AcBrisaZoData.ContentItem) message.obj;
                    if (BrisaZoManager.this.listener != null) {
                        BrisaZoManager.this.listener.onVideoPlayCompleted(completeItem);
                    }
                    break;

                case 13: // 播放错误
                    AcBrisaZoData.ContentItem playErrorItem = (AcBrisaZoData.ContentItem) message.obj;
                    if (BrisaZoManager.this.listener != null) {
                        BrisaZoManager.this.listener.onVideoPlayError(playErrorItem);
                    }
                    break;

                default: // 未知消息类型
                    if (BrisaZoManager.this.listener != null) {
                        // Any other what value reaches the listener as error -1 with a fixed text.
                        BrisaZoManager.this.listener.onError(-1, "获取广告失败,请稍后重新获取【-1】", "unKnow api handler");
                    }
                    break;
            }
            // Returning false lets Handler go on to its own handleMessage, which does nothing
            // unless overridden.
            return false;
        }
    });

    /**
     * 内容联盟渠道回调监听器
     * 实现ContentAllianceListener接口，处理各种广告事件回调
     */
    public final BrisaZoListener channelCallback = new BrisaZoListener() {
        /**
         * 页面暂停回调
         * @param item 当前页面相关的广告项
         * @param adInfo 广告渠道信息
         */
        @Override
        public void onItemShow(AcBrisaZoData.ContentItem item, AdInfo2 adInfo) {
            // Posts 7, which handler routes to onPagePause.
            BrisaZoManager.this.sendMessage(BrisaZoManager.this.handler, 7, item);
        }

        /**
         * 视频播放恢复回调
         * @param item 恢复播放的广告项
         * @param adInfo 广告渠道信息
         */
        @Override
        public void onItemClick(AcBrisaZoData.ContentItem item, AdInfo2 adInfo) {
            // Posts 11, which handler routes to onVideoPlayResume.
            BrisaZoManager.this.sendMessage(BrisaZoManager.this.handler, 11, item);
        }

        /**
         * 播放错误回调
         * @param item 播放出错的广告项
         * @param adInfo 广告渠道信息
         */
        @Override
        public void onItemClose(AcBrisaZoData.ContentItem item, AdInfo2 adInfo) {
            // Posts 13, which handler routes to onVideoPlayError.
            BrisaZoManager.this.sendMessage(BrisaZoManager.this.handler, 13, item);
        }

        /**
         * 结果返回回调
         * @param placementId 广告位ID
         * @param code 结果码
         * @param message 结果信息
         * @param list 相关广告列表
         */
        @Override
        public void onAdResult(String placementId, int code, String message, List list) {
            // 如果有订单ID，上报统计数据
            if (!TextUtils.isEmpty(BrisaZoManager.this.orderId)) {
                // Records "6" and then sends the whole map with the current strategy list; onError
                // and onTimeOut repeat the same steps.
                BrisaZoManager.this.timestamps.put("6", Long.valueOf(System.currentTimeMillis()));
                AdEventReporter.reportExposure(BrisaZoManager.this.orderId, BrisaZoManager.this.adSpaceId,
                        BrisaZoManager.this.strategyList, BrisaZoManager.this.timestamps);
            }
            // Every result, whatever its code, is forwarded as message 3 and so reaches the
            // listener through onError.
            BrisaZoManager.this.sendMessage(BrisaZoManager.this.handler, 3, new AdError2(placementId, code, message));
        }

        /**
         * 播放暂停回调
         * @param item 暂停播放的广告项
         * @param adInfo 广告渠道信息
         */
        @Override
        public void onItemDownload(AcBrisaZoData.ContentItem item, AdInfo2 adInfo) {
            // Posts 10, which handler routes to onVideoPlayPaused.
            BrisaZoManager.this.sendMessage(BrisaZoManager.this.handler, 10, item);
        }

        /**
         * 页面恢复回调
         * @param item 当前页面相关的广告项
         * @param adInfo 广告渠道信息
         */
        @Override
        public void onItemPlay(AcBrisaZoData.ContentItem item, AdInfo2 adInfo) {
            // Posts 6, which handler routes to onPageResume.
            BrisaZoManager.this.sendMessage(BrisaZoManager.this.handler, 6, item);
        }

        /**
         * 播放完成回调
         * @param item 播放完成的广告项
         * @param adInfo 广告渠道信息
         */
        @Override
        public void onItemComplete(AcBrisaZoData.ContentItem item, AdInfo2 adInfo) {
            // Posts 12, which handler routes to onVideoPlayCompleted.
            BrisaZoManager.this.sendMessage(BrisaZoManager.this.handler, 12, item);
        }

        /**
         * 联盟初始化完成回调（暂未实现具体逻辑）
         * @param adInfo 广告渠道信息
         */
        @Override
        public void onAllianceReady(AdInfo2 adInfo) {
        }

        /**
         * 数据加载完成回调
         * @param data 加载的广告数据
         * @param adInfo 广告渠道信息
         */
        @Override
        public void onDataLoaded(AcBrisaZoData data, AdInfo2 adInfo) {
            // Load time; onItemDislike may later overwrite this key with the value from the
            // channel's own events map.
            BrisaZoManager.this.timestamps.put("22", Long.valueOf(System.currentTimeMillis()));
            BrisaZoManager.this.sendMessage(BrisaZoManager.this.handler, 4, data);
        }

        /**
         * 错误处理回调
         * @param placementId 广告位ID
         * @param code 错误码
         * @param message 错误信息
         */
        @Override
        public void onError(String placementId, int code, String message) {
            // 如果有订单ID，上报统计数据
            if (!TextUtils.isEmpty(BrisaZoManager.this.orderId)) {
                // setup does not reset orderId, so after the first response this report also runs
                // for later failures that happen before a new response arrives.
                BrisaZoManager.this.timestamps.put("6", Long.valueOf(System.currentTimeMillis()));
                AdEventReporter.reportExposure(BrisaZoManager.this.orderId, BrisaZoManager.this.adSpaceId,
                        BrisaZoManager.this.strategyList, BrisaZoManager.this.timestamps);
            }
            BrisaZoManager.this.sendMessage(BrisaZoManager.this.handler, 3, new AdError2(placementId, code, message));
        }

        /**
         * 超时处理回调
         * @param placementId 广告位ID
         * @param code 错误码
         * @param message 错误信息
         */
        @Override
        public void onTimeOut(String placementId, int code, String message) {
            // 如果有订单ID，上报统计数据
            if (!TextUtils.isEmpty(BrisaZoManager.this.orderId)) {
                // A timeout records "6" and reports exactly as onError does.
                BrisaZoManager.this.timestamps.put("6", Long.valueOf(System.currentTimeMillis()));
                AdEventReporter.reportExposure(BrisaZoManager.this.orderId, BrisaZoManager.this.adSpaceId,
                        BrisaZoManager.this.strategyList, BrisaZoManager.this.timestamps);
            }
            BrisaZoManager.this.sendMessage(BrisaZoManager.this.handler, 3, new AdError2(placementId, code, message));
        }

        /**
         * 页面进入回调
         * @param item 当前页面相关的广告项
         * @param adInfo 广告渠道信息
         */
        @Override
        public void onItemExpose(AcBrisaZoData.ContentItem item, AdInfo2 adInfo) {
            // Posts 5, which handler routes to onPageEnter.
            BrisaZoManager.this.sendMessage(BrisaZoManager.this.handler, 5, item);
        }

        /**
         * 播放开始回调
         * @param item 开始播放的广告项
         * @param adInfo 广告渠道信息
         */
        @Override
        public void onItemDislike(AcBrisaZoData.ContentItem item, AdInfo2 adInfo) {
            // Posts 9, routed to onVideoPlayStart, before the material-type check, so the listener
            // is told for every item.
            BrisaZoManager.this.sendMessage(BrisaZoManager.this.handler, 9, item);
            // 针对素材类型为2的广告项，执行额外的上报逻辑
            if (item.getMaterialType() == 2) {
                // Set before the ReportData below is built from this adInfo.
                adInfo.setStatus(1);
                BrisaZoManager.this.timestamps.put("2", Long.valueOf(System.currentTimeMillis()));
                try {
                    if (adInfo.getEvents() != null) {
                        // Replaces the "22" mark from onDataLoaded with the channel's own value
                        // (null if the events map has no such key); any exception here is
                        // swallowed and the earlier mark stays.
                        BrisaZoManager.this.timestamps.put("22", adInfo.getEvents().get("22"));
                    }
                } catch (Exception e) {
                    // 忽略 exception
                }
                // 调度上报
                AdEventReporter.dispatchReport(1, item.getPosition(), new ReportData(adInfo));
                // 上报统计数据
                AdEventReporter.reportExposure(adInfo.getOrderId(), BrisaZoManager.this.adSpaceId,
                        BrisaZoManager.this.strategyList, BrisaZoManager.this.timestamps);
            }
        }

        /**
         * 页面离开回调
         * @param item 当前页面相关的广告项
         * @param adInfo 广告渠道信息
         */
        @Override
        public void onItemDetailClick(AcBrisaZoData.ContentItem item, AdInfo2 adInfo) {
            // Posts 8, which handler routes to onPageLeave.
            BrisaZoManager.this.sendMessage(BrisaZoManager.this.handler, 8, item);
        }

        /**
         * 广告列表加载回调（暂未实现具体逻辑）
         * @param list 加载的广告列表
         */
        @Override
        public void onListLoaded(List list) {
        }
    };
}
