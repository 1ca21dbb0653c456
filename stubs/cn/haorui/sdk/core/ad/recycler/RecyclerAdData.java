// Stand-in for the Haorui ad SDK (cn.haorui.sdk.core), which can't be had here: a loaded feed (recycler) ad: an express View.
package cn.haorui.sdk.core.ad.recycler;

import android.view.View;

public interface RecyclerAdData {
    View getAdView();

    boolean isNativeExpress();

    String getPlatFormEcpm();
}
