// Stand-in for the Haorui ad SDK (cn.haorui.sdk.core), which can't be had here: a load error of an upstream platform.
package cn.haorui.sdk.core.loader;

public class AdPlatformError {
    public final String platform;
    public final int code;
    public final String message;

    public AdPlatformError(String platform, int code, String message) {
        this.platform = platform;
        this.code = code;
        this.message = message;
    }

    public String getPlatform() {
        return platform;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
