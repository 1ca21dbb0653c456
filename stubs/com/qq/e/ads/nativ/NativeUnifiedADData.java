// Stand-in for Tencent GDT's NativeUnifiedADData (com.qq.e.ads.nativ), which can't be had here: only the type
// and the members its callers name; nothing in the tree loads unified native ads.
package com.qq.e.ads.nativ;

public interface NativeUnifiedADData {
    void destroy();

    void resume();
}
