// Stand-in for the Haorui ad SDK (cn.haorui.sdk.core), which can't be had here: the listener of a feed (recycler mix) load.
package cn.haorui.sdk.core.ad.recycler;

import java.util.List;

import cn.haorui.sdk.core.loader.HRAdListener;

public interface RecyclerMixAdListener extends HRAdListener<List<RecyclerAdData>> {
}
