/*
 * Fixed identifiers for one ad SDK: platform id, version, display name, minimum code and an export
 * package name, each returned as a string.
 */
package oneway;

public abstract class OnewayConfig {
    public static String getPlatformId() {
        return "8";
    }

    public static String getSdkVersion() {
        return "2.5.9";
    }

    public static String getSdkName() {
        return "Ad.OnewaySdk";
    }

    public static String getMinSdkCode() {
        return "8";
    }

    public static String getExportPackage() {
        return "mobi.oneway.export";
    }

}
