package com.daldeto.ad;

import com.daldeto.ad.api.bean.PosInfoBean;
import com.daldeto.ad.util.ALog;

/**
 * 记录读取到的广告位配置
 */
public class PosInfoTracker {
    public static void track(PosInfoBean posInfo) {
        ALog.innerD("PosInfoTracker", String.valueOf(posInfo));
    }
}
