// Stand-in for Qumeng (com.qumeng.advlib), which can't be had here: the plug-in's bootstrap (its class holds the plug-in's version, aisdk_lib_version).
package com.qumeng.advlib.core;

public interface b_2 {
}
