// Stand-in for Qumeng (com.qumeng.advlib), which can't be had here: the banner the plug-in implements.
package com.qumeng.advlib.ui.banner;

public interface Banner {
}
