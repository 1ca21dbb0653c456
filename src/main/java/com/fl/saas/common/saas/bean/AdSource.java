/*
 * Holds the configuration and state of one ad source: ids, bidding flags, a price with its floor,
 * and many display settings filled in from a server JSON object by parseJson. Flag strings use "A"
 * for on and anything else, including null, for off. The price getters choose between price and
 * bidfloor and, for C2S bids, apply the floating_value discount. copyAdConfig pushes the display
 * settings of one instance onto another, and setTitle and setDesc cut long text through subText.
 */
package com.fl.saas.common.saas.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.function.Function;

import java.util.Optional;
import com.fl.saas.config.utils.DeviceUtil;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"ALL", "unused"})
public class AdSource {

    public int adv_id = 0;// ADV_info_ID
    public String app_id = "";
    public String app_key = "";
    public String slot_id = "";
    public String tagid = "";
    public String customClassName = "";// 适配器名
    public String req_id = "";// 请求流水ID
    private String title;
    private String desc;
    public int adHierarchy;
    public int adSizeW;
    public int adSizeH;

    public String group_id = "";// 层级ID
    public int sequence;// 层级内顺序
    public int sumNum;// 层级最大策略数量
    public String place_id = "";// 广告位的唯一id
    public String test_id = "";// 临时测试id
    public String skip = "S";// 是否跳过 只缓存
    public String is_download = "S";// 是否只做下载
    public boolean isApiBidAd = false;// 是否请求接口竞价成功的广告
    public int mAdv_id = 0;// ADV_info_ID 仅做标识 可能是竞价父类 可能是 竞价成功的子类
    public String mTagid = "";
    public boolean isSDKBidAd = false;// 是否是模拟竞价
    public String token = "";// AD_API 竞价请求的 j参数
    public String buyer_id = "";// 如果是竞价广告 需要上传给流量方的平台id
    public String sdk_info = "";// 不符合服务端规范的 json数据 不做 url转码
    public String opensdk_ver = "";// 竞价 上报 adn类型单通道竞价成功 CTU YLH
    public String track_id = "";
    public String nurl = "";
    public String lurl = "";
    public String customParameJson = "";// 三方所需参数，默认为空字符串
    public boolean isBottomAd = false;
    public boolean isC2SBidAd = false;
    private int ctype;

    //================服务侧填充数据
    private String auto_close;// "auto_close": "S" // 是否开启自动拉取广告，默认S,由服务端控制，A为开启
    private int is_gromore;// 是否开启 gromore 通投媒体
    private int close_countdown;// 预加载成功后，开启关闭倒计时,默认 0 上游没有配置 默认不做处理
    public String hotspot;// 是否热区跳转 默认不做处理
    private String red_package_rain;// 是否支持红包雨 默认不做处理
    private CloseButtonPosition button_position;// 关闭按钮位置，默认悬浮右上角
    public int hotspot_type;// 热区跳转类型
    public int scale_type;
    private Orientation draw_type;// 插屏类型
    public int ad_type = 0;
    public int ad_style = 0;// 数据类型 默认 模版渲染
    private String ext;
    // copyAdConfig copies button_size but not count_down or sensitivity, so a target keeps its own
    // values for those two.
    public int count_down = 5;
    public int button_size = 50;
    public int sensitivity = 50;// 判定角度 默认50
    public String advName = "广告";

    @Deprecated
    public String bidfloor_filter_sts; // [选填]: 是否过滤 bidfloor
    public int bidfloor;// [必返]底价
    public long reqTime;
    public long responseTime;// 实体类接收服务响应时间
    public String creative_id = "";
    public boolean isTop = false;
    public int c2sSumNum;// 层级内竞价最大数量
    public boolean isApiAd = false;// 是否是 用以标记接口请求的广告
    public int c2sSecondPrice = 0;// 上报成功竞价胜利时，仅作为二竞目标参与竞价
    public int c2sSecondAdvId = 0;// 上报成功竞价胜利时
    public boolean isCacheAd = false;// 是否是缓存广告
    public boolean isPopCacheAd = false;// 是否是弹框缓存广告
    public boolean isEyeAd = false;// 是否是弹窗
    public boolean isPreload = false;// 是否是多次预加载
    public long cost_time = 0L;
    private boolean isCloseButtonShow = false;
    /* 全局参数 start */
    // 广告缓存时间，首次获取时记录开机时长
    private long cacheTime;
    public String adPool = "0";
    public String global_place_id = "";
    public String global_group_id = "";
    public String global_test_id = "";
    /* 全局参数 end */

