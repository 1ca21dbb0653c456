package com.daldeto.ad;

import com.daldeto.ad.view.RootTouchViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告位（第三方posId）与记录触点的根布局的绑定，用于点击坐标上报
 */
public class AdTouchBinder {
    private static final Map<String, RootTouchViewGroup> sGroups = new HashMap<>();

    public static void bind(String posId, RootTouchViewGroup group) {
        sGroups.put(posId, group);
    }

    public static RootTouchViewGroup getTouchViewGroup(String posId) {
        return sGroups.get(posId);
    }

    public static void release(String posId) {
        sGroups.remove(posId);
    }
}
