/*
 * Manages the jar holding the SDK's dynamic code under files/_jl_file_. A staged jl_up.jar, when
 * present and non-empty, is copied over jl_run.jar, and jl_run.jar is copied from the bundled
 * jl.jar asset when it is missing or empty. The jar is then opened with a DexClassLoader and the
 * version it reports is checked. A jar whose version is stale or unreadable is deleted and
 * re-copied, with at most three load attempts per instance.
 */
package cn.jl.ad.sdk;

import android.content.Context;
import android.os.Build;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;

public class JarLoader {
    /**
     * Set to null whenever a loaded jar fails the version check, so it stays null if no attempt
     * passes.
     */
    public DexClassLoader classLoader;
    /**
     * Counts failed version checks in this instance; recursion stops once it reaches 3.
     */
    public int retryCount = 0;

    /**
     * 应用待更新的 Jar 包
     */
    public final void applyPendingUpdate(Context context) {
        try {
            File appDir = context.getFilesDir();
            File jlFile = new File(appDir, "_jl_file_");
            if (!jlFile.exists()) {
                jlFile.mkdirs();
            }
            File updateFile = new File(jlFile, "jl_up.jar");
            // An empty staged file is treated like an absent one and is left in place.
            if (!updateFile.exists() || updateFile.length() <= 0) {
                // 不存在待更新的文件或其他情况
                return;
            }
            // 将待更新的文件复制到 jl_run.jar
            File run = getRunJarFile(context);
            try {
                FileInputStream in = new FileInputStream(updateFile);
                FileOutputStream out = new FileOutputStream(run);
                byte[] buff = new byte[1024];
                int length;
                while ((length = in.read(buff)) != -1) {
                    out.write(buff, 0, length);
                }
                out.close();
                in.close();
            } catch (Exception ignore) {
            }
            // The staged file is deleted even when copying failed, so the same update is not
            // applied again on the next start.
            updateFile.delete();
        } catch (Exception ignore) {
        }
    }


    public final void loadClassLoader(Context context) {

        try {
            File runJar = getRunJarFile(context);
            String dexPath = runJar.getAbsolutePath();
            // An empty jar counts as missing and is replaced from the bundled asset.
            if (!runJar.exists() || runJar.length() == 0) {
                // 复制
                try {
                    InputStream inputStream = context.getAssets().open("jl.jar");
                    // jl_run.jar
                    String dirPath = getRunJarFile(context).getAbsolutePath();
                    File file = new File(dirPath);
                    file.createNewFile();
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    int n;
                    while ((n = inputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, n);
                    }
                    fileOutputStream.close();
                    inputStream.close();
                } catch (Exception ignore) {}
            }

            // On Android 14 and later, the platform refuses to load dynamic code files that are
            // writable, so the jar is made read-only before loading.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                runJar.setReadOnly();
            }
            classLoader = new DexClassLoader(
                    dexPath,
                    context.getFilesDir().getAbsolutePath(),
                    null,
                    context.getClassLoader()
            );
            // Write access is restored afterwards, so that later updates can overwrite the file or
            // delete it.
            if (!runJar.canWrite()) runJar.setWritable(true);
            // -1 marks that the version method could not be called or returned no Integer; this
            // counts as a failure just like a low version.
            int version = -1;
            try {
                Class clssInit = classLoader.loadClass("cn.jl.ad.code.AdSdkInitializerHolder");
                Method inm = clssInit.getDeclaredMethod("version");
                version = (Integer) inm.invoke(null);
            } catch (Exception ignore) {
            }
            //适配版本是否最新
            if (version == -1 || version < 20075) {
                if (runJar.exists())
                    //删除旧版本
                    runJar.delete();
                classLoader = null;
                // For example, with jars reporting 20074 each time, retryCount goes 1, 2, 3; the
                // third failure stops the recursion, so the jar is loaded three times in total.
                retryCount++;
                //重新拷贝并加载
                if (retryCount < 3) loadClassLoader(context);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Creates the _jl_file_ directory if needed and returns the jl_run.jar path inside it; the
     * file itself may not exist yet.
     */
    public File getRunJarFile(Context context) {
        File appDir = context.getFilesDir();
        File jlFile = new File(appDir, "_jl_file_");
        if (!jlFile.exists()) {
            jlFile.mkdirs();
        }
        return new File(jlFile, "jl_run.jar");
    }
}
