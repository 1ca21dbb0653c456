/*
 * Loads a content page through the Ks SDK and relays its page and video events to a
 * BrisaZoListener. Callers first run initLoadManager, which looks up the SDK load manager by
 * reflection under the configured package. They then run requestContent, which builds a scene from
 * the numeric ad id, loads the page, binds the listeners and hands the page fragment out inside
 * contentData. Every failure is sent to the inherited provider with an error code, logged, and
 * recorded on the AdInfo2 as event "6". The static accessors give the anonymous listeners access
 * to instance state, and each page or video event overwrites the item held in the shared
 * contentData.
 */
package ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.belvovik.sdk.api.brisazo.AcBrisaZoData;
import com.belvovik.sdk.common.helper.LogUtils;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import ad.BaseAdLoader;
import adapter.ReflectBase;
import ad.info.ErrorInfo2;
import listener.BrisaZoListener;
import model.AdInfo2;
import device.info.ErrorFormatter;

public class ContentPageLoader extends ReflectBase {

    /**
     * Used as the log tag for every error logged by this loader.
     */
    public String logTag = "";
    public String sceneName = "";
    /**
     * Package prefix under which the SDK classes are looked up by reflection.
     */
    public String sdkPackage = "";
    public Activity activity;
    public ViewGroup container;
    public String slotId = "";
    public AdInfo2 adRequest;
    public BrisaZoListener listener;
    public KsLoadManager loadManager;
    /**
     * Stays null until requestContent loads a page; bindPageListeners does nothing while it is
     * null.
     */
    public KsContentPage contentPage;
    /**
     * Created once per loader and reused: requestContent sets its type and fragment, and each page
     * or video event replaces its content item, so any holder of this object sees only the latest
     * event's item.
     */
    public AcBrisaZoData contentData = new AcBrisaZoData();

    /**
     * 构造方法
     */
    public ContentPageLoader(Activity activity, String logTag, String sceneName, String sdkPackage, ViewGroup container
            , String slotId, AdInfo2 adRequest, BrisaZoListener listener) {
        // Only stores the arguments; no SDK work happens until initLoadManager and requestContent
        // run. adRequest must be non-null, because both of those methods dereference it at once.
        this.logTag = logTag;
        this.sceneName = sceneName;
        this.sdkPackage = sdkPackage;
        this.activity = activity;
        this.container = container;
        this.slotId = slotId;
        this.adRequest = adRequest;
        this.listener = listener;
    }

