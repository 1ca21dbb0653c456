/*
 * Gathers device and screen facts into one lazily created shared instance and copies them into a
 * DeviceInfo request object through fillDeviceParams. The constructor restores stored identifiers
 * from AdPrefsHelper, then measures screen size, status bar height and display metrics, so the
 * ZFAdSdk context should be available before the first getInstance call. Most other getters
 * compute their value on first use and keep it in a field, measuring again only while the stored
 * value is still at or below a threshold. The two system marks are static caches shared across the
 * process. Failures are mostly swallowed, so callers receive zeros or empty strings instead of
 * exceptions.
 */
package com.daldeto.ad;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;

import com.daldeto.ad.util.DeviceUtil;
import com.daldeto.ad.util.NetworkTypeUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.util.regex.Pattern;

public class DeviceInfo2 {

    public String deviceId = "";
    /**
     * Process-wide caches for the two system marks; empty means not yet obtained, so their getters
     * try again on every call until a non-empty value arrives.
     */
    public static String sysUpdateMark = "";
    public static String sysBootMark = "";
    public String serialNo = "";
    public String imei = "";
    public String imsi = "";
    public String mac = "";
    /**
     * Pixel size from the SDK context's display metrics, filled by initScreenSize; it stays zero
     * if that lookup failed.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * sdcardSize and memTotal are in megabytes and cpuFreq is the raw reading divided by one
     * million; each getter treats 1 or less as not yet measured.
     */
    public float sdcardSize;
    public float memTotal;
    public float cpuFreq;
    public int cpuCount;
    public float density;
    public int densityDpi;
    /**
     * Physical diagonal in inches, computed by initDisplayMetrics.
     */
    public float screenDiagonal;
    public int statusBarHeight;
    public static DeviceInfo2 instance = null;
    /**
     * screenWidthCopy and bodyHeight are only written when their getters run, so read them through
     * getScreenWidthCopy and getBodyHeight.
     */
    public int screenWidthCopy;
    public int bodyHeight;
    /**
     * 0 means unknown; getSimType sets 1, 2 or 3 for the three known operator code groups, or 255
     * for any other code.
     */
    public int simType;



    public static String getSysUpdateMark() {
        try{
            // An empty mark means nothing is cached yet; the fetched result is stored so later
            // calls skip DeviceUtil. If DeviceUtil throws, the current and possibly empty cache is
            // returned.
            if (TextUtils.isEmpty(sysUpdateMark)){
                String mark = DeviceUtil.getUpdateMark();
                sysUpdateMark = mark;
                return mark;
            }else{
                return sysUpdateMark;
            }
        }catch (Throwable t){
            return sysUpdateMark;
        }
    }

    /**
     * Double-checked creation under the class lock, so concurrent first callers share one instance
     * and the constructor's measuring work runs once.
     */
    public static DeviceInfo2 getInstance() {
        if (null == instance) {
            synchronized (DeviceInfo2.class) {
                if (null == instance) {
                    instance = new DeviceInfo2();
                }
            }
        }
        return instance;
    }

    public static String getSysBootMark() {
        try{
            if (TextUtils.isEmpty(sysBootMark)){
                // On API level 26 or lower, or when isXiaomiDevice matches, the mark is never
                // fetched and stays empty, so an empty string is returned on those devices.
                if (Build.VERSION.SDK_INT <= 26 || isXiaomiDevice()){

                }else {
                    String mark = DeviceUtil.getSysBootMark();
                    sysBootMark = mark;
                    return mark;
                }
            }
        }catch (Throwable t){

        }
        return sysBootMark;
    }

    public DeviceInfo2() {
        // Identifiers persisted earlier are restored first; deviceId may still be empty here, and
        // getDeviceId generates it later.
        deviceId = AdPrefsHelper.getInstance().getString("deviceId");
        imsi = AdPrefsHelper.getInstance().getString("imsi");
        imei = AdPrefsHelper.getInstance().getString("imei");
        mac = AdPrefsHelper.getInstance().getString("mac");
        // Screen size must be set before getBodyHeight and getScreenWidthCopy are used, since both
        // derive from it.
        initScreenSize();
        getStatusBarHeight();
        initDisplayMetrics();
    }


