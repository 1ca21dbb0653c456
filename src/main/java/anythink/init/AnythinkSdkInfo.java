/*
 * Returns fixed identification strings for the AnyThink SDK. getVersionString joins them into the
 * tag that the ad classes use for their log messages.
 */
package anythink.init;

public abstract class AnythinkSdkInfo {

    public static String getApiClassName() {
        return "api.ATSDK";
    }

    public static String getMajorVersion() {
        return "10";
    }

    public static String getMinorVersion() {
        return "10";
    }

    public static String getVersionString() {
        // For example, major "10", package "com.anythink.core" and version "6.3.50" give
        // "v10-com.anythink.core-6.3.50".
        return String.format("v%s-%s-%s", getMajorVersion(), getSdkPackageName(), getSdkVersion());
    }

    public static String getSdkPackageName() {
        return "com.anythink.core";
    }

    public static String getSdkVersion() {
        return "6.3.50";
    }
}
