// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: what TopOn hands a native ad when it prepares it in its container (nothing the stand-in fills in).
package com.anythink.nativead.api;

public class ATNativePrepareInfo {
}
