package com.fl.saas.base.type;

import android.text.TextUtils;

import com.fl.saas.base.adapter.api.YdApiAdapter;

/**
 * 广告类型：类型编号（广告位position）和创建广告源适配器的方式
 */
public enum AdType {
    SPREAD(1, "Spread"), BANNER(2, "Banner"), INTERSTITIAL(3, "Interstitial"), VIDEO(4, "Video"), FULL_VIDEO(5, "FullVideo"), NATIVE(6, "Native");

    private static final Generator GENERATOR = new Generator();
    private final int pos;
    private final String loaderName;

    AdType(int pos, String loaderName) {
        this.pos = pos;
        this.loaderName = loaderName;
    }

    public int getPos() {
        return pos;
    }

    public Generator getAdapterGenerator() {
        return GENERATOR;
    }

    public static AdType getType(int pos) {
        for (AdType type : values()) {
            if (type.pos == pos) {
                return type;
            }
        }
        return null;
    }

    /**
     * 由按格式命名的加载器类（如SpreadLoader）得到广告类型，其它加载器返回null
     */
    public static AdType getType(Class<?> loaderClass) {
        for (AdType type : values()) {
            if (loaderClass.getSimpleName().equals(type.loaderName + "Loader")) {
                return type;
            }
        }
        return null;
    }

    /**
     * 按广告源配置的适配器类名创建适配器，未配置时为我方接口广告的适配器
     */
    public static class Generator {

        public Object loadAdapter(int advId, String className) throws Exception {
            String name = TextUtils.isEmpty(className) ? YdApiAdapter.class.getName() : className;
            return Class.forName(name).getDeclaredConstructor().newInstance();
        }
    }
}
