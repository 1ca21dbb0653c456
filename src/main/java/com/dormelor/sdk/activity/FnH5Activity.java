/*
 * Shows a full-screen web page as a rewarded ad, counts viewing seconds, and grants the reward
 * once the page has stayed open long enough. onCreate reads the ad data from the launching intent,
 * starts a once-per-second TickTask, wires the DWebView with a JavaScript bridge and clients, and
 * optionally starts a shake detector. The tick handler updates the countdown text, calls
 * finishReward after the duration passes, and may load one feed ad from the sub-ad list. Clicks on
 * the content area branch by interaction type in loadContent, and every reported event goes
 * through the static adCallback cast to RewardEventForwarder.
 */
package com.dormelor.sdk.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fn.wechat.open.FnWeChatApi;
import com.dormelor.sdk.R;
import com.dormelor.sdk.api.FnFlow;
import com.dormelor.sdk.api.FnH5Listener;
import com.dormelor.sdk.api.ToolApi;
import com.dormelor.sdk.event.http.databean.ItemEventType;
import com.dormelor.sdk.event.http.databean.ItemRewardFlow;
import com.dormelor.sdk.library.AdData;
import com.dormelor.sdk.library.AdListener2;
import com.dormelor.sdk.library.BackgroundCallback;
import com.dormelor.sdk.library.ClickThrottle;
import com.dormelor.sdk.library.ClickTracker;
import com.dormelor.sdk.library.EventReporter;
import com.dormelor.sdk.library.H5ActivityCallback;
import com.dormelor.sdk.library.H5FlowListener;
import com.dormelor.sdk.library.H5WebChromeClient;
import com.dormelor.sdk.library.H5WebViewClient;
import com.dormelor.sdk.library.ImageLoader2;
import com.dormelor.sdk.library.LifecycleHelper;
import com.dormelor.sdk.library.LogoCallback;
import com.dormelor.sdk.library.PlaybackCallback;
import com.dormelor.sdk.library.RewardAdController.RewardEventForwarder;
import com.dormelor.sdk.library.ShakeDetector;
import com.dormelor.sdk.library.StartLoadingTask;
import com.dormelor.sdk.library.TickTask;
import com.dormelor.sdk.library.WxMiniCallback;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

/**
 * Implements FnH5Listener so the JavaScript bridge can report payment and open-URL exposures back
 * to the ad listener.
 */
public class FnH5Activity extends AppCompatActivity implements FnH5Listener {
    public TextView remainText;
    public FrameLayout noNetworkLayout;
    public FrameLayout loadingLayout;
    public Timer timer;

    public ImageView closeButton, videoImage, logoImage;
    public LinearLayout videoArea;
    public FrameLayout feedArea;
    public RelativeLayout contentArea;
    public DWebView webView;

    public ShakeDetector shakeDetector;
    public ClickTracker launcher;

    /**
     * Extra seconds past the video duration before the reward fires, so with a duration of 15 the
     * reward comes on tick 16.
     */
    public final long rewardThreshold = 1;
    public boolean paused = false;
    /**
     * Guards finishReward so the reward callback goes out at most once, even though ticks keep
     * calling it.
     */
    public volatile boolean rewardReported = false;
    /**
     * Static, so it is shared by every instance of this activity; each use casts it to
     * RewardEventForwarder, which throws ClassCastException for any other listener type.
     */
    public static AdListener2 adCallback;

    /**
     * Flipped to true by finishReward and read by dispatchKeyEvent to choose the back-key return
     * value.
     */
    public volatile boolean backDisabled = false;
    public boolean permissionRequested = false;

    /**
     * Pending WebView geolocation prompt; it and geoOrigin must be set before
     * requestLocationPermission runs, because both are passed back when the answer arrives.
     */
    public GeolocationPermissions.Callback geoCallback = null;
    public String geoOrigin = null;

