/*
 * Returns fixed identity strings for this SDK, and the full version is composed from the type,
 * package name and version getters.
 */
package sdk.info2;

public abstract class SdkInfo {

    public static String getSdkType() {
        return "1";
    }

    ///渠道ID
    public static String getSdkChannel() {
        return "1";
    }

    ///渠道全版本
    public static String getSdkFullVersion() {
        // Formats "v" plus type, package name and version joined by dashes; with type "1" the
        // result begins "v1-".
        return String.format("v%s-%s-%s", SdkInfo.getSdkType(),
                SdkInfo.getPackageName(),
                SdkInfo.getSdkVersion());
    }

    static public String getPackageName() {
        return "cn.haorui.sdk.core";
    }

    static public String getSdkVersion() {
        return "1.4.7.14";
    }

    static public String getSdkName() {
        return "AdSdk";
    }
}
