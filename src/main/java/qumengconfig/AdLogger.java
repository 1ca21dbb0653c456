package qumengconfig;

/** The Qumeng channel's constants: where its SDK lives, the class that proves it is there, its channel identifier and version. */
public abstract class AdLogger {
    public static String packageName() {
        return "com.qumeng.advlib";
    }

    public static String className() {
        return "api.AiClkAdManager";
    }

    public static String version() {
        return "3.474";
    }

    public static String channel() {
        return "31";
    }
}