    /* 插屏参数 start */
    public int close_button_freq;// int	关闭按钮频次控制，默认0，取值范围0-1；
    public int close_button_interval;// int	关闭按钮频次控制阈值，单位：秒，默认0 ；
    public String display_effective_count = "";// string	json数组：和有效展示补充信息共同决定是否请求广告；默认不填，取值范围：格式为数组
    public int cp_display_countdown;// int	前置倒计时控制（是否显示倒计时），默认1；
    public String cp_close_button;// string	前置关闭按钮控制: A显示，S不显示，默认S；
    public int display_countdown;// int	可点击后显示倒计时：默认0，单位s
    public int animate_start_time;// int	广告加载到开启动画时间 单位：毫秒
    public int animate_time;
    public int price;// [必返]出价
    public int is_full_screen;// 是否是全屏插屏 默认0 1全屏
    /* 插屏参数 end */

    /* 激励参数 start */
    public int only_button;// 激励 是否仅显示数字按钮
    public int rd_countdown;// 倒计时时间 15
    public int rd_type;// 关闭按钮显示类型 0显示 1默认
    // parseJson also falls back to -1 when the key is absent.
    public int rd_skip_time = -1;// 展示后多少秒可以点击
    public int rd_click_time;// 点击多少秒后可关闭
    public int rd_auto_type;// 自动关闭按钮显示类型，默认2
    public int rd_auto_time;// 自动关闭按钮显示在第几秒
    public String rd_autoskip_sts;// 奖励时间达成跳广控制  A:开启，S:不开启，默认不开启
    /* 激励参数 end */

    public int resp_area_ratio; // int	开机广告：响应区域比例 0-100整数
    public double floating_value; // 二竞时 CPM = CPM*（100-floating_value）/100

    public int display_mask; // 有效展示补充信息：展示遮罩，默认1
    public int is_black; // int 黑名单 默认 0:非黑名单;1：视频黑名单;

    public int refresh_time = 0;
    public int refresh = 0;
    public boolean isDownLoad = false;// 是否进入下载页面

    public int getAdv_id() {
        return adv_id;
    }

    public void setAdv_id(int adv_id) {
        this.adv_id = adv_id;
    }

    public int getAdStyle() {
        return ad_style;
    }

    public int getAdType() {
        return ad_type;
    }

    public int getCtype() {
        return ctype;
    }

    public void setCtype(int ctype) {
        this.ctype = ctype;
    }

    public String getExt() {
        return ext;
    }

    // Reads only the "ext1" key of the given object. A null object leaves ext unchanged, while a
    // missing key makes it "" (optString's default), not null.
    public void setExt(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        ext = jsonObject.optString("ext1");
    }

    // Stays null unless setPriorityStrategy is called. Neither parseJson nor copyAdConfig touches
    // it, which is why the getter is @Nullable.
    private Function<Integer, Integer> priorityStrategy;

    @Override
    public String toString() {
        // The printed price is getAdvPrice, so it already carries the bidfloor fallback and any
        // C2S floating discount, not the raw price field.
        return "AdSource{" +
                "adv_id=" + adv_id +
                ", app_id='" + app_id + '\'' +
                ", ad_style='" + ad_style + '\'' +
                ", app_key='" + app_key + '\'' +
                ", tagid='" + tagid + '\'' +
                ", customClassName='" + customClassName + '\'' +
                ", req_id='" + req_id + '\'' +
                ", isApiBidAd=" + isApiBidAd +
                ", price=" + getAdvPrice() +
                ", isSDKBidAd=" + isSDKBidAd +
                ", isBottomAd=" + isBottomAd +
                ", isC2SBidAd=" + isC2SBidAd +
                ", isTop=" + isTop +
                ", isApiAd=" + isApiAd +
                ", isCacheAd=" + isCacheAd +
                ", isPreload=" + isPreload +
                '}';
    }

