package com.fl.saas.common.saas.bean;

/**
 * 插屏类型，默认竖版(0)
 */
public class Orientation {

    public static final Orientation VERTICAL = new Orientation(0);

    private final int value;

    private Orientation(int value) {
        this.value = value;
    }

    public static Orientation create(int value) {
        return value == 0 ? VERTICAL : new Orientation(value);
    }

    public int getValue() {
        return value;
    }
}
