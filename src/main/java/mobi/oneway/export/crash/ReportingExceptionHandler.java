/*
 * Handles uncaught exceptions by first writing a crash log through the reporter. It then passes
 * the same thread and throwable to whichever default handler was installed when this object was
 * built.
 */
package mobi.oneway.export.crash;

import androidx.annotation.NonNull;

public class ReportingExceptionHandler implements Thread.UncaughtExceptionHandler{
    public CrashReporter reporter;
    public Thread.UncaughtExceptionHandler defaultHandler;

    public ReportingExceptionHandler(CrashReporter reporter) {
        defaultHandler=Thread.getDefaultUncaughtExceptionHandler();
        this.reporter = reporter;
    }

    @Override
    public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
        reporter.writeCrashLog(e);
        if(defaultHandler!=null){
            defaultHandler.uncaughtException(t,e);
        }
    }
}