    /**
     * 加载内容页
     */
    public ContentPageLoader requestContent() {
        // TextUtils.isEmpty treats null and "" alike, so a missing id fails here before any SDK
        // call. This path passes true as the flag to failWithCallback, while the other failure
        // paths pass false.
        if (TextUtils.isEmpty(adRequest.getAdId())) {
            provider.failWithCallback(adRequest.getChannelId(), slotId, adRequest.getAppId(), adRequest.getAdId(),
                    107
                    , ErrorFormatter.formatError(adRequest.getChannelId()
                            , adRequest.getChannelId(),
                            106, "adId empty error"), true, adRequest);
            LogUtils.error(logTag, new ErrorInfo2(107, "adId empty error"));
            adRequest.recordEvent("6", System.currentTimeMillis());
        } else {
            // loadManager is set only by initLoadManager, so calling requestContent without it
            // first ends in the 105 branch below.
            if (loadManager != null) {
                try {
                    // 通过反射创建 KsScene.Builder
                    Constructor sceneConstructor = findConstructor(String.format("%s.%s", sdkPackage, "api.KsScene$Builder"), long.class);
                    // Long.valueOf parses the id as decimal, so "123" becomes 123L and is unboxed
                    // into the long parameter. A non-numeric id throws NumberFormatException,
                    // which none of the catch clauses below handle, so it reaches the caller.
                    KsScene sceneBuilder = ((KsScene.Builder) sceneConstructor.newInstance(Long.valueOf(adRequest.getAdId()))).build();
                    if (listener != null) {
                        // Fires before the page is loaded, so the listener hears of the attempt
                        // even if a later step throws.
                        listener.onAllianceReady(adRequest);
                    }
                    // 加载内容联盟数据
                    contentPage = loadManager.loadContentPage(sceneBuilder);
                    bindPageListeners();
                    // 内容联盟数据
                    contentData.setType(AcBrisaZoData.CONTENT_ALLIANCE_TYPE_KS);
                    // The page's fragment is stored as the item, so receivers of onDataLoaded get
                    // it through contentData.
                    contentData.setItem(contentPage.getFragment());
                    //回调外部
                    if (listener != null) {
                        listener.onDataLoaded(contentData, adRequest);
                    }
                    //数据加载成功主动回调
                    if (listener != null) {
                        // Fires with an empty ContentItem right after loading, before any page
                        // event has filled in real values.
                        listener.onItemExpose(new AcBrisaZoData.ContentItem(), adRequest);
                    }
                } catch (NoSuchMethodException e) {
                    provider.failWithCallback(adRequest.getChannelId(), slotId, adRequest.getAppId(), adRequest.getAdId(),
                            106
                            , ErrorFormatter.formatError(adRequest.getChannelId(), adRequest.getChannelId(), 106, "No channel package at present " + e.getMessage()), false, adRequest);
                    LogUtils.error(logTag, new ErrorInfo2(106, "No channel package at present " + e.getMessage()));
                    adRequest.recordEvent("6", System.currentTimeMillis());
                } catch (ClassNotFoundException e) {
                    provider.failWithCallback(adRequest.getChannelId(), slotId, adRequest.getAppId(), adRequest.getAdId(),
                            106
                            , ErrorFormatter.formatError(adRequest.getChannelId(), adRequest.getChannelId(), 106, "Channel interface error " + e.getMessage()), false, adRequest);
                    LogUtils.error(logTag, new ErrorInfo2(106, "Channel interface error " + e.getMessage()));
                    adRequest.recordEvent("6", System.currentTimeMillis());
                } catch (IllegalAccessException | InvocationTargetException e) {
                    provider.failWithCallback(adRequest.getChannelId(), slotId, adRequest.getAppId(), adRequest.getAdId(),
                            106
                            , ErrorFormatter.formatError(adRequest.getChannelId(), adRequest.getChannelId(), 106, "unknown error " + e.getMessage()), false, adRequest);
                    LogUtils.error(logTag, new ErrorInfo2(106, "unknown error " + e.getMessage()));
                    adRequest.recordEvent("6", System.currentTimeMillis());
                } catch (InstantiationException e) {
                    provider.failWithCallback(adRequest.getChannelId(), slotId, adRequest.getAppId(), adRequest.getAdId(),
                            106
                            , ErrorFormatter.formatError(adRequest.getChannelId(), adRequest.getChannelId(), 106, "api init error " + e.getMessage()), false, adRequest);
                    LogUtils.error(logTag, new ErrorInfo2(106, "class init error " + e.getMessage()));
                    adRequest.recordEvent("6", System.currentTimeMillis());
                }
            } else {
                // Reached when initLoadManager was not called or its lookup failed, and reported
                // as code 105.
                provider.failWithCallback(adRequest.getChannelId(), slotId, adRequest.getAppId(), adRequest.getAdId(),
                        105
                        , ErrorFormatter.formatError(adRequest.getChannelId(), adRequest.getChannelId(), 105, "ad api object null"), false, adRequest);
                LogUtils.error(logTag, new ErrorInfo2(105, "ad api object null"));
                adRequest.recordEvent("6", System.currentTimeMillis());
            }
        }
        // Returns this so calls chain, e.g. new
        // ContentPageLoader(...).initLoadManager().requestContent().
        return this;
    }

