package com.daldeto.ad;

import com.daldeto.ad.ad.DefaultAdLoader;
import com.daldeto.ad.api.FunctionConfig;
import com.daldeto.ad.api.bean.PosInfoBean;

import java.util.List;

public class AdRequestFactory {

    /** 广告位有配置时按配置顺序加载，否则返回 null */
    public static AdRequestHandler create(String posId, DefaultAdLoader adLoader) {
        List<PosInfoBean> posInfoList = FunctionConfig.instance().getPosInfo(posId);
        if (posInfoList == null || posInfoList.isEmpty()) {
            return null;
        }
        return new StrategyAdLoader(posId, adLoader);
    }
}
