/*
 * Lazily creates one shared handler whose init first queues upload of crash logs left from earlier
 * runs, then installs a reporting handler as the process-wide default for uncaught exceptions.
 */
package mobi.oneway.export.crash;

import android.content.Context;

public class CrashHandler2 {
    public static CrashHandler2 instance;
    public static CrashHandler2 getInstance() {
        if(instance==null){
            instance=new CrashHandler2();
        }
        return instance;
    }

    public void init(Context context){
        CrashReporter reporter=new CrashReporter(context);
        //上传所有未上传日志
        reporter.uploadAll();
        //新建一个默认异常捕捉
        ReportingExceptionHandler handler=new ReportingExceptionHandler(reporter);
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }
}
