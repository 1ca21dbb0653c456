package ydsdk;

/** The FL (Yd) channel's constants: where its SDK lives, its channel identifier and version. */
public abstract class Logger {
    public static String getPackageName() {
        return "com.fl.saas.ydsdk";
    }

    public static String getChannel() {
        return "37";
    }

    public static String getVersion() {
        return "2.8.4";
    }
}
