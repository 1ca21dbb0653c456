/*
 * Holds one ad returned by the custom ad server and builds it from the response JSON. toBean reads
 * each top-level key with org.json's opt methods, so absent keys leave empty strings, zeros or
 * false instead of failing. It fills the nested header, video and tracker holders only when their
 * objects are present, and passes URL arrays through getJsonUrls, which drops empty entries. Any
 * throwable during parsing is swallowed, so callers always get a non-null object that may be only
 * partly filled. The remaining flags, post id and channel name are left for other code to set
 * through the setters.
 */
package com.daldeto.ad.custom_ad.http;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomAdPosResult implements Serializable {
    private String jumpPage;
    private String imgUrl;
    private String title;
    private String desc;
    private String iconUrl;
    private String storePkg;
    private List<String> displayReport; //展示上报url
    private List<String> clickReport; //点击上报url
    /**
     * Three further URL lists read from the keys dpt, dps and dpf; like the report lists, after
     * toBean they hold only non-empty strings.
     */
    private List<String> dpt;
    private List<String> dps;
    private List<String> dpf;

    private String pkg;
    private String moment;
    private String wechatPath; //微信小程序路径
    private String wechatId; //微信小程序id
    private String deeplink;

    /**
     * toBean does not read this or the following flags, post id and channel name; they stay false
     * or null until a setter or direct assignment changes them.
     */
    private boolean isDownload; //是否为下载类型广告
    private boolean keen;
    private boolean isOutFunction;   //是否开启弹窗功能
    private boolean isShowSecondarySureDialog;   //是否开启二次确认弹窗功能
    private String mPostId;
    private String mChannelName;         //渠道名称
    public boolean isNativePop;
    private int ctype;
    private int bidPrice; //广告出价，未返回时为0
    private int acceleration;
    /**
     * Set only when the response has a heads object, otherwise null.
     */
    public HeadersBean mHeadersBean;
    // 视频广告
    public VideoBean video;

    // 上报追踪链接
    public List<TrackerBean> trackers;

    /**
     * Missing keys give defaults: a body of {"title":"A"} yields title "A", imgUrl "", ctype 0,
     * keen false, five empty URL lists, and null mHeadersBean, video and trackers. If the text is
     * not valid JSON, the throwable is caught and the bean keeps its Java defaults, including null
     * lists.
     */
    public static CustomAdPosResult toBean(String result) {
        CustomAdPosResult customAdPosResult = new CustomAdPosResult();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(result);
            String ldp = jsonObject.optString("ldp");
            String img = jsonObject.optString("img");
            String title = jsonObject.optString("title");
            String desc = jsonObject.optString("description");
            String icon = jsonObject.optString("icon");
            String pkg = jsonObject.optString("pkg");
            int ctype = jsonObject.optInt("ctype");
            int acceleration = jsonObject.optInt("acceleration");
            int bidPrice = jsonObject.optInt("bidPrice");
            boolean keen = jsonObject.optBoolean("keen");

            String moment = jsonObject.optString("moment");
            String storePkg = jsonObject.optString("storePkg");
            String deeplink = jsonObject.optString("deeplink");
            String wechatId = jsonObject.optString("wechatId");
            String wechatPath = jsonObject.optString("wechatPath");
            customAdPosResult.setJumpPage(ldp);
            customAdPosResult.setImgUrl(img);
            customAdPosResult.setTitle(title);
            customAdPosResult.setDesc(desc);
            customAdPosResult.setIconUrl(icon);
            customAdPosResult.setPkg(pkg);
            customAdPosResult.setCtype(ctype);
            customAdPosResult.setAcceleration(acceleration);
            customAdPosResult.setBidPrice(bidPrice);
            customAdPosResult.setKeen(keen);
            customAdPosResult.setMoment(moment);
            customAdPosResult.setStorePkg(storePkg);
            customAdPosResult.setDeeplink(deeplink);
            customAdPosResult.setWechatId(wechatId);
            customAdPosResult.setWechatPath(wechatPath);
            JSONObject headsObject = jsonObject.optJSONObject("heads");
            if (headsObject != null) {
                HeadersBean headersBean = new HeadersBean();
                headersBean.headName = headsObject.optString("headName");
                headersBean.headVaule = headsObject.optString("headVaule");
                headersBean.requested = headsObject.optString("requested");
                customAdPosResult.mHeadersBean = headersBean;
            }

            // getJsonUrls turns a missing array into an empty list, so these five lists are
            // non-null whenever parsing reaches this step.
            customAdPosResult.setDisplayReport(getJsonUrls(jsonObject.optJSONArray("displayReport")));
            customAdPosResult.setClickReport(getJsonUrls(jsonObject.optJSONArray("clickReport")));
            customAdPosResult.setDpt(getJsonUrls(jsonObject.optJSONArray("dpt")));
            customAdPosResult.setDps(getJsonUrls(jsonObject.optJSONArray("dps")));
            customAdPosResult.setDpf(getJsonUrls(jsonObject.optJSONArray("dpf")));

            // 解析视频广告
            JSONObject videoObj = jsonObject.optJSONObject("video");
            if (videoObj != null) {
                VideoBean videoBean = new VideoBean();
                videoBean.type = videoObj.optInt("type");
                videoBean.url = videoObj.optString("url");
                videoBean.width = videoObj.optInt("width");
                videoBean.height = videoObj.optInt("height");
                videoBean.cover = videoObj.optString("cover");
                videoBean.size = videoObj.optInt("size");
                videoBean.mime = videoObj.optString("mime");
                videoBean.duration = videoObj.optInt("duration");
                videoBean.skip = videoObj.optString("skip");
                videoBean.min_time = videoObj.optInt("min_time");
                videoBean.expires = videoObj.optInt("expires");

                // end_card stays null when the video object has no end_card object.
                JSONObject endCardObj = videoObj.optJSONObject("end_card");
                if (endCardObj != null) {
                    videoBean.end_card = new VideoEndCardBean();
                    videoBean.end_card.type = endCardObj.optInt("type");
                    videoBean.end_card.url = endCardObj.optString("url");
                    videoBean.end_card.html = endCardObj.optString("html");
                    videoBean.end_card.title = endCardObj.optString("title");
                    videoBean.end_card.desc = endCardObj.optString("desc");
                }

                customAdPosResult.video = videoBean;
            }

            // 解析上报追踪链接
            JSONArray trackersArr = jsonObject.optJSONArray("trackers");
            // trackers stays null when the key is absent or the array is empty, so an empty list
            // is never stored.
            if (trackersArr != null && trackersArr.length() > 0) {
                List<TrackerBean> trackers = new ArrayList<>();
                for (int i = 0; i < trackersArr.length(); i++) {
                    JSONObject trackerObj = trackersArr.optJSONObject(i);
                    // Entries that are not JSON objects are skipped, so trackers can be shorter
                    // than the array.
                    if (trackerObj != null) {
                        TrackerBean trackerBean = new TrackerBean();
                        trackerBean.type = trackerObj.optInt("type");
                        JSONArray urlsArr = trackerObj.optJSONArray("urls");
                        // urls stays null when missing or empty; unlike getJsonUrls, entries here
                        // are not filtered, so empty strings are kept.
                        if (urlsArr != null && urlsArr.length() > 0) {
                            List<String> urls = new ArrayList<>();
                            for (int j = 0; j < urlsArr.length(); j++) {
                                String url = urlsArr.optString(j);
                                urls.add(url);
                            }
                            trackerBean.urls = urls;
                        }
                        trackers.add(trackerBean);
                    }
                }
                customAdPosResult.trackers = trackers;
            }
        } catch (Throwable t) {
        }
        // Returned after a failure too, so a malformed response can only be told apart from a
        // sparse one by checking the fields.
        return customAdPosResult;
    }

    /**
     * Copies non-empty strings in order, so ["a","","b"] gives [a, b]. A null array makes length()
     * throw, which is caught and yields an empty list, so the result is never null.
     */
    private static List<String> getJsonUrls(JSONArray jsonArray) {
        List<String> displayUrls = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                String reportUrl = jsonArray.optString(i);
                if (!TextUtils.isEmpty(reportUrl)) {
                    displayUrls.add(reportUrl);
                }
            }
        } catch (Throwable t) {
        }
        return displayUrls;
    }

    public int getAcceleration() {
        return acceleration;
    }

    public int getBidPrice() {
        return bidPrice;
    }

    public String getChannelName() {
        return mChannelName;
    }

    public List<String> getClickReport() {
        return clickReport;
    }

    public int getCtype() {
        return ctype;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getDesc() {
        return desc;
    }

    public List<String> getDisplayReport() {
        return displayReport;
    }

    public List<String> getDpf() {
        return dpf;
    }

    public List<String> getDps() {
        return dps;
    }

    public List<String> getDpt() {
        return dpt;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getJumpPage() {
        return jumpPage;
    }

    public String getMoment() {
        return moment;
    }

    /**
     * Never returns null: a null or empty pkg comes back as an empty string, unlike the other
     * getters, which return null when toBean failed early or a setter stored null.
     */
    public String getPkg() {
        if (TextUtils.isEmpty(pkg)) {
            return "";
        }
        return pkg;
    }

    public String getPostId() {
        return mPostId;
    }

    public String getStorePkg() {
        return storePkg;
    }

    public String getTitle() {
        return title;
    }

    public String getWechatId() {
        return wechatId;
    }

    public String getWechatPath() {
        return wechatPath;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public boolean isKeen() {
        return keen;
    }

    public boolean isOutFunction() {
        return isOutFunction;
    }

    public boolean isShowSecondarySureDialog() {
        return isShowSecondarySureDialog;
    }

    public void setAcceleration(int acceleration) {
        this.acceleration = acceleration;
    }

    public void setBidPrice(int bidPrice) {
        this.bidPrice = bidPrice;
    }

    public void setChannelName(String channelName) {
        this.mChannelName = channelName;
    }

    public void setClickReport(List<String> clickReport) {
        this.clickReport = clickReport;
    }

    public void setCtype(int ctype) {
        this.ctype = ctype;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDisplayReport(List<String> displayReport) {
        this.displayReport = displayReport;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }

    public void setDpf(List<String> dpf) {
        this.dpf = dpf;
    }

    public void setDps(List<String> dps) {
        this.dps = dps;
    }

    public void setDpt(List<String> dpt) {
        this.dpt = dpt;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setJumpPage(String jumpPage) {
        this.jumpPage = jumpPage;
    }

    public void setKeen(boolean keen) {
        this.keen = keen;
    }

    public void setMoment(String moment) {
        this.moment = moment;
    }

    public void setOutFunction(boolean outFunction) {
        isOutFunction = outFunction;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setPostId(String mPostId) {
        this.mPostId = mPostId;
    }

    public void setShowSecondarySureDialog(boolean showSecondarySureDialog) {
        isShowSecondarySureDialog = showSecondarySureDialog;
    }

    public void setStorePkg(String storePkg) {
        this.storePkg = storePkg;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }

    public void setWechatPath(String wechatPath) {
        this.wechatPath = wechatPath;
    }

    @Override
    public String toString() {
        // Covers only a subset of fields; video, trackers, headers and the flags are left out.
        return "ChannelAdPosResult{" +
                ", ctype=" + ctype +
                "jumpPage='" + jumpPage + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", displayReport=" + displayReport +
                ", clickReport=" + clickReport +
                '}';
    }

    /**
     * Filled from the heads object; absent keys become empty strings.
     */
    public static class HeadersBean {
        public String headName;
        public String headVaule;
        public String requested;
    }

    //视频广告
    public static class VideoBean {
        public int type;
        public String url;
        public int width;
        public int height;
        public String cover;
        public int size;
        public String mime;
        public int duration;
        public String skip;
        public int min_time; // 跳过前的最少播放时长
        public int expires;
        public VideoEndCardBean end_card;
        /**
         * True only when skip is exactly the string "1"; an empty, null or other value such as
         * "true" means not skippable, and Objects.equals keeps a null skip from throwing.
         */
        public boolean isCanSkip() {
            return Objects.equals(skip, "1");
        }
    }

    /**
     * Filled from end_card; absent keys become 0 or empty strings.
     */
    public static class VideoEndCardBean {
        public int type;
        public String url;
        public String html;
        public String title;
        public String desc;
    }

    /**
     * type comes from optInt and is 0 when absent; urls may be null, as noted in toBean.
     */
    public static class TrackerBean {
        public int type;
        public List<String> urls;
    }

}
