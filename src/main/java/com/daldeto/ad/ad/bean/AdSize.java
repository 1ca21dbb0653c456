/*
 * Holds an ad's width and height in pixels. Both are set once in the constructor and read back
 * through the two getters.
 */
package com.daldeto.ad.ad.bean;

/**
 * @Package: com.daldeto.ad.ad.bean
 * @Description: 广告尺寸
 */
public class AdSize {

    int widthPixels;
    int heightPixel;

    public AdSize(int width, int height){
        widthPixels = width;
        heightPixel = height;
    }

    public int getHeightPixel() {
        return heightPixel;
    }

    public int getWidthPixels() {
        return widthPixels;
    }
}
