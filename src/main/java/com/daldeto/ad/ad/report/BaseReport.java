/*
 * Base for ad event reporters that send HTTP GET pings through HttpManager and only log the
 * responses. Subclasses supply the URL list through getReportUrl, and doReport fills the {action}
 * placeholder in each URL with one of the action constants before requesting it. doReportOnly
 * handles a single URL instead: it substitutes the current time in seconds or milliseconds for the
 * time macros, then any caller-given key/value pairs, and sends it with the headers from
 * getReportHeader. The deep link, display and click hooks are empty, so each concrete report
 * chooses which events it sends.
 */
package com.daldeto.ad.ad.report;

import com.daldeto.ad.http.HttpManager;
import com.daldeto.ad.http.RequestCallback;
import com.daldeto.ad.util.ALog;

import java.util.HashMap;
import java.util.List;

public abstract class BaseReport {

    // 【重点】 ----------------------------------------------------------------------------

    private static final String TIME_S = "__BC_TIME_S__";//time(s)
    private static final String TIME_MS = "__BC_TIME__";//time(ms)
    /**
     * Action values that doReport writes into the {action} placeholder of each report URL.
     */
    public static final String action_adObj_request = "request";//请求获得Ad对象时
    public static final String action_adObj_request_success = "request-success";
    public static final String action_adObj_display = "display";//展示
    public static final String action_adObj_click = "click";//点击


    /**
     * Uses the runtime class, so logs carry the concrete subclass name rather than BaseReport.
     */
    protected String TAG = getClass().getSimpleName();

    /**
     * 队列上报
     *
     * @param action
     */
    public void doReport(final String action) {
        // Any exception from building or sending the requests is swallowed, so reporting never
        // passes errors to the caller.
        try {
            List<String> reportUrl = getReportUrl();
            if (reportUrl == null || reportUrl.isEmpty()) {
                return;
            }
            for (String url : reportUrl) {
                // A null or empty URL returns from the whole method, so entries after it are not
                // reported; a null or empty action returns before the first request is made.
                if (url == null || url.isEmpty() || action == null || action.isEmpty()) {
                    return;
                }
                // Literal replacement of every {action}: with action click, a URL ending in
                // ?a={action} becomes ?a=click.
                String realUrl = url.replace("{action}", action);
                ALog.i(TAG, "doReport action:" + action + ",url:" + realUrl);
                HttpManager.instance().get(realUrl, null, new RequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        ALog.i(TAG, "doReport action:" + action + ",onSuccess");
                    }

                    @Override
                    public void onFail(Throwable e) {
                        ALog.e(TAG, "doReport action:" + action + ",onFail:" + e.getMessage());
                    }
                });
            }
        } catch (Throwable e) {

        }
    }

    /**
     * Null or empty makes doReport send nothing.
     */
    public abstract List<String> getReportUrl();

    /**
     * 单独上报
     */
    public void doReportOnly(String url) {
        // No extra macro pairs, so only the time macros are substituted.
        doReportOnly(url, null);
    }

    public void doReportOnly(String url, HashMap<String, String> headLocation) {
        if (url == null || url.isEmpty()) {
            return;
        }

        try {
            long now = System.currentTimeMillis();
            if (url.contains(TIME_S)) {
                // now / 1000 truncates to whole seconds: now = 12345678 gives 12345.
                url = url.replaceAll(TIME_S, String.valueOf(now / 1000L));
            }
            if (url.contains(TIME_MS)) {
                url = url.replaceAll(TIME_MS, String.valueOf(now));
            }

            //点击时间宏替换
            url = url.replaceAll("_clickTime10_", "" + (now / 1000L));
            // The click-time macros are replaced without a contains check; replaceAll leaves the
            // URL unchanged when a macro is absent.
            url = url.replaceAll("_clickTime13_", "" + now);

            if (headLocation != null) {
                for (String key : headLocation.keySet()) {
                    // Keys are used as regular expressions and values as replacement strings, so
                    // regex metacharacters in a key, or $ and \ in a value, are interpreted by
                    // replaceAll.
                    url = url.replaceAll(key, headLocation.get(key));
                }
            }
        } catch (Throwable te) {
        }

        // Sent even if a substitution above threw, with the URL as far as it had been rewritten;
        // failures are ignored.
        HttpManager.instance().get(url, null, getReportHeader(),
                new RequestCallback() {
                    @Override
                    public void onFail(Throwable e) {

                    }

                    @Override
                    public void onSuccess(String result) {
                        ALog.v(TAG, "doReportOnly onSuccess");
                    }
                });
    }


    /**
     * Null means no extra headers; subclasses override this to add them.
     */
    public HashMap<String, String> getReportHeader() {
        return null;
    }

    //【扩展】 ----------------------------------------------------------------------------

    public void deepLinkReport() {
        //由具体上报类决定实现
    }

    public void deepLinkSuccessReport() {

    }

    public void deepLinkFailReport() {

    }

    public void displayReport() {
        //由具体上报类决定实现
    }

    public void clickReport(String from) {
        //由具体上报类决定实现
    }

}
