/*
 * Handle for a loaded notice ad; the only operation it offers is destroy.
 */
package cn.jl.ad.sdk.ads.notice;

@Deprecated
public interface NoticeAd {
    void destroy();
}
