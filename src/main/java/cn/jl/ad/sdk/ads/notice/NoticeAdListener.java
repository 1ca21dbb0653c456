/*
 * Receives notice ad events: onNoticeAdLoad hands over the NoticeAd, the other methods report show
 * and click, and errors arrive through onError.
 */
package cn.jl.ad.sdk.ads.notice;

import cn.jl.ad.sdk.ads.CommonListener;

@Deprecated
public interface NoticeAdListener extends CommonListener {
    void onAdClicked();

    void onAdShow();

    void onNoticeAdLoad(NoticeAd ad);
}
