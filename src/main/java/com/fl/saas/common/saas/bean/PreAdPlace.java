package com.fl.saas.common.saas.bean;

/**
 * 公共广告位：广告类型与其策略，用于预加载
 */
public class PreAdPlace {

    public final int position;
    public final AdPlace adPlace;

    private PreAdPlace(int position, AdPlace adPlace) {
        this.position = position;
        this.adPlace = adPlace;
    }

    public static PreAdPlace create(int position, AdPlace adPlace) {
        return new PreAdPlace(position, adPlace);
    }
}