    /**
     * 获取 KsLoadManager
     */
    public ContentPageLoader initLoadManager() {
        // Only the first successful call does the lookup, and later calls reuse the stored
        // manager. If a lookup fails, the field stays null, so the next call tries again.
        if (loadManager == null) {
            try {
                // Event "1" is recorded before the lookup, so it appears even when the lookup then
                // fails.
                adRequest.recordEvent("1", System.currentTimeMillis());
                // 通过反射获取 KsLoadManager
                Method m = findMethod(String.format("%s.%s", sdkPackage, "api.KsAdSDK"), "getLoadManager");
                // The target is null because getLoadManager is static, and a null argument array
                // means no arguments. The cast expects the result to be a KsLoadManager.
                loadManager = (KsLoadManager) m.invoke(null, null);
            } catch (NoSuchMethodException e) {
                provider.failWithCallback(adRequest.getChannelId(), slotId, adRequest.getAppId(), adRequest.getAdId(),
                        106
                        , ErrorFormatter.formatError(adRequest.getChannelId(), adRequest.getChannelId(), 106, "No channel package at present " + e.getMessage()), false, adRequest);
                LogUtils.error(logTag, new ErrorInfo2(106, "No channel package at present " + e.getMessage()));
                adRequest.recordEvent("6", System.currentTimeMillis());
            } catch (ClassNotFoundException e) {
                provider.failWithCallback(adRequest.getChannelId(), slotId, adRequest.getAppId(), adRequest.getAdId(),
                        106
                        , ErrorFormatter.formatError(adRequest.getChannelId(), adRequest.getChannelId(), 106, "Channel interface error " + e.getMessage()), false, adRequest);
                LogUtils.error(logTag, new ErrorInfo2(106, "Channel interface error " + e.getMessage()));
                adRequest.recordEvent("6", System.currentTimeMillis());
            } catch (IllegalAccessException | InvocationTargetException e) {
                provider.failWithCallback(adRequest.getChannelId(), slotId, adRequest.getAppId(), adRequest.getAdId(),
                        106
                        , ErrorFormatter.formatError(adRequest.getChannelId(), adRequest.getChannelId(), 106, "unknown error " + e.getMessage()), false, adRequest);
                LogUtils.error(logTag, new ErrorInfo2(106, "unknown error " + e.getMessage()));
                adRequest.recordEvent("6", System.currentTimeMillis());
            }
        }
        return this;
    }

