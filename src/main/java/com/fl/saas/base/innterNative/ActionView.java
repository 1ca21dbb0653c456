package com.fl.saas.base.innterNative;

/**
 * 互动组件（摇一摇、扭动）所在的广告类型
 */
public class ActionView {

    public enum Type {
        Spread, Interstitial, Native
    }
}
