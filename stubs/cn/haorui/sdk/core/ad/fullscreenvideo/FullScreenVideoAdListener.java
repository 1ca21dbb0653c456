// Stand-in for the Haorui ad SDK (cn.haorui.sdk.core), which can't be had here: the listener of a full-screen video.
package cn.haorui.sdk.core.ad.fullscreenvideo;

import cn.haorui.sdk.core.loader.HRAdListener;

public interface FullScreenVideoAdListener extends HRAdListener<IFullScreenVideoAd> {
}
