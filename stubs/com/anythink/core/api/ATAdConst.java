// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: the currency of a bid price.
package com.anythink.core.api;

public class ATAdConst {
    public enum CURRENCY {
        USD, RMB
    }
}
