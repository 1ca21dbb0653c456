// Stand-in for Qumeng (com.qumeng.advlib), which can't be had here: the plug-in's banner.
package com.qumeng.advlib.__remote__.ui.banner;

import com.qumeng.advlib.ui.banner.Banner;

public class _imp_adbanner implements Banner {
}
