package sigmobconfig;

/** The Sigmob channel's constants: where its SDK lives, its channel identifier and version. */
public abstract class AdLog {
    public static String packageName() {
        return "com.sigmob.windad";
    }

    public static String className() {
        return "WindAds";
    }

    public static String tag() {
        return "Ad.SigmobSdk";
    }

    public static String channel() {
        return "2";
    }

    public static String sdkName() {
        return "Ad.SigmobSdk";
    }

    public static String version() {
        return "4.12.2";
    }
}
