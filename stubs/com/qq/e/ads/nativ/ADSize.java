// Stand-in for Tencent GDT's ADSize (com.qq.e.ads.nativ), which can't be had here: the asked width and height
// of an express ad (-1 full width, -2 auto height).
package com.qq.e.ads.nativ;

public class ADSize {
    final int width;
    final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
