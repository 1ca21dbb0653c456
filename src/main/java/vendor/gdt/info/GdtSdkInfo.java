/*
 * Returns fixed identity strings for one ad channel.
 */
package vendor.gdt.info;

public abstract class GdtSdkInfo {
    public static String getSdkType() {
        return "4";
    }

    ///渠道ID
    public static String getSdkChannel() {
        return "4";
    }

    ///渠道全版本
    public static String getFullVersion() {
        // Returns a fixed literal rather than composing it from the other getters.
        return "2131.v-4-4.640.1510";
    }

    static public String getPackageName() {
        return "com.qq.e.ads";
    }

    static public String getSdkVersion() {
        return "4.640.1510";
    }
}
