package com.daldeto.ad.ad.bean;

import android.content.Context;
import android.view.View;

import com.daldeto.ad.ZFUnifiedADContainer;

import java.util.List;

/**
 * @Package: com.daldeto.ad.ad.bean
 * @Description: 自定义模板
 */
public interface ZFUnifiedAdInfo extends ZFAdInfo {

    /**
     *
     * @param context Activity
     * @param zfUnifiedADContainer 背景容器
     * @param clickViewList 点击区域集合
     */
    public void bindZFAdToView(Context context, ZFUnifiedADContainer zfUnifiedADContainer, List<View> clickViewList);
    /**
     * 与 {@link #bindZFAdToView(Context,ZFUnifiedADContainer,List)}
     * 的区别：可以处理adclicklistener回调无法处理的view
     * @param context
     * @param zfUnifiedADContainer
     * @param clickViewList 点击区域且需要统计回调的view集合
     * @param ignoreList 点击区域不需要统计回调的view集合
     */
    public void bindZFAdToView(Context context, ZFUnifiedADContainer zfUnifiedADContainer, List<View> clickViewList, List<View> ignoreList);

    /**
     * 图文描述
     * 视频类型回调的描述
     * @return 描述
     */
    public String getZFDesc();
    /**
     * 标题
     */
    public String getZFTitle();
    /**
     * 主图片
     */
    public String getZFImgUrl();
    /**
     * 小图标
     */
    public String getZFIconUrl();
    /**
     * 获取广告样式类型
     */
    public ZFUnifiedAdPatternType getZFAdPatternType();

    /**
     * 3图广告，图片集合
     */
    public List<String> getZFImgList();
}
