/*
 * Describes a loaded native ad whose parts the host lays out itself: getters expose its text,
 * images, video, app-download data, permissions and privacy details, and
 * registerViewForInteraction ties the host's container and clickable views to the ad. Nested types
 * carry the constant sets it uses, namely layout modes, interaction types, the source union and
 * download statuses, along with callbacks for video events, closing the download dialog and status
 * changes. Setters attach those callbacks and the video options. Separate methods start, pause,
 * resume and stop video playback and pause or resume an app download, and destroy ends the handle.
 */
package cn.jl.ad.sdk.ads.nativ;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.jl.ad.sdk.EcpmProvider;
import cn.jl.ad.sdk.model.VideoOption;

import java.util.List;
import java.util.Map;

@Deprecated
public interface NativeAd extends EcpmProvider {
    /**
     * Supplies a host-built view through getCustomNativeContainer; it is attached with
     * setViewBinder.
     */
    public static interface ViewBinder {
        View getCustomNativeContainer();
    }

    /**
     * Modes with the same name prefix share the same high byte: 0x08000003 and 0x08000002 here,
     * and 0x01000001 to 0x01000003 for the JLAD modes. AD_MODE_VIDEO (4) and AD_MODE_UNKNOWN (0)
     * sit outside those blocks.
     */
    public static final int AD_MODE_BD_GROUP_IMAGE = 134217731;
    public static final int AD_MODE_BD_SINGLE_IMAGE = 134217730;
    public static final int AD_MODE_CSJ_GROUP_IMAGE = 50331652;
    public static final int AD_MODE_CSJ_LARGE_IMAGE = 50331651;
    public static final int AD_MODE_CSJ_SMALL_IMAGE = 50331650;
    public static final int AD_MODE_CSJ_VERTICAL_IMAGE = 50331664;
    public static final int AD_MODE_JLAD_SINGLEIMAGE = 16777218;
    public static final int AD_MODE_JLAD_SINGLETXT = 16777217;
    public static final int AD_MODE_JLAD_TXT_AND_IMAGE = 16777219;
    public static final int AD_MODE_KS_GROUP_IMAGE = 167772163;
    public static final int AD_MODE_KS_SINGLE_IMAGE = 167772162;
    public static final int AD_MODE_UNKNOWN = 0;
    public static final int AD_MODE_VIDEO = 4;
    public static final int AD_MODE_YLH_DOUBLEIMAGE_AND_DOUBLETXT = 33554433;
    public static final int AD_MODE_YLH_SINGLEIMAGE_AND_DOUBLETXT = 33554436;
    public static final int AD_MODE_YLH_TRIPLEIMAGE = 33554435;
    /**
     * These are small consecutive integers, unlike the block-coded AD_MODE values above, and 0
     * again means unknown.
     */
    public static final int INTERACTION_TYPE_BROWSER = 1;
    public static final int INTERACTION_TYPE_DOWNLOAD = 2;
    public static final int INTERACTION_TYPE_UNKNOWN = 0;

    /**
     * Source union of the ad, returned by getUnionType. UNKNOWN is declared first, so its ordinal
     * is 0.
     */
    public static enum UnionType {
        UNKNOWN,
        ADX,
        GDT,
        CSJ,
        KS,
        BAIDU,
        JD,
        HUAWEI,
        YKY,
        GM,
        IQY,
        SIG
    }

    /**
     * Video playback callbacks, set through setNativeVideoListener. onVideoError takes the same
     * type, code and message triple as CommonListener.onError.
     */
    public static interface NativeVideoListener {
        void onVideoClicked();

        void onVideoComplete();

        void onVideoError(int type, int code, String message);

        void onVideoLoad();

        void onVideoPause();

        void onVideoResume();

        void onVideoStart();

        void onVideoStop();
    }

    /**
     * Each code is 0 or a single bit (1, 4, 8, 16, 32), so no two share a bit; for example, status
     * & 8 is nonzero only for STATUS_DOWNLOAD_FINISHED among these.
     */
    public static interface DownloadStatus {
        public static final int STATUS_DOWNLOADING = 4;
        public static final int STATUS_DOWNLOAD_FAILED = 16;
        public static final int STATUS_DOWNLOAD_FINISHED = 8;
        public static final int STATUS_DOWNLOAD_PAUSED = 32;
        public static final int STATUS_INSTALLED = 1;
        public static final int STATUS_UNKNOWN = 0;
    }

    /**
     * Attached with setDownloadDialogCallBack.
     */
    public static interface DownloadDialogCallBack {
        void onDownloadDialogClose();
    }

    /**
     * Attached with setNativeStatusChangeListener. onAdStatusChanged carries no data, so the new
     * state has to be read back through getters such as getDownloadStatus or getProgress.
     */
    public static interface NativeStatusChangeListener {
        void onAdStatusChanged();
    }

    void destroy();
    Bitmap getAdLogo();
    String getAdLogoUrl();
    String getAppName();
    long getAppPackageSize();
    String getAppVersion();
    String getButtonText();
    int getCreativeType();
    String getDesc();
    String getDescriptionUrl();
    String getDeveloperName();
    int getDownloadStatus();
    int getDuration();
    /**
     * Redeclared from EcpmProvider; the override does not change the inherited contract.
     */
    @Override
    int getEcpm();
    /**
     * Neither this interface nor getPermissionsMap fixes which keys the returned map holds.
     */
    Map<String, Object> getExtraInfo();
    int getHeight();
    String getHtmlSnippet();
    String getIconUrl();
    String getIcpNumber();
    String getImageUrl();
    List<String> getImageUrls();
    int getInteractionType();
    String getPermissionsInfo();
    Map<String, String> getPermissionsMap();
    String getPermissionsUrl();
    String getPrivacyUrl();
    int getProgress();
    String getTitle();
    UnionType getUnionType();
    int getVideoHeight();
    String getVideoUrl();
    View getVideoView();
    int getVideoWidth();
    int getWidth();
    void pauseAppDownload();
    void pauseVideo();
    /**
     * The six overloads bind the host container with either one click view or a list of them,
     * optionally a separate list of creative views, and optionally FrameLayout.LayoutParams.
     */
    void registerViewForInteraction(ViewGroup container, View clickView);
    void registerViewForInteraction(ViewGroup container, View clickView, FrameLayout.LayoutParams layoutParams);
    void registerViewForInteraction(ViewGroup container, List<View> clickViews);
    void registerViewForInteraction(ViewGroup container, List<View> clickViews, FrameLayout.LayoutParams layoutParams);
    void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews);
    void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, FrameLayout.LayoutParams layoutParams);
    void resume();
    void resumeAppDownload();
    void resumeVideo();
    void setDownloadDialogCallBack(DownloadDialogCallBack callBack);
    void setNativeStatusChangeListener(NativeStatusChangeListener listener);
    void setNativeVideoListener(NativeVideoListener listener);
    /**
     * setVideoOption configures the video that startVideo, pauseVideo, resumeVideo and stopVideo
     * control.
     */
    void setVideoOption(VideoOption videoOption);
    void setViewBinder(ViewBinder viewBinder);
    void startVideo();
    void stopVideo();
}
