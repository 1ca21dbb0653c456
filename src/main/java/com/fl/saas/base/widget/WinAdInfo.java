package com.fl.saas.base.widget;

/**
 * 竞价胜出的广告信息
 */
public class WinAdInfo {
}
