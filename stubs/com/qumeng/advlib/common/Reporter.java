// Stand-in for Qumeng (com.qumeng.advlib), which can't be had here: its event reports (recorded where QumengStandIn.reports reads
// them) and its background executor.
package com.qumeng.advlib.common;

import android.content.Context;

import com.qumeng.advlib.__remote__.core.QumengStandIn;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Reporter {
    static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** Whether init timings are traced; off unless the run turns it on. */
    public static volatile boolean traceEnabled;

    public static void execute(Runnable task) {
        executor.execute(task);
    }

    public static boolean isTraceEnabled() {
        return traceEnabled;
    }

    public static void reportDownload(Context context, String state, String url, long costMs) {
        QumengStandIn.reports().add("download " + state + " " + url);
    }

    public static void reportEvent(Context context, String event, Map params) {
        QumengStandIn.reports().add(event + " " + params);
    }
}