    /**
     * All setters run inside one try block, so a throw from any getter leaves the remaining
     * DeviceInfo fields unset with no report. The caching getters (device id, memory, disk, CPU,
     * SIM type) may read files or system services on their first call.
     */
    public static void fillDeviceParams(DeviceInfo deviceInfo){
        try{
            DeviceInfo2 info = DeviceInfo2.getInstance();
            deviceInfo.setDeviceId(info.getDeviceId());
            deviceInfo.setImsi(info.imsi);
            deviceInfo.setImei(info.imei);
            deviceInfo.setMac(info.mac);
            deviceInfo.setMemSize(info.getMemTotal());
            deviceInfo.setDiskSize(info.getSdcardSize());
            deviceInfo.setCpuNum(info.getCpuCount());
            deviceInfo.setWifiName(info.getOaid());
            deviceInfo.setUa(info.getUserAgent());
            deviceInfo.setScreenWidth(info.getScreenWidth());
            deviceInfo.setScreenHeight(info.getScreenHeight());
            deviceInfo.setOrientation(info.getOrientation());
            deviceInfo.setCpuFrequency(info.getCpuFreq());
            deviceInfo.setModel(info.getModel());
            deviceInfo.setVendor(info.getBrand());
            deviceInfo.setAndroidId(DeviceUtil.getAndroidId(ZFAdSdk.getInstance().getContext()));
            deviceInfo.setDensity(info.getDensity());
            deviceInfo.setScreenSize(info.getScreenDiagonal());
            deviceInfo.setDensityDpi(info.getDensityDpi());
            deviceInfo.setNetwork(NetworkTypeUtils.getNetworkType());
            deviceInfo.setWebviewW(info.getScreenWidthCopy());
            deviceInfo.setWebviewH(info.getBodyHeight());
            deviceInfo.setOperator(info.getSimType());
            deviceInfo.setSysUpdateMark(DeviceInfo2.getSysUpdateMark());
            deviceInfo.setSysBootMark(DeviceInfo2.getSysBootMark());
        }catch (Throwable t){

        }
    }

    public static boolean isXiaomiDevice() {
        // Brand and manufacturer are lowercased so the substring checks ignore case; a match on
        // either field is enough.
        String brand = Build.BRAND.toLowerCase();
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        return brand.contains("xiaomi") || brand.contains("redmi") || manufacturer.contains("xiaomi") || manufacturer.contains("redmi");
    }

    public float getScreenDiagonal() {
        return this.screenDiagonal;
    }

    public int getBodyHeight() {
        // Usable height below the status bar minus a fixed 20-pixel margin, recomputed on every
        // call. For example, screenHeight 2340 and statusBarHeight 66 give 2340 - 66 - 20 = 2254.
        this.bodyHeight = this.screenHeight - this.statusBarHeight - 20;
        return this.bodyHeight;
    }

    public float getSdcardSize() {
        // A value above 1 is treated as already measured; otherwise storage is queried again.
        if (this.sdcardSize > 1.0F) {
            return this.sdcardSize;
        } else {
            try {
                String state = Environment.getExternalStorageState();
                // Only mounted external storage is measured; any other state leaves sdcardSize
                // unchanged and returns it.
                if ("mounted".equals(state)) {
                    File sdcardDir = Environment.getExternalStorageDirectory();
                    StatFs sf = new StatFs(sdcardDir.getPath());
                    long blockSize = (long)sf.getBlockSize();
                    long blockCount = (long)sf.getBlockCount();
                    // Total bytes are divided by 1024 twice to give megabytes. For example,
                    // 4096-byte blocks times 1,000,000 blocks = 4,096,000,000 bytes, which gives
                    // about 3906.25. The long product is converted to float before the division.
                    this.sdcardSize = (float)(blockSize * blockCount) / 1024.0F;
                    this.sdcardSize /= 1024.0F;
                }
            } catch (Throwable t) {
                return 0.0F;
            }

            return this.sdcardSize;
        }
    }

    public int getDensityDpi() {
        return this.densityDpi;
    }

