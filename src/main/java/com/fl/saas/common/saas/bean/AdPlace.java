package com.fl.saas.common.saas.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告位策略：服务端下发的配置与各类广告源
 */
public class AdPlace {

    public int all_time;// 总超时
    public String group_id = "";
    public String place_id = "";
    public String req_id = "";
    public String test_id = "";
    public int request_num;// 每层并发数量
    public int timeout;// 单层超时
    public int requestInterval;// 每层请求间隔
    public boolean has_api_bid;
    public int api_timeout;
    public int client_timeout;
    public boolean server_verify;// 激励视频服务端校验
    public boolean isOpenCache;
    public int enhanceTarget;// 缓存策略 2:ecpm优先 其它:速度优先
    public long cacheValidTime;
    public double floatingRatio;
    public List<Integer> advCacheabledList;
    public String track_id = "";
    public int refresh_num;
    public int bid_notice_type;
    public int impress_freq_hour;
    public int impress_freq_day;
    public int impress_interval;
    public long update_time;
    public int cache_queue_length;
    public int use_public_adplace;
    public int lbs;// 轮播开关
    public int lbjg;// 轮播间隔
    public int lbsx;
    public int highest_bid_difference;
    public int refresh;
    public int refresh_time;
    public int request_logic;
    public List<AdSource> ad_sources = new ArrayList<>();
    public List<AdSource> bid_ad_sources = new ArrayList<>();
    public List<AdSource> bottom_ad_sources = new ArrayList<>();
    public List<AdSource> c2s_bid_ad_sources = new ArrayList<>();
    private String sourceStr;

    public void setSourceStr(String sourceStr) {
        this.sourceStr = sourceStr;
    }

    public String getSourceStr() {
        return sourceStr;
    }

    public boolean isBidding() {
        return bid_ad_sources != null && !bid_ad_sources.isEmpty();
    }

    public boolean isOpenCycle() {
        return lbs == 1;
    }

    public boolean isCachedECPMFirst() {
        return isOpenCache && enhanceTarget == 2;
    }

    public boolean isCachedSpeedFirst() {
        return isOpenCache && enhanceTarget != 2;
    }

    public boolean isOpenPlaceCache() {
        return isOpenCache;
    }
}
