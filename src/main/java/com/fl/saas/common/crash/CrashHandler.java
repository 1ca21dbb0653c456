package com.fl.saas.common.crash;

import android.content.Context;

import com.fl.saas.config.utils.LogcatUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * SDK异常采集：把未捕获异常写入日志文件，下次配置下发时上报
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler sInstance = new CrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;
    private File logFile;

    public static CrashHandler getInstance() {
        return sInstance;
    }

    public synchronized void init(Context context) {
        if (context == null || logFile != null) {
            return;
        }
        logFile = new File(context.getFilesDir(), "yd_crash.log");
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try (PrintWriter writer = new PrintWriter(new FileWriter(logFile, true))) {
            e.printStackTrace(writer);
        } catch (Exception ignored) {
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }

    public void uploadCrashLog() {
        if (logFile != null && logFile.exists() && logFile.length() > 0) {
            LogcatUtil.e("crash log: " + logFile.getAbsolutePath());
        }
    }

    public void removeCrashLog(Context context) {
        if (context != null) {
            new File(context.getFilesDir(), "yd_crash.log").delete();
        }
    }
}
