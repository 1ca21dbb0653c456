package com.dormelor.sdk.widget.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dormelor.sdk.R;
import com.dormelor.sdk.event.http.databean.AdBean;
import com.dormelor.sdk.event.http.databean.ReportData;
import com.dormelor.sdk.library.AdBase;
import com.dormelor.sdk.library.AdBeanFiller;
import com.dormelor.sdk.library.AdClickHandler;
import com.dormelor.sdk.library.AdInteractionUtils;
import com.dormelor.sdk.library.AdData;
import com.dormelor.sdk.library.ClickThrottle;
import com.dormelor.sdk.library.EventReporter;
import com.dormelor.sdk.library.ImageLoader2;
import com.dormelor.sdk.library.JsInjectHandler;
import com.dormelor.sdk.library.ParamBuilder;
import com.dormelor.sdk.library.SdkListener;
import com.dormelor.sdk.library.TimestampUtil;

import java.net.MalformedURLException;
import java.net.URL;

public class ItemFlow extends FrameLayout implements View.OnClickListener, View.OnTouchListener {
    private LinearLayout close;
    private FrameLayout flowParent;
    private ImageView fnLogo;
    private FrameLayout containerLayout;
    private Activity mContext;
    private ImageView flowImage;
    private Bitmap adBitmap;
    private AdData videoParam;
    private WebView webView;
    private AdBase flowReportModule;
    private int width = 0;
    private int type = 0;
    private boolean isExpose = false;
    private boolean isShowing = false;
    private boolean loaded = false;
    private Bitmap logoBitmap;
    private WebView jsWebView;
    private SdkListener sdkListener;

    public ItemFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isCover() {
        Rect rect = new Rect();
        boolean localVisible = getGlobalVisibleRect(rect);
        if (localVisible && rect.width() >= getMeasuredWidth() && rect.height() >= getMeasuredHeight()) {
            return !localVisible;
        }
        return true;
    }

