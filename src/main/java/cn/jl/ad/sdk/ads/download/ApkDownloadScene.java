/*
 * Integer codes for the scene an app download starts from.
 */
package cn.jl.ad.sdk.ads.download;

@Deprecated
public interface ApkDownloadScene {
    /**
     * 0x100 shares no bit with the scene codes 0x1 and 0x2, so 0x100 | 0x2 gives 0x102 and both
     * parts stay readable.
     */
    public static final int INSTALL_BITS = 0x100;
    public static final int SCENES_AD_OR_NATIVE_LANDING_PAGE = 0x1;
    public static final int SCENES_WEB_LANDING_PAGE = 0x2;
}
