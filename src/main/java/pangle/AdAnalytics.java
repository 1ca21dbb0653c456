package pangle;

/** The Pangle (CSJ) channel: its identifier, SDK package, name and version. */
public abstract class AdAnalytics {
    public static String getChannel() {
        return "7";
    }

    public static String getPackageName() {
        return "com.bytedance.sdk.openadsdk";
    }

    public static String getSdkName() {
        return "csj";
    }

    public static String getVersion() {
        return "6.3.0.4";
    }
}