    /**
     * 绑定页面与视频监听
     */
    public final void bindPageListeners() {
        // Does nothing if requestContent has not yet loaded a page.
        if (contentPage != null) {
            // Each page callback converts the SDK item to an AcBrisaZoData.ContentItem, stores it
            // on contentData and forwards it. When no listener is set, the conversion and the
            // store are skipped as well.
            contentPage.setPageListener(new KsContentPage.PageListener() {
                @Override
                public void onPageEnter(KsContentPage.ContentItem contentItem) {
                    LogUtils.debug("ContentPage", "页面Enter:" + contentItem);
                    // Runs on every page entry whether or not a listener is set, and its boolean
                    // result is not used.
                    getReporter(ContentPageLoader.this).checkChannels(getRequest(ContentPageLoader.this).getChannelId(),
                            getSlotId(ContentPageLoader.this), getRequest(ContentPageLoader.this).getAppId(),
                            getRequest(ContentPageLoader.this).getAdId());
                    if (getListener(ContentPageLoader.this) != null) {
                        AcBrisaZoData.ContentItem item = toContentItem(ContentPageLoader.this, contentItem);
                        getContentData(ContentPageLoader.this).setContentItem(item);
                        getListener(ContentPageLoader.this).onItemExpose(item, getRequest(ContentPageLoader.this));
                    }
                    // Event "22" is recorded once per page entry, not once per load.
                    getRequest(ContentPageLoader.this).recordEvent("22", System.currentTimeMillis());
                }

                @Override
                public void onPageLeave(KsContentPage.ContentItem contentItem) {
                    LogUtils.debug("ContentPage", "页面Leave: " + contentItem);
                    if (getListener(ContentPageLoader.this) != null) {
                        AcBrisaZoData.ContentItem item = toContentItem(ContentPageLoader.this, contentItem);
                        getContentData(ContentPageLoader.this).setContentItem(item);
                        getListener(ContentPageLoader.this).onItemDetailClick(item, getRequest(ContentPageLoader.this));
                    }
                }

                @Override
                public void onPagePause(KsContentPage.ContentItem contentItem) {
                    LogUtils.debug("ContentPage", "页面Pause" + contentItem);
                    if (getListener(ContentPageLoader.this) != null) {
                        AcBrisaZoData.ContentItem item = toContentItem(ContentPageLoader.this, contentItem);
                        getContentData(ContentPageLoader.this).setContentItem(item);
                        getListener(ContentPageLoader.this).onItemShow(item, getRequest(ContentPageLoader.this));
                    }
                }

                @Override
                public void onPageResume(KsContentPage.ContentItem contentItem) {
                    LogUtils.debug("ContentPage", "页面Resume:" + contentItem);
                    if (getListener(ContentPageLoader.this) != null) {
                        AcBrisaZoData.ContentItem item = toContentItem(ContentPageLoader.this, contentItem);
                        getContentData(ContentPageLoader.this).setContentItem(item);
                        getListener(ContentPageLoader.this).onItemPlay(item, getRequest(ContentPageLoader.this));
                    }
                }
            });
            // Video callbacks follow the same convert, store and forward pattern as the page
            // callbacks. The two int values given to onVideoPlayError are not passed on.
            contentPage.setVideoListener(new KsContentPage.VideoListener() {
                @Override
                public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {
                    LogUtils.debug("ContentPage", "视频PlayCompleted: " + contentItem);
                    if (getListener(ContentPageLoader.this) != null) {
                        AcBrisaZoData.ContentItem item = toContentItem(ContentPageLoader.this, contentItem);
                        getContentData(ContentPageLoader.this).setContentItem(item);
                        getListener(ContentPageLoader.this).onItemComplete(item, getRequest(ContentPageLoader.this));
                    }
                }

                @Override
                public void onVideoPlayError(KsContentPage.ContentItem contentItem, int extra, int extra2) {
                    LogUtils.debug("ContentPage", "视频PlayError: " + contentItem);
                    if (getListener(ContentPageLoader.this) != null) {
                        AcBrisaZoData.ContentItem item = toContentItem(ContentPageLoader.this, contentItem);
                        getContentData(ContentPageLoader.this).setContentItem(item);
                        getListener(ContentPageLoader.this).onItemClose(item, getRequest(ContentPageLoader.this));
                    }
                }

                @Override
                public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {
                    LogUtils.debug("ContentPage", "视频PlayPaused: " + contentItem);
                    if (getListener(ContentPageLoader.this) != null) {
                        AcBrisaZoData.ContentItem item = toContentItem(ContentPageLoader.this, contentItem);
                        getContentData(ContentPageLoader.this).setContentItem(item);
                        getListener(ContentPageLoader.this).onItemDownload(item, getRequest(ContentPageLoader.this));
                    }
                }

                @Override
                public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {
                    LogUtils.debug("ContentPage", "视频PlayResume: " + contentItem);
                    if (getListener(ContentPageLoader.this) != null) {
                        AcBrisaZoData.ContentItem item = toContentItem(ContentPageLoader.this, contentItem);
                        getContentData(ContentPageLoader.this).setContentItem(item);
                        getListener(ContentPageLoader.this).onItemClick(item, getRequest(ContentPageLoader.this));
                    }
                }

                @Override
                public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
                    LogUtils.debug("ContentPage", "视频PlayStart: " + contentItem);
                    if (getListener(ContentPageLoader.this) != null) {
                        AcBrisaZoData.ContentItem item = toContentItem(ContentPageLoader.this, contentItem);
                        getContentData(ContentPageLoader.this).setContentItem(item);
                        getListener(ContentPageLoader.this).onItemDislike(item, getRequest(ContentPageLoader.this));
                    }
                    // Video start is the only video callback that records an event, and it records
                    // "2" whether or not a listener is set.
                    getRequest(ContentPageLoader.this).recordEvent("2", System.currentTimeMillis());
                }
            });
        }
    }

    /**
     * 转换为 AcBrisaZoData.ContentItem
     */
    public final AcBrisaZoData.ContentItem buildContentItem(KsContentPage.ContentItem request) {
        // A new object is built for each event, so items the listener received earlier keep their
        // values. request must be non-null, because its four fields are read directly.
        AcBrisaZoData.ContentItem item = new AcBrisaZoData.ContentItem();
        item.setId(request.id);
        item.setMaterialType(request.materialType);
        item.setPosition(request.position);
        item.setVideoDuration(request.videoDuration);
        return item;
    }

    /**
     * Static bridge that lets the anonymous listeners build items on a given loader.
     */
    public static AcBrisaZoData.ContentItem toContentItem(ContentPageLoader page, KsContentPage.ContentItem request) {
        return page.buildContentItem(request);
    }

    /**
     * 获取上报
     */
    public static BaseAdLoader getReporter(ContentPageLoader client) {
        // Returns the same inherited provider that the failure paths report to.
        return client.provider;
    }

    /**
     * 获取广告信息
     */
    public static AdInfo2 getRequest(ContentPageLoader client) {
        return client.adRequest;
    }

    /**
     * 获取slotId
     */
    public static String getSlotId(ContentPageLoader client) {
        return client.slotId;
    }

    /**
     * 获取事件接口
     */
    public static BrisaZoListener getListener(ContentPageLoader client) {
        return client.listener;
    }

    /**
     * 获取模型
     */
    public static AcBrisaZoData getContentData(ContentPageLoader client) {
        // Returns the shared instance itself, so changes made through it are seen by the
        // listeners' later updates.
        return client.contentData;
    }

    /**
     * Does no work and returns this, so it can sit in a call chain without effect.
     */
    @Override
    public ContentPageLoader show() {
        return this;
    }
}
