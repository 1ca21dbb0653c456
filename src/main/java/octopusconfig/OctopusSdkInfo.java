package octopusconfig;

/** The Octopus channel's constants: where its SDK lives, its channel identifier and version. */
public abstract class OctopusSdkInfo {
    public static String version() {
        return "1.6.1.8";
    }

    public static String channel() {
        return "29";
    }

    public static String packageName() {
        return "com.octopus.ad";
    }

    public static String sdkName() {
        return "Ad.OctopusSdk";
    }
}
