// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: the mask over the top of an ad page; its tag marks the view a
// click guide hides.
package com.anythink.basead.ui.guidetoclickv2;

public class BaseTopMaskContainer {
    public static final String G2C_TYPE = "g2c_type";
}
