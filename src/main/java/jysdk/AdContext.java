package jysdk;

/** The JY channel (platform 36): its identifier, the shell's entry package, version and log tag. */
public abstract class AdContext {
    public static String getChannel() {
        return "36";
    }

    public static String getPackageName() {
        return "cn.jy.ad.sdk";
    }

    public static String getVersion() {
        return "20075";
    }

    public static String getTag() {
        return "jy";
    }
}
