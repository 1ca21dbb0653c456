/*
 * Returns constant identification strings for an ad SDK: its entry class name, its package name
 * and its version parts. Nothing is computed at runtime.
 */
package kuaishou.config;

public abstract class KuaishouSdkInfo {

    public static String getEntryClassName() {
        return "com.kwad.sdk.api.KsAdSDK";
    }

    public static String getSdkPackageName() {
        return "com.kwad.sdk";
    }

    public static String getSdkMajor() {
        return "6";
    }

    public static String getSdkVersion() {
        return "3.3.63";
    }

    public static String getSdkMinor() {
        return "6";
    }

}
