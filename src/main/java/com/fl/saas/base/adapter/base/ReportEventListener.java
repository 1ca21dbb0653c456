package com.fl.saas.base.adapter.base;

/**
 * 信息流广告的上报：点击、展示、触发展示
 */
public interface ReportEventListener {

    void onClickedEvent();

    void onShowEvent();

    void reportRequestShow();
}
