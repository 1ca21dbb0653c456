/*
 * Stores crash reports as JSON text files in a private app directory and uploads them. The
 * constructor opens the directory, builds a five-thread pool and removes files older than a week.
 * writeCrashLog adds one file per throwable, and uploadAll hands each remaining file to its own
 * upload task on the pool.
 */
package mobi.oneway.export.crash;

import android.content.Context;

import java.io.File;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mobi.oneway.export.util.DateFormatter;
import mobi.oneway.export.util.DeviceInfo;
import mobi.oneway.export.util.FileUtil;
import mobi.oneway.export.util.JsonUtil;
import mobi.oneway.export.util.ThrowableFormatter;

import org.json.JSONObject;

public class CrashReporter {
    //最大日志长度
    public final int maxLength = 500 * 1024;
    public File reportDir;
    public ExecutorService executor;

    public final void deleteExpired(){
        //清理
        if(reportDir==null){
            return;
        }
        File[] fileArray=reportDir.listFiles();
        if(fileArray==null||fileArray.length==0){
            return;
        }

        long current=System.currentTimeMillis();
        for(File file:fileArray){
            // 7*24*60*60*1000 is 604,800,000 ms, one week, and still fits in an int; a file
            // modified exactly a week ago is deleted too.
            if(current-file.lastModified()>=7*24*60*60*1000){
                file.delete();
            }
        }
    }

    public void writeCrashLog(Throwable throwable) {
        if(reportDir==null){
            return;
        }
        try {
            //堆栈信息
            String info = ThrowableFormatter.format(throwable, maxLength);
            File file= new File(reportDir,System.currentTimeMillis()+".txt");
            JSONObject data=new JSONObject();
            data.put("createTime", DateFormatter.formatDateTime(new Date()));
            data.put("info", info);

            // Device fields are merged into the same object, so one file holds the time, the trace
            // and the device details.
            JsonUtil.merge(data, DeviceInfo.getBasicInfo());
            JsonUtil.merge(data, DeviceInfo.getExtraInfo());

            FileUtil.writeText(file, data.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public CrashReporter(Context context){
        reportDir= context.getDir("owc",Context.MODE_PRIVATE);
        executor= Executors.newFixedThreadPool(5);
        // Expiry runs here, before init calls uploadAll, so week-old files are removed rather than
        // uploaded.
        deleteExpired();
    }
    public void uploadAll(){
        if(reportDir==null){
            return;
        }
        File[] fileArray=reportDir.listFiles();
        if(fileArray==null||fileArray.length==0){
            return;
        }
        for(File file:fileArray){
            executor.execute(new CrashUploadTask(file));
        }
    }
}
