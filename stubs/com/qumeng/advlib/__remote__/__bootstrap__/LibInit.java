// Stand-in for Qumeng (com.qumeng.advlib), which can't be had here: the plug-in's bootstrap; aisdk_lib_version is the plug-in
// build's version, which the host reads from it once the plug-in is loaded.
package com.qumeng.advlib.__remote__.__bootstrap__;

import com.qumeng.advlib.core.b_2;

public class LibInit implements b_2 {
    static String aisdk_lib_version = "3.474";
}