    /**
     * 比较广告是否相同
     */
    public boolean equalsAD(AdSource adSource) {
        if (adSource == null) {
            return false;
        }
        // Two sources count as the same ad when adv_id and tagid match. TextUtils.equals treats
        // two null tagids as equal. equals and hashCode are not overridden.
        return adv_id == adSource.adv_id && TextUtils.equals(tagid, adSource.tagid);
    }

    public boolean isAutoClose() {
        if (auto_close != null) {
            return "A".equals(auto_close);
        }
        return false;
    }

    public boolean isUnifiedCloseButtonShow() {
        // Null or "S" both give false. Only an exact "A" enables it.
        return TextUtils.equals(cp_close_button, "A");
    }

    public boolean isDisplayCountDown() {
        return cp_display_countdown == 1;
    }

    public boolean isGromore() {
        return is_gromore == 1;
    }

    /**
     * 是否支持热区
     */
    public boolean isHotSpot() {
        return TextUtils.equals(hotspot, "A");
    }

    /**
     * 是否支持红包雨
     */
    public boolean isRedPackageRain() {
        return TextUtils.equals(red_package_rain, "A");
    }

    /**
     * 设置是否支持热区
     */
    public void setHotSpotValue(String isHotSpot) {
        hotspot = isHotSpot;
    }

    /**
     * 设置是否支持红包雨
     */
    public void setRedPackageRainValue(String redPackageRain) {
        red_package_rain = redPackageRain;
    }

    /**
     * 获取关闭按钮位置
     */
    @NonNull
    public CloseButtonPosition getCloseButtonPos() {
        // Falls back to the top-right float position whenever the field is null, for example
        // before parseJson or setCloseButtonPos has run.
        return this.button_position == null ? CloseButtonPosition.FLOAT_TOP_RIGHT : this.button_position;
    }

    /**
     * 设置关闭按钮位置
     */
    public void setCloseButtonPos(int pos) {
        this.button_position = CloseButtonPosition.create(pos);
    }

    /**
     * 获取插屏类型
     */
    public Orientation getInterstitialStyle() {
        // Falls back to VERTICAL whenever draw_type is null.
        return this.draw_type == null ? Orientation.VERTICAL : this.draw_type;
    }

    /**
     * 设置插屏类型
     */
    public void setInterstitialStyle(int style) {
        this.draw_type = Orientation.create(style);
    }

    public boolean isCloseButtonShow() {
        return isCloseButtonShow;
    }

