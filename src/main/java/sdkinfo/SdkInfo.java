/*
 * Returns fixed literal strings identifying the SDK's package, versions, build tag and name;
 * nothing is computed at runtime.
 */
package sdkinfo;

/**
 * 定义常量
 */
public abstract class SdkInfo {
    /**
     * 应用包名
     */
    public static String getPackageName() {
        return "com.example.sdk";
    }

    /**
     * 应用版本名称
     */
    public static String getVersionName() {
        return "2.0.3";
    }

    /**
     * 应用版本号
     */
    public static String getVersionCode() {
        // The version code is returned as a String, not an int.
        return "39";
    }

    /**
     * 构建版本号
     */
    public static String getBuildTag() {
        return ".2131-39";
    }

    /**
     * 应用名称
     */
    public static String getSdkName() {
        return "SampleSdk";
    }
}
