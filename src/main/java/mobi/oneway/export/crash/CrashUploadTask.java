/*
 * Uploads one crash file: it reads the text, posts it as the body to the crash report path on the
 * configured host, and deletes the file only if no exception was thrown on the way.
 */
package mobi.oneway.export.crash;

import java.io.File;

import mobi.oneway.export.config.ServerConfig;
import mobi.oneway.export.net.HttpRequest;
import mobi.oneway.export.util.FileUtil;

public class CrashUploadTask implements Runnable{

    public File file;

    public CrashUploadTask(File file) {
        this.file = file;
    }

    @Override
    public void run() {
        try {
            String str=FileUtil.readText(file);
            new HttpRequest(ServerConfig.host,"/crash/report")
                    .setBody(str).setMethod("POST").execute();
            //成功后，删除原日志文件
            file.delete();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
