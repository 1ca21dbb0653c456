/*
 * Parses the init response into four lists: platforms, ad positions, report urls and channel base
 * urls. Each array element is read back as JSON text and handed to that bean's own toBean, and the
 * platform list is sorted by priority as it is stored. A list stays null when its array is absent,
 * and FunctionConfig treats a null platform, position or channel list as an unusable config. An
 * exception stops parsing but still returns the bean with whatever lists were already set.
 */
package com.daldeto.ad.api.bean;

import com.daldeto.ad.util.ALog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class InitConfigBean implements Serializable {
    // 平台配置列表
    private List<PlatformInfoBean> platformInfoList;
    // 广告配置信息列表
    private List<PosInfoBean> posInfoList;
    // 用户行为数据上报配置列表
    private List<ReportInfoBean> reportInfoList;
    // 渠道前缀url
    private List<ChannelUrlBean> channelUrlList;

    public static InitConfigBean toBean(String jsonString) {
        InitConfigBean bb = new InitConfigBean();
        try {
            ALog.d("InitConfigBean: " + jsonString);
            JSONObject jo = new JSONObject(jsonString);

            JSONArray platformArr = jo.optJSONArray("infoConfigBoList");
            if (platformArr != null) {
                List<PlatformInfoBean> platformInfoBeans = new ArrayList<>();
                for (int i = 0; i < platformArr.length(); i++) {
                    // optString turns each JSON object element into its text, which
                    // PlatformInfoBean.toBean parses again. An element that is not an object
                    // yields a bean with null fields.
                    PlatformInfoBean pib = PlatformInfoBean.toBean(platformArr.optString(i));
                    platformInfoBeans.add(pib);
                }
                // Stored through the setter so the list is sorted first, unlike the other three
                // lists.
                bb.setPlatformInfoList(platformInfoBeans);
            }
            JSONArray posArr = jo.optJSONArray("posIdRelationList");
            if (posArr != null) {
                List<PosInfoBean> posList = new ArrayList<>();
                for (int i = 0; i < posArr.length(); i++) {
                    PosInfoBean pb = PosInfoBean.toBean(posArr.optString(i));
                    posList.add(pb);
                }
                bb.posInfoList = posList;
            }
            JSONArray reportArr = jo.optJSONArray("reportUrlList");
            if (reportArr != null) {
                List<ReportInfoBean> reportList = new ArrayList<>();
                for (int i = 0; i < reportArr.length(); i++) {
                    ReportInfoBean sb = ReportInfoBean.toBean(reportArr.optString(i));
                    reportList.add(sb);
                }
                bb.reportInfoList = reportList;
            }
            // 解析channelUrlList
            JSONArray urlArr = jo.optJSONArray("channelUrlList");
            if (urlArr != null) {
                List<ChannelUrlBean> channelUrlList = new ArrayList<>();
                for (int i = 0; i < urlArr.length(); i++) {
                    ChannelUrlBean urlBean = ChannelUrlBean.toBean(urlArr.optString(i));
                    channelUrlList.add(urlBean);
                }
                bb.channelUrlList = channelUrlList;
            }
        } catch (Throwable ignored) {
        }
        return bb;
    }

    public List<ChannelUrlBean> getChannelUrlList() {
        return channelUrlList;
    }

    public List<PlatformInfoBean> getPlatformInfoList() {
        return platformInfoList;
    }

    public List<PosInfoBean> getPosInfoList() {
        return posInfoList;
    }

    public List<? extends ReportInfoBean> getReportInfoList() {
        return reportInfoList;
    }

    /**
     * 设置平台列表信息
     */
    public void setPlatformInfoList(List<PlatformInfoBean> platformInfoList) {
        // 列表顺序优先级排序。1最先，2其次
        Collections.sort(platformInfoList, new Comparator<PlatformInfoBean>() {
            @Override
            public int compare(PlatformInfoBean a, PlatformInfoBean b) {
                // Sorts ascending by sort, and Collections.sort is stable, so equal values keep
                // server order. A platform without a sort key gets 0 and comes before sort 1; for
                // example, sorts [2, 1, 2] become [1, 2, 2].
                return a.getSort() - b.getSort();
            }
        });
        // The given list is sorted in place and stored as is, so the caller and this bean share
        // the same list.
        this.platformInfoList = platformInfoList;
    }

    @Override
    public String toString() {
        return "InitConfigBean{" +
                "platformInfoList=" + platformInfoList +
                ", posInfoList=" + posInfoList +
                ", reportInfoList=" + reportInfoList +
                ", channelUrlList=" + channelUrlList +
                '}';
    }
}
