package com.fl.saas.common.saas.bean;

/**
 * 关闭按钮位置，默认悬浮右上角(0)
 */
public class CloseButtonPosition {

    public static final CloseButtonPosition FLOAT_TOP_RIGHT = new CloseButtonPosition(0);

    private final int value;

    private CloseButtonPosition(int value) {
        this.value = value;
    }

    public static CloseButtonPosition create(int value) {
        return value == 0 ? FLOAT_TOP_RIGHT : new CloseButtonPosition(value);
    }

    public int getValue() {
        return value;
    }
}
