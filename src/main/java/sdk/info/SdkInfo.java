/*
 * Returns fixed identity strings for the SDK. getUserAgentVersion joins the code, package name and
 * version name as v, code, package and version separated by dashes.
 */
package sdk.info;

public abstract class SdkInfo {
    public static String getSdkName() {
        return "BeiZis";
    }

    public static String getSdkCode() {
        return "30";
    }

    public static String getSdkVersionCode() {
        return "30";
    }
    public static String getUserAgentVersion() {
        return String.format("v%s-%s-%s", getSdkCode(), getPackageName(), getVersionName());
    }

    public static String getPackageName() {
        return "com.dalrilor.fusion";
    }

    public static String getVersionName() {
        return "4.90.4.12";
    }
}
