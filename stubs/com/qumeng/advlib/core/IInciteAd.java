// Stand-in for Qumeng (com.qumeng.advlib), which can't be had here: the incentive ad page the plug-in implements.
package com.qumeng.advlib.core;

public interface IInciteAd {
}
