package qm.qm.plugin;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.text.TextUtils;

import com.qumeng.advlib.common.IoUtils;
import com.qumeng.advlib.common.Reporter;
import com.qumeng.advlib.core.QMConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class PluginLoader {


    public static String tempName(String newFileName) {
        return "pretemp_" + newFileName;
    }


    public static void replaceFile(Context context, File current, File temp) {
        if (current.exists()) {
            current.delete();
        }

        temp.renameTo(current);
        if (Build.VERSION.SDK_INT >= 34) {
            current.setReadOnly();
        }

        LibLoader.onPluginReplaced(context);
    }


    public static void runLoad(final PluginLoader loader, final QMConfig config, final LoadCallback loadCallback) {

        loader.loadPlugin(config, loadCallback);
    }

    public static boolean isHashMismatch(String expectedHash, File file) {
        if (TextUtils.isEmpty(expectedHash)) {
            return true;
        }

        boolean matches;
        try {
            String fileHash = IoUtils.digest(new FileInputStream(file), 0, -1);
            matches = expectedHash.equals(fileHash);
        } catch (Throwable ignore) {
            return true;
        }
        return !matches;
    }


    public static void deleteFile(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }

    }

    public static boolean isValidZip(File file) throws IOException {
        boolean hasAndroidx = false;
        boolean hasAndroid = false;
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(file);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry zipEntry = entries.nextElement();
                if (zipEntry.getName().equals("androidx.temp")) {
                    hasAndroidx = true;
                } else if (zipEntry.getName().equals("android.temp")) {
                    hasAndroid = true;
                }
                if (hasAndroidx && hasAndroid) {
                    break;
                }

            }
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException ignore) {
                }
            }

        }
        // Rejected only when the archive carries the marker of the other support library flavour alone
        boolean androidX = IoUtils.isAndroidX();
        return androidX == hasAndroidx || !androidX == hasAndroid;
    }

    public final File copyToTemp(File current) {
        File tempFile = new File(current.getParentFile(), "temp" + "_" + current.getName());
        if (tempFile.exists()) {
            tempFile.delete();
        }


        FileOutputStream outputStream = null;
        FileInputStream inputStream = null;
        try {
            tempFile.createNewFile();
            inputStream = new FileInputStream(current);
            outputStream = new FileOutputStream(tempFile);
            IoUtils.transferStream(inputStream, outputStream);
            inputStream.close();
            outputStream.flush();
            outputStream.close();
            return tempFile;
        } catch (Throwable ignore) {
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Throwable ignore) {
            }

        }
        return tempFile;
    }

    public String download(Context context, String url, String dir, String newFileName) throws IOException {
        long currentTimeMillis = System.currentTimeMillis();
        URLConnection connection = (new URL(url)).openConnection();

        try {
            String currentHash = "";
            File current = new File(dir + "/" + newFileName);
            if (current.exists() && Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                currentHash = IoUtils.digest(new FileInputStream(current), 0, -1);
            }

            File temp = new File(dir + "/" + tempName(newFileName));
            deleteFile(temp);
            temp.createNewFile();
            FileOutputStream fos = new FileOutputStream(temp);
            InputStream inputStream = connection.getInputStream();
            IoUtils.copyStream(inputStream, fos);
            inputStream.close();
            fos.flush();
            fos.close();
            if (!url.endsWith(".jar")) {
                temp = this.copyToTemp(temp);
            }

            if (isValidZip(temp)) {
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                    if (isHashMismatch(currentHash, temp)) {
                        replaceFile(context, current, temp);
                        Reporter.reportDownload(context, "FINISH", url, System.currentTimeMillis() - currentTimeMillis);
                        return dir + newFileName;
                    }

                    deleteFile(temp);
                    Reporter.reportDownload(context, "READ_FILE", url, System.currentTimeMillis() - currentTimeMillis);
                    return "";
                }

                replaceFile(context, current, temp);
                Reporter.reportDownload(context, "FINISH", url, System.currentTimeMillis() - currentTimeMillis);
                return dir + newFileName;
            }

            Reporter.reportDownload(context, "NOT_MATCH", url, System.currentTimeMillis() - currentTimeMillis);
            deleteFile(temp);
        } catch (Throwable e) {
            if (connection != null) {
                try {
                    if (connection instanceof HttpURLConnection) {
                        if (((HttpURLConnection) connection).getErrorStream() != null) {
                            ((HttpURLConnection) connection).getErrorStream().close();
                        }

                        ((HttpURLConnection) connection).disconnect();
                    }
                } catch (Throwable ignore) {
                }
            }

            throw e;
        }

        try {
            if (connection instanceof HttpURLConnection) {
                if (((HttpURLConnection) connection).getErrorStream() != null) {
                    ((HttpURLConnection) connection).getErrorStream().close();
                }

                ((HttpURLConnection) connection).disconnect();
            }
        } catch (Throwable ignore) {
        }

        return "";
    }

    public final void loadPlugin(QMConfig config, LoadCallback callback) {
        try {
            if (LibLoader.pluginDir == null) {
                LibLoader.initPaths(config.getContext());
            }
            this.downloadPlugin(config.getContext());
        } catch (Throwable throwable) {
            new StringBuilder().append("下载失败 : ").append(throwable.getMessage());
        }

        notifyCallback(callback);
    }

    public void load(final QMConfig config, final LoadCallback callback, boolean async) {
        if (config != null && config.getContext() != null) {
            String pluginAddress = "";
            if (TextUtils.isEmpty(pluginAddress)) {
                notifyCallback(callback);
                return;
            }

            int[] pluginStates = LibLoader.getPluginStates(config.getContext());
            if ((pluginStates[1] != 1 || !this.hasDownloadedFile(config.getContext()))) {
                if (pluginStates[0] != 1 || !this.hasCachedFile(config.getContext())) {
                    if (hasAsset(config.getContext(), "qumeng")) {
                        notifyCallback(callback);
                    } else {
                        if (async) {
                            Reporter.execute(new Runnable() {
                                @Override
                                public void run() {
                                    PluginLoader.runLoad(PluginLoader.this, config, callback);
                                }
                            });
                        } else {
                            this.loadPlugin(config, callback);
                        }

                    }
                } else {
                    notifyCallback(callback);
                }
            } else {
                notifyCallback(callback);
            }
        } else {
            notifyCallback(callback);
        }
    }


    public final void notifyCallback(LoadCallback callback) {
        if (callback != null) {
            callback.onFinished();
        }

    }

    public final boolean hasCachedFile(Context context) {
        if (context == null) {
            return false;
        }
        try {
            if (LibLoader.pluginDir == null) {
                LibLoader.initPaths(context);
            }

            File file = new File(LibLoader.pluginDir + '/' + LibLoader.pluginFileName);
            return file.exists() && file.length() > 0L;
        } catch (Throwable ignore) {
            return false;
        }

    }

    public boolean hasAsset(Context context, String fileName) {
        AssetManager assetManager = context.getAssets();
        InputStream inputStream = null;
        try {
            inputStream = assetManager.open(fileName);
            return true;
        } catch (Throwable ignore) {
            return false;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable ignore) {
                }
            }

        }

    }

    public final boolean hasDownloadedFile(Context context) {
        if (context == null) {
            return false;
        }

        if (LibLoader.pluginDir == null) {
            LibLoader.initPaths(context);
        }

        File file = new File(LibLoader.pluginDir + '/' + LibLoader.secondaryFileName);
        return file.exists() && file.length() > 0L;
    }

    public boolean downloadPlugin(Context context) throws IOException {
        String pluginPath = this.download(context, "", LibLoader.pluginDir, LibLoader.pluginFileName);
        return !TextUtils.isEmpty(pluginPath);
    }

    public interface LoadCallback {
        void onFinished();
    }
}
