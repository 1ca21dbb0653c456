package com.daldeto.ad.ad.bean;

/**
 * @Package: com.daldeto.ad.ad.bean
 * @Description: 广告样式类型
 */
public enum ZFUnifiedAdPatternType {
    NATIVE_1IMAGE_2TEXT(1),//图文
    NATIVE_2IMAGE_2TEXT(2),//2图
    NATIVE_3IMAGE(3),//3图
    ;

    /**
     * The numeric type equals the image count: 1, 2 or 3.
     */
    ZFUnifiedAdPatternType(int type){
        this.type = type;
    }

    int type;
}
