package jlsdk;

/** The JL channel (platform 38): its identifier, the shell's entry package, version and log tag. */
public abstract class JlSdkInfo {
    public static String getChannel() {
        return "38";
    }

    /** the JL/JY shell's entry package (cn.jy.ad.sdk.jyapi.AdSdk serves both channels) */
    public static String getPackageName() {
        return "cn.jy.ad.sdk";
    }

    public static String getVersion() {
        return "20075";
    }

    public static String getTag() {
        return "jl";
    }
}