    public ItemFlow(Context context, int width, int type) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.fn_view_flow, this);
        fnLogo = findViewById(R.id.fnLogo);
        containerLayout = findViewById(R.id.containerLayout);
        flowImage = findViewById(R.id.flowImage);
        flowParent = findViewById(R.id.flowParent);
        close = findViewById(R.id.close);
        webView = findViewById(R.id.webView);
        flowParent.setOnClickListener(this);
        close.setOnClickListener(this);
        this.width = width;
        this.type = type;
    }

    public void setActivity(Activity mContext) {
        this.mContext = mContext;
    }

    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        if (jsWebView != null) {
            jsWebView.destroy();
        }
        if (flowImage != null) {
            flowImage = null;
        }
        if (adBitmap != null) {
            adBitmap = null;
        }
        if (logoBitmap != null) {
            logoBitmap = null;
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            isShowing = true;
            flowOnExpose();
        } else if (visibility == INVISIBLE || visibility == GONE) {
            isShowing = false;
        }
    }

    private void flowOnExpose() {
        if (!isExpose && loaded) {
            AdBean bean = new AdBean();
            bean.setAppId(flowReportModule.appId);
            AdBeanFiller.fill(bean, flowReportModule.posId, videoParam.thAppId, videoParam.slotId, videoParam.requestId);
            bean.setOrderId(videoParam.requestId);
            bean.setReportsUrl(videoParam.reportsUrl);
            EventReporter.report(1, new ReportData(bean));
            AdBase.sendMessage(flowReportModule.activity, flowReportModule.eventHandler, 4, bean);
            isExpose = true;
            //曝光
            videoParam.trackParams.put("__SHOW_TIME__", TimestampUtil.appendTimestamp(new StringBuilder("")));
            if (videoParam != null) {
                AdInteractionUtils.trackExpose(videoParam);
            }
        }
    }

    private void setParentParams(Bitmap bitmap) {
        LayoutParams layoutParams = (LayoutParams) containerLayout.getLayoutParams();
        if (width == 0) {
            DisplayMetrics dm = new DisplayMetrics();
            mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels;
            width = screenWidth;
            layoutParams.width = width;
        } else {
            float density = mContext.getResources().getDisplayMetrics().density;
            layoutParams.width = (int) (width * density + 0.5f);
        }
        if (type == 1) {
            layoutParams.height = layoutParams.width * 3 / 4;
        } else if (type == 2) {
            float sizeRatio = 0.5625F;
            if (bitmap != null) {
                sizeRatio = (float) bitmap.getWidth() / bitmap.getHeight();
            }
            DisplayMetrics dm = new DisplayMetrics();
            mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
            layoutParams.height = (int) (dm.widthPixels / sizeRatio);
        } else {
            layoutParams.height = layoutParams.width * 9 / 16;
        }
        containerLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isRapidRepeat()) {
            return;
        }
        final int id = v.getId();
        if (id == R.id.close) {
            if (webView != null) {
                webView.destroy();
            }
            if (jsWebView != null) {
                jsWebView.destroy();
            }
            AdBean bean = new AdBean();
            bean.setAppId(flowReportModule.appId);
            AdBeanFiller.fill(bean, flowReportModule.posId, videoParam.thAppId, videoParam.slotId, videoParam.requestId);
            bean.setOrderId(videoParam.requestId);
            flowReportModule.adView = this;
            AdBase.sendMessage(flowReportModule.activity, flowReportModule.eventHandler, 8, bean);
        } else if (id == R.id.flowParent) {
            videoParam.setTimestamp(System.currentTimeMillis() + "");
            AdBean bean = new AdBean();
            bean.setAppId(flowReportModule.appId);
            AdBeanFiller.fill(bean, flowReportModule.posId, videoParam.thAppId, videoParam.slotId, videoParam.requestId);
            bean.setOrderId(videoParam.requestId);
            bean.setReportsUrl(videoParam.reportsUrl);
            EventReporter.report(4, new ReportData(bean));
            AdBase.sendMessage(flowReportModule.activity, flowReportModule.eventHandler, 6, bean);
            new AdClickHandler(webView, mContext, videoParam, sdkListener);
            // 点击
            if (videoParam != null) {
                AdInteractionUtils.handleClick(videoParam);
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            String clickTimeEnd = TimestampUtil.appendTimestamp(new StringBuilder(""));
            String upX = ParamBuilder.appendParam(videoParam.trackParams, "__CLICK_TIME_END__", clickTimeEnd)
                    .append(event.getX()).append("").toString();
            String upY = ParamBuilder.appendParam(videoParam.trackParams, "__UP_X__", upX)
                    .append(event.getY()).append("").toString();
            videoParam.trackParams.put("__UP_Y__", upY);
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            String clickTimeStart = TimestampUtil.appendTimestamp(new StringBuilder(""));
            String downX = ParamBuilder.appendParam(videoParam.trackParams, "__CLICK_TIME_START__", clickTimeStart)
                    .append(event.getX()).append("").toString();
            String downY = ParamBuilder.appendParam(videoParam.trackParams, "__DOWN_X__", downX)
                    .append(event.getY()).append("").toString();
            videoParam.trackParams.put("__DOWN_Y__", downY);
        }
        return false;
    }

    public void setFlowReportModule(AdBase flowReportModule) {
        this.flowReportModule = flowReportModule;
    }

    public void setVideoParam(AdData videoParam) {
        this.videoParam = videoParam;
        showFlowImage();
        showSplashLogo();
        String readyTime = TimestampUtil.appendTimestamp(new StringBuilder(""));
        String widthValue = ParamBuilder.appendParam(videoParam.trackParams, "__READY_TIME__", readyTime)
                .append(containerLayout.getLayoutParams().width).append("").toString();
        String heightValue = ParamBuilder.appendParam(videoParam.trackParams, "__WIDTH__", widthValue)
                .append(containerLayout.getLayoutParams().height).append("").toString();
        videoParam.trackParams.put("__HEIGHT__", heightValue);
    }

    public void showFlowImage() {
        URL url;
        try {
            if (videoParam == null) {
                return;
            }
            if (TextUtils.isEmpty(videoParam.imageUrl)) {
                return;
            }
            url = new URL(videoParam.imageUrl);
            ImageLoader2.loadBitmap(url, 0, 0, new ImageLoader2.ImageCallback() {
                @Override
                public void onLoaded(final Bitmap bitmap) {
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adBitmap = bitmap;
                            flowImage.setImageBitmap(bitmap);
                            AdBean bean = new AdBean();
                            bean.setAppId(flowReportModule.appId);
                            AdBeanFiller.fill(bean, flowReportModule.posId, videoParam.thAppId, videoParam.slotId, videoParam.requestId);
                            bean.setOrderId(videoParam.requestId);
                            AdBase.sendMessage(flowReportModule.activity, flowReportModule.eventHandler, 7, bean);
                            // js注入
                            if (videoParam.jsLoad == 2 && videoParam.jumpUrl != null && !TextUtils.isEmpty(videoParam.jumpUrl)) {
                                jsWebView = findViewById(R.id.jsWebView);
                                new JsInjectHandler(jsWebView, videoParam, sdkListener);
                            }
                            //是否显示关闭按钮
                            close.setVisibility(videoParam.closeStyle == 2 ? INVISIBLE : VISIBLE);
                            loaded = true;
                            if (isShowing) {
                                //曝光
                                flowOnExpose();
                            }
                            setParentParams(adBitmap);
                        }
                    });
                }

                @Override
                public void onError() {

                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    public void showSplashLogo() {
        URL url;
        try {
            if (videoParam == null) {
                return;
            }
            if (TextUtils.isEmpty(videoParam.iconUrl)) {
                return;
            }
            url = new URL(videoParam.iconUrl);
            ImageLoader2.loadBitmap(url, 0, 0, new ImageLoader2.ImageCallback() {
                @Override
                public void onLoaded(final Bitmap bitmap) {
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            logoBitmap = bitmap;
                            fnLogo.setImageBitmap(bitmap);
                        }
                    });
                }

                @Override
                public void onError() {

                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    public void setSdkListener(SdkListener sdkListener) {
        this.sdkListener = sdkListener;
    }
}