    public void initDisplayMetrics() {
        try {
            // System Resources are used here, so this step does not need the SDK context; on a
            // failure the fields stay at zero and the error is only logged.
            DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
            this.density = dm.density;
            this.densityDpi = dm.densityDpi;
            int widthPixels = dm.widthPixels;
            int heightPixels = dm.heightPixels;
            // Each side in inches is pixels divided by that axis's physical dpi, and the diagonal
            // is their hypotenuse. For example, 1080/420 = 2.571 and 2340/420 = 5.571 give
            // sqrt(6.61 + 31.04) ≈ 6.14.
            float realWidthInch = (float)widthPixels / dm.xdpi;
            float realHeightInch = (float)heightPixels / dm.ydpi;
            this.screenDiagonal = (float)Math.sqrt(Math.pow((double)realWidthInch, 2.0) + Math.pow((double)realHeightInch, 2.0));
        } catch (Throwable t) {
            LogUtil.logInfo(t.getMessage());
        }
    }

    public int getOrientation() {
        int cfgOri = Resources.getSystem().getConfiguration().orientation;
        // Configuration value 1 is portrait; landscape and an undefined orientation both map to 2.
        if (cfgOri == 1) {
            return 1;
        } else {
            return 2;
        }
    }

    public int getScreenWidthCopy() {
        this.screenWidthCopy = this.screenWidth;
        return this.screenWidthCopy;
    }

    public String getUserAgent() {
        try {
            // The user agent is read from preferences first, so the WebView default is fetched
            // once and then persisted.
            String ua = AdPrefsHelper.getInstance().getString("ua");
            if (!TextUtils.isEmpty(ua)) {
                return ua;
            } else {
                ua = WebSettings.getDefaultUserAgent(ZFAdSdk.getInstance().getContext());
                if (!TextUtils.isEmpty(ua)) {
                    String UA_SUFFIX = AppInfo.getInstance().getUaSuffix();
                    // The app's own UA suffix is stripped before caching; replaceAll treats that
                    // suffix as a regular expression pattern.
                    if (!TextUtils.isEmpty(UA_SUFFIX) && ua.contains(UA_SUFFIX)) {
                        ua = ua.replaceAll(UA_SUFFIX, "");
                    }
                }

                // Even an empty user agent is stored, so the next call finds it empty and queries
                // WebSettings again.
                AdPrefsHelper.getInstance().putString("ua", ua);
                return ua;
            }
        } catch (Throwable t) {
            return "";
        }
    }

    public String getOaid() {
        String oaid = "";

        return oaid;
    }

    public int getScreenHeight() {
        return this.screenHeight;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public int getCpuCount() {
        // A count of 1 or less is not cached, so such a result rescans the directory on every
        // call; on any error 1 is returned.
        if (this.cpuCount > 1) {
            return this.cpuCount;
        } else {
            try {
                class CpuCoreFilter implements FileFilter {
                    CpuCoreFilter() {
                    }

                    @Override
                    public boolean accept(File pathname) {
                        // Matches names made of exactly cpu followed by one digit, which excludes
                        // entries such as cpufreq or cpuidle.
                        return Pattern.matches("cpu[0-9]", pathname.getName());
                    }
                }
                File dir = new File("/sys/devices/system/cpu/");
                File[] cpuList = dir.listFiles(new CpuCoreFilter());
                // listFiles returns null when the directory cannot be read; the resulting
                // NullPointerException is caught and 1 is returned.
                this.cpuCount = cpuList.length;
            } catch (Throwable t) {
                return 1;
            }

            return this.cpuCount;
        }
    }

    public int getSimType() {
        try {
            // A positive value is a cached result; 0 is never cached, so a SIM that becomes ready
            // later is detected on a later call.
            if (simType > 0){
                return simType;
            }
            TelephonyManager telephonyManager = (TelephonyManager) ZFAdSdk.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE);
            // The operator code string is matched against three fixed sets to give types 1, 2 or
            // 3; a ready SIM with any other code gets 255.
            String operator = telephonyManager.getSimOperator(); // SIM运营商编号
            // A SIM that is not in the ready state yields 0 before its operator code is examined.
            if (TelephonyManager.SIM_STATE_READY != telephonyManager.getSimState()){
                return 0;
            }else if (
                    "46000".equals(operator)
                    || "46002".equals(operator)
                    || "46004".equals(operator)
                    || "46007".equals(operator)){
                simType = 1;
            }else if (
                    "46003".equals(operator)  // 中国电信
                    || "46005".equals(operator)  // 中国电信
                    || "46011".equals(operator)){  // 中国电信
                // 运营商
                simType = 2;
            }else if(
                    "46001".equals(operator)
                    || "46006".equals(operator)
                    || "46009".equals(operator)){
                // 運營商
                simType = 3;
            }else {
                simType = 255;
            }
        } catch (Throwable t) {

        }
        // If the telephony lookup throws, the previous simType, usually 0, is returned.
        return simType;
    }

