// Stand-in for Baidu's CpuLpFontSize (com.baidu.mobads.sdk.api), which can't be had here: the landing-page font
// sizes a content (CPU) request can name.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    SMALL, REGULAR, LARGE, EXTRA_LARGE, XX_LARGE
}
