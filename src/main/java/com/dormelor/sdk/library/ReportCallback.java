/*
 * Callback that combines action and ad-event handling with four-string show and click reports.
 */
package com.dormelor.sdk.library;

public interface ReportCallback extends ActionCallback, AdEventCallback {
    void reportShow(String str, String str2, String str3, String str4);

    void reportClick(String str, String str2, String str3, String str4);
}