    public float getDensity() {
        return this.density;
    }

    public String getDeviceId() {
        try {
            // The id is generated at most once while preferences persist. It is the hex MD5 of the
            // current millisecond timestamp string, stored under deviceId so later instances
            // restore it in the constructor.
            if (!TextUtils.isEmpty(this.deviceId)) {
                return this.deviceId;
            } else {
                this.deviceId = CryptoUtil.md5Hex((System.currentTimeMillis() + "").getBytes());
                AdPrefsHelper.getInstance().putString("deviceId", this.deviceId);
                LogUtil.logError(this.deviceId, this.deviceId.length());
                return this.deviceId;
            }
        } catch (Throwable t) {
            return this.deviceId;
        }
    }

    public float getMemTotal() {
        if (this.memTotal > 1.0F) {
            return this.memTotal;
        } else {
            try {
                FileReader fileReader = new FileReader("/proc/meminfo");
                BufferedReader bufferedReader = new BufferedReader(fileReader, 8192);
                // Only the first line of /proc/meminfo is read, and its second
                // whitespace-separated token is the kilobyte total. For example, MemTotal: 3876544
                // kB gives 3876544 / 1024 ≈ 3785.7 megabytes.
                String temp = bufferedReader.readLine();
                // An empty first line returns 0 without caching, so the next call tries again.
                if (TextUtils.isEmpty(temp)) {
                    bufferedReader.close();
                    return 0.0F;
                } else {
                    temp = temp.split("\\s+")[1];
                    this.memTotal = Float.parseFloat(temp);
                    this.memTotal /= 1024.0F;
                    bufferedReader.close();
                    return this.memTotal;
                }
            } catch (Throwable t) {
                return 0.0F;
            }
        }
    }

    public final int getStatusBarHeight() {
        // Called from the constructor; once a height above 1 pixel is stored it is reused. The
        // value is the platform dimen resource status_bar_height, in pixels.
        if (this.statusBarHeight > 1) {
            return this.statusBarHeight;
        } else {
            Resources resources = Resources.getSystem();
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            this.statusBarHeight = resources.getDimensionPixelSize(resourceId);
            return this.statusBarHeight;
        }
    }

    public float getCpuFreq() {
        if ((double)this.cpuFreq > 1.0) {
            return this.cpuFreq;
        } else {
            try {
                FileReader fr = new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq");
                BufferedReader br = new BufferedReader(fr);
                String text = br.readLine();
                // The first line is parsed as an integer and divided by one million; for example,
                // 1800000 becomes 1.8. Only cpu0's current scaling frequency is read, so the
                // cached value is a snapshot from the first successful call.
                this.cpuFreq = Integer.parseInt(text) / 1E06F;
            } catch (Throwable t) {
                return 0.0F;
            }

            return this.cpuFreq;
        }
    }

    public void initScreenSize() {
        // Measurement runs only while either dimension is still unset, so later calls keep the
        // first successful values.
        if (this.screenHeight <= 0 || this.screenWidth <= 0) {
            try {
                this.screenWidth = ZFAdSdk.getInstance().getContext().getResources().getDisplayMetrics().widthPixels;
                this.screenHeight = ZFAdSdk.getInstance().getContext().getResources().getDisplayMetrics().heightPixels;
            } catch (Throwable t) {
                LogUtil.logInfo(t.getMessage());
            }
        }
    }

    public String getBrand() {
        return Build.BRAND;
    }

    public int getScreenWidth() {
        return this.screenWidth;
    }


}