    public AdData videoParam = new AdData();
    public int progress = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Ad data comes from the "videoParam" serializable extra, so the intent must carry extras
        // or getExtras() returns null and this line fails.
        videoParam = (AdData) getIntent().getExtras().getSerializable("videoParam");
        timer = new Timer();
        // Ticks start at once and repeat every second; onDestroy cancels the timer, and the tick
        // messages reach tickHandler below.
        timer.schedule(new TickTask(this), 0, 1000);
        setContentView(R.layout.activity_h5_video);
        synchronized (this) {
            backDisabled = false;
        }
        launcher = new ClickTracker();
        noNetworkLayout = findViewById(R.id.no_network);
        loadingLayout = findViewById(R.id.loading);
        videoImage = findViewById(R.id.video_image);
        videoImage.setVisibility(View.VISIBLE);
        logoImage = findViewById(R.id.fn_logo);
        logoImage.setVisibility(View.GONE);
        //奖励信息流
        boolean showLogo = true;
        List<ItemRewardFlow> rewardFlows = videoParam.subAds;
        if (rewardFlows != null) {
            for (ItemRewardFlow item : rewardFlows) {
                // A type "5" sub-ad with status 1 marks a reward feed, and its presence hides the
                // logo for the whole page.
                if (item != null && "5".equals(item.getType())) {
                    if (item.getStatus() == 1) {
                        showLogo = false;
                    }
                }
            }
        }
        //显示Logo
        if (showLogo) {
            if (videoParam != null && !TextUtils.isEmpty(videoParam.iconUrl)) {
                logoImage.setVisibility(View.VISIBLE);
                try {
                    // The logo is decoded at 58 by 22 and the background at 0 by 0; a malformed
                    // URL is only printed, so the page still opens without that image.
                    ImageLoader2.loadBitmap(new URL(videoParam.iconUrl), 58, 22,
                            new LogoCallback(FnH5Activity.this));
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
        }
        //加载背景图
        if (videoParam != null && !TextUtils.isEmpty(videoParam.imageUrl)) {
            try {
                ImageLoader2.loadBitmap(new URL(videoParam.imageUrl), 0, 0,
                        new BackgroundCallback(FnH5Activity.this));
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        videoArea = findViewById(R.id.video_area);
        contentArea = findViewById(R.id.content_area);
        feedArea = findViewById(R.id.feed_area);
        contentArea.setOnClickListener(clickListener);
        closeButton = findViewById(R.id.btn_close);
        closeButton.setVisibility(View.GONE);
        closeButton.setOnClickListener(clickListener);
        remainText = findViewById(R.id.btn_remain);
        remainText.setVisibility(View.VISIBLE);

        videoImage.setVisibility(View.GONE);
        videoArea.setVisibility(View.VISIBLE);
        //摇一摇参数
        int shakeListener = 0;
        if (videoParam != null && videoParam.extConfig != null) {
            for (int i = 0; i < videoParam.extConfig.size(); i++) {
                // Scans every config entry, so if "shakeListener" appears more than once the last
                // value wins; a non-numeric value throws NumberFormatException from parseInt.
                if (videoParam.extConfig.get(i).getKey().equals("shakeListener")) {
                    shakeListener = Integer.parseInt(videoParam.extConfig.get(i).getValue());
                }
            }
        }
        // Zero or a missing key means no detector is created, and onResume and onPause then skip
        // it.
        if (shakeListener > 0) {
            shakeDetector = new ShakeDetector();
            shakeDetector.listener = new H5ActivityCallback(this);
            shakeDetector.start(this, shakeListener);
        }
        webView = findViewById(R.id.webView);
        webView.loadUrl(videoParam.jumpUrl);

        // The bridge object is exposed to page JavaScript as "fnTool" and is removed by that name
        // again in onDestroy.
        ToolApi fnTool = new ToolApi(webView, FnH5Activity.this, this);
        webView.addJavascriptObject(fnTool, "fnTool");
        H5WebChromeClient webChromeListener =
                new H5WebChromeClient(FnH5Activity.this);
        H5WebViewClient webViewClient = new H5WebViewClient(FnH5Activity.this);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeListener);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
    }

    /**
     * 请求定位权限
     */
    public static void requestLocationPermission(final FnH5Activity activity) {
        ArrayList<String> list = new ArrayList<>();
        if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            list.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            list.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (list.isEmpty()) {
            // Both location permissions are already held, so the page is answered right away as
            // allowed and the choice is not retained.
            activity.geoCallback.invoke(activity.geoOrigin, true, false);
        } else {
            String[] permissions = new String[list.size()];
            list.toArray(permissions);
            // Request code 2048 is the one onRequestPermissionsResult matches before answering
            // geoCallback.
            activity.requestPermissions(permissions, 2048);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2048 && geoCallback != null) {
            boolean granted = false;
            // Access counts as granted if any single result was granted, so coarse location alone
            // is enough to allow the page.
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    granted = true;
                }
            }
            geoCallback.invoke(geoOrigin, granted, false);
        }
    }

    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.btn_close) {
                FnH5Activity activity = FnH5Activity.this;
                //统计关闭按钮点击次数
                if (adCallback != null) {
                    String adId = activity.videoParam.slotId;
                    String orderId = activity.videoParam.requestId;
                    final String wxAppId = activity.videoParam.thAppId;
                    final String wxMiniId = activity.videoParam.thAdsId;
                    ((RewardEventForwarder) adCallback).onButtonClicked(adId, orderId, wxAppId, wxMiniId);
                }
                //释放资源
                if (activity.launcher != null) {
                    // Clearing launcher also makes any later loadContent call do nothing, since
                    // that method needs a non-null launcher.
                    activity.launcher = null;
                }
                WebView webView = activity.webView;
                if (webView != null) {
                    webView.destroy();
                }
                ShakeDetector shakeDetector = activity.shakeDetector;
                if (shakeDetector != null) {
                    shakeDetector.stop();
                }
                activity.finish();
            } else if (id == R.id.content_area) {
                //点击被屏蔽时不处理
                if (clickBlocked) {
                    return;
                }
                //快速连续点击
                if (ClickThrottle.isRapidRepeat()) {
                    return;
                }
                //点击回调
                if (adCallback != null) {
                    String adId = videoParam.slotId;
                    String orderId = videoParam.requestId;
                    String wxAppId = videoParam.thAppId;
                    String wxMiniId = videoParam.thAdsId;
                    ((RewardEventForwarder) adCallback).onExpose(adId, orderId, wxAppId, wxMiniId);
                }
                loadContent();
            }
        }
    };

    public boolean rewardFlowShown = false;
    public boolean clickBlocked = false;
    /**
     * Runs on the thread whose Looper created it, and treats msg.what as the number of seconds
     * played so far.
     */
    public final Handler tickHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            int seconds = videoParam.videoDuration;
            int played = msg.what;
            synchronized (FnH5Activity.this) {
                //浏览时长达到后发放奖励
                if (rewardThreshold <= (played - seconds)) {
                    finishReward();
                }
                //界面文字更新
                int remaining = seconds - played;
                // At tick 15 with duration 15 the remaining time is 0, so the success text appears
                // one tick before the reward fires.
                if (remaining <= 0) {
                    remainText.setText("领取奖励成功");
                } else {
                    remainText.setText(String.format("浏览页面 %ds后即可获得奖励", remaining));
                }
            }
            //奖励信息流
            if (!rewardFlowShown) {
                List<ItemRewardFlow> rewardFlows = videoParam.subAds;
                if (rewardFlows != null && rewardFlows.size() > 0) {
                    for (ItemRewardFlow item : videoParam.subAds) {
                        // Expose time is compared in milliseconds: with expose_time 3000, tick 3
                        // gives 3000 and waits, tick 4 gives 4000 and triggers.
                        if ((msg.what * 1000) > item.getExpose_time()) {
                            // Set as soon as the first item's time passes, even if it is not a
                            // type 5 feed, so the feed ad loads at most once.
                            rewardFlowShown = true;
                            if ("5".equals(item.getType())) {
                                if (item.getStatus() == 1) {
                                    //加载信息流广告
                                    loadFeed(
                                        item.getAppid(),
                                        item.getAdsid()
                                    );
                                    //上报跟踪事件
                                    List<ItemEventType> itemEventType = item.getTrack_event();
                                    EventReporter.reportTrackEvents(videoParam.requestId, itemEventType);
                                }
                            }
                        }
                        //只检查第一项
                        break;
                    }
                }
            }
        }
    };
    private void loadFeed(String appId, String adId) {
        //在 Activity 中调用 loadAd 方法
        FnFlow fnFlow = FnFlow.getInstance();
        // Uses the shared FnFlow instance in reward mode with width 0 and requests one ad; results
        // arrive through H5FlowListener.
        fnFlow.setReward(true);
        fnFlow.setWidthDp(0);
        fnFlow.loadAd(FnH5Activity.this, adId, 1, new H5FlowListener(FnH5Activity.this));
    }


    /**
     * Synchronized on the activity, the same lock the tick handler holds, so a click and a tick do
     * not run together.
     */
    public final synchronized void loadContent() {
        // Nothing happens after the close button has cleared launcher or when no ad data was
        // loaded.
        if (launcher != null && videoParam != null) {
            launcher.splashConfig = videoParam;
            //快应用类型跳转
            if (videoParam.interactionType == AdData.InteractionType.QUICK_APP) {
                // A quick-app click only reloads jumpUrl when the web view has no current URL, so
                // an already loaded page is left alone.
                if (TextUtils.isEmpty(webView.getUrl())) {
                    webView.loadUrl(videoParam.jumpUrl);
                }
            }
            //下载类型跳转
            else if (videoParam.interactionType == AdData.InteractionType.DOWN_LOAD) {
                // The download start is posted through runOnUiThread because this method is also
                // reached from bridge callbacks.
                runOnUiThread(new StartLoadingTask(this, videoParam));
            }
            //微信打开小程序类型跳转
            else if (videoParam.interactionType == AdData.InteractionType.WX_MINI) {
                // Both the WeChat app id and the mini-program id are required; if either is empty
                // the click does nothing.
                if (!TextUtils.isEmpty(videoParam.thAppId) && !TextUtils.isEmpty(videoParam.thAdsId)) {
                    try {
                        FnWeChatApi.getInstance(FnH5Activity.this, videoParam.thAppId);
                        JSONObject jsonObject = new JSONObject();
                        // An empty jumpUrl opens the mini program at its root path "/".
                        jsonObject.put("url", !TextUtils.isEmpty(videoParam.jumpUrl) ? videoParam.jumpUrl : "/");
                        jsonObject.put("wx_mini_id", videoParam.thAdsId);
                        // The type sent is jsSource only when jsLoad is 5, otherwise 0.
                        if (videoParam.jsLoad == 5) {
                            jsonObject.put("type", videoParam.jsSource);
                        } else {
                            jsonObject.put("type", 0);
                        }
                        FnWeChatApi.openMini(jsonObject, new WxMiniCallback());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            //其他点击链接类型
            else {
                // Any other interaction type is handed to the click tracker, whose outcome comes
                // back through videoListener.
                launcher.sendClick(FnH5Activity.this, videoListener);
            }
        }
    }

    /**
     * Each outcome forwards the same four ad identifiers; both failure overloads make the same
     * call and ignore playUrl.
     */
    public final PlaybackCallback videoListener = new PlaybackCallback() {
        @Override
        public void onFailure() {
            if (adCallback != null) {
                String adId = videoParam.slotId;
                String orderId = videoParam.requestId;
                String wxAppId = videoParam.thAppId;
                String wxMiniId = videoParam.thAdsId;
                ((RewardEventForwarder) adCallback).onComplete(adId, orderId, wxAppId, wxMiniId);
            }
        }

        @Override
        public void onFailure(String playUrl) {
            if (adCallback != null) {
                String adId = videoParam.slotId;
                String orderId = videoParam.requestId;
                String wxAppId = videoParam.thAppId;
                String wxMiniId = videoParam.thAdsId;
                ((RewardEventForwarder) adCallback).onComplete(adId, orderId, wxAppId, wxMiniId);
            }
        }

        @Override
        public void onSuccess() {
            if (adCallback != null) {
                String adId = videoParam.slotId;
                String orderId = videoParam.requestId;
                String wxAppId = videoParam.thAppId;
                String wxMiniId = videoParam.thAdsId;
                ((RewardEventForwarder) adCallback).onVideoError(adId, orderId, wxAppId, wxMiniId);
            }
        }
    };

    @Override
    public final void onStart() {
        super.onStart();
        //页面地址为空时回调失败并关闭
        if (videoParam == null || TextUtils.isEmpty(videoParam.jumpUrl)) {
            if (adCallback != null) {
                String adId = videoParam.slotId;
                String orderId = videoParam.requestId;
                String wxAppId = videoParam.thAppId;
                String wxMiniId = videoParam.thAdsId;
                ((RewardEventForwarder) adCallback).controller.eventReporter.reportLoadFailure(adId, orderId, wxAppId, wxMiniId, 50200,
                        "视频加载失败,请稍后重试");
            }
            finish();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        paused = false;
        // The screen is kept on only while the activity is in the foreground; onPause clears the
        // flag.
        LifecycleHelper.apply(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //resume摇一摇
        int shakeListener = 0;
        if (videoParam != null && videoParam.extConfig != null) {
            for (int i = 0; i < videoParam.extConfig.size(); i++) {
                if (videoParam.extConfig.get(i).getKey().equals("shakeListener")) {
                    shakeListener = Integer.parseInt(videoParam.extConfig.get(i).getValue());
                }
            }
        }
        // The shake config is parsed again here rather than stored, so a detector is resumed only
        // when the config still asks for one and onCreate created it.
        if (shakeListener > 0) {
            if (shakeDetector != null) {
                shakeDetector.resume();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        paused = true;
        //pause摇一摇
        if (shakeDetector != null) {
            shakeDetector.stop();
        }
    }

    @Override
    public final void onDestroy() {
        if (timer != null) {
            // Stopping the timer first keeps new tick messages from being posted while the view is
            // being torn down.
            timer.cancel();
        }
        if (webView != null) {
            webView.removeJavascriptObject("fnTool");
            webView.destroy();
        }
        if (tickHandler != null) {
            // A null token removes every pending tick message, so handleMessage cannot touch views
            // after destroy.
            tickHandler.removeCallbacksAndMessages(null);
        }

        super.onDestroy();
    }

    /**
     * 拦截返回键
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // The back key never reaches super, so onKeyDown never sees it through this path; the
        // method returns true before the reward and false after it.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return !backDisabled;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    /**
     * 返回键始终被消费
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here, so the web view history is never walked and the activity
        // is not finished.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            WebView webView = this.webView;
            if (webView != null) {
                webView.canGoBack();
            }
            return true;

        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 上报奖励
     */
    public final void finishReward() {
        // Checks and sets the volatile flag without a lock; the tick handler calls this inside its
        // synchronized block.
        if (!rewardReported) {
            rewardReported = true;
            //奖励回调
            AdListener2 listener = adCallback;
            if (listener != null) {
                String adId = videoParam.slotId;
                String orderId = videoParam.requestId;
                String wxAppId = videoParam.thAppId;
                String wxMiniId = videoParam.thAdsId;
                ((RewardEventForwarder) listener).onShow(adId, orderId, wxAppId, wxMiniId);
            }
        }
        // Runs on every call, not just the first, so repeated ticks keep setting the flag and
        // showing the close controls.
        synchronized (this) {
            backDisabled = true;
        }
        showCloseControls();
    }

    /**
     * 展示关闭控件
     */
    public final synchronized void showCloseControls() {
        // Synchronized on the activity like loadContent and the tick block, and only makes views
        // visible, so it is safe to call repeatedly.
        remainText.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void alipayReport() {
        // Called through FnH5Listener when page JavaScript reports a payment page, and counts it
        // as an exposure just like a content click.
        if (adCallback != null) {
            final String adId = videoParam.slotId;
            final String orderId = videoParam.requestId;
            final String wxAppId = videoParam.thAppId;
            final String wxMiniId = videoParam.thAdsId;
            ((RewardEventForwarder) adCallback).onExpose(adId, orderId, wxAppId, wxMiniId);
        }
    }

    @Override
    public final void openUrlReport() {
        // The open-URL callback sends the same exposure event with the same identifiers as
        // alipayReport.
        if (adCallback != null) {
            final String adId = videoParam.slotId;
            final String orderId = videoParam.requestId;
            final String wxAppId = videoParam.thAppId;
            final String wxMiniId = videoParam.thAdsId;
            ((RewardEventForwarder) adCallback).onExpose(adId, orderId, wxAppId, wxMiniId);
        }
    }

}
