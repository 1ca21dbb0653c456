package qm.qm.qm.trace;

import android.content.Context;

import com.qumeng.advlib.common.Reporter;

import java.util.HashMap;
import java.util.Map;

import qm.qm.plugin.LibLoader;

public class InitTracer {

    public Map timers;
    public boolean syncInit = true;

    public static InitTracer getInstance() {
        return InitTracer.InstanceHolder.getInstance();
    }

    public void setSyncInit(boolean syncInit) {
        this.syncInit = syncInit;
        if (!isEnabled()) {
            return;
        }
        startTimer("sdkInit");
    }

    public void startInit(Context context) {
        if (!isEnabled()) {
            return;
        }
        if (context == null) {
            return;
        }
        stopTimer("sdkInit");
        postTrace(context);
    }

    public final boolean isEnabled() {
        return Reporter.isTraceEnabled();
    }

    public final Map getTimers() {
        if (this.timers == null) {
            this.timers = new HashMap();
        }
        return this.timers;
    }

    public final void postTrace(final Context context) {
        if (!isEnabled()) {
            return;
        }
        Reporter.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    InitTracer.this.sendTrace(context);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public final void sendTrace(Context context) {
        Map params = new HashMap();

        for (Object o : getTimers().entrySet()) {
            Map.Entry<String, TimedEntry> entry = (Map.Entry) o;
            params.put("opt_ct_" + entry.getKey(), String.valueOf(TimedEntry.getDuration(entry.getValue())));
        }


        params.put("opt_isSyncInit", syncInit ? "1" : "0");
        addLoaderStats(params);

        Reporter.reportEvent(context, "SDK_INIT_TRACE", params);
    }

    public final void addLoaderStats(Map params) {
        try {
            Map loaderStats = LibLoader.getLoadStats();
            if (loaderStats != null) {
                params.putAll(loaderStats);
            }
        } catch (Throwable ignore) {
        }

    }

    public void startTimer(String tag) {
        if (!isEnabled()) {
            return;
        }
        getTimers().put(tag, new TimedEntry());
    }

    public void stopTimer(String tag) {
        if (!isEnabled()) {
            return;
        }
        if (this.timers != null && !this.timers.isEmpty()) {
            TimedEntry traceItem = (TimedEntry) getTimers().get(tag);
            if (traceItem == null) {
                return;
            }
            TimedEntry.setDuration(traceItem, System.currentTimeMillis() - TimedEntry.getStartTime(traceItem));
        }
    }

    public static class TimedEntry {
        public long duration;
        public long startTime = System.currentTimeMillis();

        public static long getDuration(TimedEntry entry) {
            return entry.duration;
        }

        public static long setDuration(TimedEntry entry, long duration) {
            entry.duration = duration;
            return duration;
        }

        public static long getStartTime(TimedEntry entry) {
            return entry.startTime;
        }
    }

    public abstract static class InstanceHolder {
        public static final InitTracer instance = new InitTracer();

        public static InitTracer getInstance() {
            return instance;
        }
    }
}
