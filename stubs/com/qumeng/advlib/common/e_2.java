// Stand-in for Qumeng (com.qumeng.advlib), which can't be had here: internal version fields of the SDK, set by its host.
package com.qumeng.advlib.common;

public class e_2 {
    public static String b;
    public static String c;
}