    public void setCloseButtonShow(String isCloseButtonShow) {
        // Converts the server flag to a boolean once. Only "A" gives true.
        this.isCloseButtonShow = TextUtils.equals(isCloseButtonShow, "A");
    }


    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        // Text longer than 30 characters is cut by subText to 29 characters.
        this.title = subText(title, 30);
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = subText(desc, 30);
    }


    public String getAutoClose() {
        return auto_close;
    }

    public void setAutoClose(String autoClose) {
        this.auto_close = autoClose;
    }

    public int getAdvPrice() {
        // Base is price when positive, else bidfloor. Example: price 0, bidfloor 200,
        // floating_value 10 gives 200*90/100 = 180. The int cast truncates, so 199 with 5 gives
        // 189.05, which becomes 189. A floating_value above 100 would go negative and is clamped
        // to 0.
        if (isC2SBidAd && floating_value != 0) {
            int price_tmp = price > 0 ? price : bidfloor;
            int price_floating = (int) (price_tmp * (100 - floating_value) / 100);
            return Math.max(price_floating, 0);
        } else {
            // Without a C2S discount, a non-positive price falls back to bidfloor, which is not
            // clamped here and may be negative.
            return price > 0 ? price : bidfloor;
        }
    }

    public int getECPM() {
        // Clamps the non-C2S branch, the only one that can return a negative value.
        return Math.max(0, getAdvPrice());
    }

    // 供外层接口调用，最低返回0 防止出现负数
    public int getPrice() {
        // Same fallback as getAdvPrice but without the floating discount, so for a C2S bid it can
        // be higher than getECPM.
        return Math.max(0, price > 0 ? price : bidfloor);
    }

    public String getPreLoadStr() {
        return isPreload ? "1" : "0";
    }

    public int getCloseCountdown() {
        return close_countdown;
    }

    public void setCloseCountdown(int close_countdown) {
        this.close_countdown = close_countdown;
    }

    public long getCatchTime() {
        // The first call while the field is 0 stores DeviceUtil.getBootTime(). Later calls return
        // that stored value, so the cache time is fixed at first use.
        if (cacheTime == 0) cacheTime = DeviceUtil.getBootTime();
        return cacheTime;
    }

    public boolean isFilterBidFloor() {
        return "A".equals(bidfloor_filter_sts);
    }

    public boolean isLayerSlide() {
        // These three checks differ only in the hotspot_type they need (8, 2, 5), and all need
        // hotspot "A". parseJson's default hotspot_type of 1 matches none of them.
        return "A".equals(hotspot) && hotspot_type == 8;
    }

    public boolean needShowShakeTips() {
        return "A".equals(hotspot) && hotspot_type == 2;
    }

    public boolean needShowSlideTips() {
        return "A".equals(hotspot) && hotspot_type == 5;
    }

    public boolean isFullScreenInterstitial() {
        return is_full_screen == 1;
    }

    @Nullable
    public Function<Integer, Integer> getPriorityStrategy() {
        return priorityStrategy;
    }

    public void setPriorityStrategy(Function<Integer, Integer> priorityStrategy) {
        this.priorityStrategy = priorityStrategy;
    }

    // Null or empty text is returned unchanged. Text of exactly max characters is kept. Longer
    // text keeps max-1 characters: with max 30, a 35-character string becomes 29 characters.
    private String subText(String realBodyText, int max) {
        if (!TextUtils.isEmpty(realBodyText)) {
            if (realBodyText.length() > max) {
                realBodyText = realBodyText.substring(0, max - 1);
            }
        }
        return realBodyText;
    }

    /**
     * 解析三方所需参数
     */
    public Optional<JSONObject> parseCustomJson() {
        // A null or empty string gives Optional.empty(). Malformed JSON does not: it throws a
        // RuntimeException that wraps the JSONException, so callers get an exception instead of an
        // empty result.
        JSONObject jsonObject = null;
        if (!TextUtils.isEmpty(customParameJson)) {
            try {
                jsonObject = new JSONObject(customParameJson);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        return Optional.ofNullable(jsonObject);
    }

    /**
     * 给补充的全新参数
     */
    public void parseJson(JSONObject json) {
        // Every opt call has a default, so each call overwrites all of these fields, and keys
        // missing from json reset earlier values to defaults. A null json changes nothing.
        if (json != null) {
            setHotSpotValue(json.optString("hotspot", "S"));
            setRedPackageRainValue(json.optString("red_package_rain", "S"));
            // optInt gives 0 when the key is absent, and that 0 is passed on to
            // CloseButtonPosition.create.
            setCloseButtonPos(json.optInt("button_position"));
            setInterstitialStyle(json.optInt("draw_type"));
            ad_type = json.optInt("ad_type", 0);
            ad_style = json.optInt("ad_style", 0);
            auto_close = json.optString("auto_close", "S");
            is_gromore = json.optInt("is_gromore", 0);
            close_countdown = json.optInt("close_countdown", 0);
            cp_display_countdown = json.optInt("cp_display_countdown", 1);
            cp_close_button = json.optString("cp_close_button", "S");

            only_button = json.optInt("only_button", 0);
            hotspot_type = json.optInt("hotspot_type",1);
            scale_type = json.optInt("scale_type",0);
            resp_area_ratio = json.optInt("resp_area_ratio",0);
            close_button_freq = json.optInt("close_button_freq",0);
            close_button_interval = json.optInt("close_button_interval",0);
            display_effective_count = json.optString("display_effective_count","");
            display_countdown = json.optInt("display_countdown",0);
            animate_start_time = json.optInt("animate_start_time",500);
            animate_time = json.optInt("animate_time",5);

            is_full_screen = json.optInt("is_full_screen", 0);
            rd_countdown = json.optInt("rd_countdown", 15);
            rd_type = json.optInt("rd_type", 1);
            rd_skip_time = json.optInt("rd_skip_time",-1);
            // Defaults to -1 here, although the field itself starts at 0.
            rd_click_time = json.optInt("rd_click_time", -1);
            rd_auto_type = json.optInt("rd_auto_type",2);
            rd_auto_time = json.optInt("rd_auto_time", 0);
            rd_autoskip_sts = json.optString("rd_autoskip_sts", "S");

            // A missing key gives 0, which turns off the C2S discount in getAdvPrice.
            floating_value = json.optDouble("floating_value", 0);
            display_mask = json.optInt("display_mask", 1);
            is_black = json.optInt("is_black", 0);

            // Reads "ext1" from the same server object.
            setExt(json);
        }
    }

    /**
     * 复制广告配置
     */
    public void copyAdConfig(AdSource adSource) {
        // Copies from this instance into the argument. A null target is ignored. Ids, prices,
        // bidfloor, the bid flags, title, desc and priorityStrategy are not copied, so the target
        // keeps its own values for those.
        if (adSource == null) {
            return;
        }
        adSource.setHotSpotValue(this.hotspot);
        // The boolean is copied directly, skipping the string conversion in setCloseButtonShow.
        adSource.isCloseButtonShow = this.isCloseButtonShow;
        adSource.hotspot_type = this.hotspot_type;
        adSource.scale_type = this.scale_type;
        adSource.setRedPackageRainValue(this.red_package_rain);
        // A null position or style is skipped, so the target keeps its own. Otherwise the value
        // goes through getValue and create to rebuild the enum on the target.
        if (button_position != null) adSource.setCloseButtonPos(button_position.getValue());
        if (draw_type != null) adSource.setInterstitialStyle(draw_type.getValue());
        adSource.button_size = this.button_size;
        adSource.ad_type = this.ad_type;
        adSource.ad_style = this.ad_style;
        adSource.customClassName = this.customClassName;
        adSource.customParameJson = this.customParameJson;
        adSource.ext = this.ext;

        adSource.auto_close = this.auto_close;
        adSource.is_gromore = this.is_gromore;
        adSource.close_countdown = this.close_countdown;
        adSource.cp_display_countdown = this.cp_display_countdown;
        adSource.cp_close_button = this.cp_close_button;

        adSource.only_button = this.only_button;
        adSource.resp_area_ratio = this.resp_area_ratio;
        adSource.close_button_freq = this.close_button_freq;
        adSource.close_button_interval = this.close_button_interval;
        adSource.display_effective_count = this.display_effective_count;
        adSource.display_countdown = this.display_countdown;
        adSource.animate_start_time = this.animate_start_time;
        adSource.animate_time = this.animate_time;

        adSource.is_full_screen = this.is_full_screen;
        adSource.rd_countdown = this.rd_countdown;
        adSource.rd_type = this.rd_type;
        adSource.rd_skip_time = this.rd_skip_time;
        adSource.rd_click_time = this.rd_click_time;
        adSource.rd_auto_type = this.rd_auto_type;
        adSource.rd_auto_time = this.rd_auto_time;
        adSource.rd_autoskip_sts = this.rd_autoskip_sts;

        adSource.floating_value = this.floating_value;
        adSource.display_mask = this.display_mask;
        adSource.is_black = this.is_black;
    }
}
