/*
 * Fixed strings for one ad SDK: version, codes, package name and builder class name, the last in
 * the $ nested-class form that Class.forName expects.
 */
package dormelor;

public abstract class DormeLorConfig {
    public static String getSdkVersion() {
        return "5.0.1";
    }
    public static String getSdkCode() {
        return "17";
    }
    public static String getPlatformId(){
        return "17";
    }

    public static String getBuilderClassName() {
        return "com.dormelor.sdk.DormeLorConf$Builder";
    }

    public static String getPackageName() {
        return "com.dormelor.sdk";
    }
}
