// Stand-in for Qumeng (com.qumeng.advlib), which can't be had here: the ad browser the plug-in implements.
package com.qumeng.advlib.core;

public interface IADBrowser {
}
